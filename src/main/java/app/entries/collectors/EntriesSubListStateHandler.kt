/*
 * Applies sub-list UI states to the activity. A successful load stores the entry lists and fills
 * the categories adapter. It then either requests the participants list using values saved for the
 * event, or shows or hides the empty view. Errors show a toast and hide the progress bar.
 */
package app.entries.collectors

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel.EntriesTeamsUIState
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel

class EntriesSubListStateHandler(
    private val activity: EventEntriesTeamsActivity
) {
    /**
     * Runs once per emission. States other than Success and Error are ignored and leave the views
     * as they are.
     */
    fun handle(uiState: EntriesTeamsUIState) {
        when (uiState) {
            is EntriesTeamsUIState.Success<*> -> {
                // This unchecked cast throws ClassCastException if the success payload is any
                // other type.
                val customModel = uiState.data as EntriesSubEventCustomModel
                // When the model flags an error, nothing is updated and no message is shown, so
                // the progress bar keeps its current visibility.
                if (!customModel.isErrorOccurred) {
                    activity.entriesList = customModel.dataList
                    activity.qualifyingEntries = customModel.mainDrawList
                    activity.mainEntries = customModel.qualDrawList
                    activity.fillEntriesCategoriesAdapter()

                    // eventsData must be non-null here, or the !! throws.
                    val eventId = activity.eventsData!!.eventId
                    if (activity.checkUserPreferredCategory(eventId)) {
                        // Each lookup key is a prefix with the event id appended, so saved values
                        // stay separate per event.
                        val subEventCode = activity.getUserSelectedCategory(
                            activity.subEventCodePrefix + activity.eventsData!!.eventId
                        )
                        val categoryCode = activity.getSavedEntriesCategoryCode(
                            activity.categoryCodePrefix + activity.eventsData!!.eventId
                        )
                        val isQualifier = activity.getSavedEntriesIsQualifier(
                            activity.entriesIsQualifierPrefix + activity.eventsData!!.eventId
                        )
                        val bothdraw = activity.getSavedisDataAvaialableForBothDraws(
                            activity.bothDrawsPrefix + activity.eventsData!!.eventId
                        )
                        activity.viewModel.callEventsEntriesTeamsParticipantsList(
                            true, activity.eventsData!!.eventId,
                            isQualifier, subEventCode, categoryCode, bothdraw
                        )
                        // Shown after the request is issued; the empty view is not touched on this
                        // path.
                        activity.progressBar?.visibility = View.VISIBLE
                    } else {
                        // entriesList was just set from dataList, so a null dataList throws here.
                        if (activity.entriesList!!.isEmpty()) {
                            activity.progressBar?.visibility = View.GONE
                            activity.emptyView?.visibility = View.VISIBLE
                        } else {
                            activity.emptyView?.visibility = View.GONE
                        }
                    }
                }
            }

            is EntriesTeamsUIState.Error -> {
                Toast.makeText(activity, uiState.message, Toast.LENGTH_LONG).show()
                activity.progressBar?.visibility = View.GONE
            }

            else -> {}
        }
    }
}
