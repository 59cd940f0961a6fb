package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment

/**
 * Observer for authentication result.
 * 
 * Resumes pending navigation on success; otherwise resets the sign-in
 * buttons and shows an error.
 */
class LoginResultObserver(val fragment: LoginFragment) : Observer<Boolean> {
    override fun onChanged(success: Boolean) {
        // Success hands off to the pending navigation; the progress bar is only hidden here on
        // failure.
        if (success) {
            fragment.handlePendingNavigation()
        } else {
            // Buttons reset and progress hidden so sign-in can be tried again.
            fragment.resetSignInButtons()
            fragment.progress_bar?.visibility = View.GONE
            Toast.makeText(
                fragment.activity,
                "Something went wrong, Please try again.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
