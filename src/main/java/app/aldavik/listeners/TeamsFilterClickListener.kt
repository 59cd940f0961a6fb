package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity

class TeamsFilterClickListener(private val activity: TeamsScoresAndScheduleActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Picks the fragment that the pager has marked as its primary (menu-visible) page.
        val currentFragment = activity.supportFragmentManager.fragments
            .filterIsInstance<TeamsScheduleAndResultsFragment>()
            .firstOrNull { it.isMenuVisible }
        currentFragment?.startFilterActivity()
    }
}
