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
            // Only a user press on a checked transition changes the selection, and unchecking
            // never removes. A checked press on a player already stored removes it. Adding throws
            // if the list, item or id is null.
            if (viewHolder.cbCountry.isPressed) {
                if (adapter.selectedFavoritePLayers.containsKey(adapter.playersList?.get(position)?.id)) adapter.selectedFavoritePLayers.remove(
                    adapter.playersList?.get(position)?.id
                ) else adapter.selectedFavoritePLayers[adapter.playersList?.get(position)?.id!!] =
                    adapter.playersList?.get(position)!!
            }
        }
    }
}
