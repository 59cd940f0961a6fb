/*
 * Moves the sign-up view pager to the phone number page when tapped from the password step.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPasswordFragment

// Listener that navigates to the phone number page
class PhoneNumberClickListener(
    private val fragment: SignUpPasswordFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing happens when the fragment has no activity.
        fragment.activity?.let { it.navigateToViewPagerFromFragment(it.NAVIGATE_TO_PHONE_NUMBER!!) }
    }
}
