package app.eventmatch.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.adapters.EventMatchAdapter

/**
 * Click listener that passes the second team's first player ID to the adapter.
 */
class SecondTeamFirstPlayerClickListener(
    private val adapter: EventMatchAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val matchModel = adapter.dataList?.get(position)
        val playerId = adapter.dataList?.get(position)?.secondTeam_firstPlayerID
        // The shown listeners pass false with player IDs and true with team IDs; a null list
        // passes a null ID.
        adapter.openPlayerProfile(false, playerId)
    }
}
