/*
 * Leaves search mode by clearing isSearching and the query text without submitting it, then calls
 * refreshVideos.
 */
package app.async

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity

class SearchClearListener(private val activity: AllVideosActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.isSearching = false
        activity.searchView?.clearFocus()
        activity.searchView?.setQuery("",false)
        activity.refreshVideos()
    }
}
