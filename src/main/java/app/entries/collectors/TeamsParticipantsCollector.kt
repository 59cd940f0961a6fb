/*
 * Subscribes to the view model's participants flow and passes each emitted UI state to a single
 * TeamsParticipantsStateHandler, suspending until the flow completes or the calling coroutine is
 * cancelled.
 */
package app.entries.collectors

import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel.EntriesTeamsUIState
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class TeamsParticipantsCollector(
    private val activity: EventEntriesTeamsActivity
) {
    suspend fun collect() {
        val observeFlow: Flow<EntriesTeamsUIState> =
            activity.viewModel.observeEventTeamsParticipantsList()
        val handler = TeamsParticipantsStateHandler(activity)

        observeFlow.collectLatest { uiState ->
            handler.handle(uiState)
        }
    }
}
