/*
 * Handles the live chip on the teams schedule, storing its state in scoresLoaded, recoloring the
 * chip and rebuilding the match list. Checking always includes the live set, then adds the
 * upcoming set if isLiveEnabled and the completed set if isCompletedEnabled; unchecking rebuilds
 * from those two flags alone unless isFilterActive is set.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class TeamsScheduleFilterCheckedListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Written before the branches so the fallback test below sees false once the chip is
        // unchecked.
        fragment.scoresLoaded = isChecked

        if (isChecked) {
            fragment.applyCheckedChipColors(fragment.liveChip)
            val allMatches = ArrayList<RecentMatchesModel>()
            fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
            if (fragment.isLiveEnabled == true)
                fragment.eventsDetailModel?.upcomingGamesDataSet?.let { allMatches.addAll(it) }
            if (fragment.isCompletedEnabled == true)
                fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
            fragment.setupMatchList(allMatches)
            fragment.allChip?.isChecked = false
            fragment.isFilterApplied = false
        } else {
            fragment.applyUncheckedChipColors(fragment.liveChip)
            // While isFilterActive is true, unchecking leaves the current list as shown.
            if (fragment.isFilterActive == false) {
                val allMatches = ArrayList<RecentMatchesModel>()
                if (fragment.isLiveEnabled == true)
                    fragment.eventsDetailModel?.upcomingGamesDataSet?.let { allMatches.addAll(it) }
                if (fragment.isCompletedEnabled == true)
                    fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
                // With isLiveEnabled and isCompletedEnabled both false, the all chip is re-checked
                // and the full gamesList is shown instead of an empty list; with only
                // isCompletedEnabled true, only completed games are shown.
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
