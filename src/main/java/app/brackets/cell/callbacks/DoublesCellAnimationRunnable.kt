/*
 * Runnable that animates a doubles bracket cell's view holder with the height stored at its
 * position in the adapter's dataSets.
 */
package app.brackets.cell.callbacks

import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsCellRecyclerAdapter
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.DoublesBracketsCellViewHolder

class DoublesCellAnimationRunnable(val viewHolder: DoublesBracketsCellViewHolder?, val adapter: BracketsCellRecyclerAdapter, val position: Int) : Runnable {
    override fun run() {
        if (viewHolder != null) {
            // The doubles setAnimation takes only the height; dataSets must be non-null when this
            // runs.
            viewHolder.setAnimation(adapter.dataSets!![position].height)
        }
    }
}
