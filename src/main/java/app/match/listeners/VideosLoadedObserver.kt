/*
 * Receives the loaded videos list and only then requests the match data, so videosList is already
 * set when the match request is issued. A null model still triggers the match request; an
 * unsuccessful one shows its message and returns, so no match request is made.
 */
package app.match.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel

class VideosLoadedObserver(private val activity: EventMatchActivity) : Observer<VideosMainModel?> {
    override fun onChanged(videosModel: VideosMainModel?) {
        // Check if videosModel is not null
        videosModel?.let {
            if (!it.success) {
                Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                return
            } else {
                // Stored as the activity's videosList, which is read when the videos row is
                // inserted into the match list.
                activity.videosList = it.data as ArrayList<VideosDataModel>
            }
        }
        activity.matchesViewModel.callMatchService(true, activity.eventId, activity.matchId, activity.isDoubleItem)
    }
}
