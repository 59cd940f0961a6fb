package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity

/**
 * Listener for teams dates click.
 *
 * @param fragment Reference to the TeamsScheduleAndResultsFragment.
 */
class TeamsDatesClickListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : View.OnClickListener {

    /**
     * Passes the dates list to the schedule activity and toggles it.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View) {
        // Does nothing until dates are loaded. The dates are handed over before toggle is called.
        // The cast throws if scheduleActivity is not a TeamsScoresAndScheduleActivity.
        fragment.calendarDates?.let { dates ->
            (fragment.scheduleActivity as TeamsScoresAndScheduleActivity).setDatesList(dates)
            (fragment.scheduleActivity as TeamsScoresAndScheduleActivity).toggle()
        }
    }
}
