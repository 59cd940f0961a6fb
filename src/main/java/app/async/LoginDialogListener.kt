/*
 * Handles a dialog button by storing the streaming URL and login event id in GlobalConstants, then
 * starting the activity's login flow with the values captured at construction.
 */
package app.async

import android.content.DialogInterface
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity
import com.pririvik.androidapp.utils.GlobalConstants

class LoginDialogListener(
    private val streamingUrl: String, private val loginEventId: String,
    private val activity: AllVideosActivity, private val requestCode: Int,
    private val loginArg: String, private val loginFlag: Boolean, private val loginTarget: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Set before startLoginFlow is called, so they already hold these values while it runs.
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = streamingUrl
        GlobalConstants.LOGIN_EVENT_ID = loginEventId
        activity.startLoginFlow(
            requestCode,
            loginArg,
            loginFlag,
            loginTarget, loginEventId
        )
    }
}
