/*
 * A tap passes the bound entry's teamId, not its playerId, to openPlayerProfile with true; a null
 * dataList passes a null ID.
 */
package app.entries.click

import android.view.View
import com.pririvik.androidapp.activities.entries.adapters.EntriesAdapter

/**
 * Team selection alternative click handler
 */
class EntriesTeamSelectAltListener(
    private val adapter: EntriesAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.openPlayerProfile(adapter.dataList?.get(position)?.teamId, true)
    }
}
