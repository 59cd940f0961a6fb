package app.entries.click

import android.view.View
import com.pririvik.androidapp.activities.entries.adapters.EntriesAdapter

/**
 * Team click handler: opens the team of the entry at the given position.
 */
class EntriesTeamSelectListener(
    private val adapter: EntriesAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null dataList or entry passes a null teamId. A position outside dataList throws.
        adapter.openPlayerProfile(adapter.dataList?.get(position)?.teamId, true)
    }
}
