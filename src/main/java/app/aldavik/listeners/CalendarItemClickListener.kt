/*
 * Forwards a calendar cell tap to the adapter's listener, using the position captured at
 * construction.
 */
package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.scoresandschedule.DateAdapter

class CalendarItemClickListener(private val dateAdapter: DateAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing while no listener is set.
        dateAdapter.calendarListener?.onCalendarItemTapped(position)
    }

}
