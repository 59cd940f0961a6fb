package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestItemClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Same lookup as LatestItemTapListener, but it plays the item's nested video.
        adapter.startVideoPlayerFromVideo(adapter.items?.get(position))
    }
}
