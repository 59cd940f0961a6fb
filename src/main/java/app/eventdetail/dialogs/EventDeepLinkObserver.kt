/*
 * Handles the deep-link lookup result for EventDetailIntermediateActivity. A non-null model fills
 * the activity's event data and its brackets and entries flags, passes them to the events view
 * model and requests the sponsor list for that event. A null model hides the progress bar, hands
 * the activity's deepLinkUrl to Chrome and closes the screen.
 */
package app.eventdetail.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.eventsdetail.models.eventdeeplink.EventDeepLinkModel

/**
 * Observer for the event deep link result in EventDetailIntermediateActivity.
 * Stores the event data and requests the sponsor list, or opens the deep link
 * in Chrome when no event data was returned.
 */
class EventDeepLinkObserver(
    private val activity: EventDetailIntermediateActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val eventDetailModel = t as EventDeepLinkModel?
        if (eventDetailModel != null) {
            activity.eventsData = eventDetailModel.data

            val eventTitle = eventDetailModel.data.title
            val qualifier: Boolean = eventDetailModel.data.qualifier
            val bracketsAvailable: Boolean = eventDetailModel.data.brackets
            activity.isBracketsDataAvailable = bracketsAvailable
            val entriesAvailable: Boolean = eventDetailModel.data.entriesOver
            activity.isEntriesDataAvailable = entriesAvailable
            activity.eventsViewModel?.setEventsData(activity.eventsData, bracketsAvailable, entriesAvailable)

            activity.eventsViewModel?.callSponsorListService(false, activity.eventsData?.eventId)
        } else {
            if (activity.progressBar != null) activity.progressBar!!.visibility = View.GONE

            try {
                val url = activity.deepLinkUrl
                // A null deepLinkUrl throws at url!!; the catch only logs it, so the activity then
                // stays open with the progress bar hidden.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url!!))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage("com.android.chrome")

                // When no Chrome activity can handle the link, resolveActivity returns null and
                // nothing is launched, but the activity still finishes.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent)
                }
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
