/*
 * Handles the next tap on the gender screen. It warns with a toast when no gender is chosen.
 * Otherwise it updates the next button, stores the gender and moves to the residency page.
 */
package app.signup.fields

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpGenderFragment

class GenderSubmitClickListener(private val fragment: SignUpGenderFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            // Only an exactly empty string is rejected here, so any other value goes on to
            // setGender.
            if (selectedGender == "") {
                Toast.makeText(activity, "Please specify gender", Toast.LENGTH_LONG).show()
            } else {
                updateNextButton()
                signUpActivity?.setGender(selectedGender)
                signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_RESIDENCY!!) }
            }
        }

    }
}
