/*
 * On a swipe-to-refresh gesture, asks the view model to call the players service again with fixed
 * arguments; the refresh indicator is turned off in FavoritePlayersObserver.
 */
package app.melvozo.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.utils.GlobalConstants

class RefreshListener(private val activity: MelvoZoActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.homeViewModel?.callMelvoZoService(true, GlobalConstants.melvozoItems, 1, true)
    }
}
