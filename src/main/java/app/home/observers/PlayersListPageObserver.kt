/*
 * Appends each further page of players to the fragment's accumulated list and refreshes either the
 * filtered or the full view. In every case it then clears the loading flags and re-arms scroll
 * paging for the next page.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel

class PlayersListPageObserver(
    private val playersListFragment: PlayersListFragment
) : Observer<PlayersListCustomModel?> {
    override fun onChanged(it: PlayersListCustomModel?) {
        playersListFragment.apply {
            // A page counts only if it succeeded and holds at least one item; an empty page takes
            // the else branch.
            if (it!!.isSuccess && it.dataList != null && it.dataList!!.size >= 1) {

                //adding new items
                playersListResponse?.addAll(it.dataList!!)
                if (isSearchActive) {
                    filterPlayerList(true)
                } else {
                    playersListAdapter?.setDataList(playersListResponse!!)
                }

            } else {
                // Steps the page counter back so the same page is requested again, e.g. nextPage 3
                // becomes 2; nextPage must be non-null.
                nextPage = nextPage!! - 1
            }
            isLoading = false
            apiResultProgress?.visibility = View.GONE
            swipeRefreshLayout?.isRefreshing = false
            loadNextPageOnScroll(filteredPlayerList)
        }
    }
}
