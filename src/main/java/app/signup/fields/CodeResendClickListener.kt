/*
 * Handles the resend-code tap: asks the sign-up activity for a new code for its stored email
 * address, then disables the resend text view.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCodeFragment

class CodeResendClickListener(private val fragment: SignUpCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            signUpActivity1?.callOTPService(signUpActivity1?.emailAddress)
            resentTextView?.isEnabled = false
        }
    }
}
