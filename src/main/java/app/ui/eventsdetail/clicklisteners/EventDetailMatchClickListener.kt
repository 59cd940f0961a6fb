/*
 * Routes a tap on a match row of the event detail list to the right screen. Team matches are those
 * whose match ID contains "TEAM" in any letter case. They open TeamsGroupMatchInfoActivity with
 * the event, the date part of the game time, a qualifier flag, and games won and country codes.
 * All other matches go through the adapter's openEventMatch. Score and country values are written
 * into the adapter's placeholder fields before being read back into the intent, so they stay on
 * the adapter between taps.
 */
package app.ui.eventsdetail.clicklisteners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventDetailAdapter
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.UserSessionPreference

class EventDetailMatchClickListener(private val adapter: EventDetailAdapter, private val position: Int): View.OnClickListener{
    override fun onClick(v: View) {

        // isTeamMatch is null when the list or the row is missing, and the non-team branch then
        // runs, the same as for false.
        val isTeamMatch =  adapter.matches?.get(position)?.matchID?.contains(other = "TEAM", ignoreCase = true)
        if (isTeamMatch == true) {
            val matchtime = adapter.matches?.get(position)?.tableGameTime

            // Stays null when the game time is null or empty, and the extra below then carries null.
            var matchDate: String? = null
            if (!matchtime.isNullOrEmpty()) {

                // Keep only the date part before the 'T' separator
                var i = matchtime.toString().indexOf('T')
                // For a time of the form dateTtime, only the text before the first 'T' is kept.
                matchDate = matchtime.toString().substring(0, i)
            }
            var eventID = adapter.eventId.toString()
            val teamMatchID = adapter.matches?.get(position)?.matchID.toString()

            val colorCode = adapter.matches?.get(position)?.colorCode!!
            val i = Intent(adapter.inflaterContext, TeamsGroupMatchInfoActivity::class.java)
            i.putExtra("colorCode", colorCode)
            i.putExtra("eventID", eventID)
            i.putExtra("matchDate", matchDate)
            i.putExtra("teamMatchID", teamMatchID)

            // Schedule tab 1 marks the match as not a qualifier; every other tab value marks it as
            // one.
            if (GlobalConstants.currentSchedTabSelected == 1)
                i.putExtra("isQualifier", false)
            else
                i.putExtra("isQualifier", true)

            // Take games won and country codes from the score rows of the matching team match
            for (nMatches in 1..adapter.matches!!.size){
                // Each row that shares the tapped match ID and is flagged as a score component
                // overwrites the placeholders, so the last such row wins. Score row 0 supplies the
                // first team's values and score row 1 the second team's.
                if (adapter.matches?.get(nMatches-1)?.matchID.equals(teamMatchID)){

                    if(adapter.matches?.get(nMatches-1)?.isScoreComponent==true){
                        adapter.placeholderText3= adapter.matches!!.get(nMatches-1).scoresRowsList[0].firstTeam_totalPoints
                        adapter.placeholderText4= adapter.matches!!.get(nMatches-1).scoresRowsList[1].secondTeam_totalPoints

                        adapter.placeholderText1= adapter.matches!!.get(nMatches-1).scoresRowsList[0].firstTeam_firstPlayerCountryCode
                        adapter.placeholderText2= adapter.matches!!.get(nMatches-1).scoresRowsList[1].secondTeam_firstPlayerCountryCode
                    }
                }
            }


            // If no matching score row was found, the placeholders still hold values from an
            // earlier tap or their initial state, and those values are sent.
            i.putExtra("firstTeamGamesWon", adapter.placeholderText3)
            i.putExtra("secondTeamGamesWon", adapter.placeholderText4)

            i.putExtra("firsPlayerCountryCode", adapter.placeholderText1)
            i.putExtra("secondPlayerCountryCode", adapter.placeholderText2)
            adapter.inflaterContext?.startActivity(i)
        } else {
            // A live row whose button label equals the localized watch-live string needs an active
            // user session. Without one, the adapter's click callback shows an alert dialog for
            // this position.
            if (adapter.matches?.get(position)?.isLiveGameTable == true && adapter.matches?.get(position)?.eventTableButtonLabel!! == adapter.getContext().getString(R.string.watch_live)){
                if(UserSessionPreference.getInstance().isSessionActive) {
                    val matchId = adapter.matches?.get(position)?.matchID
                    val isDoubleMatch = adapter.matches?.get(position)?.isDoubleMatchTable()
                    val colorCode = adapter.matches?.get(position)?.colorCode!!
                    adapter.openEventMatch(matchId, isDoubleMatch, colorCode)
                }
                else{
                    adapter.getIAdapterClicked().displayAlertDialog(position)
                }
            } else {
                // Non-live rows, and live rows with any other label, open the match without a
                // session check.
                val matchId = adapter.matches?.get(position)?.matchID
                val isDoubleMatch = adapter.matches?.get(position)?.isDoubleMatchTable()
                val colorCode = adapter.matches?.get(position)?.colorCode!!
                adapter.openEventMatch(matchId, isDoubleMatch, colorCode)
                }
        }

    }
}
