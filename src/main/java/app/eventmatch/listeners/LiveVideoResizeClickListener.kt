package app.eventmatch.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.MatchLiveVideoViewHolder

/**
 * Click listener for live video resize functionality.
 */
class LiveVideoResizeClickListener(
    private val viewHolder: MatchLiveVideoViewHolder
) : View.OnClickListener {
    /**
     * This replaces whatever resize mode was set before, and nothing here restores the earlier
     * mode.
     */
    override fun onClick(v: View) {
        // Resize mode 3 (fill)
        viewHolder.exoPlayer.resizeMode = 3
    }
}
