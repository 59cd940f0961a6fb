package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter

/**
 * Open the tapped player's full profile as a favorite.
 */
class PlayersListFavoriteClickListener(
    val adapter: PlayersListRecyclerAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Differs from PlayersListClickListener only in passing true as the favorite flag.
        adapter.openPlayerProfile(adapter.playersList?.get(position), true)
    }
}
