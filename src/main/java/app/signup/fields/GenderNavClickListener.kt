/*
 * Moves the pager to the activity's personal-info target. The !! throws if that constant is null
 * while the activity is present.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpGenderFragment

class GenderNavClickListener(private val fragment: SignUpGenderFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_PERSONAL_INFO!!) }
    }
}
