/*
 * Turns participants UI states into screen updates. An empty result shows the entries empty view
 * and hides the tabs and pager. Data fills the participants adapter and shows the pager. Failures
 * show a toast. Every Success or Error path stops the swipe-refresh indicator.
 */
package app.entries.collectors

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.EntriesTeamsViewModel.EntriesTeamsUIState
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity
import com.pririvik.androidapp.activities.entries.model.TeamsCustomModel

class TeamsParticipantsStateHandler(
    private val activity: EventEntriesTeamsActivity
) {
    /**
     * Other UI states fall to the empty else branch and change nothing.
     */
    fun handle(uiState: EntriesTeamsUIState) {
        when (uiState) {
            is EntriesTeamsUIState.Success<*> -> {
                // Throws ClassCastException if the payload is not a TeamsCustomModel.
                val customModel = uiState.data as TeamsCustomModel
                if (customModel.isSuccess) {
                    // Empty means both lists are null or have no items; one non-empty draw is
                    // enough to take the else branch and show the pager.
                    if (customModel.mainDrawDataList.isNullOrEmpty() &&
                        customModel.qualifyingDrawDataList.isNullOrEmpty()
                    ) {
                        // The progress bar is hidden only on this empty path; the filled path
                        // leaves it as it is.
                        activity.progressBar?.visibility = View.GONE
                        activity.emptyViewEntries?.visibility = View.VISIBLE
                        activity.tabLayout?.visibility = View.GONE
                        activity.viewPager.visibility = View.GONE
                    } else {
                        // Both branches fill the adapter with the same arguments and differ only
                        // in tab visibility: tabs are shown only when data exists for both draws.
                        if (customModel.isDataAvailableOnBothDraws) {
                            activity.fillEntriesTeamsParticipantsAdapter(
                                customModel.isDataAvailableOnBothDraws,
                                customModel.mainDrawDataList,
                                customModel.qualifyingDrawDataList
                            )
                            activity.tabLayout?.visibility = View.VISIBLE
                        } else
                        {
                            activity.fillEntriesTeamsParticipantsAdapter(
                                customModel.isDataAvailableOnBothDraws,
                                customModel.mainDrawDataList,
                                customModel.qualifyingDrawDataList
                            )
                            activity.tabLayout?.visibility = View.GONE
                        }
                        activity.emptyViewEntries?.visibility = View.GONE
                        activity.viewPager.visibility = View.VISIBLE
                    }
                    activity.swipeRefreshLayout?.isRefreshing = false
                } else {
                    // A model that reports failure gets a generic string resource, while the Error
                    // branch below shows the message carried by the state.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.something_went_wrong),
                        Toast.LENGTH_LONG
                    ).show()
                    activity.progressBar?.visibility = View.GONE
                    activity.swipeRefreshLayout?.isRefreshing = false
                }
            }

            is EntriesTeamsUIState.Error -> {
                Toast.makeText(activity, uiState.message, Toast.LENGTH_LONG).show()
                activity.progressBar?.visibility = View.GONE
                activity.swipeRefreshLayout?.isRefreshing = false
            }

            else -> {}
        }
    }
}
