package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment

/**
 * Observer that switches the favorite players layout depending on whether a list arrived.
 */
class ProfileListObserver(val fragment: ProfileFragment) : Observer<ArrayList<*>?> {
    override fun onChanged(userMetaDataModels: ArrayList<*>?) {
        // Null or an empty list shows the empty layout.
        if (userMetaDataModels.isNullOrEmpty()) {
            fragment.showNoFavoritePlayersLayout()
        } else {
            fragment.showFavoritePlayersLayout()
        }
    }
}
