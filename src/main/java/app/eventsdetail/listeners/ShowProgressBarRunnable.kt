/*
 * Makes the fragment's progress bar visible when run, and does nothing when the fragment has no
 * progress bar.
 */
package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

/**
 * Runnable to show progress bar.
 */
class ShowProgressBarRunnable(
    private val fragment: ScheduleAndResultsFragment
) : Runnable {
    override fun run() {
        fragment.progressBar?.visibility = View.VISIBLE
    }
}
