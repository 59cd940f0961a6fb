/*
 * Opens the player's next match by passing its match and event ids, with the isDouble flag given
 * at construction, to openEventMatch.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData

class NextMatchClickListener(
    private val playerData: PlayerData?,
    private val adapter: PlayerRecyclerAdapter,
    private val isDouble: Boolean?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val matchId: String? = playerData?.nextMatch?.matchId
        val eventId: String? = playerData?.nextMatch?.eventId
        // Both ids must be non-null and non-empty; otherwise the tap is ignored.
        if (!matchId.isNullOrEmpty() && !eventId.isNullOrEmpty()) {
            adapter.openEventMatch(matchId, eventId, isDouble)
        }
    }
}
