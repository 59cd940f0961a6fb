/*
 * Dialog button listener that finishes the fragment's schedule activity whichever button is
 * pressed, and does nothing when scheduleActivity is null.
 */
package app.eventsdetail.listeners

import android.content.DialogInterface
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

class FinishActivityClickListener(private val fragment: ScheduleAndResultsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        fragment.scheduleActivity?.finish()
    }
}
