/*
 * Checked-change listener for the live chip that rebuilds the schedule list from the fragment's
 * per-status game sets. Checking it shows live games plus any upcoming or completed sets already
 * checked, and unchecks the All chip. Unchecking it while the All tab is not selected shows the
 * sets still checked, or the full gamesList with All re-checked when none are left.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class ResultsFilterCheckListener(private val fragment: ScheduleAndResultsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Stored first so that the all-unchecked test further down sees the new live state.
        fragment.liveChecked = isChecked
        if (isChecked) {
            fragment.setChipSelectedStyle(fragment.liveChip)
            // Order is live, then upcoming, then completed; e.g. live and completed checked gives
            // the live games followed by the completed games, and a null set adds nothing.
            val filteredList: ArrayList<RecentMatchesModel> = ArrayList()
            if (fragment.eventsDetailModel?.liveGamesDataSet != null) {
                filteredList.addAll(fragment.eventsDetailModel?.liveGamesDataSet!!)
            }

            if (fragment.upcomingChecked == true) {
                if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                    filteredList.addAll(fragment.eventsDetailModel?.upcomingGamesDataSet!!)
                }
            }
            if (fragment.completedChecked == true) {
                if (fragment.eventsDetailModel?.completedGamesDataSet != null) {
                    filteredList.addAll(fragment.eventsDetailModel?.completedGamesDataSet!!)
                }
            }
            fragment.setupScheduleAdapter(filteredList)
            fragment.allChip?.isChecked = false
            fragment.isFilterResultsShown = false
        } else {
            fragment.setChipUnselectedStyle(fragment.liveChip)
            // When isAllTabSelected is true or null, the list is left unchanged.
            if (fragment.isAllTabSelected == false) {
                val concatList: ArrayList<RecentMatchesModel> = ArrayList()
                if (fragment.upcomingChecked == true) {
                    if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                        concatList.addAll(fragment.eventsDetailModel?.upcomingGamesDataSet!!)
                    }
                }
                if (fragment.completedChecked == true) {
                    if (fragment.eventsDetailModel?.completedGamesDataSet != null) {
                        concatList.addAll(fragment.eventsDetailModel?.completedGamesDataSet!!)
                    }
                }
                // A null upcomingChecked or completedChecked fails its == false test, so in that
                // case the possibly empty concatList is shown rather than gamesList.
                if ((fragment.liveChecked == false && fragment.completedChecked == false && fragment.upcomingChecked == false)) {
                    fragment.allChip?.isChecked = true
                    fragment.setupScheduleAdapter(fragment.eventsDetailModel?.gamesList)
                } else {
                    fragment.setupScheduleAdapter(concatList)
                }
            }
            // Cleared on both branches, whether or not the list was rebuilt.
            fragment.isFilterResultsShown = false

        }
    }
}
