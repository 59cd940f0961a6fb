/*
 * Sends the sign-up pager to position 1 from the email screen, if the fragment has an activity.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpEmailFragment

class EmailBackClickListener(private val fragment: SignUpEmailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.signUpActivity?.navigateToViewPagerFromFragment(1)
    }
}
