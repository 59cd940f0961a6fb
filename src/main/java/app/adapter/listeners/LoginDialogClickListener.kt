/*
 * Handles a dialog button by storing the stream URL and event ID in global fields, then starting
 * the adapter's login flow for the given match. The dialog and the value of which are ignored, so
 * every button wired to this listener acts the same.
 */
package app.adapter.listeners

import android.content.DialogInterface
import com.pririvik.androidapp.activities.homeactivity.adapters.VideosRecyclerAdapter
import com.pririvik.androidapp.utils.GlobalConstants

internal class LoginDialogClickListener(
    private val liveVideoStreamingUrl: String?,
    private val loginEventId: String?,
    private val adapter: VideosRecyclerAdapter,
    private val position: Int,
    private val matchId: String?,
    private val isSingles: Boolean,
    private val colorCode: String?
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The globals are written before startLoginFlow runs, so they already hold these values
        // during that call.
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = liveVideoStreamingUrl
        GlobalConstants.LOGIN_EVENT_ID = loginEventId
        adapter.startLoginFlow(position, matchId, isSingles, colorCode, loginEventId)
    }
}
