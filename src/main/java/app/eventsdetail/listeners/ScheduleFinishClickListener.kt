/*
 * Click handler that finishes the fragment's schedule activity, closing the screen; when
 * scheduleActivity is null the click does nothing.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

class ScheduleFinishClickListener(
    private val fragment: ScheduleAndResultsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.scheduleActivity?.finish()
    }
}
