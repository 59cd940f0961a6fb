/*
 * Appends a further page of feed items to the latest fragment's list and notifies its adapter.
 * When the result is null, has no data or has an empty data list, pageNumber is decremented by one
 * instead, so 3 becomes 2. In every case it then clears paginationInProgress, hides the progress
 * bar and updates the activity's live videos count.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.activities.homeactivity.models.LatestFeedModel

class LatestFeedObserver(private val fragment: LatestFragment) : Observer<Any?> {
    
    override fun onChanged(t: Any?) {
        val latestFeedModel = t as LatestFeedModel?
        if (latestFeedModel != null) {
            if (latestFeedModel.latestFeedDTO?.data != null) {
                if (latestFeedModel.latestFeedDTO.data.size >= 1) {
                    // If latestDataList is null, nothing is appended, but the adapter is still
                    // notified.
                    fragment.latestDataList?.addAll(latestFeedModel.latestFeedDTO.data)
                    if (fragment.latestRecyclerAdapter != null) fragment.latestRecyclerAdapter!!.notifyDataSetChanged()
                } else {
                    fragment.pageNumber = fragment.pageNumber!! - 1
                }
            } else {
                fragment.pageNumber = fragment.pageNumber!! - 1
            }
        } else {
            fragment.pageNumber = fragment.pageNumber!! - 1
        }
        fragment.paginationInProgress = false
        if (fragment.progressBar != null) fragment.progressBar!!.visibility = View.GONE
        (fragment.activity as HomeActivity?)!!.updateLiveVideosCount()
    }
}
