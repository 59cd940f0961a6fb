/*
 * Shows the activity's error dialog when delivered profile attributes report failure, and hides
 * the progress bar after every delivery.
 */
package ui.playerprofile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity

/**
 * Shows the error dialog when loading the profile attributes failed.
 */
class PlayerProfileAttributesObserver(private val activity: PlayerProfileActivity) : Observer<PJProfileAttributes?> {
    override fun onChanged(pjProfileAttributes: PJProfileAttributes?) {
        // Only an explicit false opens the dialog; a null object or a null success flag skips it.
        if (pjProfileAttributes?.success == false) activity.showErrorDialog()
        activity.progressBar?.visibility = View.GONE
    }
}
