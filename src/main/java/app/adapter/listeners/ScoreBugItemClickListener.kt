/*
 * Opens a match from a tapped score bug row by choosing one of three paths. If liveVideosHashMap
 * has a key for the row's eventId joined to its matchId, the match opens when a session is active;
 * otherwise iAdapterClicked shows a login dialog. With no stream, a match ID containing TEAM
 * launches TeamsGroupMatchInfoActivity with score and country extras. Any other match goes
 * straight to openEventMatch. Each value is read again from adapter.dataList at the fixed
 * position, and the team path writes results into the adapter's placeholderText fields.
 */
package app.adapter.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.ScoreBugAdapter
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.UserSessionPreference

internal class ScoreBugItemClickListener(
    private val adapter: ScoreBugAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val isMS = adapter.dataList?.get(position)?.matchDetails?.subEventCode == "MS"
        val isWS = adapter.dataList?.get(position)?.matchDetails?.subEventCode == "WS"
        val isMT = adapter.dataList?.get(position)?.matchDetails?.subEventCode == "MT"
        val isWT = adapter.dataList?.get(position)?.matchDetails?.subEventCode == "WT"
        // true only when the sub-event is none of MS, WS, MT or WT
        val isSingles = !(isMS || isWS || isMT || isWT)

        // The key is plain string concatenation: eventId E1 with matchId M2 gives E1M2, and a null
        // part becomes the text null; a null map counts as no stream.
        val hasStream = GlobalObjects.liveVideosHashMap?.containsKey(
            adapter.dataList?.get(position)?.eventDetails?.eventId + adapter.dataList?.get(position)?.matchDetails?.matchId
        ) ?: false

        if (hasStream) {
            // The session check happens only on the stream path; the non-stream paths open without
            // it.
            if (UserSessionPreference.getInstance().isSessionActive) {
                adapter.openEventMatch(
                    adapter.dataList?.get(position)?.eventDetails?.eventId,
                    adapter.dataList?.get(position)?.matchDetails?.matchId,
                    isSingles,
                    adapter.dataList?.get(position)?.eventType?.colorCode
                )
            } else {
                // Without a session, the row's position and IDs go to iAdapterClicked, which
                // handles the dialog.
                adapter.iAdapterClicked.displayScoreBugLoginAlertDialog(
                    position,
                    adapter.dataList?.get(position)?.matchDetails?.matchId,
                    isSingles,
                    adapter.dataList?.get(position)?.eventType?.colorCode,
                    adapter.dataList?.get(position)?.eventDetails?.eventId
                )
            }
        } else {
            // The match is case-insensitive, so team or Team also counts; a null matchId compares
            // as not true and takes the else branch.
            if (adapter.dataList?.get(position)?.matchDetails?.matchId?.contains("TEAM", true) == true) {
                val teamMatchID = adapter.dataList?.get(position)?.matchDetails?.matchId.toString()
                val eventID = adapter.dataList?.get(position)?.eventDetails?.eventId.toString()
                val colorCode = adapter.dataList?.get(position)?.eventType?.colorCode.toString()
                // stays null if the match date is null or empty
                var matchDate: String? = null
                // The !! operators throw if dataList or the item is null; matchDate stays null for
                // a null or empty date.
                if (!adapter.dataList?.get(position)!!.matchDetails.matchDate.isNullOrEmpty()) {
                    val fullMatchDate = adapter.dataList?.get(position)!!.matchDetails.matchDate
                    // Keeps the text before the first 'T', so a value like YYYY-MM-DDThh:mm
                    // becomes YYYY-MM-DD; the value is expected to contain a 'T'.
                    matchDate = fullMatchDate.substring(
                        0,
                        fullMatchDate.indexOf('T')
                    )
                }
                // The tapped row's own matchId equals teamMatchID, so the loop replaces this
                // default.
                var isMixedQualifierTeamMatch = true
                val intent = Intent(adapter.viewContext, TeamsGroupMatchInfoActivity::class.java)

                // take scores, country codes and qualifier flag from the last entry of this team match
                for (index in 1..adapter.dataList!!.size) {
                    // index runs from 1 to size and index - 1 is used, so every entry is checked;
                    // when several share the ID, the last one's values win.
                    if (adapter.dataList?.get(index - 1)?.matchDetails?.matchId.equals(
                            teamMatchID
                        )
                    ) {
                        // These values are stored on the adapter itself and stay there after the
                        // click.
                        adapter.placeholderText3 = adapter.dataList!![index - 1]!!.scoreBugCustomModel.firstTeamGamesWon
                        adapter.placeholderText4 = adapter.dataList!![index - 1]!!.scoreBugCustomModel.secondTeamGamesWon
                        adapter.placeholderText1 =
                            adapter.dataList!![index - 1]!!.scoreBugCustomModel.firstTeam_firstPlayerCountryCode
                        adapter.placeholderText2 =
                            adapter.dataList!![index - 1]!!.scoreBugCustomModel.secondTeam_firstPlayerCountryCode
                        isMixedQualifierTeamMatch =
                            adapter.dataList!![index - 1]!!.eventDetails.isQualifier
                    }
                }

                // The receiving activity finds extras by these exact key strings, including
                // firsPlayerCountryCode as written.
                intent.putExtra("colorCode", colorCode)
                intent.putExtra("eventID", eventID)
                intent.putExtra("matchDate", matchDate)
                intent.putExtra("teamMatchID", teamMatchID)
                intent.putExtra("firstTeamGamesWon", adapter.placeholderText3)
                intent.putExtra("secondTeamGamesWon", adapter.placeholderText4)
                intent.putExtra("firsPlayerCountryCode", adapter.placeholderText1)
                intent.putExtra("secondPlayerCountryCode", adapter.placeholderText2)
                intent.putExtra("isQualifier", isMixedQualifierTeamMatch)
                // With a null viewContext, the safe call skips the launch.
                adapter.viewContext?.startActivity(intent)
            } else {
                // A non-team match with no stream opens directly, with no session check.
                adapter.openEventMatch(
                    adapter.dataList?.get(position)?.eventDetails?.eventId,
                    adapter.dataList?.get(position)?.matchDetails?.matchId,
                    isSingles,
                    adapter.dataList?.get(position)?.eventType?.colorCode
                )
            }
        }
    }
}
