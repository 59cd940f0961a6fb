package app.eventmatch.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.ScoreDoublesViewHolder

/**
 * Runnable for updating player name max widths in ScoreDoublesViewHolder.
 */
class ScoreDoublesNameWidthUpdater(
    private val parentLayout: ConstraintLayout,
    private val viewHolder: ScoreDoublesViewHolder
) : Runnable {
    override fun run() {
        // Before layout the width is 0, so both caps become 0.
        val parentWidth = parentLayout.width
        val imageBoundary = parentWidth / 5
        // Names keep four fifths of the parent width, e.g. 1000 px leaves 200 px for the image and
        // caps names at 800.
        val parentBoundary = parentWidth - imageBoundary
        viewHolder.tvfirstPlayerName.maxWidth = parentBoundary
        viewHolder.tvSecondPlayerName.maxWidth = parentBoundary
    }
}
