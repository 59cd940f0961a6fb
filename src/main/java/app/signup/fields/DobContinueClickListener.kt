/*
 * Advances sign-up from the date of birth step to pager page 2, only after the fragment's fields
 * pass validation.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.FirstDOBFragment

class DobContinueClickListener(private val fragment: FirstDOBFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.areAllFieldsValidated()) {
            return
        }
        // Hands the stored birth date to the activity before navigating.
        fragment.signUpActivity?.setDOB(fragment.dobValue)
        fragment.dividerLine?.visibility = View.VISIBLE
        fragment.signUpActivity?.navigateToViewPagerFromFragment(2)
    }
}
