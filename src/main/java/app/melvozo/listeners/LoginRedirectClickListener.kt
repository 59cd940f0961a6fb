/*
 * Handles the login prompt's button by clearing the stored session, opening HomeActivity and
 * finishing MelvoZoActivity.
 */
package app.melvozo.listeners

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.utils.UserSessionPreference

class LoginRedirectClickListener(
    private val activity: MelvoZoActivity
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        UserSessionPreference.getInstance().clearSessionData()
        val intent = Intent(activity, HomeActivity::class.java)
        // With CLEAR_TOP, a HomeActivity already in the task is brought forward and the activities
        // above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
