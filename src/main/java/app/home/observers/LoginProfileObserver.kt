/*
 * Runs the fragment's pending navigation once a profile arrives, then hides progress and resets
 * the buttons.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment

class LoginProfileObserver(private val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(model: Any?) {
        // This is only a cast: a value of another type throws, and null passes.
        model as PJProfileAttributes?
        
        // Handle pending navigation
        fragment.handlePendingNavigation()
        
        fragment.hideProgressAndResetButtons()
    }
}
