/*
 * Opens a profile for the tapped entries row by its team ID, which may be null, calling
 * openPlayerProfile with the flag true.
 */
package app.ui.eventsdetail.clicklisteners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventEntriesAdapter

class EventEntriesTeamClickListener(private val adapter: EventEntriesAdapter, private val position: Int): View.OnClickListener{
    override fun onClick(v: View) {
        val item = adapter.entries?.get(position)
        adapter.openPlayerProfile(item?.teamId, true)
    }
}
