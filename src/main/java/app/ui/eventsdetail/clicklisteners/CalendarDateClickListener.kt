/*
 * Passes the tapped calendar cell's position to the adapter's selection listener; with no listener
 * set, the tap does nothing.
 */
package app.ui.eventsdetail.clicklisteners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.adapters.CalenderDateRecyclerAdapter

class CalendarDateClickListener(private val adapter: CalenderDateRecyclerAdapter, private val position: Int): View.OnClickListener{
    override fun onClick(v: View) {
        adapter.selectionListener?.onCalendarItemTapped(position)
    }
}
