package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity

class TeamsFilterClickListener(private val activity: TeamsScoresAndScheduleActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Relies on fragment order matching pager pages; a non-TeamsScheduleAndResultsFragment at
        // that index makes the cast throw.
        val currentFragment =
            (activity.supportFragmentManager.fragments[activity.viewPager.currentItem] as TeamsScheduleAndResultsFragment)
        currentFragment.startFilterActivity()
    }
}
