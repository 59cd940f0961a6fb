/*
 * Starts EventMatchActivity for the recent match at the position captured at construction, reading
 * the match id and double flag from adapter.models and the event id from the adapter.
 */
package app.playerprofile.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecentMatchesTabAdapter

class MatchItemClickListener(private val adapter: PlayerRecentMatchesTabAdapter, private val position: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // position is fixed when the listener is made, so it must still index models; a null
        // models list yields null extras.
        val matchID: String? = adapter.models?.get(position)?.matchID
        val isDouble: Boolean? = adapter.models?.get(position)?.isDoubleMatchTable
        val intent = Intent(adapter.context, EventMatchActivity::class.java)
        intent.putExtra("MATCH_ID", matchID)
        intent.putExtra("EVENT_ID", adapter.eventId)
        intent.putExtra("IS_DOUBLE_ITEM", isDouble)
        intent.putExtra("colorCode", "#FF7F00")
        adapter.context.startActivity(intent)
    }
}
