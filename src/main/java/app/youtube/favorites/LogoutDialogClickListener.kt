/*
 * Runs when the user picks Sign in on the favorite prompt. It clears the stored session, restarts
 * HomeActivity with a login route extra, and closes the player.
 */
package app.youtube.favorites

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.UserSessionPreference

// Clears the session and routes to login, keeping the current video's details in GlobalConstants
class LogoutDialogClickListener(
    private val activity: YoutubePlayerActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        UserSessionPreference.getInstance().clearSessionData()
        val intent = Intent(activity, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN_ADB2C")
        // The video's URL, id, date-time, title and description are copied into GlobalConstants
        // before the player finishes, since none of them is put on the intent.
        GlobalConstants.VIDEO_URL = activity.videoUrl
        GlobalConstants.VIDEO_ID_FOR_CALL = activity.videoId
        GlobalConstants.VIDEO_DATE_TIME = activity.videoDateTime
        GlobalConstants.VIDEO_TITLE_TEXT = activity.videoTitle
        GlobalConstants.VIDEO_DESCRIPTION = activity.videoDescription
        activity.startActivity(intent)
        // Finishing removes the player, so only HomeActivity remains to act on NAVIGATION_ROUTE.
        activity.finish()
    }
}
