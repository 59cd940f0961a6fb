/*
 * Turns a videos response into screen updates on the activity. It hides the progress bar, shows
 * the server message when the call failed, and otherwise stores the data in the search list or the
 * main list, depending on isSearching. A search result is then shown, with the main list as a
 * fallback when the search is empty. A pending subscribe shows the main list once. Any other
 * response subscribes to updates for each live video and refreshes the adapter.
 */
package app.async

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel

class AllVideosObserver(private val activity: AllVideosActivity) : Observer<VideosMainModel?> {

    override fun onChanged(videosMainModel: VideosMainModel?) {
        activity.progressBar?.visibility = View.GONE
        if (videosMainModel != null) {
            if (!videosMainModel.success) {
                Toast.makeText(activity, videosMainModel.message, Toast.LENGTH_LONG).show()
            } else {
                // isSearching is asserted with !!, so it must be set before any response arrives;
                // the casts throw if data is not an ArrayList.
                if (activity.isSearching!!) {
                    activity.videoItems = videosMainModel.data as java.util.ArrayList<VideosDataModel>
                } else {
                    activity.videosDataList = videosMainModel.getData() as java.util.ArrayList<VideosDataModel>
                }
                if (activity.isSearching!!) {
                    activity.hideKeyboard(activity)
                    // An empty search shows the first entry of the main list, which may come from
                    // an earlier response; a null videoItems goes to the else branch and passes
                    // null to showVideos.
                    if (activity.videoItems != null && activity.videoItems!!.isEmpty()) {
                        Toast.makeText(activity, "No videos found.", Toast.LENGTH_SHORT)
                            .show()
                        if (activity.videosDataList != null) {
                            if (activity.videosDataList?.size!! > 0) {
                                activity.showVideos(
                                    activity.videosDataList?.get(0)?.getVideosList()
                                )
                            } else {
                                Toast.makeText(
                                    activity,
                                    "No videos found.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        activity.showVideos(activity.videoItems?.get(0)?.getVideosList())
                    }
                } else if (activity.subscribeEnabled) {
                    // Cleared first, so only the next successful non-search response is shown this
                    // way; later ones take the live-update branch.
                    activity.subscribeEnabled = false
                    if (activity.videosDataList != null) {
                        if (activity.videosDataList?.size!! > 0) {
                            activity.showVideos(
                                activity.videosDataList?.get(0)?.getVideosList()
                            )
                        } else {
                            Toast.makeText(activity, "No videos found.", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(activity, "No videos found.", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    // One subscription per live video, keyed by its event and match ids.
                    if (videosMainModel.getLiveVideosDataList() != null && videosMainModel.getLiveVideosDataList().size > 0) {
                        for (liveVideo: VideosModel in videosMainModel.getLiveVideosDataList()) {
                            val eventId = liveVideo.getEventId()
                            activity.subscribeToMatchUpdates(eventId, liveVideo.getMatchId())
                        }
                    }
                    activity.allVideosAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
