package app.eventdetail.dialogs

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel

/**
 * Observer for videos LiveData.
 * Stores video list and triggers schedule date service call.
 */
class VideosObserver(
    private val activity: EventDetailIntermediateActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val videoList = t as VideosMainModel?
        if (videoList != null) {
            if (videoList.success) {
                activity.videoList = videoList.data as ArrayList<VideosDataModel>
            } else {
                // A failed result shows its message; the schedule dates are still requested below.
                Toast.makeText(activity, videoList.message, Toast.LENGTH_LONG).show()
            }
        }
        activity.eventsViewModel?.callScheduleDateService(false, activity.eventsData?.eventId, false, activity.eventsData?.documentCode)
    }
}
