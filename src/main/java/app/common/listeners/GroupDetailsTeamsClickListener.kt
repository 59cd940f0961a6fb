/*
 * Opens the match detail screen for one row of the teams adapter, passing the ids, the colour and
 * a doubles flag. It also sends the team totals for that match, found by scanning the whole group
 * list for score rows with the same matchID and stored in adapter fields first.
 */
package app.common.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsTeamsAdapter

class GroupDetailsTeamsClickListener(val adapter: GroupDetailsTeamsAdapter, val position : Int): View.OnClickListener {
    override fun onClick(p0: View?) {
            val eventId: String? = adapter.groupDataList?.get(position)?.eventID
            val matchId: String? = adapter.groupDataList?.get(position)?.matchID
            // The row flag is true for singles codes (MS, WS, MT, WT), so doubles is its inverse.
            val isDoubleItem: Boolean? = adapter.groupDataList?.get(position)?.isSingleRequestInProgress?.not()
            val intent = Intent(adapter.getContext(), EventMatchActivity::class.java)
            intent.putExtra("EVENT_ID", eventId)
            intent.putExtra("MATCH_ID", matchId)
            intent.putExtra("colorCode", adapter.colorCode)
            intent.putExtra("IS_DOUBLE_ITEM", isDoubleItem)

            val len = adapter.groupDataList!!.size
            var loopIndex = 1
            // The scan has no break, so when several score rows share the match id, the last one's
            // totals are kept.
            while (loopIndex <= len) {
                val groupMatchId = adapter.groupDataList?.get(loopIndex - 1)?.matchID
                if (groupMatchId.equals(matchId)) {
                    val isScore = adapter.groupDataList?.get(loopIndex - 1)?.isScoreComponent == true
                    if (isScore) {
                        // Team one's total is read from score row 0 and team two's total from
                        // score row 1 of the matching row.
                        adapter.firstTeamGamesWon =
                            adapter.groupDataList!![loopIndex - 1].scoresRowsList[0].firstTeam_totalPoints
                        adapter.secondTeamGamesWon =
                            adapter.groupDataList!![loopIndex - 1].scoresRowsList[1].secondTeam_totalPoints
                    }
                }
                loopIndex++
            }
            // If no score row matched, the values left by a previous tap are sent instead.
            intent.putExtra("firstTeamGamesWon", adapter.firstTeamGamesWon)
            intent.putExtra("secondTeamGamesWon", adapter.secondTeamGamesWon)
            adapter.getContext().startActivity(intent)
    }
}
