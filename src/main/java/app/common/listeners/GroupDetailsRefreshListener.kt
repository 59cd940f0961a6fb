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
        // The row's isSingleRequestInProgress is passed as the third argument to openEventMatch.
        val isDoubleItem: Boolean? = adapter.groupDataList?.get(position)?.isSingleRequestInProgress
        adapter.openEventMatch(eventId, matchId, isDoubleItem)
    }

}
