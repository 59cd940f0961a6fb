/*
 * Opens the profile for the ittfId at index 1 of playerDetails; a null list or entry passes null,
 * and a list shorter than two throws.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData

class SecondPlayerClickListener(private val adapter: PlayerRecyclerAdapter, private val playerData: PlayerData) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.openPlayerProfile(playerData.playerDetails?.get(1)?.ittfId)
    }
}
