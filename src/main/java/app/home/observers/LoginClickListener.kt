package app.home.observers

import android.content.DialogInterface
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.utils.GlobalConstants

/**
 * Dialog click listener that stores the stream URL and event ID in global
 * constants before starting the login flow.
 * 
 * @property streamUrl Stream URL
 * @property loginEventId Event ID
 * @property fragment Parent LatestFragment for context
 * 
 * @see com.pririvik.androidapp.activities.homeactivity.HomeActivity.startLoginFlow
 * @see GlobalConstants.LIVE_VIDEO_STREAMING_URL Stream URL storage
 * @see GlobalConstants.LOGIN_EVENT_ID Event ID storage
 */
class LoginClickListener(
    val streamUrl: String?,
    val loginEventId: String?,
    val fragment: LatestFragment,
    val flowType: Int,
    val source: String?,
    val autoLogin: Boolean,
    val redirectTag: String?
) : DialogInterface.OnClickListener {

    /**
     * Stores the stream info in global constants and starts the login flow.
     * 
     * @param dialog The dialog being clicked
     * @param which The button that was clicked
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The button index `which` is never checked, so every dialog button starts login. Both
        // globals are written before the activity check, so they stay set even when no login flow
        // starts.
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = streamUrl
        GlobalConstants.LOGIN_EVENT_ID = loginEventId
        val activity = fragment.homeActivity
        // Skipped when the fragment has no homeActivity.
        activity?.startLoginFlow(
            flowType,
            source,
            autoLogin,
            redirectTag,
            loginEventId
        )
    }
}
