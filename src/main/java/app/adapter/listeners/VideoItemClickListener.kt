/*
 * Handles a video tap in one of two ways, depending on whether the user session is active. With a
 * session, an item lacking an event or match id starts FullScreenLiveVideoExoPlayer with its
 * stream URL. Any other item opens EventMatchActivity with the match id, event id, double-item
 * flag and colour code. Without a session, the tap goes to the adapter's videoTapListener as a
 * live item.
 */
package app.adapter.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.activities.homeactivity.adapters.HorizontalVideosAdapter
import com.pririvik.androidapp.utils.UserSessionPreference

class VideoItemClickListener(
    private val adapter: HorizontalVideosAdapter,
    private val position: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (UserSessionPreference.getInstance().isSessionActive) {
            // Without a usable event and match id, play the live stream directly
            if (adapter.videosList?.get(position)?.eventId?.isEmpty() == true || adapter.videosList?.get(position)?.matchId.isNullOrEmpty()) {
                val streamingUrl =
                    adapter.videosList?.get(position)?.liveVideosData?.streamingUrl
                // eventId may still be a real id here, since a missing matchId alone can choose
                // this branch.
                var eventId = adapter.videosList?.get(position)?.eventId
                val intent = Intent(
                    adapter.context,
                    FullScreenLiveVideoExoPlayer::class.java
                )
                intent.putExtra(
                    "STREAMING_URL",
                    streamingUrl
                )
                intent.putExtra(
                    "EVENT_ID_VIDEO",
                    eventId
                )
                adapter.context.startActivity(intent)
            } else {
                val model = adapter.videosList?.get(position)
                val matchOpenIntent = Intent(adapter.context, EventMatchActivity::class.java)
                matchOpenIntent.putExtra(
                    "MATCH_ID",
                    model?.matchId
                )
                matchOpenIntent.putExtra(
                    "EVENT_ID",
                    model?.eventId
                )
                matchOpenIntent.putExtra(
                    "IS_DOUBLE_ITEM",
                    model?.doubleItem
                )
                matchOpenIntent.putExtra(
                    "colorCode",
                    model?.liveVideosData?.eventType?.colorCode
                )
                adapter.context.startActivity(matchOpenIntent)
            }
        } else {
            // With no listener set, a tap without a session does nothing.
            if (adapter.videoTapListener != null) {
                // Reported as live whatever the item's data says.
                val isLive = true
                // eventId.toString() turns a null id into the text "null", whereas the other
                // arguments pass null through.
                adapter.videoTapListener!!.onLiveVideoItemTapped(
                    position,
                    adapter.videosList?.get(position)?.matchId,
                    isLive,
                    adapter.videosList?.get(position)?.liveVideosData?.eventType?.colorCode,
                    adapter.videosList?.get(position)?.eventId.toString(),
                    adapter.videosList?.get(position)?.liveVideosData?.streamingUrl
                )
            }
        }
    }
}
