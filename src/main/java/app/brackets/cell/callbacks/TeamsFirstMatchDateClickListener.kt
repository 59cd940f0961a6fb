/*
 * Click handler for a team bracket cell's first match: it copies that match's win totals and
 * first-player names onto the adapter, then asks the adapter to open match info.
 */
package app.brackets.cell.callbacks

import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsCellRecyclerAdapter

/**
 * matchDate is the match date (yyyy-MM-dd) the cell was bound with, null when the match has none.
 */
class TeamsFirstMatchDateClickListener(val adapter: TeamsBracketsCellRecyclerAdapter, val position: Int, var matchDate: String?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val set = adapter.dataList?.get(position)
        // These adapter fields are set before openMatchInfo is called, so they hold this cell's
        // values at that call.
        adapter.firstTeamGamesWon = set?.firstMatch_firstTeam_totalWins
        adapter.secondTeamGamesWon = set?.firstMatch_secondTeam_totalWins
        adapter.firstPlayerCountryName = set?.firstMatch_firstTeam_firstPlayerFirstName
        adapter.secondPlayerCountryName = set?.firstMatch_secondTeam_firstPlayerFirstName
        // If the event or match ID is null, toString() passes the text "null" rather than failing.
        val eventID: String = set?.eventID.toString()
        val matchID: String = set?.firstMatch_matchID.toString()
        val colorCode: String = set?.colorCode!!
        // matchDate may be null here.
        adapter.openMatchInfo(eventID, matchDate, matchID, colorCode)
    }
}
