/*
 * Opens PlayerProfileActivity for the participant at the fixed position, sending the whole
 * participant in the "bundle" extra and its playerId as "PLAYER_ID".
 */
package app.adapter.listeners

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersNamesRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity

class PlayerNameClickListener (
    private val adapter: PlayersNamesRecyclerAdapter,
    private val position: Int
    ) : View.OnClickListener{

    override fun onClick(v: View?) {
        // An index past the list's end throws here, while a null list leaves participant null, so
        // both extras carry null.
        val participant = adapter.participants?.get(position)
        val intent = Intent(adapter.context, PlayerProfileActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("participants", participant)
        intent.putExtra("PLAYER_ID", participant?.playerId)
        intent.putExtra("bundle", bundle)
        adapter.context.startActivity(intent)
    }
}
