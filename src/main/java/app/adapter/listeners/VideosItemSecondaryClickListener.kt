package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.VideosRecyclerAdapter

/**
 * Opens the video at the captured position as a normal list.
 */
internal class VideosItemSecondaryClickListener(private val adapter: VideosRecyclerAdapter, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.openVideosScreen(adapter.dataList?.get(position), isLive = false)
    }
}
