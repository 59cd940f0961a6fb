package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

/**
 * Toggles the completed filter. The shown list joins the live, upcoming and completed sets for
 * each checked flag, in that order.
 */
class ScheduleFilterCheckListener(private val fragment: ScheduleAndResultsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Set before any list is built so the checks below read the new state.
        fragment.completedChecked = isChecked
        if (isChecked) {
            fragment.showFilterView(fragment.completedView)
            val filteredList: ArrayList<RecentMatchesModel> = ArrayList()
            if (fragment.liveChecked == true) {
                if (fragment.detailModel?.liveGamesDataSet != null) {
                    filteredList.addAll(fragment.detailModel?.liveGamesDataSet!!)
                }
            }

            if (fragment.upcomingChecked == true) {
                if (fragment.detailModel?.upcomingGamesDataSet != null) {
                    filteredList.addAll(fragment.detailModel?.upcomingGamesDataSet!!)
                }
            }
            if (fragment.detailModel?.completedGamesDataSet != null) {
                filteredList.addAll(fragment.detailModel?.completedGamesDataSet!!)
            }
            fragment.completedChecked = isChecked
            fragment.updateGamesList(filteredList)
            // Any specific filter unchecks the all chip.
            fragment.allChip?.isChecked = false
            fragment.isFiltering = false
        } else {
            fragment.hideFilterView(fragment.completedView)
            // When allChecked is true or null, the list is left as it is.
            if (fragment.allChecked == false) {
                val concatList: ArrayList<RecentMatchesModel> = ArrayList()
                if (fragment.liveChecked == true) {
                    if (fragment.detailModel?.liveGamesDataSet != null) {
                        concatList.addAll(fragment.detailModel?.liveGamesDataSet!!)
                    }
                }
                if (fragment.upcomingChecked == true) {
                    if (fragment.detailModel?.upcomingGamesDataSet != null) {
                        concatList.addAll(fragment.detailModel?.upcomingGamesDataSet!!)
                    }
                }
                fragment.completedChecked = isChecked
                // completedChecked is false here, so this holds only when live and upcoming are
                // both false. A null flag does not count as unchecked.
                if ((fragment.liveChecked == false && fragment.completedChecked == false && fragment.upcomingChecked == false)) {
                    fragment.allChip?.isChecked = true
                    // With no filter left, the full games list returns and the all chip is checked
                    // again.
                    fragment.updateGamesList(fragment.detailModel?.gamesList)
                } else {
                    fragment.updateGamesList(concatList)
                }
            }
            fragment.isFiltering = false

        }
    }
}
