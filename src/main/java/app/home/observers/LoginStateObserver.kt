package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment

/**
 * Observer for authentication state changes.
 * 
 * Runs the fragment's pending navigation.
 */
class LoginStateObserver(val fragment: LoginFragment) : Observer<Boolean> {
    override fun onChanged(isLoggedIn: Boolean) {
        // Runs on every state change, logged in or not; the value is never read.
        fragment.handlePendingNavigation()
    }
}
