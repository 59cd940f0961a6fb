package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestItemTapListener(val adapter: LatestRecyclerAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Position is fixed at creation; a null item list passes null on.
        adapter.startVideoPlayerFromData(adapter.items?.get(position))
    }
}
