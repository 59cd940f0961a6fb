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
        val selectedPlayersMap = adapter.selectedFavoritePLayers
        val players = adapter.players
        // Only react to changes made by the user, not to programmatic ones
        if (viewHolder.cbCountry.isPressed) {
            if (isChecked) {
                // The player is stored in selectedFavoritePlayers under its id and marked checked,
                // whether the id was already present (a favourite or an earlier untick) or is new,
                // so Save adds it.
                players?.get(position)?.itemCheckedOnRecyclerView = true
                selectedPlayersMap[players?.get(position)?.id!!] = players?.get(position)!!
            } else {
                // Unchecking keeps the map entry but marks it false. The !! throws if players or
                // that item is null.
                players?.get(position)?.itemCheckedOnRecyclerView = false
                selectedPlayersMap[players?.get(position)?.id!!] = players?.get(position)!!
            }
        }
    }
}
