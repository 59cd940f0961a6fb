package app.eventmatch.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import com.pririvik.androidapp.activities.eventmatchactivity.viewholder.ScoresPlayerViewHolder
import kotlin.jvm.internal.Ref

/**
 * Runnable for updating player name max width in ScoresPlayerViewHolder.
 */
class ScoresPlayerNameWidthUpdater(
    private val parentLayout: Ref.ObjectRef<*>,
    private val viewHolder: ScoresPlayerViewHolder
) : Runnable {
    override fun run() {
        // The element must hold a ConstraintLayout, or the cast throws; an unmeasured layout gives
        // width 0.
        val parentWidth = (parentLayout.element as ConstraintLayout).width
        val imageBoundary = parentWidth / 5
        // A fifth is left for the image, e.g. 1080 px gives 216 px and a cap of 864.
        val parentBoundary = parentWidth - imageBoundary
        viewHolder.playerLastname.maxWidth = parentBoundary
    }
}
