/*
 * Click handler that undoes an applied filter on the fragment and shows the complete games list
 * again.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

class ClearFilterClickListener(private val fragment: TeamsScheduleAndResultsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.filterResultsLayout?.visibility = View.GONE
        fragment.chipGroup?.visibility = View.VISIBLE
        // Reloads from gamesList of the last loaded model rather than recentMatches; a null model
        // passes null.
        fragment.setupMatchList(fragment.eventsDetailModel?.gamesList)
        fragment.selectedFilters?.clear()
        fragment.isFilterApplied = false
        fragment.allChip?.setChecked(true)
    }
}
