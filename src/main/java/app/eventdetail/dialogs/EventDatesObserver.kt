package app.eventdetail.dialogs

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.eventsdetail.models.EventDatesCustomModel

/**
 * Observer for eventsDates LiveData.
 * Requests the event details for the first event date, or shows the
 * intermediate screen without dates when none are available.
 */
class EventDatesObserver(
    private val activity: EventDetailIntermediateActivity
) : Observer<Any> {

    override fun onChanged(t: Any) {
        val model = t as EventDatesCustomModel
        // An error and an empty date list end the same way: parse with an empty string and hide
        // the progress bar.
        if (!model.isErrorOccurred) {
            // Only the first date is used. Its actual value is sent with ongoing set to true.
            if (model.eventsDatesList.size >= 1) {
                val date = model.eventsDatesList?.get(0)?.actual
                val ongoing = true

                activity.eventsViewModel?.callEventsDetailService(false, activity.eventsData?.eventId, date, ongoing, false)
            } else {
                activity.eventsViewModel?.parseDataSetForIntermediateScreen("")
                activity.progressBar?.visibility = View.GONE
            }
        } else {
            activity.eventsViewModel?.parseDataSetForIntermediateScreen("")
            activity.progressBar?.visibility = View.GONE
        }
    }
}
