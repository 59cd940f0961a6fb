/*
 * Collects the teams-and-players flow from the activity's view model and updates the participants
 * list, progress bar and swipe-to-refresh indicator for each state. Each emission goes to a new
 * TeamsPlayersStateHandler. Successful data goes to the participants adapter, while a failed model
 * or an Error state shows a toast.
 */
package app.entries.collectors

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel.EntriesTeamsUIState
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsPlayersActivity
import com.pririvik.androidapp.activities.entries.model.TeamsPlayersCustomModel
import kotlinx.coroutines.flow.collectLatest

class TeamsPlayersListCollector(
    private val activity: EventEntriesTeamsPlayersActivity
) {

    suspend fun collect() {
        activity.viewModel.observeEventTeamsPlayersList().collectLatest { state ->
            TeamsPlayersStateHandler(activity).handle(state)
        }
    }

    class TeamsPlayersStateHandler(
        private val activity: EventEntriesTeamsPlayersActivity
    ) {
        fun handle(state: EntriesTeamsUIState) {
            when (state) {
                is EntriesTeamsUIState.Success<*> -> {
                    // Throws ClassCastException if the Success payload is not a
                    // TeamsPlayersCustomModel.
                    val data = state.data as TeamsPlayersCustomModel
                    if (data.isSuccess) {

                        // Chooses what to show: the main draw when it has entries, else the
                        // qualifying draw; when both are null or empty, a toast is shown instead.
                        if (data.mainDrawDataList.isNullOrEmpty() && data.qualifyingDrawDataList.isNullOrEmpty()) {
                            Toast.makeText(activity, "Data is not yet available at this time.", Toast.LENGTH_LONG).show()
                            activity.progressBar?.visibility = View.GONE
                        } else if(data.mainDrawDataList.isNullOrEmpty())
                            data.qualifyingDrawDataList!!.let { activity.fillEntriesTeamsPlayersParticipantsAdapter(it) }
                        else
                        data.mainDrawDataList!!.let {
                            activity.fillEntriesTeamsPlayersParticipantsAdapter(
                                it
                            )
                        }
                        // The refresh indicator stops in every success case, but this handler
                        // hides the progress bar only when both lists are empty.
                        activity.swipeRefreshLayout?.isRefreshing = false
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        activity.progressBar?.visibility = View.GONE
                        activity.swipeRefreshLayout?.isRefreshing = false
                    }
                }

                is EntriesTeamsUIState.Error -> {
                    // Clears both the progress bar and the refresh indicator, in the same way as
                    // the failed-model branch above.
                    Toast.makeText(activity, state.message, Toast.LENGTH_LONG).show()
                    activity.progressBar?.visibility = View.GONE
                    activity.swipeRefreshLayout?.isRefreshing = false
                }

                else -> Unit
            }
        }
    }
}
