/*
 * Handles a pull-to-refresh on the latest fragment. It checks connectivity and toggles the
 * no-internet layout. With a connection, it resets paging to page 1, sets loadingMore and resets
 * the saved home scroll position to 0, then asks the view model for the feed.
 */
package app.home.observers

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.WTTNetworkState

class LatestRefreshListener(private val fragment: LatestFragment) : SwipeRefreshLayout.OnRefreshListener {
    
    override fun onRefresh() {
        var internet = true
        // With no connection, only the no-internet layout is shown, no request is made and the
        // spinner stops.
        if (!WTTNetworkState.checkConnection(fragment.homeActivity)) {
            if (fragment.noInternetLayout != null) fragment.noInternetLayout!!.visibility = View.VISIBLE
            fragment.swipeRefreshLayout?.isRefreshing = false
            internet = false
        } else {
            if (fragment.noInternetLayout != null) fragment.noInternetLayout!!.visibility = View.GONE
        }
        if (internet) {
            // Setting loadingMore here lets LatestDataObserver stop the swipe spinner when the
            // result arrives.
            fragment.pageNumber = 1
            fragment.loadingMore = true
            GlobalUtils.setHomeScrolledPosition(0)
            // Requests page 1, passing GlobalConstants.totalItemsForAggregatedFeed; the boolean
            // arguments are interpreted by callHomeListService.
            fragment.homeViewModel!!.callHomeListService(true, GlobalConstants.totalItemsForAggregatedFeed, 1, false, false)
        }
    }
}
