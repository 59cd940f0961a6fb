/*
 * On swipe-to-refresh, asks for the events list again from page 1, sets pageNumber to 1 to match,
 * and drops any selected filters.
 */
package app.home.observers

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment

class EventsRefreshListener(val fragment: EventsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.homeViewModel.callEventsListService(true, 200, 1, false)
        fragment.pageNumber = 1
        fragment.selectedFilters?.clear()
    }
}
