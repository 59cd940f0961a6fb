package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestDetailFallbackClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        // Opens the latest detail whatever the post type; null when dataList is null.
        adapter.startVideoPlayerFromVideo(adapter.items?.get(position))
    }
}
