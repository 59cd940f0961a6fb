/*
 * Clears the search view's focus and empties its query without submitting it. It then restores the
 * full list through resetList and marks no search request as in progress.
 */
package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

class PlayersSearchResetClickListener(val fragment: PlayersListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.tvSearchIcon?.clearFocus()
        fragment.tvSearchIcon?.setQuery("", false)
        fragment.resetList()
        fragment.isSearchApiInProgress = false
    }
}
