/*
 * Closes the sign-in screen whenever the observed value arrives, whatever it holds.
 */
package app.prineren.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.signinsplashactivity.PrineRenActivity
import com.pririvik.androidapp.utils.UserSessionPreference

class PrineRenFinishObserver(private val activity: PrineRenActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val message = value as Boolean?
        val userProfile = UserSessionPreference.getInstance().profileObject[0]
        activity.finish()

    }
}
