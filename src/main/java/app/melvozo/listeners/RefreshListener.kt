package app.melvozo.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity

class RefreshListener(private val activity: MelvoZoActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Re-requests the favorite player list; FavoritePlayersObserver stops the refresh spinner.
        activity.homeViewModel?.callMelvoZoService(true, 200, 1, true)
    }
}
