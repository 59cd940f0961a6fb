/*
 * Passes the event found at the creation-time position, and the position itself, to the adapter's
 * details opener.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsListAdapter

class EventsListRowClickListener(val adapter: EventsListAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.openEventDetails(adapter.eventsList?.get(position), position)
    }
}
