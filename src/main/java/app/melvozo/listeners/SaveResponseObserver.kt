/*
 * Counts save responses down and finishes the activity once pageCounter reaches zero.
 */
package app.melvozo.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZoResponse

class SaveResponseObserver(private val activity: MelvoZoActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val melvoZoResponse = o as MelvoZoResponse?
        if (activity.pageCounter > 0) {
            activity.pageCounter -= 1
        } else {
            activity.progressBar?.visibility = View.GONE
            activity.finish()
        }
    }
}
