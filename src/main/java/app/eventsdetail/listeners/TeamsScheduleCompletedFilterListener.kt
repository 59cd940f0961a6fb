/*
 * Handles the completed chip on the teams schedule: it stores its state in isCompletedEnabled,
 * recolors the chip and rebuilds the match list from the game sets whose flags are on. Here
 * scoresLoaded gates the live set and isLiveEnabled gates the upcoming set, and sets are added in
 * live, upcoming, completed order.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class TeamsScheduleCompletedFilterListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(completedFilterButton: CompoundButton?, isChecked: Boolean) {
        fragment.isCompletedEnabled = isChecked

        if (isChecked) {
            fragment.applyCheckedChipColors(fragment.completedChip)
            val allMatches = ArrayList<RecentMatchesModel>()
            if (fragment.scoresLoaded == true)
                fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
            if (fragment.isLiveEnabled == true)
                fragment.eventsDetailModel?.upcomingGamesDataSet?.let { allMatches.addAll(it) }
            // The completed set is always included when the chip is checked, so with only this
            // chip on the list holds just completed games.
            fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
            fragment.isCompletedEnabled = isChecked
            fragment.setupMatchList(allMatches)
            fragment.allChip?.isChecked = false
            fragment.isFilterApplied = false
        } else {
            fragment.applyUncheckedChipColors(fragment.completedChip)
            // While isFilterActive is true, the current list stays as shown.
            if (fragment.isFilterActive == false) {
                val allMatches = ArrayList<RecentMatchesModel>()
                if (fragment.scoresLoaded == true)
                    fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
                if (fragment.isLiveEnabled == true)
                    fragment.eventsDetailModel?.upcomingGamesDataSet?.let { allMatches.addAll(it) }
                fragment.isCompletedEnabled = isChecked
                // A flag that is null passes neither the == true nor the == false test, so it adds
                // nothing and also blocks this fallback.
                if (fragment.scoresLoaded == false && fragment.isCompletedEnabled == false && fragment.isLiveEnabled == false) {
                    fragment.allChip?.isChecked = true
                    fragment.setupMatchList(fragment.eventsDetailModel?.gamesList)
                } else {
                    fragment.setupMatchList(allMatches)
                }
            }
            fragment.isFilterApplied = false
        }
    }
}
