/*
 * Applies a video-list response to the fragment. Search responses fill videosList, and normal
 * loads fill allVideos. A search shows its results, or falls back to allVideos with a toast when
 * the results are empty, and it always ends search mode. A normal first load builds the list,
 * while later loads resubscribe to live matches and swap the adapter's data. isSearching must be
 * non-null, and the host must be a HomeActivity.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel
import java.util.ArrayList

class VideosObserver(private val fragment: VideoFragment) : Observer<Any?> {
    override fun onChanged(`object`: Any?) {
        val model = `object` as VideosMainModel?
        fragment.progressBar?.visibility = View.GONE
        fragment.initialLoadDone = false
        
        if (model != null) {
            // VideoRefreshListener sets isScrolling, and when it is true the refresh spinner stops
            // here.
            if (fragment.isScrolling) {
                fragment.swipeRefreshLayout?.isRefreshing = false
            }
            // A failed response shows the server message and leaves the lists unchanged.
            if (!model.success) {
                Toast.makeText(fragment.homeActivity?.applicationContext, model.message, Toast.LENGTH_LONG).show()
            } else {
                if (fragment.isSearching!!) {
                    @Suppress("UNCHECKED_CAST")
                    fragment.videosList = model.data as ArrayList<VideosDataModel>
                } else {
                    @Suppress("UNCHECKED_CAST")
                    fragment.allVideos = model.data as ArrayList<VideosDataModel>
                }
                
                // The empty text follows allVideos even after a search, and a null allVideos hides
                // it.
                if (fragment.allVideos != null && fragment.allVideos!!.isEmpty()) {
                    fragment.noVideosTextView?.visibility = View.VISIBLE
                } else {
                    fragment.noVideosTextView?.visibility = View.GONE
                }
                
                if (fragment.isSearching!!) {
                    fragment.homeActivity?.let { it.hideKeyboard(it) }
                    // Resetting isSearching in both branches makes the next response count as a
                    // normal load.
                    if (fragment.videosList != null && fragment.videosList!!.isEmpty()) {
                        Toast.makeText(fragment.homeActivity, "No videos found.", Toast.LENGTH_SHORT).show()
                        fragment.setupRecyclerView(fragment.allVideos)
                        fragment.isSearching = false
                    } else {
                        fragment.setupRecyclerView(fragment.videosList)
                        fragment.isSearching = false
                    }
                } else {
                    // The first load builds the list through setupRecyclerView. Later loads reuse
                    // the existing adapter and only swap its data.
                    if (fragment.isFirstLoad) {
                        fragment.isFirstLoad = false
                        fragment.setupRecyclerView(fragment.allVideos)
                    } else {
                        // Earlier subscriptions are cancelled first, then one is made per live
                        // entry; for example, two live videos give two subscribeToMatch calls. The
                        // first load subscribes to none here.
                        fragment.cancelSubscriptions()
                        if (model.liveVideosDataList != null && model.liveVideosDataList.isNotEmpty()) {
                            for (liveVideo in model.liveVideosDataList) {
                                fragment.subscribeToMatch(liveVideo.eventId, liveVideo.matchId)
                            }
                        }
                        fragment.videosRecyclerAdapter.setData(fragment.allVideos)
                        fragment.videosRecyclerAdapter.notifyDataSetChanged()
                    }
                }
                (fragment.activity as HomeActivity).updateLiveVideosCount()
            }
        } else {
            // A null model shows the empty text, and the spinner was already hidden above.
            fragment.noVideosTextView?.visibility = View.VISIBLE
        }
    }
}
