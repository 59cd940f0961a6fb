/*
 * Opens the filter screen for whichever schedule-and-results page the scores activity is currently
 * showing.
 */
package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity

class ScoresFilterClickListener(private val activity: ScoresAndScheduleActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // The pager adapter marks only its primary page as menu visible.
        val currentFragment = activity.supportFragmentManager.fragments
            .filterIsInstance<ScheduleAndResultsFragment>()
            .firstOrNull { it.isMenuVisible } ?: return
        // Reached only when a menu-visible page was found; otherwise the early return ignores the
        // tap.
        currentFragment.startFilterActivity()
    }
}
