package app.brackets.cell.callbacks

import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsCellRecyclerAdapter

/**
 * matchDateSecond is the match date (yyyy-MM-dd) the cell was bound with, "" when the match has none.
 */
class SecondMatchDateClickListener(val adapter: BracketsCellRecyclerAdapter, val position: Int, var matchDateSecond: String) : View.OnClickListener{
    override fun onClick(view: View?) {
        val set = adapter.dataSets?.get(position)
        val matchID = set?.secondMatch_matchID
        // Team matches open the team match info, others the single match
        if (matchID.toString().contains("TEAM", true) == true) {
            adapter.firstTeamGamesWon = set?.secondMatch_firstTeam_totalWins
            adapter.secondTeamGamesWon = set?.secondMatch_secondTeam_totalWins
            adapter.firstPlayerCountryName = set?.secondGame_firstTeam_firstPlayerFirstName
            adapter.secondPlayerCountryName = set?.secondGame_secondTeam_firstPlayerFirstName
            val eventID: String = set?.eventID.toString()
            val mID: String = matchID.toString()
            // A null eventID becomes "null", but a null colorCode throws here.
            val colorCode: String = set?.colorCode!!
            adapter.openTeamMatchInfo(eventID, matchDateSecond, mID, colorCode)
        } else {
            val eventID: String? = set?.eventID
            val colorCode: String? = set?.colorCode
            adapter.openEventMatch(eventID, matchID, false, colorCode!!)
        }
    }
}
