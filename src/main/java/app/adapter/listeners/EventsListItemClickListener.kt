/*
 * Forwards the event at the position fixed at creation, plus that position, to the adapter's
 * details opener.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsListAdapter

class EventsListItemClickListener(val adapter: EventsListAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.openEventDetails(adapter.eventsList?.get(position), position)
    }
}
