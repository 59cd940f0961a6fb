/*
 * Opens PlayerProfileActivity for the player at the position fixed when this listener was built,
 * passing that player's ittfid as a string under PLAYER_ID.
 */
package app.melvozo.listeners.adapters

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.favoriteplayeractivity.adapters.MelvoZoAdapter
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity

class PlayerItemClickListener(
    private val adapter: MelvoZoAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(adapter.context, PlayerProfileActivity::class.java)
        // A null entry or a null ittfid becomes the string "null" here.
        intent.putExtra("PLAYER_ID", adapter.dataList.get(position)?.ittfid.toString())
        adapter.context.startActivity(intent)
    }
}
