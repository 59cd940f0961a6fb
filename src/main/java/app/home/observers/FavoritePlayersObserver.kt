/*
 * Reacts to a change by copying the session's additional profile attributes onto the profile
 * fragment, then choosing between its favorite-players layout and its empty layout.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment
import com.pririvik.androidapp.utils.UserSessionPreference

class FavoritePlayersObserver(private val fragment: ProfileFragment) : Observer<Any?> {
    
    override fun onChanged(o: Any?) {
        o as Boolean
        fragment.additionalProfileAttributes = UserSessionPreference.getInstance()?.additionalProfileAttributes
        // A null favorites list or one of size 0 shows the empty layout; one or more players shows
        // the list layout.
        if (UserSessionPreference.getInstance().usersFavoritePlayers != null && UserSessionPreference.getInstance().usersFavoritePlayers.size >= 1) fragment.showFavoritePlayersLayout() else fragment.showNoFavoritePlayersLayout()
    }
}
