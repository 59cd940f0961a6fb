package app.eventmatch.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.adapters.EventMatchAdapter

/**
 * Click listener that passes the second team's ID to the adapter.
 */
class SecondTeamClickListener(
    private val adapter: EventMatchAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val matchModel = adapter.dataList?.get(position)
        // True goes with team IDs, false with player IDs; a null list passes a null ID.
        adapter.openPlayerProfile(true, adapter.dataList?.get(position)?.secondTeamID)
    }
}
