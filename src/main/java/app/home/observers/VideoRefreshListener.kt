/*
 * Handles pull-to-refresh. Without a connection it shows the no-internet layout and stops the
 * spinner itself, since no request is sent. Otherwise it resets to page 1 and reloads: favorites
 * for an active session, or the general list otherwise.
 */
package app.home.observers

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.utils.UserSessionPreference
import com.pririvik.androidapp.utils.WTTNetworkState

class VideoRefreshListener(private val fragment: VideoFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    
    override fun onRefresh() {
        val isConnected = if (!WTTNetworkState.checkConnection(fragment.homeActivity)) {
            fragment.layoutNoInternet?.visibility = View.VISIBLE
            fragment.swipeRefreshLayout?.isRefreshing = false
            false
        } else {
            fragment.layoutNoInternet?.visibility = View.GONE
            true
        }
        
        if (isConnected) {
            // This makes VideosObserver stop the refresh spinner when the response arrives.
            fragment.isScrolling = true
            fragment.pageNumber = 1
            
            val sessionPreference = UserSessionPreference.getInstance()
            if (sessionPreference.isSessionActive) {
                fragment.videosViewModel.callGetFavoriteVideosList()
            } else {
                // Signed-out users get the general list, requested with fixed arguments.
                fragment.videosViewModel.callVideosListService(
                    true, 100, 1,
                    false, true, "all", "", "", "", "", true
                )
            }
        }
    }
}
