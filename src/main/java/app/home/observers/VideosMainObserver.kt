/*
 * Adds each emitted page of videos to the VideoFragment's list and tells its adapter to redraw, or
 * steps the page number back when nothing came. Either way it hides the progress bar and asks the
 * hosting activity to update its live video count.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel

class VideosMainObserver(private val videoFragment: VideoFragment) : Observer<VideosMainModel?> {
    override fun onChanged(videosMainModel: VideosMainModel?) {
        videoFragment.apply {
            initialLoadDone = false
            // Null models, null data and empty pages all count as no result.
            if (videosMainModel != null && videosMainModel.data != null && videosMainModel.data!!.size >= 1) {
                allVideos?.addAll(videosMainModel.data!!)
                videosRecyclerAdapter.notifyDataSetChanged()

            } else {
                // Undoes the page advance so the same page can be requested again; pageNumber must
                // be non-null.
                pageNumber = pageNumber!! - 1
            }
            progressBar?.visibility = View.GONE

            // The cast requires the fragment to be attached to a HomeActivity, and the count
            // update runs after every emission, whether or not it brought data.
            val activity: HomeActivity = getActivity() as HomeActivity
            activity.updateLiveVideosCount()
        }
    }

}
