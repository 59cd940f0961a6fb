/*
 * Switches the match screen's video between an inline 210 dp player and a landscape full-screen
 * player on each click, using the activity's isFullScreen flag to pick the direction. Each branch
 * changes orientation, player height, the toggle icon and header visibility together, then flips
 * the flag, so these stay in step for the next click.
 */
package app.match.listeners

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.utils.GlobalUtils

class FullscreenToggleClickListener(private val activity: EventMatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.isFullScreen) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            val layoutParams: ViewGroup.LayoutParams?
            val set = ConstraintSet()
            // Cloning first keeps every other constraint of the layout; only the player's default
            // sizing is changed before the set is applied back.
            set.clone(activity.matchConstraintLayout)
            set.constrainDefaultWidth(R.id.exoPlayerView, 0)
            set.constrainDefaultHeight(R.id.exoPlayerView, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            set.applyTo(activity.matchConstraintLayout)
            layoutParams = activity.exoPlayerView?.layoutParams
            layoutParams?.height = GlobalUtils.dpToPx(210)
            // Assigning the params back makes the view lay itself out again with the new height;
            // changing the params object alone does not.
            activity.exoPlayerView?.layoutParams = layoutParams
            activity.ivFullScreen?.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_fullscreen_24))
            activity.isFullScreen = false
            activity.headerLayout?.visibility = android.view.View.VISIBLE
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            val layoutParams = activity.exoPlayerView?.layoutParams
            // The height is the stored screenWidth less 80 pixels, so a screenWidth of 1080 gives
            // a 1000 pixel tall player.
            layoutParams?.height = activity.screenWidth - 80
            activity.exoPlayerView?.layoutParams = layoutParams
            activity.ivFullScreen?.setImageDrawable(activity.resources.getDrawable(R.drawable.iv_fullscreen_exit_24))
            activity.isFullScreen = true
            activity.headerLayout?.visibility = android.view.View.GONE
        }
    }
}
