package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter

/**
 * Open the tapped player's full profile.
 */
class PlayersListClickListener(
    val adapter: PlayersListRecyclerAdapter,
    val position: Int
) :
    View.OnClickListener {
    /**
     * Passes the player at the captured position to the adapter's profile opener with the favorite
     * flag false. A null list passes null.
     */
    override fun onClick(v: View?) {
        adapter.openPlayerProfile(adapter.playersList?.get(position), false)
    }
}
