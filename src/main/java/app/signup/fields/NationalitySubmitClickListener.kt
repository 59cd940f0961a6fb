/*
 * Stores the first and second nationality, then moves to the last screen. It does no check here
 * that either one was chosen.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNationalityFragment

class NationalitySubmitClickListener(private val fragment: SignUpNationalityFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        with(fragment) {
            signUpActivity?.setNationality(firstNationality, secondNationality)
        }
        fragment.signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_LAST_SCREEN!!) }
    }
}
