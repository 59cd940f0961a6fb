/*
 * Click handler that opens the first match of the bracket cell at its position by passing that
 * entry's event ID, first match ID and color code to the adapter.
 */
package app.brackets.cell.callbacks

import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsCellRecyclerAdapter

class FirstMatchClickListener(val adapter: BracketsCellRecyclerAdapter, val position: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        val set = adapter.dataSets?.get(position)
        val eventID: String? = set?.eventID
        val matchID: String? = set?.firstMatch_matchID
        val colorCode: String? = set?.colorCode
        // The third argument is always true here.
        adapter.openEventMatch(eventID, matchID, true, colorCode!!)
    }
}
