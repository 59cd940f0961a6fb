/*
 * Starts playback in the full-screen player on click, but only when it holds a non-empty stream
 * URL.
 */
package app.match.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer

class PlayLiveUrlClickListener(private val player: FullScreenLiveVideoExoPlayer) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (!player.streamUrl.isNullOrEmpty()) {
            player.startPlayback()
        }
    }
}
