/*
 * The refresh callback fires the players request first, then resets the fragment's paging, search
 * and filter state in the same call.
 */
package app.home.observers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

/** PlayersListRefreshListener
 * Reloads the first page of players and clears the filters on swipe refresh.
 */

class PlayersListRefreshListener(
    private val playersListFragment: PlayersListFragment
): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        playersListFragment.apply {
            val playerCategory = getUserPreferredCategoryCode()
            // The view model call only issues the request; its result is handled elsewhere, after
            // the resets below have run.
            homeViewModel?.callPlayersListService(true, 200, 1, playerCategory, false)
            filteredCountryCodes?.clear()
            nextPage = 1
            pageCount = 1
            isSearchActive = false
            // Emptying the accumulated list keeps later appended pages from stacking on stale
            // entries.
            playersListResponse?.clear()
        }
    }
}
