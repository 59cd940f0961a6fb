/*
 * Handles the next tap on the name screen. When both names validate, it clears the errors, stores
 * the names and moves to the gender page. Otherwise it shows the fragment's errors.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNameFragment

class NameSubmitClickListener(private val fragment: SignUpNameFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            if (validateNames(false)) {
                clearErrors()
                // The fragment's selectedGender is sent along with the names, so a gender held on
                // this screen is stored at this step too.
                signUpActivity?.setFirstAndLastName(firstNameField?.text?.toString(), lastNameField?.text?.toString(), selectedGender)
                signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_GENDER!!) }
            } else {
                showErrors()
            }
        }
    }
}
