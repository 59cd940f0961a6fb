package ui.playerprofile.listeners

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.utils.UserSessionPreference

/**
 * The Listener bound to clear the session if user wants to log out/ sign out of already logged in session.
 *
 * @property activity : PlayerProfileActivity
 *
 */
class LogoutDialogListener(private val activity: PlayerProfileActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The session is cleared before HomeActivity is started.
        UserSessionPreference.getInstance().clearSessionData()
        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TOP removes activities above an existing HomeActivity in the task, so back does
        // not return to this profile.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // HomeActivity reads this route extra. The key and value must match what it checks.
        intent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN_ADB2C")
        activity.startActivity(intent)
        activity.finish()
    }
}
