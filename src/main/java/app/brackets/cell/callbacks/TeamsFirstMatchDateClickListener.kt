package app.brackets.cell.callbacks

import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsCellRecyclerAdapter
import kotlin.jvm.internal.Ref

/**
 * matchDate is a shared reference, so the date used is whatever it holds when clicked.
 */
class TeamsFirstMatchDateClickListener(val adapter: TeamsBracketsCellRecyclerAdapter, val position: Int, var matchDate: Ref.ObjectRef<String>) : View.OnClickListener {
    override fun onClick(view: View?) {
        val set = adapter.dataList?.get(position)
        // These adapter fields are overwritten on every click, before the match info is opened.
        adapter.firstTeamGamesWon = set?.firstMatch_firstTeam_totalWins
        adapter.secondTeamGamesWon = set?.firstMatch_secondTeam_totalWins
        adapter.firstPlayerCountryName = set?.firstMatch_firstTeam_firstPlayerFirstName
        adapter.secondPlayerCountryName = set?.firstMatch_secondTeam_firstPlayerFirstName
        val eventID: String = set?.eventID.toString()
        val date: String = matchDate.element
        val matchID: String = set?.firstMatch_matchID.toString()
        // Null IDs become "null", but a null colorCode throws here.
        val colorCode: String = set?.colorCode!!
        adapter.openMatchInfo(eventID, date, matchID, colorCode)
    }
}
