/*
 * Handles a tap on a live video item in one of three ways. A signed-in user with a nonzero eventId
 * and a non-empty matchId on the item goes to EventMatchActivity with the match details. Any other
 * signed-in user goes to the full-screen live player with the streaming URL. Without an active
 * session, the tap is handed to the adapter's mutableLiveVideoListener, if one is set, together
 * with the matchId, colour code, eventId and URL.
 */
package app.adapter.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter
import com.pririvik.androidapp.utils.UserSessionPreference

class LiveVideoClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {

        val sharedPreference = UserSessionPreference.getInstance()

        // Signed-in users open the match or the stream directly; otherwise the tap goes to the listener
        if (sharedPreference.isSessionActive()) {

            // A null eventId is not equal to 0, so only an eventId of exactly 0 or a null or empty
            // matchId sends the tap to the stream player.
            if (adapter.items?.get(position)?.data?.liveVideoData?.eventId != 0 && adapter.items?.get(position)?.data?.liveVideoData?.matchId != null && !adapter.items?.get(position)?.data?.liveVideoData?.matchId.isNullOrEmpty()) {

                // The eventId travels as a String and is null when the item has none.
                val eventId = adapter.items?.get(position)?.data?.liveVideoData?.eventId?.toString()
                val matchId = adapter.items?.get(position)?.data?.liveVideoData?.matchId
                val isDoubleItem = adapter.items?.get(position)?.data?.liveVideoData?.isDoubleItem
                val colorCode = adapter.items?.get(position)?.data?.liveVideoData?.eventType?.colorCode

                val intent = Intent(adapter.context, EventMatchActivity::class.java).apply {
                    this.putExtra("MATCH_ID", matchId)
                    this.putExtra("EVENT_ID", eventId)
                    this.putExtra("IS_DOUBLE_ITEM", isDoubleItem)
                    this.putExtra("colorCode", colorCode)
                }
                adapter.context.startActivity(intent)

            } else {
                val streamingUrl = adapter.items?.get(position)?.data?.liveVideoData?.streamingUrl
                // A null eventId gives a null extra here, while the signed-out call below uses
                // eventId.toString() without ?., which in Kotlin yields the text "null".
                val eventId = adapter.items?.get(position)?.data?.liveVideoData?.eventId?.toString()

                val intent = Intent(adapter.context, FullScreenLiveVideoExoPlayer::class.java)
                intent.putExtra("STREAMING_URL", streamingUrl)
                intent.putExtra("EVENT_ID_VIDEO", eventId)
                adapter.context.startActivity(intent)
            }

        } else
            adapter.mutableLiveVideoListener?.onLiveVideoItemTapped(
                position, adapter.items?.get(position)?.data?.liveVideoData?.matchId,
                true,
                adapter.items?.get(position)?.data?.liveVideoData?.eventType?.colorCode,
                adapter.items?.get(position)?.data?.liveVideoData?.eventId.toString(),
                adapter.items?.get(position)?.data?.liveVideoData?.streamingUrl
            )
    }
}
