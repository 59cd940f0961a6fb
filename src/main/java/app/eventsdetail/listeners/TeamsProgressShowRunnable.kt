/*
 * Runnable that makes the teams fragment's progress bar visible when run; if progressBar is null
 * nothing happens.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

class TeamsProgressShowRunnable(
    private val fragment: TeamsScheduleAndResultsFragment
) : Runnable {
    override fun run() {
        fragment.progressBar?.visibility = View.VISIBLE
    }
}
