package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCodeFragment

class CodeResendClickListener(private val fragment: SignUpCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            signUpActivity?.callOTPService(signUpActivity?.emailAddress)
            resendTextView?.isEnabled = false
        }
    }
}
