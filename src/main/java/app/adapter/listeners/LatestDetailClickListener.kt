package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class LatestDetailClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        // Same action as the fallback listener; a null dataList hands null to openLatestDetail.
        adapter.startVideoPlayerFromVideo(adapter.items?.get(position));
    }
}
