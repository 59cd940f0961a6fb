/*
 * Handles the upcoming chip: it records the chip's state on the fragment, restyles it, and
 * rebuilds the schedule list from the per-state game sets whose flags are on. Sets are always
 * joined in live, upcoming, completed order, so with live and upcoming checked the list is all
 * live games followed by all upcoming games. When no flag is left on, it falls back to the all
 * chip and the full games list.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class ScheduleFilterCheckedListener(
    private val fragment: ScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Stored first so the fallback test below, and any listener fired by the chip changes,
        // read the new state.
        fragment.upcomingChecked = isChecked

        if (isChecked) {
            fragment.setChipSelectedStyle(fragment.upcomingChip)
            val allMatches = ArrayList<RecentMatchesModel>()
            if (fragment.liveChecked == true)
                fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
            fragment.eventsDetailModel?.upcomingGamesDataSet?.let { allMatches.addAll(it) }
            if (fragment.completedChecked == true)
                fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
            fragment.setupScheduleAdapter(allMatches)
            // If ScheduleAllChipCheckedListener is attached to the all chip, this runs its
            // unchecked branch, which clears isAllTabSelected and does not re-check the all chip
            // because this chip is now on.
            fragment.allChip?.isChecked = false
            fragment.isFilterResultsShown = false
        } else {
            fragment.setChipUnselectedStyle(fragment.upcomingChip)
            // While isAllTabSelected is true, the list is left as it is.
            if (fragment.isAllTabSelected == false) {
                val allMatches = ArrayList<RecentMatchesModel>()
                if (fragment.liveChecked == true)
                    fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
                if (fragment.completedChecked == true)
                    fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
                // upcomingChecked is already false here, so the fallback depends only on the other
                // two flags.
                if (fragment.liveChecked == false && fragment.completedChecked == false && fragment.upcomingChecked == false) {
                    fragment.allChip?.isChecked = true
                    fragment.setupScheduleAdapter(fragment.eventsDetailModel?.gamesList)
                } else {
                    fragment.setupScheduleAdapter(allMatches)
                }
            }
            fragment.isFilterResultsShown = false
        }
    }
}
