/*
 * Opens EventMatchActivity for the match row at a given position, passing the match id, event id,
 * double-match flag and colour code as intent extras.
 */
package app.ui.eventsdetail.clicklisteners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventsdetail.adapters.TeamsEventDetailMatchInfoAdapter

class MatchClickListener : View.OnClickListener {
    /**
     * Fixed at construction, so on each click the listener reads whichever match sits at this
     * index.
     */
    private var position: Int
    private var adapter: TeamsEventDetailMatchInfoAdapter

    constructor(adapter: TeamsEventDetailMatchInfoAdapter, position: Int) {
        this.adapter = adapter
        this.position = position;
    }

    override fun onClick(v: View?) {
        val mID = adapter.matches?.get(position)?.getMatchID()
        val isDoubleMatch = adapter.matches?.get(position)?.isDoubleMatchTable()
        // Throws if the adapter has no colour code; a null matches list only leaves the id and the
        // flag null.
        val colorCode = adapter.colorCode!!

        Intent(adapter.context, EventMatchActivity::class.java).apply {
            putExtra("MATCH_ID", mID)
            putExtra("EVENT_ID", adapter.eventDetails?.getEventId())
            putExtra("IS_DOUBLE_ITEM", isDoubleMatch)
            putExtra("colorCode", colorCode)
            adapter.context.startActivity(this)
        }
    }

}
