/*
 * Subscribes to the view model's sub-list flow and feeds each emitted UI state to a state handler
 * that updates the activity.
 */
package app.entries.collectors

import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel.EntriesTeamsUIState
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class EntriesSubListCollector(
    private val activity: EventEntriesTeamsActivity
) {
    suspend fun collect() {
        val observeFlow: Flow<EntriesTeamsUIState> =
            activity.viewModel.observeEventEntriesSubList()
        val handler = EntriesSubListStateHandler(activity)

        // Suspends until the flow completes or the calling coroutine is cancelled; one handler
        // instance serves every emission.
        observeFlow.collectLatest { uiState ->
            handler.handle(uiState)
        }
    }
}
