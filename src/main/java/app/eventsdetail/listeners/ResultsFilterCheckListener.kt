package app.eventsdetail.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

/**
 * Toggles the live filter. The list joins the live, upcoming and completed sets for each checked
 * flag, in that order.
 */
class ResultsFilterCheckListener(private val fragment: ScheduleAndResultsFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Set first so the checks below read the new state.
        fragment.liveChecked = isChecked
        if (isChecked) {
            fragment.showFilterView(fragment.liveView)
            val filteredList: ArrayList<RecentMatchesModel> = ArrayList()
            if (fragment.detailModel?.liveGamesDataSet != null) {
                filteredList.addAll(fragment.detailModel?.liveGamesDataSet!!)
            }

            if (fragment.upcomingChecked == true) {
                if (fragment.detailModel?.upcomingGamesDataSet != null) {
                    filteredList.addAll(fragment.detailModel?.upcomingGamesDataSet!!)
                }
            }
            if (fragment.completedChecked == true) {
                if (fragment.detailModel?.completedGamesDataSet != null) {
                    filteredList.addAll(fragment.detailModel?.completedGamesDataSet!!)
                }
            }
            fragment.updateGamesList(filteredList)
            // Any specific filter unchecks the all chip.
            fragment.allChip?.isChecked = false
            fragment.isFiltering = false
        } else {
            fragment.hideFilterView(fragment.liveView)
            // When allChecked is true or null, the list is left unchanged.
            if (fragment.allChecked == false) {
                val concatList: ArrayList<RecentMatchesModel> = ArrayList()
                if (fragment.upcomingChecked == true) {
                    if (fragment.detailModel?.upcomingGamesDataSet != null) {
                        concatList.addAll(fragment.detailModel?.upcomingGamesDataSet!!)
                    }
                }
                if (fragment.completedChecked == true) {
                    if (fragment.detailModel?.completedGamesDataSet != null) {
                        concatList.addAll(fragment.detailModel?.completedGamesDataSet!!)
                    }
                }
                // liveChecked is already false, so this holds only when upcoming and completed are
                // both false. A null flag does not count.
                if ((fragment.liveChecked == false && fragment.completedChecked == false && fragment.upcomingChecked == false)) {
                    fragment.allChip?.isChecked = true
                    // With no filter left, the full list returns with the all chip checked.
                    fragment.updateGamesList(fragment.detailModel?.gamesList)
                } else {
                    fragment.updateGamesList(concatList)
                }
            }
            fragment.isFiltering = false

        }
    }
}
