/*
 * Moves the sign-up pager by passing 9 to the activity's navigation method. It does nothing when
 * the fragment has no sign-up activity.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCompleteProcessFragment

class CompleteProcessNavListener(private val fragment: SignUpCompleteProcessFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.signUpActivity?.navigateToViewPagerFromFragment(9)
    }
}
