package app.adapter.listeners

import android.widget.CompoundButton
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.MelvoZoViewHolder

class MelvoZoCheckListener(
    val viewHolder: MelvoZoViewHolder,
    val adapter: PlayersListRecyclerAdapter,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // Only a user press changes the selection: checking stores the player and unchecking
            // removes it. Adding throws if the list, item or id is null.
            if (viewHolder.cbCountry.isPressed) {
                adapter.selectedFavoritePLayers[adapter.playersList?.get(position)?.id!!] =
                    adapter.playersList?.get(position)!!
            }
        } else if (viewHolder.cbCountry.isPressed) {
            adapter.selectedFavoritePLayers.remove(
                adapter.playersList?.get(position)?.id
            )
        }
    }
}
