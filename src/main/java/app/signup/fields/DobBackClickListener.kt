/*
 * Moves the sign-up pager to page 0 from the date of birth step, if the activity reference is set.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.FirstDOBFragment

class DobBackClickListener(private val fragment: FirstDOBFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.signUpActivity?.navigateToViewPagerFromFragment(0)
    }
}
