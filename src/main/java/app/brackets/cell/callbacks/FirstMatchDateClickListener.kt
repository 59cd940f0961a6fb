package app.brackets.cell.callbacks

import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsCellRecyclerAdapter
import kotlin.jvm.internal.Ref

/**
 * matchDate is a shared reference, so the date used is whatever it holds when clicked.
 */
class FirstMatchDateClickListener(val adapter: BracketsCellRecyclerAdapter, val position: Int, var matchDate: Ref.ObjectRef<String>) : View.OnClickListener {

    override fun onClick(view: View?) {
        val set = adapter.dataSets?.get(position)
        val matchID = set?.firstMatch_matchID
        // Team matches open the team match info, others the single match
        if (matchID.toString().contains("TEAM", true) == true) {
            adapter.eventFilter = set?.firstMatch_firstTeam_totalWins
            adapter.title = set?.firstMatch_secondTeam_totalWins
            adapter.subtitle = set?.firstMatch_firstTeam_firstPlayerFirstName
            adapter.bracketTitle = set?.firstMatch_secondTeam_firstPlayerFirstName
            val eventID: String = set?.eventID.toString()
            val mID: String = matchID.toString()
            // A null eventID becomes "null", but a null colorCode throws here.
            val colorCode: String = set?.colorCode!!
            adapter.openTeamMatchInfo(eventID, matchDate.element, mID, colorCode)
        } else {
            val eventID: String? = set?.eventID
            val colorCode: String? = set?.colorCode
            adapter.openEventMatch(eventID, matchID, false, colorCode!!)
        }
    }
}
