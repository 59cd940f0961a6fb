package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel

/**
 * Handles a fresh first-page result, replacing both lists and restarting paging at page 1.
 */
class PlayersListObserver2(private val playersListFragment: PlayersListFragment) : Observer<PlayersListCustomModel> {
    override fun onChanged(it: PlayersListCustomModel) {
        playersListFragment.apply {
            if (it.isSuccess) {
                playersList = it.dataList
                pagedPlayersList = it.dataList

                // During a search the data goes through the filter, and the loading indicators are
                // left unchanged.
                if (searchActive) {
                    filterPlayers(true)
                } else {
                    showPlayers(playersList!!)
                    filteredResultsLayout?.visibility = View.GONE
                    progressBar?.visibility = View.GONE
                    swipeRefreshLayout?.isRefreshing = false
                }
                nextPage = 1
                pageCount = 1
                loadingMore = false
                loadNextPageIfNeeded(filteredPlayerList)
            } else {
                // On failure the lists and paging counters are kept.
                Toast.makeText(homeActivity,
                    getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
