/*
 * Applies a match response to the match screen. On success it stores the response and its row
 * list, subscribes to live updates only for a live game, starts or hides the player depending on
 * the video URL, inserts a videos row when videos were loaded, then builds a fresh adapter and
 * layout manager over the list. On failure it logs and shows a toast instead. Either way the
 * progress bar is hidden afterwards, and shouldSubscribe is set only on success.
 */
package app.match.listeners

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventmatchactivity.adapters.EventMatchAdapter
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchResponseObject
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchesCustomModel

class MatchResponseObserver(private val activity: EventMatchActivity) : Observer<MatchResponseObject> {
    override fun onChanged(matchResponse: MatchResponseObject) {
        if (matchResponse.isSuccess()) {
            activity.matchResponse = matchResponse
            activity.matchesList = matchResponse.matchDataList

            // Score indices and the first team id are copied, and updates subscribed to, only while
            // the game is live.
            if (matchResponse.isGameLive()) {
                activity.firstTeamIndex = matchResponse.scoreIndexForTeam1
                activity.secondTeamIndex = matchResponse.scoreIndexForTeam2
                activity.firstTeamId = matchResponse.firstTeamID
                activity.subscribeToMatchUpdates(activity.eventId, activity.matchId)
            }
            val videoUrl = matchResponse.liveVideoURL
            if (!videoUrl.isNullOrEmpty()) {
                // streamUrl is kept so LiveVideoClickListener can restart the same stream later;
                // clearing it to empty below makes that listener ignore clicks.
                activity.streamUrl = videoUrl
                activity.startExoPlayer(videoUrl)
                // The fullscreen toggle is wired only when there is a video to show.
                activity.ivFullScreen?.setOnClickListener(FullscreenToggleClickListener(activity))
                activity.exoPlayerView?.visibility = View.VISIBLE
            } else {
                activity.exoPlayerView?.visibility = View.GONE
                activity.streamUrl = ""
            }
            // Insert the videos row at the position given by the response
            if ((activity.videosList?.size ?: 0) > 0) {
                val model = MatchesCustomModel()
                model.isTypeVideos = true
                model.videosDataModelArrayList = activity.videosList
                // Inserting at videoPosition shifts every existing row at or after that position
                // down by one.
                activity.matchesList?.add(activity.matchResponse?.videoPosition!!, model)
                // The head-to-head rows that the live updates rewrite sit after the videos row.
                matchResponse.apply {
                    // Example: with videoPosition 3, a header index of 5 becomes 6 because that
                    // row now sits one lower, while an index of 2 stays put. matchResponse is the
                    // same object stored in activity.matchResponse, so the shifted indices are
                    // seen there too.
                    if (headToHeadHeaderIndexForAppSync >= videoPosition) headToHeadHeaderIndexForAppSync++
                    if (matchStatsFirstItemIndexForAppSync >= videoPosition) matchStatsFirstItemIndexForAppSync++
                }
            }
            // A new adapter is built on each successful response, so the list shown is replaced
            // rather than merged with earlier rows.
            activity.eventMatchAdapter = EventMatchAdapter(activity, activity, activity.eventId, activity.matchId)
            activity.eventMatchAdapter?.setColorCode(activity.colorCode)
            activity.eventMatchAdapter?.setData(activity.matchesList)
            activity.linearLayoutManager = LinearLayoutManager(activity)
            activity.recyclerView.layoutManager = activity.linearLayoutManager
            activity.recyclerView.adapter = activity.eventMatchAdapter
            // Set only once the adapter is in place, and never on a failed response.
            activity.shouldSubscribe = true
        } else {
            Log.d(activity.activityTag, "Failure")
            Toast.makeText(activity.applicationContext, "Something went wrong. Please try again later.", Toast.LENGTH_LONG).show()
        }
        activity.progressBar?.visibility = View.GONE
    }
}
