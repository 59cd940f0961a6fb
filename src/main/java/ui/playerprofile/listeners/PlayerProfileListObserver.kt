/*
 * Hides the activity's progress bar whenever a list value is delivered, whatever its contents.
 */
package ui.playerprofile.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import java.util.ArrayList

/**
 * Hides the progress bar once the list has been delivered.
 */
class PlayerProfileListObserver(private val activity: PlayerProfileActivity) : Observer<ArrayList<*>?> {
    override fun onChanged(arrayList: ArrayList<*>?) {
        // Both branches do the same thing, so a null list also hides the progress bar.
        when {
            arrayList != null -> {
                activity.progressBar?.visibility = View.GONE
            }
            else -> {
                activity.progressBar?.visibility = View.GONE
            }
        }
    }
}
