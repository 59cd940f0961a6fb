package app.melvozo.listeners.adapters

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.favoriteplayeractivity.adapters.FavoritePlayersListAdapter
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.MelvoZoViewHolder

class PlayerCheckChangeListener(
    private val viewHolder: MelvoZoViewHolder,
    private val adapter: FavoritePlayersListAdapter,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val holder = viewHolder
        val playersListAdapter = adapter
        val pos = position
        val selectedPlayersMap = playersListAdapter.selectedFavoritePLayers
        val players = playersListAdapter.players
        // Only react to changes made by the user, not to programmatic ones
        if (holder.cbCountry.isPressed) {
            if (isChecked) {
                if (holder.cbCountry.isPressed) {
                    // On every branch the player is stored in selectedFavoritePlayers under its
                    // id and marked checked, whether the id was already present (a favourite or
                    // an earlier untick) or is new, so Save adds it.
                    if (players?.get(pos)?.id in selectedPlayersMap) {
                        players?.get(pos)?.itemCheckedOnRecyclerView = true
                        selectedPlayersMap[players?.get(pos)?.id!!] = players?.get(pos)!!
                    } else {
                        players?.get(pos)?.itemCheckedOnRecyclerView = true
                        selectedPlayersMap[players?.get(pos)?.id!!] = players?.get(pos)!!
                    }
                }
            } else {
                // Unchecking keeps the map entry but marks it false. The !! throws if players or
                // that item is null.
                players?.get(pos)?.itemCheckedOnRecyclerView = false
                selectedPlayersMap[players?.get(pos)?.id!!] = players?.get(pos)!!
            }
        }
    }
}
