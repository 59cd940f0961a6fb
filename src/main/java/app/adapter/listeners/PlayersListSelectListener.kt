/*
 * Forwards a click to openPlayerProfile with the player at the fixed position and true, the same
 * call as PlayersListSelectAltListener.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter

class PlayersListSelectListener(
    private val adapter: PlayersListRecyclerAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.openPlayerProfile(adapter.playersList?.get(position), true)
    }

}
