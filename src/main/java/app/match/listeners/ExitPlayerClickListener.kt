/*
 * Closes the full-screen player on any click by finishing it; the clicked view is ignored.
 */
package app.match.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer

class ExitPlayerClickListener(private val player: FullScreenLiveVideoExoPlayer) : View.OnClickListener {
    override fun onClick(p0: View?) {
        player.finish()
    }
}
