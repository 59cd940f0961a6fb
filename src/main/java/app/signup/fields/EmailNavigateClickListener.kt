/*
 * Returns the sign-up pager to the page the activity names NAVIGATE_TO_EMAIL, then calls resendOtp
 * on the fragment.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCodeFragment

class EmailNavigateClickListener(private val fragment: SignUpCodeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If signUpActivity1 is null, the safe call yields null and !! throws before navigation.
        fragment.signUpActivity1?.navigateToViewPagerFromFragment(fragment.signUpActivity1?.NAVIGATE_TO_EMAIL!!)
        fragment.resendOtp()
    }
}
