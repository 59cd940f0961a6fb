/*
 * Applies a feed result to the latest fragment. It hides the loading indicators and shows a toast
 * on error. Otherwise it stores the data list and either refreshes the existing adapter or builds
 * a new adapter and layout manager for the recycler view, depending on the fragment's
 * refreshPending flag. After a success it updates the activity's live videos count, clears
 * paginationInProgress and calls the activity's configureFirshLaunch.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
import com.pririvik.androidapp.activities.homeactivity.models.LatestFeedModel

class LatestDataObserver(private val fragment: LatestFragment) : Observer<Any?> {
    
    override fun onChanged(t: Any?) {
        val latestFeedModel = t as LatestFeedModel
        if (fragment.progressBar != null) fragment.progressBar!!.visibility = View.GONE
        // The swipe spinner is stopped only when loadingMore is set, as LatestRefreshListener does
        // before a pull-to-refresh request; loadingMore is not reset here.
        if (fragment.loadingMore) {
            if (fragment.swipeRefreshLayout != null) fragment.swipeRefreshLayout!!.isRefreshing = false
        }
        if (latestFeedModel.isErrorOccurred) {
            Toast.makeText(
                if (fragment.homeActivity != null) fragment.homeActivity!!.applicationContext else null,
                latestFeedModel.message, Toast.LENGTH_LONG
            ).show()
        } else {
            // The data must be an ArrayList for this cast. It becomes the fragment's
            // latestDataList, which is the list LatestFeedObserver appends later pages to.
            val latestDataList = latestFeedModel.latestFeedDTO!!.data as ArrayList<LatestDataType>
            fragment.latestDataList = latestDataList
            // A pending refresh reuses the current adapter, and the flag is cleared first, so the
            // next result without a new pending flag takes the rebuild path below.
            if (fragment.refreshPending) {
                fragment.refreshPending = false
                if (fragment.latestRecyclerAdapter != null) fragment.latestRecyclerAdapter!!.setData(latestDataList)
                if (fragment.latestRecyclerAdapter != null) fragment.latestRecyclerAdapter!!.notifyDataSetChanged()
            } else {
                // Any result without a pending refresh builds a fresh adapter, passing the
                // fragment twice and the activity's fragment manager, then attaches a new
                // LinearLayoutManager and the adapter to the recycler view.
                fragment.latestRecyclerAdapter = LatestRecyclerAdapter(
                    fragment.requireActivity(), fragment,
                    fragment.requireActivity().supportFragmentManager, fragment
                )
                fragment.latestRecyclerAdapter!!.setFragmentName("LATEST_FRAGMENT")
                if (fragment.latestRecyclerAdapter != null) fragment.latestRecyclerAdapter!!.setData(latestDataList)
                fragment.linearLayoutManager = LinearLayoutManager(fragment.homeActivity)
                fragment.recyclerView!!.layoutManager = fragment.linearLayoutManager
                fragment.recyclerView!!.adapter = fragment.latestRecyclerAdapter
            }
            (fragment.activity as HomeActivity?)!!.updateLiveVideosCount()
            // paginationInProgress is cleared only on this success path; on error it keeps its
            // previous value.
            fragment.paginationInProgress = false
            if (fragment.homeActivity != null) fragment.homeActivity!!.configureFirshLaunch()
        }
    }
}
