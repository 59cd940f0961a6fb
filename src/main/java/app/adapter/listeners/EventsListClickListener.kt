package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsListAdapter

/**
 * Opens the tapped event's details.
 */
class EventsListClickListener(
    val adapter: EventsListAdapter,
    val position: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Hands the event at the captured position, and that position, to the adapter. A null list
        // passes a null event.
        adapter.openEventDetails(adapter.eventsList?.get(position), position)
    }
}
