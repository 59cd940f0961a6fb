/*
 * Opens the profile of the player at the captured position through the adapter, with the favorite
 * flag given at creation.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter

/**
 * Opens the tapped player's profile, ignoring any failure.
 */
class PlayersListRetryClickListener(
    val adapter: PlayersListRecyclerAdapter,
    val position: Int,
    val isFavorite: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An exception from the lookup or the opener, such as an out-of-range position, is
        // printed, and the tap does nothing more.
        try {
            adapter.openPlayerProfile(adapter.playersList?.get(position), isFavorite)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
