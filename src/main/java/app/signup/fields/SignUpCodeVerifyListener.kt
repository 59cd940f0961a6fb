package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCodeFragment

class SignUpCodeVerifyListener(private val fragment: SignUpCodeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            if (areAllFieldsFilled()) {
                enteredCode = "${codeField1?.text}${codeField2?.text}${codeField3?.text}${codeField4?.text}${codeField5?.text}${codeField6?.text}"
                expectedCode = signUpActivity?.OTPCodeFromServer!!
                if (expectedCode == enteredCode) {
                    signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_PHONE_NUMBER!!) }
                } else {
                    signUpActivity?.displaySnackbar("Code is not valid.")
                }
            } else {
                signUpActivity?.displaySnackbar("All fields are required")
            }
        }
    }
}
