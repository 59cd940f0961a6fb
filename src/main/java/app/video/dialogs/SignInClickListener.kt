/*
 * Sends a signed-out user from the video player to the login route on HomeActivity. It clears the
 * session and copies the video's URL, id, date, title and description into GlobalConstants. It
 * then starts HomeActivity with CLEAR_TOP and NEW_TASK and finishes the player.
 */
package app.video.dialogs

import android.content.DialogInterface
import android.content.Intent
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.UserSessionPreference

class SignInClickListener(private val activity: VideoPlayerActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        UserSessionPreference.getInstance().clearSessionData()
        val i = Intent(activity, HomeActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN_ADB2C")
        // The copies are made before finish so that they outlive this activity instance.
        GlobalConstants.VIDEO_URL = activity.rawVideoUrl
        GlobalConstants.VIDEO_ID_FOR_CALL = activity.videoIdForCall
        GlobalConstants.VIDEO_DATE_TIME = activity.dateTime
        GlobalConstants.VIDEO_TITLE_TEXT = activity.videoTitle
        GlobalConstants.VIDEO_DESCRIPTION = activity.descriptionText
        activity.startActivity(i)
        activity.finish()
    }
}
