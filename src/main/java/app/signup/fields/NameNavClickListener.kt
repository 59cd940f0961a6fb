/*
 * Moves the pager back to the activity's password target. The !! throws if that constant is null.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNameFragment

class NameNavClickListener(private val fragment: SignUpNameFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_PASSWORD!!) }
    }
}
