/*
 * Checks the email field before leaving the screen. When validation passes, it stores the address,
 * requests a code for it and moves the pager to position 3. When it fails, it shows the validation
 * message in a snackbar and stays on the screen.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpEmailFragment

class EmailSubmitClickListener(private val fragment: SignUpEmailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            if (validateEmail(false)) {
                // The field text is read separately for storing and for the code request. Both get
                // the same value, since nothing edits the field between the two calls.
                signUpActivity?.setEmailAddress(emailField?.text?.toString())
                signUpActivity?.callOTPService(emailField?.text?.toString())
                fragment.signUpActivity?.navigateToViewPagerFromFragment(3)
            } else {
                fragment.signUpActivity?.displaySnackbar(getString(R.string.validation_email_address))
            }
        }
    }
}
