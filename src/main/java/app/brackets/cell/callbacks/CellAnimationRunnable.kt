/*
 * Runnable that animates one bracket cell's view holder using the height and data entry found at
 * its position in the adapter's dataSets.
 */
package app.brackets.cell.callbacks

import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsCellRecyclerAdapter
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder

class CellAnimationRunnable (val viewHolder: BracketsCellViewHolder?, val adapter: BracketsCellRecyclerAdapter, val position: Int) : Runnable {
    override fun run() {
        if (viewHolder != null) {
            // Precondition: dataSets must hold an entry with a height at position when this runs.
            viewHolder.setAnimation(adapter.dataSets?.get(position)?.height!!, adapter.dataSets?.get(position))
        }
    }
}
