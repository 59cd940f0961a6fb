/*
 * Observer for the schedule games response that loads the games into the fragment's list and then
 * reapplies the active filter or chip selection. A successful model is stored on the fragment, and
 * its games are shown and subscribed to. Then the saved filters are reapplied, or a list is
 * rebuilt from the chip flags. Filter controls, the calendar drawable and the progress bar are
 * updated even on error.
 */
package app.eventsdetail.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class ScheduleGamesObserver(private val fragment: TeamsScheduleAndResultsFragment) : Observer<Any> {
    override fun onChanged(response: Any) {
        val eventsDetailModel = response as EventsDetailCustomModel
        if (!eventsDetailModel.isErrorOccurred) {
            fragment.eventsDetailModel = eventsDetailModel
            fragment.eventDetails = eventsDetailModel.getEventDetails()
            fragment.recentMatches = eventsDetailModel.gamesList
            fragment.filterModels = eventsDetailModel.scheduleFilterViewDataList
            // If gamesList is null, the list is neither set up nor subscribed, but the model is
            // still stored.
            if (fragment.recentMatches != null) {
                fragment.setupMatchList(fragment.recentMatches!!)
                fragment.subscribeToMatches(fragment.eventsDetailModel?.gamesList)
            }
        } else {
            Toast.makeText(fragment.context,"Something went wrong.",Toast.LENGTH_LONG).show()
        }

        if (!eventsDetailModel.isErrorOccurred) {
            // An applied filter takes precedence; the chip flags are only read when no filter is
            // applied.
            if (fragment.isFilterApplied) {
                fragment.filterMatches(fragment.selectedFilters)
            } else if (fragment.scoresLoaded == true || fragment.isLiveEnabled == true || fragment.isCompletedEnabled == true) {
                // Rebuild the list from the chip selections that are still active
                val updatedGames = ArrayList<RecentMatchesModel>()

                // Sets are appended in a fixed order: scoresLoaded adds liveGamesDataSet,
                // isLiveEnabled adds upcomingGamesDataSet and isCompletedEnabled adds
                // completedGamesDataSet. A null set leaves its chip unchanged.
                if (fragment.scoresLoaded == true) {
                    if (fragment.eventsDetailModel?.liveGamesDataSet != null) {
                        fragment.eventsDetailModel?.liveGamesDataSet?.let {
                            updatedGames.addAll(it)
                        }
                        fragment.liveChip?.isChecked = true
                    }
                }
                if (fragment.isLiveEnabled == true) {
                    if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                        fragment.eventsDetailModel?.upcomingGamesDataSet?.let {
                            updatedGames.addAll(it)
                        }
                        fragment.upcomingChip?.isChecked = true
                    }
                }
                if (fragment.isCompletedEnabled == true) {
                    if (fragment.eventsDetailModel?.completedGamesDataSet != null) {
                        fragment.eventsDetailModel?.completedGamesDataSet?.let {
                            updatedGames.addAll(it)
                        }
                        fragment.completedChip?.isChecked = true
                    }
                }

                // Replaces the list set up earlier; with all three flags true and sets of 2, 5 and
                // 3 games, it shows 10 games.
                fragment.setupMatchList(updatedGames)
            }
        }
        // Runs for both outcomes, so a failed load still hides the progress bar.
        fragment.enableFilterControls()
        fragment.updateCalendarDrawable()
        fragment.progressBar?.visibility = View.GONE
    }

}
