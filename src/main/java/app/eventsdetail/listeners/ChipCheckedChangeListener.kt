package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

/**
 * Listener for chip checked/unchecked state changes.
 *
 * @param fragment Reference to the TeamsScheduleAndResultsFragment.
 */
class ChipCheckedChangeListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {

    /**
     * Called when a chip's checked state changes.
     * Handles filter logic when "All" chip is checked or unchecked.
     *
     * @param buttonView The chip whose state changed.
     * @param isChecked  Whether the chip is now checked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checking restores the full games list and clears the other three chips. Those clears
        // fire any listeners attached to them.
        if (isChecked) {
            fragment.applyCheckedChipColors(fragment.allChip)
            fragment.setupMatchList(fragment.eventsDetailModel?.gamesList)

            fragment.isFilterActive = true
            fragment.upcomingChip?.isChecked = false
            fragment.liveChip?.isChecked = false
            fragment.completedChip?.isChecked = false
            // setChecked fires listeners only on a state change, so re-checking an already checked
            // chip does not re-enter this method.
            fragment.allChip?.isChecked = true
            fragment.isFilterApplied = false
        } else {
            fragment.applyUncheckedChipColors(fragment.allChip)
            // A null chip does not compare equal to false, so one missing chip leaves
            // noOtherChecked false.
            val noOtherChecked = (fragment.upcomingChip?.isChecked == false &&
                    fragment.liveChip?.isChecked == false &&
                    fragment.completedChip?.isChecked == false)

            // Unchecking the last active chip re-checks All, so at least one chip stays selected.
            if (noOtherChecked) {
                fragment.allChip?.isChecked = true
            }
            fragment.isFilterActive = false
            fragment.isFilterApplied = false
        }
    }
}
