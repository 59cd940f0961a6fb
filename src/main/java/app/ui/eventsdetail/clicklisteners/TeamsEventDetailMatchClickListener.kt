/*
 * Opens TeamsGroupMatchInfoActivity for a tapped team match row. The match date arrives through
 * the constructor rather than being cut from the game time. Score and country values are first
 * stored in the adapter's spareTextOne, spareTextTwo and country code fields, then read into the
 * intent, so they stay on the adapter across taps.
 */
package app.ui.eventsdetail.clicklisteners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.adapters.TeamsEventDetailAdapter
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.utils.GlobalConstants

class TeamsEventDetailMatchClickListener(private val adapter: TeamsEventDetailAdapter, private val position: Int, var matchDate: String?): View.OnClickListener{
    override fun onClick(v: View) {
        val eventID = adapter.eventId.toString()
        val teamMatchID = adapter.data?.get(position)?.matchID.toString()
        val colorCode = adapter.data?.get(position)?.colorCode!!

        var i = Intent(adapter.viewContext, TeamsGroupMatchInfoActivity::class.java)
        i.putExtra("colorCode", colorCode)
        i.putExtra("eventID", eventID)
        i.putExtra("matchDate", matchDate)
        i.putExtra("teamMatchID", teamMatchID)
        // Tab 1 sends isQualifier as false; any other tab sends true.
        if (GlobalConstants.currentSchedTabSelected == 1)
            i.putExtra("isQualifier", false)
        else
            i.putExtra("isQualifier", true)

        // Take games won and country codes from the score rows of the matching team match
        for (nMatches in 1..adapter.data!!.size){
            // The last row with the same match ID and a score component wins. Score row 0 gives
            // the first team's points and country, and score row 1 the second team's.
            if (adapter.data?.get(nMatches - 1)?.matchID.equals(teamMatchID)){

                if(adapter.data?.get(nMatches-1)?.isScoreComponent==true){
                    adapter.spareTextOne= adapter.data!!.get(nMatches-1).scoresRowsList[0].firstTeam_totalPoints
                    adapter.spareTextTwo= adapter.data!!.get(nMatches-1).scoresRowsList[1].secondTeam_totalPoints

                    adapter.playerCountryCode= adapter.data!!.get(nMatches-1).scoresRowsList[0].firstTeam_firstPlayerCountryCode
                    adapter.secondPlayerCountryCode= adapter.data!!.get(nMatches-1).scoresRowsList[1].secondTeam_firstPlayerCountryCode
                }
            }
        }

        // Without a matching score row, these extras carry whatever the adapter fields held
        // before.
        i.putExtra("firstTeamGamesWon", adapter.spareTextOne)
        i.putExtra("secondTeamGamesWon", adapter.spareTextTwo)

        i.putExtra("firsPlayerCountryCode", adapter.playerCountryCode)
        i.putExtra("secondPlayerCountryCode", adapter.secondPlayerCountryCode)

        adapter.viewContext?.startActivity(i)
    }
}
