/*
 * Dialog button handler that finishes the fragment's schedule activity, whichever button is
 * pressed; nothing happens if scheduleActivity is null.
 */
package app.eventsdetail.listeners

import android.content.DialogInterface
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

class FinishActivityClickListener2(private val fragment: TeamsScheduleAndResultsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.scheduleActivity?.finish()
    }
}
