/*
 * Moves the sign-up view pager to the residency page when tapped from the nationality step.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpNationalityFragment

// Listener for navigating to residency info
class ResidencyClickListener(
    private val fragment: SignUpNationalityFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Uses the fragment's hostActivity, and the tap does nothing when that is null.
        fragment.hostActivity?.let { it.navigateToViewPagerFromFragment(it.NAVIGATE_TO_RESIDENCY!!) }
    }
}
