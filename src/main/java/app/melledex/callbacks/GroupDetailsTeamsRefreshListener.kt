/*
 * Handles pull-to-refresh on GroupDetailsTeamsActivity by asking its view model to fetch group
 * details again with the activity's current codes; nothing happens when viewModel is null. The
 * codes are passed with ageCategory before categoryCode.
 */
package app.melledex.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsTeamsActivity

class GroupDetailsTeamsRefreshListener(
    private val activity: GroupDetailsTeamsActivity
) : SwipeRefreshLayout.OnRefreshListener {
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
