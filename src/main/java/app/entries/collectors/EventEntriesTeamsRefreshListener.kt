/*
 * Swipe-to-refresh handler that reloads the sub-events list for the teams entries screen's event;
 * eventsData must be non-null when a refresh happens, or the assertion throws.
 */
package app.entries.collectors

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity

class EventEntriesTeamsRefreshListener(private val activity: EventEntriesTeamsActivity) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.callEventsEntriesSubEventsList(
            true,
            activity.eventsData!!.eventId,
            "",
        )
    }
}
