/*
 * Forwards a row click to openPlayerProfile with the player at the fixed position and the selected
 * value given at construction.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter

class PlayersListItemClickListener (
    private val adapter: PlayersListRecyclerAdapter,
    private val position: Int,
    private val selected: Boolean
    ) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.openPlayerProfile(adapter.playersList?.get(position), selected)
    }
}
