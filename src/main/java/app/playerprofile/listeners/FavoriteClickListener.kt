/*
 * Handles a tap on the favorite control of a player profile header. Without an active session it
 * only asks the adapter's callback for the login dialog. Otherwise isThisMelvoZo on the first
 * player's ittfId picks one of two branches, each restyling tvFavorite, passing a label to
 * buildFilterMap, setting adapter.favoriteChanged and reporting that flag with the id through
 * getMelvoZoId.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData
import com.pririvik.androidapp.activities.playerprofile.viewholders.DefaultHeaderViewHolder
import com.pririvik.androidapp.utils.UserSessionPreference

class FavoriteClickListener(private val adapter: PlayerRecyclerAdapter, private val playerData: PlayerData, private val viewHolder: DefaultHeaderViewHolder) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Nothing is restyled or reported here, so favoriteChanged keeps its previous value.
        if (!UserSessionPreference.getInstance().isSessionActive) {
            adapter.onMelvoZoButtonTapped.displayLoginAlertDialogFromPlayerProfile()
        } else {
            // Only the first playerDetails entry is read; a null list or entry gives a null id,
            // and an empty list makes get(0) throw.
            if (UserSessionPreference.getInstance()
                    .isThisMelvoZo(playerData.playerDetails?.get(0)?.ittfId)
            ) {
                // When isThisMelvoZo is true the control gets the orange background, orange text
                // and favourite_stroke icon, and the 'Remove from Favorites' label.
                viewHolder.tvFavorite.background =
                    adapter.context.resources.getDrawable(R.drawable.drawable_orange_four_sides)
                viewHolder.tvFavorite.setTextColor(adapter.context.resources.getColor(R.color.Orange_Color))
                viewHolder.tvFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    adapter.context.resources.getDrawable(
                        R.drawable.favourite_stroke
                    ), null, null, null
                )
                playerData.playerDetails?.get(0)?.playerName
                adapter.buildFilterMap(
                    playerData.playerDetails?.get(0)
                        ?.ittfId,
                    "Remove from Favorites"
                )
                // Set before the callback so getMelvoZoId receives the same value the
                // adapter now holds.
                adapter.favoriteChanged = true
                adapter.onMelvoZoButtonTapped.getMelvoZoId(
                    playerData.playerDetails?.get(0)?.ittfId,
                    adapter.favoriteChanged
                )
            } else {
                // This branch clears and reports the flag before restyling, the reverse of the
                // order above.
                adapter.favoriteChanged = false
                adapter.onMelvoZoButtonTapped.getMelvoZoId(
                    playerData.playerDetails?.get(0)?.ittfId,
                    adapter.favoriteChanged
                )
                // Black text with the favorite icon goes with the 'Add to Favorites' label.
                viewHolder.tvFavorite.background =
                    adapter.context.resources.getDrawable(R.drawable.orange_four_sides)
                viewHolder.tvFavorite.setTextColor(adapter.context.resources.getColor(R.color.Black_Color))
                viewHolder.tvFavorite.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    adapter.context.resources.getDrawable(
                        R.drawable.favorite
                    ), null, null, null
                )
                playerData.playerDetails?.get(0)?.playerName
                adapter.buildFilterMap(
                    playerData.playerDetails?.get(0)
                        ?.ittfId,
                    "Add to Favorites"
                )
            }
        }
    }
}
