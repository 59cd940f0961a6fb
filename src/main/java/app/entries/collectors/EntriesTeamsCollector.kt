/*
 * Mirrors the participants collector for team entries, reading the teams view model's flow and
 * filling the teams adapter on EventEntriesActivity. collect() passes each emitted state to a new
 * handler. The handler toasts on Error or on an unsuccessful TeamsCustomModel, shows the empty
 * view when neither draw has teams, and otherwise fills the adapter, showing tabs only when both
 * draws have data. Every handled state ends any running swipe refresh.
 */
package app.entries.collectors

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel
import com.pririvik.androidapp.activities.entries.EventEntriesActivity
import com.pririvik.androidapp.activities.entries.model.TeamsCustomModel
import kotlinx.coroutines.flow.collectLatest

class EntriesTeamsCollector(private val activity: EventEntriesActivity) {
    /**
     * Suspends for as long as the teams flow emits, so it needs a coroutine on the main thread,
     * since each emission updates views directly.
     */
    suspend fun collect()
    {
        activity.entriesTeamsViewModel.observeEventTeamsParticipantsList().collectLatest {
            EntriesTeamsStateHandler(activity, it).handle()
        }
    }

    /**
     * Built once per emitted state and used for a single handle() call.
     */
    private class EntriesTeamsStateHandler(private val activity: EventEntriesActivity, private val state: EntriesTeamsViewModel.EntriesTeamsUIState) {
            fun handle()
            {
                when(state)
                {
                    is EntriesTeamsViewModel.EntriesTeamsUIState.Success<*> -> {
                        // Throws ClassCastException if the Success payload is not a
                        // TeamsCustomModel.
                        val serviceResult = state.data as TeamsCustomModel

                        // Failure inside a Success hides progress and ends refresh just like the
                        // Error branch, but shows a fixed string.
                        if (!serviceResult.isSuccess) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            )
                                .show()
                            activity.progressBar?.visibility = View.GONE
                            activity.swipeRefreshLayout?.isRefreshing = false
                        } else {
                            val mainDrawList = serviceResult.mainDrawDataList
                            val qualifyingDrawsList =
                                serviceResult.qualifyingDrawDataList

                            // Empty view appears only when both lists are null or empty; one
                            // non-empty list is enough to fill the adapter.
                            if (mainDrawList.isNullOrEmpty() && qualifyingDrawsList.isNullOrEmpty()) {
                                activity.progressBar?.visibility = View.GONE
                                activity.emptyViewEntries?.visibility = View.VISIBLE
                                activity.tabLayout?.visibility = View.GONE
                                activity.viewPager.visibility = View.GONE
                            } else {
                                // Passing the flag lets the adapter build pages for one or both
                                // draws; the tab bar follows the same flag.
                                if (serviceResult.isDataAvailableOnBothDraws) {
                                    activity.fillEntriesTeamsParticipantsAdapter(
                                        serviceResult.isDataAvailableOnBothDraws,
                                        serviceResult.mainDrawDataList,
                                        serviceResult.qualifyingDrawDataList
                                    )
                                    activity.tabLayout?.visibility = View.VISIBLE
                                } else {
                                    activity.fillEntriesTeamsParticipantsAdapter(
                                        serviceResult.isDataAvailableOnBothDraws,
                                        serviceResult.mainDrawDataList,
                                        serviceResult.qualifyingDrawDataList
                                    )
                                    activity.tabLayout?.visibility = View.GONE
                                }
                                activity.emptyViewEntries?.visibility = View.GONE
                                activity.viewPager.visibility = View.VISIBLE
                            }
                            // Runs after either success layout so the refresh indicator never
                            // stays on.
                            activity.swipeRefreshLayout?.isRefreshing = false
                        }
                    }

                    is EntriesTeamsViewModel.EntriesTeamsUIState.Error -> {
                        // The message comes straight from the Error state.
                        Toast.makeText(activity, state.message, Toast.LENGTH_LONG)
                            .show()
                        activity.progressBar?.visibility = View.GONE
                        activity.swipeRefreshLayout?.isRefreshing = false
                    }

                    else -> {}
                }
            }
        }
    }
