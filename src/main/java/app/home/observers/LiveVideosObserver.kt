/*
 * Rebuilds the score bug models from the fragment's score bug data when a result arrives, labels
 * live matches by whether a live video exists for them, and hands the models to the score bug
 * adapter. It then clears the in-progress flag and requests the country list. When the shared live
 * videos map has entries, it updates the activity's count, cancels match subscriptions and
 * subscribes to updates for each live video's event and match.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.activities.homeactivity.dto.ScoreBugListModel
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.utils.GlobalObjects
import java.util.Locale

class LiveVideosObserver(private val fragment: LatestFragment) : Observer<Any?> {
    
    override fun onChanged(t: Any?) {
        val isSuccess = t as Boolean
        if (fragment.scoreBugDataList != null && !fragment.scoreBugDataList!!.isEmpty()) {
            // Clearing first makes each result replace the previous models rather than append to
            // them.
            fragment.scoreBugModels.clear()
            for (j in fragment.scoreBugDataList!!.indices) {
                val scoreBugListModel = ScoreBugListModel()
                scoreBugListModel.eventDetails = fragment.scoreBugDataList!![j].eventDetails
                scoreBugListModel.matchDetails = fragment.scoreBugDataList!![j].matchDetails
                scoreBugListModel.scoreBugCustomModel =
                    fragment.scoreBugDataList!![j].scoreBugCustomModel
                scoreBugListModel.eventType = fragment.scoreBugDataList!![j].eventType
                val md = scoreBugListModel.matchDetails
                val status = md?.status
                // The status comparison ignores case, so "LIVE" also counts; matches that are not
                // live get no label assigned here.
                if (status != null && status.equals("live", true)) {
                    // The map key is the event id followed directly by the match id with no
                    // separator, so event 12 with match 345 gives "12345", and a null match id
                    // appends the text "null".
                    if (GlobalObjects.liveVideosHashMap != null && GlobalObjects.liveVideosHashMap!!.containsKey(
                            "${fragment.scoreBugDataList!![j].eventDetails.eventId}" + fragment.scoreBugDataList!![j].matchDetails?.matchId
                        )
                    ) {
                        // Live matches with a video get the watch-live string upper-cased in the
                        // default locale; live matches without one get the match-center string as
                        // is.
                        scoreBugListModel.watchLiveLabel =
                            fragment.getString(R.string.watch_live).uppercase(Locale.getDefault())
                    } else {
                        scoreBugListModel.watchLiveLabel = fragment.getString(R.string.match_center)
                    }
                }
                fragment.scoreBugModels.add(scoreBugListModel)
            }
            if (fragment.scoreBugAdapter != null) fragment.scoreBugAdapter!!.setData(fragment.scoreBugModels)
            if (fragment.scoreBugRecyclerView != null) fragment.scoreBugRecyclerView!!.adapter =
                fragment.scoreBugAdapter
        }
        fragment.isScoreBugServiceInProgress = false
        // The country list is requested on every result, even when there is no score bug data.
        fragment.homeViewModel!!.callAzureCountryListService()
        if (GlobalObjects.liveVideosHashMap != null && !GlobalObjects.liveVideosHashMap!!.isEmpty()) {
            fragment.homeActivity!!.updateLiveVideosCount()
            // The argument is the size of matchesJsonArray, or null when that array is absent;
            // resubscription follows for every map entry.
            fragment.cancelSubscriptionsFrom(if (fragment.matchesJsonArray != null) fragment.matchesJsonArray!!.size() else null)
            for ((_, value) in GlobalObjects.liveVideosHashMap!!) {
                // Every map value must be a LiveVideosData or this cast throws; the event id is
                // passed as a string.
                val data = value as LiveVideosData
                fragment.subscribeToMatchUpdates("${data.eventId}", data.matchId)
            }
        }
    }
}
