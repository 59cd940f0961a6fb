/*
 * Collects the sub-event list flow from the activity's view model and applies each emitted state
 * to the activity's fields and views. collectLatest hands every state to a new
 * EntriesSubEventStateHandler, which holds nothing but the activity. On success the handler stores
 * the lists and fills the category adapter. If a category was saved for the event, it also asks
 * the view model for the teams and players list; an Error state shows a toast and hides the
 * progress bar.
 */
package app.entries.collectors

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel.EntriesTeamsUIState
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsPlayersActivity
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import kotlinx.coroutines.flow.collectLatest

class EventEntriesSubListCollector(
    private val activity: EventEntriesTeamsPlayersActivity
) {

    /**
     * Must run inside a coroutine; it returns only when the flow completes or the coroutine is
     * cancelled.
     */
    suspend fun collect() {
        activity.viewModel.observeEventEntriesSubList().collectLatest { state ->
            EntriesSubEventStateHandler(activity).handle(state)
        }
    }

    class EntriesSubEventStateHandler(
        private val activity: EventEntriesTeamsPlayersActivity
    ) {
        fun handle(state: EntriesTeamsUIState) {
            when (state) {
                is EntriesTeamsUIState.Success<*> -> {
                    // Assumes that a Success from this flow always carries an
                    // EntriesSubEventCustomModel; any other payload throws ClassCastException.
                    val data = state.data as EntriesSubEventCustomModel

                    // When the model flags an error, nothing on the screen is changed.
                    if (!data.isErrorOccurred) {
                        activity.subEvents = data.dataList
                        activity.qualifyingSubEvents = data.mainDrawList
                        activity.mainSubEvents = data.qualDrawList

                        activity.fillEntriesCategoriesAdapter()

                        // eventId changes only when this list has entries; otherwise the previous
                        // value stays and is used in the saved-preference lookups below.
                        if (!activity.mainSubEvents.isNullOrEmpty()) {
                            activity.eventId = activity.mainSubEvents!![0].eventId
                        }

                        // Each saved value is read under a key made of a prefix followed by the
                        // eventId, so choices are kept per event; with eventId 7, the sub-event
                        // code is read under subEventCodePrefix followed by 7.
                        if (activity.checkUserPreferredCategory(activity.eventId)) {
                            val subEventCode =
                                activity.getUserSelectedCategory(
                                    activity.subEventCodePrefix + activity.eventId
                                )
                            val fixtureCode =
                                activity.getSavedEntriesCategoryCode(
                                    activity.categoryCodePrefix + activity.eventId
                                )
                            val isQualifier =
                                activity.getSavedEntriesIsQualifier(
                                    activity.isQualifierPrefix + activity.eventId
                                )
                            val isDataAvailableForBothDraws =
                                activity.getSavedisDataAvaialableForBothDraws(
                                    activity.bothDrawsPrefix + activity.eventId
                                )

                            // teamId needs selectedTeam with a non-null teamId; otherwise this
                            // line throws NullPointerException before the request is made.
                            activity.viewModel.callEventsEntriesTeamsPlayersList(
                                isRefreshRequired = true,
                                eventId = activity.eventId,
                                isQualifier = isQualifier,
                                subEventCode = subEventCode,
                                categoryCode = fixtureCode,
                                isDataAvailableForBothDraws = isDataAvailableForBothDraws,
                                teamId = activity.selectedTeam?.teamId!!
                            )
                            activity.progressBar?.visibility = View.VISIBLE
                        } else {
                            if (activity.subEvents!!.isNullOrEmpty()) {
                                activity.progressBar?.visibility = View.GONE
                                activity.emptyView?.visibility = View.VISIBLE
                            } else {
                                activity.emptyView?.visibility = View.GONE
                            }
                        }
                    }
                }

                is EntriesTeamsUIState.Error -> {
                    Toast.makeText(activity, state.message, Toast.LENGTH_LONG).show()
                    activity.progressBar?.visibility = View.GONE
                }

                else -> Unit
            }
        }
    }
}
