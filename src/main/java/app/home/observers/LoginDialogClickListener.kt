/*
 * Handles the login prompt's button by storing the live video URL and event id in GlobalConstants,
 * then starting HomeActivity's login flow with the values given to the constructor.
 */
package app.home.observers

import android.content.DialogInterface
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.utils.GlobalConstants

class LoginDialogClickListener(
    private val liveVideoUrl: String?,
    private val loginEventId: String?,
    private val fragment: VideoFragment,
    private val loginType: Int,
    private val loginSource: String?,
    private val rememberLogin: Boolean,
    private val loginMessage: String?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // These are set before the flow starts, and they stay stored even when homeActivity is
        // null and nothing starts.
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = liveVideoUrl
        GlobalConstants.LOGIN_EVENT_ID = loginEventId

        (fragment.homeActivity)?.startLoginFlow(
            loginType,
            loginSource,
            rememberLogin,
            loginMessage,
            loginEventId
        )
    }
}
