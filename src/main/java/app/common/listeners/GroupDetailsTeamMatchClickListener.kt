/*
 * Opens the team match info screen for the view holder's row, sending the event id, match date,
 * team match id and colour. It first finds the group data row whose matchID equals the holder's
 * id. It then copies games won and country codes from the two rows after that one into adapter
 * fields, which are sent as extras.
 */
package app.common.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsTeamsAdapter
import com.pririvik.androidapp.activities.melledex.viewholders.TableViewHolder

class GroupDetailsTeamMatchClickListener(val adapter: GroupDetailsTeamsAdapter, val tableViewHolder : TableViewHolder) : View.OnClickListener {
    override fun onClick(p0: View?) {
        val eventId: String = adapter.eventId.toString()
        val date: String = tableViewHolder.matchDate.toString()
        val teamMatchId: String = tableViewHolder.teamMatchID.toString()
        val intent = Intent(adapter.getContext(), TeamsGroupMatchInfoActivity::class.java)
        intent.putExtra("colorCode", adapter.colorCode)
        intent.putExtra("eventID", eventId)
        intent.putExtra("matchDate", date)
        intent.putExtra("teamMatchID", teamMatchId)
        val len = adapter.groupDataList!!.size
        var loopIndex = 1
        // loopIndex runs from 1 to len and the match test reads index loopIndex - 1. A match at
        // index 3 (loopIndex 4) reads the team rows at indexes 4 and 5.
        while (loopIndex <= len) {
            val matchId = adapter.groupDataList?.get(loopIndex - 1)?.matchID
            if (matchId.equals(teamMatchId)) {
                adapter.firstTeamGamesWon = adapter.groupDataList!![loopIndex].playerDataModel.totalPoints
                adapter.secondTeamGamesWon = adapter.groupDataList!![loopIndex + 1].playerDataModel.totalPoints
                adapter.firstPlayerCountryCode = adapter.groupDataList!![loopIndex].playerDataModel.firstTeam_firstPlayerCountryCode
                adapter.secondPlayerCountryCode = adapter.groupDataList!![loopIndex + 1].playerDataModel.firstTeam_firstPlayerCountryCode
                break
            }
            loopIndex += 1
        }
        // Without a match, the adapter fields keep whatever an earlier tap stored, and those
        // values are sent.
        intent.putExtra("firstTeamGamesWon", adapter.firstTeamGamesWon)
        intent.putExtra("secondTeamGamesWon", adapter.secondTeamGamesWon)
        intent.putExtra("firsPlayerCountryCode", adapter.firstPlayerCountryCode)
        intent.putExtra("secondPlayerCountryCode", adapter.secondPlayerCountryCode)
        adapter.getContext().startActivity(intent)
    }
}
