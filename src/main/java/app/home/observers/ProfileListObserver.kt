package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment

/**
 * Observer that switches the favorite players layout depending on whether a list arrived.
 */
class ProfileListObserver(val fragment: ProfileFragment) : Observer<ArrayList<*>?> {
    override fun onChanged(userMetaDataModels: ArrayList<*>?) {
        // Only null shows the empty layout; an empty list still shows the favorite players layout.
        if (userMetaDataModels == null) {
            fragment.showNoFavoritePlayersLayout()
        } else {
            fragment.showFavoritePlayersLayout()
        }
    }
}
