/*
 * Opens the terms page in a custom tab through the sign-up activity. It accepts a null view
 * because the view is unused.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpCompleteProcessFragment

class TermsLinkClickListener(private val fragment: SignUpCompleteProcessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.signUpActivity?.launchCustomTab("https://signup-portal.example/terms")
    }
}
