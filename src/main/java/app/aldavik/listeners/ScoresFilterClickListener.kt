package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity

class ScoresFilterClickListener(private val activity: ScoresAndScheduleActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Relies on fragment order matching pager pages; any other fragment type at that index
        // makes the cast throw.
        val currentFragment =
            (activity.supportFragmentManager.fragments[activity.viewPager.currentItem] as ScheduleAndResultsFragment)
        currentFragment.startFilterActivity()
    }
}
