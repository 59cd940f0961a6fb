/*
 * Rebuilds the fragment's match list each time the upcoming chip is checked or unchecked. It
 * stores the new state in isLiveEnabled, recolours the chip, then joins the live games (only once
 * scores are loaded), the upcoming games and the completed games (only when that filter is on), in
 * that order, and passes the result to setupMatchList.
 */
package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

/**
 * Listener for the upcoming filter chip; rebuilds the match list from the enabled filters.
 */
class FilterCheckedChangeListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.isLiveEnabled = isChecked
        // Checked case: for example, with scores loaded and the completed filter off, the list is
        // the live games followed by the upcoming games.
        if (isChecked) {
            fragment.applyCheckedChipColors(fragment.upcomingChip)
            val filteredList = ArrayList<RecentMatchesModel>()
            if (fragment.scoresLoaded == true && fragment.eventsDetailModel?.liveGamesDataSet != null) {
                filteredList.addAll(fragment.eventsDetailModel?.liveGamesDataSet!!)
            }
            if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                filteredList.addAll(fragment.eventsDetailModel?.upcomingGamesDataSet!!)
            }
            if (fragment.isCompletedEnabled == true && fragment.eventsDetailModel?.completedGamesDataSet != null) {
                filteredList.addAll(fragment.eventsDetailModel?.completedGamesDataSet!!)
            }
            fragment.setupMatchList(filteredList)
            // The all chip is unchecked because a specific filter now decides the list, and
            // isFilterApplied is cleared.
            fragment.allChip?.isChecked = false
            fragment.isFilterApplied = false
        } else {
            fragment.applyUncheckedChipColors(fragment.upcomingChip)
            // The list is rebuilt only while isFilterActive is false; otherwise the current list
            // stays on screen.
            if (fragment.isFilterActive == false) {
                val filteredList = ArrayList<RecentMatchesModel>()
                if (fragment.scoresLoaded == true && fragment.eventsDetailModel?.liveGamesDataSet != null) {
                    filteredList.addAll(fragment.eventsDetailModel?.liveGamesDataSet!!)
                }
                if (fragment.isCompletedEnabled == true && fragment.eventsDetailModel?.completedGamesDataSet != null) {
                    filteredList.addAll(fragment.eventsDetailModel?.completedGamesDataSet!!)
                }
                // isLiveEnabled was set to false above, so this test turns on the other two flags.
                // With no scores and no completed filter, filteredList would be empty, so the all
                // chip is rechecked and the full gamesList is shown instead.
                if (fragment.scoresLoaded == false && fragment.isCompletedEnabled == false && fragment.isLiveEnabled == false) {
                    fragment.allChip?.isChecked = true
                    val list = fragment.eventsDetailModel?.gamesList
                    fragment.setupMatchList(list)
                }
                else {
                    fragment.setupMatchList(filteredList)
                }
            }
            fragment.isFilterApplied = false
        }
    }
}
