/*
 * Swipe-to-refresh handler that reloads the event's sub-events list through the entries view
 * model; eventsIntentData must be set, or the non-null assertion throws.
 */
package app.entries.collectors

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.entries.EventEntriesActivity

class EventEntriesRefreshListener(private val activity: EventEntriesActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.entriesViewModel.callEventsEntriesSubEventsList(true, activity.eventsIntentData!!.eventId, "")
    }
}
