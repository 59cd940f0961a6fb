/*
 * Redraws every row of the match list; does nothing while the activity has no adapter.
 */
package app.match.listeners

import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity

class AdapterRefreshRunnable(private val activity: EventMatchActivity) : Runnable {
    override fun run() {
        activity.eventMatchAdapter?.notifyDataSetChanged()
    }
}
