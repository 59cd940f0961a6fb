/*
 * Turns a score bug response into rows for the latest tab and picks the follow-up request. For
 * each match it records live event IDs, subscribes to updates for matches whose status is known
 * and not completed, and builds a row with a label for live matches. The collected live IDs then
 * decide between the match video service and the country list service.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.JsonArray
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.ScoreBugListModel
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.GlobalUtils
import java.util.Locale

/**
 * Observer for score bug data from API.
 * 
 * Builds the score bug list, collects the event IDs of live matches,
 * subscribes to updates for matches that are not completed, and then
 * requests the match videos or the country list.
 * 
 * @property fragment Parent LatestFragment
 * 
 * @see ScoreBugDTO
 * @see ScoreBugListModel
 * @see LatestFragment.scoreBugAdapter
 */
class ScoreBugObserver(val fragment: LatestFragment) : Observer<ScoreBugDTO?> {
    override fun onChanged(scoreBugDTO: ScoreBugDTO?) {
        // Cleared before any branch, so the in-progress flag resets on both null and non-null
        // responses.
        fragment.isScoreBugServiceInProgress = false
        if (scoreBugDTO != null) {
            // A fresh array for each response, so live IDs from earlier responses are not carried
            // into the video request.
            fragment.matchesJsonArray = JsonArray()
            fragment.scoreBugDataList = scoreBugDTO.data
            // At least one match marks a game day, and the model list is cleared so rows are
            // rebuilt rather than appended.
            if (fragment.scoreBugDataList != null && fragment.scoreBugDataList?.size!! >= 1) {
                GlobalUtils.isGameDay = true
                fragment.scoreBugModels.clear()

                for (i in fragment.scoreBugDataList!!.indices) {
                    if (fragment.scoreBugDataList?.get(i)?.getMatchDetails()?.getStatus()
                            .equals("live", true)
                    ) {
                        fragment.matchesJsonArray?.add(fragment.scoreBugDataList?.get(i)?.eventDetails?.eventId)
                        // Called after each live ID is added, so GlobalObjects gets the same
                        // growing array each time.
                        GlobalObjects.setIDsForAllEventsHappeningToday(fragment.matchesJsonArray!!)
                    }

                    // A null status skips the subscription, while any other status except
                    // completed, such as live, subscribes with the event and match IDs.
                    if (fragment.scoreBugDataList?.get(i)?.getMatchDetails()?.getStatus() != null &&
                        !fragment.scoreBugDataList?.get(i)?.getMatchDetails()?.getStatus()
                            .equals("completed", true)) {
                        val eventId =
                            fragment.scoreBugDataList?.get(i)?.getEventDetails()?.eventId
                        val matchId =
                            fragment.scoreBugDataList?.get(i)?.getMatchDetails()?.getMatchId()
                        fragment.subscribeToMatchUpdates(eventId, matchId)
                    }

                    val scoreBugListModel = ScoreBugListModel()
                    scoreBugListModel.eventDetails = fragment.scoreBugDataList?.get(i)?.getEventDetails()
                    scoreBugListModel.matchDetails = fragment.scoreBugDataList?.get(i)?.getMatchDetails()
                    scoreBugListModel.scoreBugCustomModel = fragment.scoreBugDataList?.get(i)?.getScoreBugCustomModel()
                    scoreBugListModel.eventType = fragment.scoreBugDataList?.get(i)?.getEventType()
                    // Only live rows get a label; the label on other rows is left unset.
                    if (scoreBugListModel.getMatchDetails()?.status
                            .equals("live", true)
                    ) {
                        val videoHashMap = GlobalObjects.liveVideosHashMap
                        val keyEventId =
                            fragment.scoreBugDataList?.get(i)?.getEventDetails()?.eventId
                        val keyMatchId =
                            fragment.scoreBugDataList?.get(i)?.getMatchDetails()?.getMatchId()
                        // Keys are the event ID and the match ID joined together, e.g. event E1
                        // with match M7 gives E1M7. A hit shows the upper-cased watch-live text,
                        // and a miss shows the match-center text.
                        if (videoHashMap != null && videoHashMap.containsKey("$keyEventId$keyMatchId")) {
                            val label = fragment.getString(R.string.watch_live)
                            scoreBugListModel.setWatchLiveLabel(label.uppercase(Locale.getDefault()))
                        } else {
                            scoreBugListModel.setWatchLiveLabel(fragment.getString(R.string.match_center))
                        }
                    }
                    fragment.scoreBugModels.add(scoreBugListModel)
                }

                fragment.scoreBugAdapter?.setData(fragment.scoreBugModels)
                fragment.scoreBugRecyclerView?.adapter = fragment.scoreBugAdapter
                fragment.scoreBugRecyclerView?.visibility = View.VISIBLE
            } else {
                fragment.scoreBugRecyclerView?.visibility = View.GONE
            }

            // With no live match, including when the data list was empty, the country list service
            // runs; otherwise the live IDs go to the match video service.
            if (fragment.matchesJsonArray == null || fragment.matchesJsonArray?.size()!! < 1) {
                fragment.homeViewModel.callAzureCountryListService()
            } else {
                fragment.matchesViewModel.callMatchVideoService(fragment.matchesJsonArray!!)
            }
        } else {
            // A null response clears the game-day flag and goes straight to the country list.
            GlobalUtils.isGameDay = false
            fragment.homeViewModel.callAzureCountryListService()
            fragment.scoreBugRecyclerView?.visibility = View.GONE
        }
    }
}
