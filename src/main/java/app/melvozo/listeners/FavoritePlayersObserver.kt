/*
 * Handles the favourite-players response. On success it stores the data as both the full and the
 * cached player list and shows it; on failure it shows a toast. In both cases the spinner, the
 * next-page loading flag and the swipe-refresh indicator are reset.
 */
package app.melvozo.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoDTO

class FavoritePlayersObserver(private val activity: MelvoZoActivity): Observer<Any?> {
    override fun onChanged(o: Any?) {
        // A null value makes this cast throw.
        val melvoZoDTO = o as MelvoZoDTO
        if (melvoZoDTO.getSuccess()) {
            activity.allFavoritePlayers = melvoZoDTO.getData()
            activity.cachedPlayers = melvoZoDTO.getData()
            activity.displayPlayers(activity.allFavoritePlayers!!)
            activity.progressBar?.visibility = View.GONE
        } else {
            activity.progressBar?.visibility = View.GONE
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
        activity.isLoadingNextPage = false;
        activity.swipeRefreshLayout?.isRefreshing = false
    }
}
