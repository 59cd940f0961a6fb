package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

/**
 * Runnable to show the progress bar.
 *
 * @param fragment Reference to the TeamsScheduleAndResultsFragment.
 */
class ShowProgressRunnable2(
    private val fragment: TeamsScheduleAndResultsFragment
) : Runnable {

    /**
     * Shows the progress bar.
     */
    override fun run() {
        // Does nothing if progressBar is null. The bar is read at run time, not at construction.
        fragment.progressBar?.visibility = View.VISIBLE
    }
}
