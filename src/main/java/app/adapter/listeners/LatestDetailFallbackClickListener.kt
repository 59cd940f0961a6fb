package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestDetailFallbackClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        // Plays the item's video whatever the post type; null when the item list is null.
        adapter.startVideoPlayerFromVideo(adapter.items?.get(position))
    }
}
