/*
 * On tap, opens the profile of the second playerDetails entry; a non-null list needs at least two
 * entries, since get(1) throws otherwise.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerData

class SecondPlayerAltClickListener(private val adapter: PlayerRecyclerAdapter, private val playerData: PlayerData) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.openPlayerProfile(playerData.playerDetails?.get(1)?.ittfId)
    }
}
