/*
 * Closes the sign-in screen and resets its login state when profile attributes, or null, are
 * emitted.
 */
package app.prineren.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.signinsplashactivity.PrineRenActivity

class ProfileAttributesObserver(private val activity: PrineRenActivity): Observer<Any?> {
    override fun onChanged(value: Any?) {
        // A value of any other type throws here, before finish.
        val attributes = value as PJProfileAttributes?
        activity.finish()
        activity.resetLoginState()
    }
}
