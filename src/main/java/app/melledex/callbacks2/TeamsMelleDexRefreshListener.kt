/*
 * Reloads TeamsMelleDexFragment's groups on a swipe-down gesture. It calls callGetTeamGroups when
 * teamApi is set and callGroupList otherwise, passing true as the final argument in both cases.
 */
package app.melledex.callbacks2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.melledex.fragments.TeamsMelleDexFragment

class TeamsMelleDexRefreshListener(private val fragment: TeamsMelleDexFragment):
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if(fragment.teamApi) {
            // Each !! throws if eventId, subEventCode, ageCategory or categoryCode is still null
            // when the user refreshes.
            fragment.viewModel?.callGetTeamGroups(fragment.eventId!!,fragment.subEventCode!!,fragment.ageCategory!!,fragment.categoryCode!!,true)
        }else{
            fragment.viewModel?.callGroupList(fragment.eventId!!,fragment.subEventCode!!,fragment.ageCategory!!,fragment.categoryCode!!,true)
        }
    }

}
