/*
 * Leaves search mode: clears the search field without submitting the empty query, then rebuilds
 * the list from allVideos and hides the keyboard. A null allVideos skips both.
 */
package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment

class ClearSearchClickListener(private val fragment: VideoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.isSearching = false
        fragment.searchView?.clearFocus()
        fragment.searchView?.setQuery("", false)
        fragment.allVideos?.let { videos ->
            fragment.setupRecyclerView(videos)
            fragment.homeActivity?.let { it.hideKeyboard(it) }
        }
    }
}
