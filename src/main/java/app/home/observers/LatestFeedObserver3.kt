/*
 * Reacts to each latest-feed emission by clearing the VideoFragment's loading state, then either
 * toasting the model's error message or showing the feed list in the fragment's recycler view. All
 * state read and written here lives on the fragment, so the observer holds no data of its own.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.activities.homeactivity.models.LatestFeedModel

class LatestFeedObserver3(private val videoFragment: VideoFragment): Observer<LatestFeedModel>  {
    override fun onChanged(it: LatestFeedModel) {
        videoFragment.apply {
            initialLoadDone = false
            progressBar?.visibility = View.GONE
            // The swipe-refresh spinner is stopped only when isScrolling is set; otherwise its
            // state is left unchanged.
            if (isScrolling) {
                swipeRefreshLayout?.isRefreshing = false
            }

            if (it.isErrorOccurred) {
                Toast.makeText(homeActivity?.applicationContext, it.message, Toast.LENGTH_LONG)
                    .show()
            } else {
                // The unchecked cast requires the DTO's list to be an ArrayList at runtime; any
                // other List implementation throws ClassCastException here.
                latestDataTypes = it.latestFeedDTO.data as ArrayList<LatestDataType>
                // A null list makes this comparison false, so the empty-state text is hidden for
                // null and shown only for a list of size 0.
                if (latestDataTypes?.size == 0) {
                    noVideosTextView?.visibility = View.VISIBLE
                } else {
                    noVideosTextView?.visibility = View.GONE
                }

                latestDataTypes.let { latestFeedList ->
                    latestRecyclerAdapter = LatestRecyclerAdapter(requireActivity(), this, requireActivity().supportFragmentManager, this)
                    latestRecyclerAdapter.setFragmentName("VIDEO_FRAGMENT")
                    latestRecyclerAdapter.setData(latestFeedList)

                    linearLayoutManager = LinearLayoutManager(homeActivity)
                    recyclerView.layoutManager = linearLayoutManager
                    recyclerView.adapter = latestRecyclerAdapter
                }
            }
        }
    }
}
