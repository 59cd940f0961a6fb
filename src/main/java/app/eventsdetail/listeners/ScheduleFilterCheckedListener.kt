package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

/**
 * Upcoming chip toggle: isLiveEnabled mirrors the chip and decides whether upcoming games join the
 * combined list.
 */
class ScheduleFilterCheckedListener(
    private val fragment: ScheduleAndResultsFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        fragment.isLiveEnabled = isChecked

        if (isChecked) {
            fragment.applyCheckedChipColors(fragment.upcomingChip)
            // The list keeps the live, upcoming, completed order; a null set is skipped.
            val allMatches = ArrayList<RecentMatchesModel>()
            if (fragment.scoresLoaded == true)
                fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
            fragment.eventsDetailModel?.upcomingGamesDataSet?.let { allMatches.addAll(it) }
            if (fragment.isCompletedEnabled == true)
                fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
            fragment.setupMatchList(allMatches)
            // Checking a specific filter clears the all chip, since the two exclude each other.
            fragment.allChip?.isChecked = false
            fragment.filterApplied = false
        } else {
            fragment.applyUncheckedChipColors(fragment.upcomingChip)
            // While filterActive is true, the list is left as it is.
            if (fragment.filterActive == false) {
                val allMatches = ArrayList<RecentMatchesModel>()
                if (fragment.scoresLoaded == true)
                    fragment.eventsDetailModel?.liveGamesDataSet?.let { allMatches.addAll(it) }
                if (fragment.isCompletedEnabled == true)
                    fragment.eventsDetailModel?.completedGamesDataSet?.let { allMatches.addAll(it) }
                // isLiveEnabled is already false here, so the fallback depends only on the other
                // two flags.
                if (fragment.scoresLoaded == false && fragment.isCompletedEnabled == false && fragment.isLiveEnabled == false) {
                    fragment.allChip?.isChecked = true
                    fragment.setupMatchList(fragment.eventsDetailModel?.gamesList)
                } else {
                    fragment.setupMatchList(allMatches)
                }
            }
            fragment.filterApplied = false
        }
    }
}
