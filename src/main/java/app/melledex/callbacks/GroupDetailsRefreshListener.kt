/*
 * Fetches group details again through the view model when the user pulls to refresh, using the
 * activity's current event, sub-event, age category, category and group codes; with no view model,
 * nothing is requested.
 */
package app.melledex.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsActivity

class GroupDetailsRefreshListener(private val activity: GroupDetailsActivity) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel?.callGroupDetails(
            activity.eventId,
            activity.subEventCode,
            activity.ageCategory,
            activity.categoryCode,
            activity.groupCode,
            true
        )
    }
}
