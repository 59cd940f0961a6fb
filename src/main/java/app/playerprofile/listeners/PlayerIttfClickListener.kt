/*
 * On tap, opens the profile for the ittfId of the first playerDetails entry; a null playerData,
 * list or entry sends a null id.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData

class PlayerIttfClickListener(private val adapter: PlayerRecyclerAdapter, private val playerData: PlayerData?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.openPlayerProfile(playerData?.playerDetails?.get(0)?.ittfId)
    }
}
