package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity

/**
 * Click listener that passes the event dates to the host activity and toggles it.
 */
class ScheduleToggleClickListener(
    private val fragment: ScheduleAndResultsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens until dates have loaded; a host activity that is not
        // ScoresAndScheduleActivity makes the cast throw.
        if (fragment.dates != null) {
            (fragment.scheduleActivity as ScoresAndScheduleActivity).setDatesList(fragment.dates!!)
            (fragment.scheduleActivity as ScoresAndScheduleActivity).toggle()
        }
    }
}
