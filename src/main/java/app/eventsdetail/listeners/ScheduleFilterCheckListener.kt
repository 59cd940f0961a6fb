/*
 * Checked-change listener for the completed chip, mirroring the live chip's listener with
 * completed as the chip that is toggled. Checking it shows any checked live and upcoming sets
 * followed by the completed set, and unchecks the All chip. Unchecking it while the All tab is not
 * selected shows the live and upcoming sets still checked, or falls back to the full gamesList
 * with All re-checked when no chip is left checked.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class ScheduleFilterCheckListener(private val fragment: ScheduleAndResultsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Stored before the list is built so the flags read below match the chip's new state.
        fragment.completedChecked = isChecked
        if (isChecked) {
            fragment.setChipSelectedStyle(fragment.completedChip)
            val filteredList: ArrayList<RecentMatchesModel> = ArrayList()
            if (fragment.liveChecked == true) {
                if (fragment.eventsDetailModel?.liveGamesDataSet != null) {
                    filteredList.addAll(fragment.eventsDetailModel?.liveGamesDataSet!!)
                }
            }

            // Example: live unchecked and upcoming checked gives the upcoming games followed by
            // the completed games.
            if (fragment.upcomingChecked == true) {
                if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                    filteredList.addAll(fragment.eventsDetailModel?.upcomingGamesDataSet!!)
                }
            }
            // Completed games are always appended when the set is not null, because this branch
            // runs only when the completed chip is checked.
            if (fragment.eventsDetailModel?.completedGamesDataSet != null) {
                filteredList.addAll(fragment.eventsDetailModel?.completedGamesDataSet!!)
            }
            fragment.completedChecked = isChecked
            fragment.setupScheduleAdapter(filteredList)
            fragment.allChip?.isChecked = false
            fragment.isFilterResultsShown = false
        } else {
            fragment.setChipUnselectedStyle(fragment.completedChip)
            // When isAllTabSelected is true or null, the list is left as it is.
            if (fragment.isAllTabSelected == false) {
                val concatList: ArrayList<RecentMatchesModel> = ArrayList()
                if (fragment.liveChecked == true) {
                    if (fragment.eventsDetailModel?.liveGamesDataSet != null) {
                        concatList.addAll(fragment.eventsDetailModel?.liveGamesDataSet!!)
                    }
                }
                if (fragment.upcomingChecked == true) {
                    if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                        concatList.addAll(fragment.eventsDetailModel?.upcomingGamesDataSet!!)
                    }
                }
                fragment.completedChecked = isChecked
                // completedChecked is false here, so this shows gamesList only when live and
                // upcoming are both false; a null flag fails its == false test and concatList is
                // shown.
                if ((fragment.liveChecked == false && fragment.completedChecked == false && fragment.upcomingChecked == false)) {
                    fragment.allChip?.isChecked = true
                    fragment.setupScheduleAdapter(fragment.eventsDetailModel?.gamesList)
                } else {
                    fragment.setupScheduleAdapter(concatList)
                }
            }
            // Cleared on both branches, even when the All tab is selected and the list is kept.
            fragment.isFilterResultsShown = false

        }
    }
}
