/*
 * A tap passes the bound entry's playerId to the adapter's openPlayerProfile with false; a null
 * dataList passes a null ID.
 */
package app.entries.click

import android.view.View
import com.pririvik.androidapp.activities.entries.adapters.EntriesAdapter

/**
 * Player click handler
 */
class EntriesPlayerSelectListener(
    private val adapter: EntriesAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.openPlayerProfile(adapter.dataList?.get(position)?.playerId, false)
    }
}
