/*
 * Logs the user out by clearing the session and returning to HomeActivity, then finishes the
 * edit-profile screen.
 */
package app.editprofile

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.utils.UserSessionPreference

class LogoutDialogListener(private val activity: EditProfileActivity?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        UserSessionPreference.getInstance().clearSessionData()
        val intent2 = Intent(activity, HomeActivity::class.java)
        // CLEAR_TOP removes activities above an existing HomeActivity in the task instead of
        // stacking a new one on top.
        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity!!.startActivity(intent2)
        activity.finish()
    }
}
