/*
 * Routes a tap on a group details row. Team table rows open the individual matches screen with the
 * ids, the colour and both country ranks; all other rows go through the adapter's openEventMatch.
 */
package app.common.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.IndividualMatcheslActivity
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsAdapter

class GroupDetailsRowClickListener(
    val adapter: GroupDetailsAdapter,
    val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null list, row or flag counts as false, so such taps fall through to the event match
        // branch.
        val isTableComponent = adapter.groupDataList?.get(position)?.isTableComponentForTeam == true

        if (isTableComponent) {
            val eventId = adapter.groupDataList?.get(position)?.eventID
            val matchId = adapter.groupDataList?.get(position)?.matchID
            val playerOneRank = adapter.groupDataList?.get(position)?.countryOneRank
            val playerTwoRank = adapter.groupDataList?.get(position)?.countryTwoRank
            val intent = Intent(adapter.launchContext, IndividualMatcheslActivity::class.java)
            intent.putExtra("eventId", eventId)
            intent.putExtra("teamMatchId", matchId)
            intent.putExtra("colorCode", adapter.colorCode)
            intent.putExtra("countryOneRank", playerOneRank)
            intent.putExtra("countryTwoRank", playerTwoRank)
            adapter.launchContext?.startActivity(intent)
        } else {
            // Here the doubles flag is the adapter-wide isDoubles rather than a value read from
            // the row, unlike the teams listeners.
            val eventId = adapter.groupDataList?.get(position)?.eventID
            val matchId = adapter.groupDataList?.get(position)?.matchID

            // Open the event match
            adapter.openEventMatch(eventId, matchId, adapter.isDoubles)
        }
    }

}
