package app.brackets.cell.callbacks

import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsCellRecyclerAdapter

/**
 * Click handler for one bracket cell. It reads the second match of the row at position and hands
 * its fields to the adapter.
 */
class TeamBracketCellClickListener(
    private val adapter: TeamsBracketsCellRecyclerAdapter,
    private val position: Int,
    private val matchDateRef: String?
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // These adapter fields are set before openMatchInfo is called.
        adapter.firstTeamGamesWon = adapter.dataList?.get(position)?.secondMatch_firstTeam_totalWins
        adapter.secondTeamGamesWon = adapter.dataList?.get(position)?.secondMatch_secondTeam_totalWins
        adapter.firstPlayerCountryName =
            adapter.dataList?.get(position)?.secondGame_firstTeam_firstPlayerFirstName
        adapter.secondPlayerCountryName =
            adapter.dataList?.get(position)?.secondGame_secondTeam_firstPlayerFirstName

        // A null matchDateRef is passed on as null, and a null colorCode throws
        // NullPointerException. A null eventID or match ID is passed as the string "null" by
        // toString().
        adapter.openMatchInfo(
            adapter.dataList?.get(position)?.eventID.toString(),
            matchDateRef,
            adapter.dataList?.get(position)?.secondMatch_matchID.toString(),
            adapter.dataList?.get(position)?.colorCode!!
        )
    }
}
