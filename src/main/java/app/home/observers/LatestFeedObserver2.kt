/*
 * Appends each page of latest-feed items to the fragment's list and redraws it. An empty or null
 * page lowers pageNumber by one instead. Both paths hide the progress bar and update the live
 * count on the host, which must be a HomeActivity or the cast throws.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.activities.homeactivity.models.LatestFeedModel

class LatestFeedObserver2(private val fragment: VideoFragment) : Observer<Any?> {
    override fun onChanged(`object`: Any?) {
        val latestFeedModel = `object` as LatestFeedModel?
        fragment.initialLoadDone = false
        
        if (latestFeedModel != null && latestFeedModel.latestFeedDTO != null && latestFeedModel.latestFeedDTO.data != null
            && latestFeedModel.latestFeedDTO.data.size >= 1) {
            fragment.latestDataTypes?.addAll(latestFeedModel.latestFeedDTO.data)
            fragment.latestRecyclerAdapter.notifyDataSetChanged()
        } else {
            // Example: a pageNumber of 3 becomes 2, and a null pageNumber throws.
            fragment.pageNumber = fragment.pageNumber!! - 1
        }
        fragment.progressBar?.visibility = View.GONE
        (fragment.activity as HomeActivity).updateLiveVideosCount()
    }
}
