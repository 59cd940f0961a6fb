/*
 * Applies each event-details result to the schedule fragment. It stores the model, games and
 * filter data, shows the full game list, then reapplies any active filter or chip selection on
 * top. Afterwards it restores the host's ViewPager page through GlobalConstants.CURRENT_DRAW,
 * which _isScoreBug and _isFromIntermediate control. The host activity must be a
 * ScoresAndScheduleActivity, because the cast at the end fails otherwise.
 */
package app.eventsdetail.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity
import com.pririvik.androidapp.utils.GlobalConstants

/**
 * Observer for event details data.
 *
 * @param fragment Reference to the ScheduleAndResultsFragment.
 */
class EventDetailsObserver(
    private val fragment: ScheduleAndResultsFragment
) : Observer<EventsDetailCustomModel> {

    /**
     * Called when event details data changes.
     *
     * @param eventDetailsModel The updated event details model.
     */
    override fun onChanged(eventDetailsModel: EventsDetailCustomModel) {
        // Fields are replaced only on success. After an error, the fragment keeps the model from
        // the last good result.
        if (!eventDetailsModel.isErrorOccurred) {
            fragment.eventsDetailModel = eventDetailsModel
            fragment.eventDetails = eventDetailsModel.eventDetails
            fragment.matches = eventDetailsModel.gamesList
            fragment.filterModels = eventDetailsModel.scheduleFilterViewDataList

            // subscribeToLiveMatches gets the gamesList just stored, which is the same list as
            // matches.
            fragment.matches?.let { matches ->
                fragment.setupScheduleAdapter(matches)
                fragment.subscribeToLiveMatches(fragment.eventsDetailModel?.gamesList)
            }
        } else {
            Toast.makeText(fragment.context, "Something went wrong.", Toast.LENGTH_LONG).show()
        }

        // Event filters take priority: while filter results are shown, the chip state is not
        // rebuilt.
        if (!eventDetailsModel.isErrorOccurred) {
            if (fragment.isFilterResultsShown) {
                fragment.applyEventFilters(fragment.selectedEvents)
            } else if (fragment.liveChecked == true || fragment.upcomingChecked == true || fragment.completedChecked == true) {
                // Lists are appended live, then upcoming, then completed. liveChecked selects
                // the live set and upcomingChecked the upcoming set. A chip is checked only if its
                // set is non-null.
                val matchList = ArrayList<RecentMatchesModel>()
                // Example: with live and completed checked and upcoming unchecked, the list
                // becomes all live games followed by all completed games.
                if (fragment.liveChecked == true) {
                    if (fragment.eventsDetailModel?.liveGamesDataSet != null) {
                        matchList.addAll(fragment.eventsDetailModel?.liveGamesDataSet!!)
                        fragment.liveChip?.isChecked = true
                    }
                }

                if (fragment.upcomingChecked == true) {
                    if (fragment.eventsDetailModel?.upcomingGamesDataSet != null) {
                        matchList.addAll(fragment.eventsDetailModel?.upcomingGamesDataSet!!)
                        fragment.upcomingChip?.isChecked = true
                    }
                }

                if (fragment.completedChecked == true) {
                    if (fragment.eventsDetailModel?.completedGamesDataSet != null) {
                        matchList.addAll(fragment.eventsDetailModel?.completedGamesDataSet!!)
                        fragment.completedChip?.isChecked = true
                    }
                }

                fragment.setupScheduleAdapter(matchList)
            }
        }
        // Runs on error as well, so the controls, calendar and progress bar always leave the
        // loading state.
        fragment.enableFilterControls()
        fragment.collapseCalendar()
        fragment.progressBar?.visibility = View.GONE
        // Each flag is used once and then cleared. While a flag is set, the current page is not
        // recorded, so the jump below returns to the saved CURRENT_DRAW. For example, with
        // _isScoreBug true and CURRENT_DRAW 2, the flag is cleared and the pager moves to page 2.
        // With neither flag set, the current page is recorded and the jump stays on it.
        if (!GlobalConstants._isScoreBug) {
            if (!GlobalConstants._isFromIntermediate) {
                GlobalConstants.CURRENT_DRAW =
                    (fragment.activity as ScoresAndScheduleActivity).findViewById<ViewPager>(R.id.viewPager).currentItem
            } else {
                GlobalConstants._isFromIntermediate = false
            }
        } else {
            GlobalConstants._isScoreBug = false
        }
        (fragment.activity as ScoresAndScheduleActivity).findViewById<ViewPager>(R.id.viewPager)
            .setCurrentItem(GlobalConstants.CURRENT_DRAW, false)
    }
}
