/*
 * Closes the teams scores and schedule screen on tap by finishing the activity it was built with.
 */
package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity

class TeamsCloseClickListener(private val activity: TeamsScoresAndScheduleActivity):
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }

}
