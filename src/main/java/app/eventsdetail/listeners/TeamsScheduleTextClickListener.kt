/*
 * Click handler that sets the month drop-down text to the date string returned by
 * navigateCalendarDate(true) on the teams fragment.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

class TeamsScheduleTextClickListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.monthDropDown?.text = fragment.navigateCalendarDate(true)
    }
}
