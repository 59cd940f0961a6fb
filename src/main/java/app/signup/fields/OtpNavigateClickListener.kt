/*
 * Moves the sign-up pager to the page the activity names NAVIGATE_TO_OTP.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPhoneNumberFragment

class OtpNavigateClickListener(private val fragment: SignUpPhoneNumberFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        // Without an activity, the !! on the page index throws before any navigation.
        fragment.activity?.navigateToViewPagerFromFragment(fragment.activity?.NAVIGATE_TO_OTP!!)
    }
}
