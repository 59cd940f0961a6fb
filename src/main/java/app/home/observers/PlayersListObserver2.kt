/*
 * Handles a full players-list response for PlayersListFragment by storing the list, then either
 * re-running the active search filter or showing the whole list. On success it resets the paging
 * counters and re-arms scroll paging, while a failure only shows a toast.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel

class PlayersListObserver2(private val playersListFragment: PlayersListFragment) : Observer<PlayersListCustomModel?> {
    override fun onChanged(it: PlayersListCustomModel?) {
        playersListFragment.apply {
            // The !! means a null emission throws instead of taking the failure branch.
            if (it!!.isSuccess) {
                playersListResponse = it.dataList

                // While a search is active, the new data is filtered again instead of shown in
                // full; the progress and refresh indicators are cleared only in the other branch.
                if (isSearchActive) {
                    filterPlayerList(true)
                } else {
                    showCompleteList(playersListResponse!!)
                    filteredResultsLabel?.visibility = View.GONE
                    apiResultProgress?.visibility = View.GONE
                    swipeRefreshLayout?.isRefreshing = false
                }
                // Paging restarts from the first page before scroll-based loading is attached
                // again to filteredPlayerList.
                nextPage = 1
                pageCount = 1
                isLoading = false
                loadNextPageOnScroll(filteredPlayerList)
            } else {
                Toast.makeText(homeActivity,
                    getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
