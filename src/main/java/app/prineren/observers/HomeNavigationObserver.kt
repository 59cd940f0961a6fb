/*
 * On any emitted true, false or null, sends the user from the sign-in screen to the home
 * activity's profile route and closes the sign-in screen.
 */
package app.prineren.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.signinsplashactivity.PrineRenActivity

class HomeNavigationObserver(private val activity: PrineRenActivity): Observer<Any?> {
    override fun onChanged(value: Any?) {
        val navigate = value as Boolean?
        val intent = Intent(activity, HomeActivity::class.java)
        intent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_PROFILE")
        // With NEW_TASK, CLEAR_TOP brings an existing home activity forward and removes the
        // activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
        activity.resetLoginState()
    }
}
