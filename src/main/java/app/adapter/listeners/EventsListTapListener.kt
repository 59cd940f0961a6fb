/*
 * On a tap, the adapter's details opener gets the event at the captured position along with that
 * position.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsListAdapter

class EventsListTapListener(val adapter: EventsListAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.openEventDetails(adapter.eventsList?.get(position), position)
    }
}
