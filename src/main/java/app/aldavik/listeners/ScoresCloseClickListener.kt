/*
 * Closes the scores and schedule screen when the bound view is tapped, by finishing its activity.
 */
package app.aldavik.listeners

import android.view.View
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity

class ScoresCloseClickListener(private val activity: ScoresAndScheduleActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
