package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestItemOpenClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        // The item is looked up when tapped; a null item list passes null on.
        adapter.startVideoPlayerFromData(adapter.items?.get(position))
    }
}
