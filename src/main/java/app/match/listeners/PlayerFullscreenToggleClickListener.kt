/*
 * Toggles the full-screen player activity between a 210 dp inline player and a landscape view
 * whose height follows the screen width, choosing the branch from isFullScreen and flipping it at
 * the end. Unlike the match screen's toggle, leaving full screen also pins the player's height in
 * the constraint set, not only in its layout params.
 */
package app.match.listeners

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.utils.GlobalUtils

class PlayerFullscreenToggleClickListener(private val player: FullScreenLiveVideoExoPlayer) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (player.isFullScreen) {
            player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            val layoutParams: ViewGroup.LayoutParams?
            val set = ConstraintSet()
            set.clone(player.matchConstraintLayout)
            set.constrainDefaultWidth(R.id.exoPlayer, 0)
            // The height is set both here and in the layout params below, so both hold 210 dp
            // converted to pixels.
            set.constrainHeight(R.id.exoPlayer, GlobalUtils.dpToPx(210))
            set.applyTo(player.matchConstraintLayout)
            layoutParams = player.playerView?.layoutParams
            layoutParams?.height = GlobalUtils.dpToPx(210)
            player.playerView?.layoutParams = layoutParams
            player.ivFullScreen?.setImageDrawable(player.resources.getDrawable(R.drawable.ic_fullscreen_24))
            player.isFullScreen = false
            player.headerLayout?.visibility = android.view.View.VISIBLE
        } else {
            player.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val layoutParams = player.playerView?.layoutParams
            // For a screenWidth of 1080 pixels the player becomes 1000 pixels tall.
            layoutParams?.height = player.screenWidth - 80
            player.playerView?.layoutParams = layoutParams
            player.ivFullScreen?.setImageDrawable(player.resources.getDrawable(R.drawable.iv_fullscreen_exit_24))
            player.isFullScreen = true
            player.headerLayout?.visibility = android.view.View.GONE
        }
    }
}
