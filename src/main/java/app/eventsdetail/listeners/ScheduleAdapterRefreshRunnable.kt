/*
 * Runnable that tells the fragment's schedule recycler adapter its whole data set changed, so
 * every row rebinds.
 */
package app.eventsdetail.listeners

import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

class ScheduleAdapterRefreshRunnable(
    private val fragment: ScheduleAndResultsFragment
) : Runnable {
    override fun run() {
        fragment.eventDetailRecyclerAdapter.notifyDataSetChanged()
    }
}
