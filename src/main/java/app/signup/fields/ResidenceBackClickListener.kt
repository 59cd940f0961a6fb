/*
 * Sends the pager from the residence screen back to the gender page. The !! throws if that
 * constant is null.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpResidenceFragment

class ResidenceBackClickListener(private val fragment: SignUpResidenceFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.signUpActivity?.run { navigateToViewPagerFromFragment(NAVIGATE_TO_GENDER!!) }
    }
}
