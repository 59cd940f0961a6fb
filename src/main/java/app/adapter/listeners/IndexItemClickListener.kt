package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.IndexAdapter

class IndexItemClickListener(
    private val adapter: IndexAdapter,
    private val position: Int
    ) : View.OnClickListener {

    /**
     * Throws if activity is not a PlayersFilterActivity, or displayedIndexList or the letter is null.
     */
    override fun onClick(v: View?) {
        (adapter.activity as PlayersFilterActivity).onIndexItemTapped(adapter.displayedIndexList!![position].alpha!!, position)
    }
}
