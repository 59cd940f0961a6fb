/*
 * Asks the sign-up activity to launch the account screen from the welcome page.
 */
package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpWelcomeFragment

class WelcomeAccountClickListener(private val fragment: SignUpWelcomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.signUpActivity?.launchAccountScreen()
    }
}
