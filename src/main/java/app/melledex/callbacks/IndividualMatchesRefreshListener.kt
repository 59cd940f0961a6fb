/*
 * Handles pull-to-refresh on the individual matches screen by asking the activity's view model to
 * reload the current team match.
 */
package app.melledex.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.melledex.activities.IndividualMatcheslActivity

class IndividualMatchesRefreshListener (private val activity: IndividualMatcheslActivity) : SwipeRefreshLayout.OnRefreshListener
{
    override fun onRefresh() {
        activity.apply screen@{
            viewModel?.apply {
                // The screen label makes eventId and teamMatchId resolve on the activity, and
                // either being null throws on !!. If viewModel is null, nothing is requested.
                callGroupTeamMatchesIndividual(this@screen.eventId!!,this@screen.teamMatchId!!,true, null, null)
            }
        }
    }
}
