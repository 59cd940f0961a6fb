package app.eventsdetail.listeners

import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

/**
 * Runnable to notify adapter of data changes.
 *
 * @param fragment Reference to the TeamsScheduleAndResultsFragment.
 */
class NotifyAdapterRunnable(
    private val fragment: TeamsScheduleAndResultsFragment
) : Runnable {

    /**
     * Notifies the event detail adapter that its data changed.
     */
    override fun run() {
        // Rebinds every row. The adapter is read when run executes, not when the runnable is
        // created.
        fragment.eventDetailRecyclerAdapter.notifyDataSetChanged()
    }
}
