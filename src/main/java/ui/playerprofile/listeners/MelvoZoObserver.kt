package ui.playerprofile.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZoResponse

/**
 * Refreshes the favourite players after a successful update, else shows the status message.
 */
class MelvoZoObserver(private val activity: PlayerProfileActivity) : Observer<MelvoZoResponse?> {
    override fun onChanged(favoriteDataResponse: MelvoZoResponse?) {
        // A null response or resp goes to the else branch like false. On success the progress bar
        // is not hidden here.
        if (favoriteDataResponse?.resp == true) {
            activity.homeViewModel?.callGetUpdatedFavoritePlayersList()
        } else {
            if (favoriteDataResponse?.resp != true) {
                activity.progressBar?.visibility = View.GONE
                Toast.makeText(activity.applicationContext, favoriteDataResponse?.statusMessage, Toast.LENGTH_LONG).show()
            }
        }
    }
}
