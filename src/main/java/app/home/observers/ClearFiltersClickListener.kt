package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

class ClearFiltersClickListener(private val fragment: PlayersListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.isSearchActive = false
        
        // playersListResponse must be non-null here. Featured markers are reapplied before the list
        // is shown.
        fragment.markFeaturedItems(fragment.playersListResponse!!)
        
        fragment.showCompleteList(fragment.playersListResponse!!)
        fragment.filteredResultsLabel?.visibility = View.GONE
        // Cleared so the next filter screen opens with no countries selected.
        fragment.filteredCountryCodes?.clear()
    }
}
