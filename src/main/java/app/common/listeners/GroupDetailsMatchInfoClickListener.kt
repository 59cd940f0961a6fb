/*
 * Opens the match detail screen for one row of the match info adapter's group data. It passes the
 * row's event and match ids, the adapter colour and a doubles flag as extras.
 */
package app.common.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsMatchInfoTeamsAdapter

class GroupDetailsMatchInfoClickListener(val adapter: GroupDetailsMatchInfoTeamsAdapter, val position : Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        val eventId: String? = adapter.mGroupData?.get(position)?.eventID
        val matchId: String? = adapter.mGroupData?.get(position)?.matchID
        // The row flag is true for singles codes (MS, WS, MT, WT), so doubles is its inverse.
        val isDoubleItem: Boolean? = adapter.mGroupData?.get(position)?.isSingleRequestInProgress?.not()
        val intent = Intent(adapter.layoutContext, EventMatchActivity::class.java)
        intent.putExtra("EVENT_ID", eventId)
        intent.putExtra("MATCH_ID", matchId)
        intent.putExtra("colorCode", adapter.colorCode)
        intent.putExtra("IS_DOUBLE_ITEM", isDoubleItem)
        // If the adapter has no layout context, nothing is launched. A missing list or row only
        // leaves the id and flag extras null.
        adapter.layoutContext?.startActivity(intent)
    }
}
