/*
 * Opens the player profile screen for the row at the bound position of an
 * EntriesTeamsPlayersRecyclerAdapter. It reads the adapter's teamsPlayers list when tapped, not
 * when built, so it sees whatever list the adapter holds at click time.
 */
package app.entries.click

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pririvik.androidapp.activities.entries.adapters.EntriesTeamsPlayersRecyclerAdapter
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsPlayersDatum
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity

/**
 * Player profile click handler
 */
class EntriesPlayerProfileListener(
    private val adapter: EntriesTeamsPlayersRecyclerAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            // A null teamsPlayers list or an out-of-range position throws here; the catch below
            // only logs it, and no screen opens.
            val teamPlayer: TeamsPlayersDatum = adapter.teamsPlayers!![position]
            val playerID = teamPlayer.playerId
            val profileIntent = Intent(adapter.context, PlayerProfileActivity::class.java)
            val playerBundle = Bundle()
            profileIntent.putExtra("PLAYER_ID", playerID)
            profileIntent.putExtra("IS_DOUBLE_TYPE", false)
            adapter.context.startActivity(profileIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
