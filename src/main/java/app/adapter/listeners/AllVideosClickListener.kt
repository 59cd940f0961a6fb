/*
 * Handles a tap on one video row, reading the item from the adapter at the position fixed when the
 * listener was made. Live items go to the adapter's event screen or tap listener, and all other
 * items start a player activity with the item's details as extras.
 */
package app.adapter.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.AllVideosAdapter
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.UserSessionPreference

/**
 * Opens a tapped video in the Exo / YouTube player, or relays a live-video tap
 * to the adapter's live-video tap listener.
 */
class AllVideosClickListener(val adapter: AllVideosAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // A null list or item fails this check and falls through to the normal player path below.
        if (adapter.videos?.get(position)?.liveVideo == true) {
            if (UserSessionPreference.getInstance().isSessionActive) {
                adapter.openEventMatch(adapter.videos?.get(position))
            } else {
                val dto = adapter.videos?.get(position)
                // Without a session the tap is handed on with the live flag set to true, and a
                // null listener drops it.
                adapter.videoTapListener?.onLiveVideoItemTapped(
                    position,
                    dto?.matchId,
                    true, dto?.liveVideosData?.eventType?.colorCode,
                    dto?.eventId.toString(), dto?.liveVideosData?.streamingUrl
                )
            }
            return
        }
        val dto = adapter.videos?.get(position)
        val isYoutube = dto != null && dto.slug?.contains("youtu", true) == true
        val intent =
            if (isYoutube) Intent(adapter.viewContext, YoutubePlayerActivity::class.java)
            else Intent(adapter.viewContext, VideoPlayerActivity::class.java)
        intent.putExtra("videoURL", dto?.slug)
        intent.putExtra(GlobalConstants.VIDEO_TITLE, dto?.title)
        intent.putExtra(GlobalConstants.VIDEO_ID, dto?.webId?.toString())
        intent.putExtra("dateTime", "" + dto?.createdAt)
        intent.putExtra("description", "" + dto?.teaser)
        // A null context drops the tap without starting anything.
        adapter.viewContext?.startActivity(intent)
    }
}
