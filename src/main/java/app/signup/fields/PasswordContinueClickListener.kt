package app.signup.fields

import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.SignUpPasswordFragment

// Listener that validates the password and moves on to personal info
class PasswordContinueClickListener(
    private val fragment: SignUpPasswordFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // All five checks must pass; otherwise the click is ignored and nothing is stored.
        if (fragment.validatePasswordLength(false) && fragment.hasMinLength && fragment.hasNumber && fragment.hasSpecialChar && fragment.hasAlphabet) {
            // Stored on the host before navigating; null if the field is absent.
            fragment.activity?.setPassword(fragment.passwordField?.text?.toString())
            fragment.activity?.let { it.navigateToViewPagerFromFragment(it.NAVIGATE_TO_PERSONAL_INFO!!) }
        }
    }
}
