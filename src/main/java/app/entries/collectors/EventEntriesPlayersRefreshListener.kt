/*
 * Swipe-to-refresh handler that asks the teams players screen's view model to reload the
 * sub-events list for the activity's current event id.
 */
package app.entries.collectors

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsPlayersActivity

class EventEntriesPlayersRefreshListener(private val activity: EventEntriesTeamsPlayersActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.callEventsEntriesSubEventsList(true, activity.eventId, "")
    }
}
