/*
 * Checks the six-digit code screen. A missing digit shows a snackbar saying all fields are needed.
 * A full code that differs from the one the activity holds shows an invalid-code snackbar. A match
 * moves to the phone-number page.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCodeFragment

class SignUpCodeVerifyListener(private val fragment: SignUpCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            if (allCodeDigitsEntered()) {
                // The code is built by joining the six fields in order. For example, fields
                // holding 4, 0, 7, 1, 9, 2 give "407192", which is then compared as a string.
                val enteredCode = "${digitEdit1?.text}${digitEdit2?.text}${digitEdit3?.text}${digitEdit4?.text}${digitEdit5?.text}${digitEdit6?.text}"
                // The !! throws a NullPointerException if signUpActivity1 is null or no code is
                // returned.
                val expectedCode = signUpActivity1?.getOTPCodeFromServer()!!
                if (expectedCode == enteredCode) {
                    signUpActivity1?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_PHONE_NUMBER!!) }
                } else {
                    signUpActivity1?.displaySnackbar("Code is not valid.")
                }
            } else {
                signUpActivity1?.displaySnackbar("All fields are required")
            }
        }
    }
}
