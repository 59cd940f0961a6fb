/*
 * Click handler that moves the fragment's calendar with navigateCalendarDate(false) and shows the
 * returned text on the month label.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

class DateLabelClickListener(private val fragment: TeamsScheduleAndResultsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.monthDropDown?.text = fragment.navigateCalendarDate(false)
    }
}
