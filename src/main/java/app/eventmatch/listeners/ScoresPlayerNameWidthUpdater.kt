package app.eventmatch.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.ScoresPlayerViewHolder

/**
 * Runnable for updating player name max width in ScoresPlayerViewHolder.
 */
class ScoresPlayerNameWidthUpdater(
    private val parentLayout: ConstraintLayout,
    private val viewHolder: ScoresPlayerViewHolder
) : Runnable {
    override fun run() {
        // An unmeasured layout gives width 0.
        val parentWidth = parentLayout.width
        val imageBoundary = parentWidth / 5
        // A fifth is left for the image, e.g. 1080 px gives 216 px and a cap of 864.
        val parentBoundary = parentWidth - imageBoundary
        viewHolder.playerLastname.maxWidth = parentBoundary
    }
}
