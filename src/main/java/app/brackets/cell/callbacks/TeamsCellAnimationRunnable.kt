/*
 * Runnable that animates a team bracket cell's view holder using the height and data entry at its
 * position in the adapter's dataList.
 */
package app.brackets.cell.callbacks

import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsCellRecyclerAdapter
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder

class TeamsCellAnimationRunnable(val viewHolder: BracketsCellViewHolder?, val adapter: TeamsBracketsCellRecyclerAdapter, val position: Int) : Runnable {
    override fun run() {
        if (viewHolder != null) {
            // Precondition: dataList must hold an entry with a height at position when this runs.
            viewHolder.setAnimation(adapter.dataList?.get(position)?.height!!, adapter.dataList?.get(position))
        }
    }
}
