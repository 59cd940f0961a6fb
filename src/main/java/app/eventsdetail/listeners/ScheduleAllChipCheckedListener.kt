/*
 * Reacts to the all chip in the schedule filter: checking it shows the full games list and
 * unchecks the other three chips, while unchecking it restyles the chip and clears the all-tab
 * flag.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

class ScheduleAllChipCheckedListener(
    private val fragment: ScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            fragment.setChipSelectedStyle(fragment.allChip)
            fragment.setupScheduleAdapter(fragment.eventsDetailModel?.gamesList)
            // Set before the other chips are unchecked, because each uncheck fires that chip's
            // listener only if its state changes, and ScheduleFilterCheckedListener leaves the
            // list alone while this flag is true.
            fragment.isAllTabSelected = true
            fragment.upcomingChip?.isChecked = false
            fragment.liveChip?.isChecked = false
            fragment.completedChip?.isChecked = false
            fragment.allChip?.isChecked = true
            fragment.isFilterResultsShown = false
        } else {
            fragment.setChipUnselectedStyle(fragment.allChip)
            // Only re-select the "all" chip when every other chip exists and is unchecked
            val isAnyOtherChecked = !(fragment.upcomingChip?.isChecked == false &&
                    fragment.liveChip?.isChecked == false && fragment.completedChip?.isChecked == false)
            if (!isAnyOtherChecked) {
                fragment.allChip?.isChecked = true
            }
            fragment.isAllTabSelected = false
            fragment.isFilterResultsShown = false
        }
    }
}
