package app.common.listeners

import android.view.View
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsAdapter

/**
 * Reopens the event match for the row at this position.
 */
class GroupDetailsRefreshListener(val adapter: GroupDetailsAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val eventId: String? = adapter.groupDataList?.get(position)?.eventID
        val matchId: String? = adapter.groupDataList?.get(position)?.matchID
        // The row's isSingleRequestInProgress is true for singles codes (MS, WS, MT, WT), so its
        // inverse is passed as the doubles flag to openEventMatch.
        val isDoubleItem: Boolean? = adapter.groupDataList?.get(position)?.isSingleRequestInProgress?.not()
        adapter.openEventMatch(eventId, matchId, isDoubleItem)
    }

}
