/*
 * Handles a tap on a live-video row. With an active session, the adapter opens the event screen
 * when the item has an event id and a match id, and otherwise the full-screen live player starts
 * with the stream URL and event id. Without a session, the tap goes to the adapter's tap listener.
 */
package app.adapter.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.activities.homeactivity.adapters.AllVideosAdapter
import com.pririvik.androidapp.utils.UserSessionPreference

class AllVideosLiveClickListener(val adapter: AllVideosAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val isSessionActive = UserSessionPreference.getInstance().isSessionActive
        if (isSessionActive) {
            val liveVideosData = adapter.videos?.get(position)?.liveVideosData
            // A null live-data object gives a null eventId, which is not 0. It then fails the
            // match-id null check, so it lands in the full-screen branch with null extras. An
            // eventId of 0 with match id "m1" also goes full-screen.
            if (liveVideosData?.eventId != 0 && liveVideosData?.matchId != null && liveVideosData.matchId?.isEmpty() == false) {
                adapter.openEventMatch(adapter.videos?.get(position))
            } else {
                // Open Live Video Full Screen
                val extraStreamingUrl = liveVideosData?.streamingUrl
                val extraEventIdVideo = liveVideosData?.eventId?.toString()
                val intent = Intent(adapter.context, FullScreenLiveVideoExoPlayer::class.java)
                intent.putExtra("STREAMING_URL", extraStreamingUrl)
                intent.putExtra("EVENT_ID_VIDEO", extraEventIdVideo)
                adapter.context.startActivity(intent)
            }
        } else {
            val dto = adapter.videos?.get(position)
            adapter.videoTapListener?.onLiveVideoItemTapped(
                position,
                dto?.matchId,
                true, dto?.liveVideosData?.eventType?.colorCode,
                dto?.eventId.toString(), dto?.liveVideosData?.streamingUrl
            )
        }
    }
}
