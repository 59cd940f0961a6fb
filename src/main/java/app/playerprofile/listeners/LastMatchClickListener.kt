/*
 * Opens the player's last match when tapped, passing its match and event ids and the isDouble flag
 * given at construction to openEventMatch.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData

class LastMatchClickListener(
    private val playerData: PlayerData?,
    private val adapter: PlayerRecyclerAdapter,
    private val isDouble: Boolean?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val matchId: String? = playerData?.lastMatch?.matchId
        val eventId: String? = playerData?.lastMatch?.eventId

        // A tap does nothing unless both ids are non-null and non-empty.
        if (!matchId.isNullOrEmpty() && !eventId.isNullOrEmpty()) {
            adapter.openEventMatch(matchId, eventId, isDouble)
        }
    }
}
