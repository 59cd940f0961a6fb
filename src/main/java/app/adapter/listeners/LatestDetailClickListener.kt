package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestDetailClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        // Same action as the fallback listener; a null item list hands null to the video player launch.
        adapter.startVideoPlayerFromVideo(adapter.items?.get(position));
    }
}
