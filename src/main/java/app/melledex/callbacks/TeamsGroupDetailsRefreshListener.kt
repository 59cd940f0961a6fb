/*
 * Handles pull-to-refresh on the teams group screen by asking the activity's view model to reload
 * matches for its event, sub event and group.
 */
package app.melledex.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupDetailsActivity

class TeamsGroupDetailsRefreshListener (private val activity: TeamsGroupDetailsActivity) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        activity.apply screen@{
            viewModel?.apply {
                // The screen label makes eventId, subEventCode and groupCode resolve on the
                // activity, and any of them being null throws on !!.
                callGroupTeamMatches(this@screen.eventId!!,this@screen.subEventCode!!,this@screen.groupCode!!,true)
            }
        }
    }
}
