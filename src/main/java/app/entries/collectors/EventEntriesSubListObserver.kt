/*
 * Collects the entries view model's sub-event state flow and updates the event entries screen from
 * each state. A success stores the sub-event lists on the activity and fills the categories
 * adapter. If a preferred category was saved for this event, its code, name, qualifier flag and
 * both-draws flag are read back and the participants list is requested. Otherwise only the
 * empty-state views change, and an error state shows a toast.
 */
package app.entries.collectors

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.activities.entries.EntriesViewModel
import com.pririvik.androidapp.activities.entries.EventEntriesActivity
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import kotlinx.coroutines.flow.collectLatest

class EventEntriesSubListObserver(private val activity: EventEntriesActivity){
    suspend fun observe() {
        // collectLatest cancels this block when a newer state arrives before it finishes, and
        // observe suspends for as long as the flow emits, so it must run inside a coroutine.
        activity.entriesViewModel.observeEventEntriesSubList().collectLatest {
            when(it){
                is EntriesViewModel.EntriesUIState.Loading ->{

                }
                is EntriesViewModel.EntriesUIState.Success<*> -> {
                    val dataList = it.data as EntriesSubEventCustomModel
                    // When the model flags an error nothing on screen changes, so the progress bar
                    // keeps whatever visibility it had.
                    if (!dataList.isErrorOccurred) {
                        activity.subEventsList = dataList.dataList
                        activity.qualifyingSubEvents = dataList.mainDrawList
                        activity.mainSubEvents = dataList.qualDrawList
                        activity.fillEntriesCategoriesAdapter()
                        if (activity.checkUserPreferredCategory(activity.eventsIntentData!!.eventId)) {
                            // Each saved value is looked up under its own prefix joined to the
                            // event id, which keeps preferences separate for every event.
                            val categoryCode = activity.getUserSelectedCategory(
                                activity.subEventCodeKeyPrefix + activity.eventsIntentData!!.eventId
                            )
                            val categoryName = activity.getSavedEntriesCategoryCode(
                                activity.categoryCodeKeyPrefix + activity.eventsIntentData!!.eventId
                            )
                            val isQualifier = activity.getSavedEntriesIsQualifier(
                                activity.qualifierKeyPrefix + activity.eventsIntentData!!.eventId
                            )
                            val bothDraws = activity.getSavedisDataAvaialableForBothDraws(
                                activity.bothDrawsKeyPrefix + activity.eventsIntentData!!.eventId
                            )
                            // Team categories load their participants through the teams view model
                            if (categoryCode == "MT" || categoryCode == "WT") {
                                val entriesTeamsViewModel = activity.entriesTeamsViewModel
                                // categoryCode and categoryName are asserted non-null here, so a
                                // saved preference that lacks either value throws a
                                // NullPointerException.
                                entriesTeamsViewModel.callEventsEntriesTeamsParticipantsList(true, activity.eventsIntentData!!.eventId, isQualifier, categoryCode!!, categoryName!!, bothDraws)
                            } else {
                                activity.entriesViewModel.callEventsEntriesParticipantsList(true, activity.eventsIntentData!!.eventId, isQualifier, categoryCode!!,categoryName!!, bothDraws)
                            }
                            activity.progressBar?.visibility = View.VISIBLE
                        } else {
                            // With no saved category, an empty list hides the progress bar and
                            // shows the empty view, while a non-empty list only hides the empty
                            // view.
                            if (activity.subEventsList!!.isEmpty()) {
                                activity.progressBar?.visibility = View.GONE
                                activity.emptyView?.visibility = View.VISIBLE
                            } else {
                                activity.emptyView?.visibility = View.GONE
                            }
                        }
                    }
                }

                is EntriesViewModel.EntriesUIState.Error -> {
                    // The error message appears in a long toast, and the progress bar is hidden.
                    Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                    activity.progressBar?.visibility = View.GONE
                }

                else -> {}
            }
        }
    }
}
