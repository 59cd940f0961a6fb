/*
 * Starts the video player with the Latest adapter item at the captured position; a null items list
 * passes null.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

internal class LatestItemDetailClickListener(private val adapter: LatestRecyclerAdapter, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.startVideoPlayerFromData(adapter.items?.get(position))
    }
}
