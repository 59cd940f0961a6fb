/*
 * Click listener that undoes a filter: it hides the filter results, shows the chips again, reloads
 * the full gamesList, clears selectedEvents and re-checks the All chip.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

class ResetFilterClickListener(private val fragment: ScheduleAndResultsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {

        fragment.filterResultsLayout?.visibility = View.GONE
        fragment.chip_group?.visibility = View.VISIBLE
        fragment.setupScheduleAdapter(fragment.eventsDetailModel?.gamesList)
        fragment.selectedEvents?.clear()
        fragment.isFilterResultsShown = false
        fragment.allChip?.isChecked = true
    }
}
