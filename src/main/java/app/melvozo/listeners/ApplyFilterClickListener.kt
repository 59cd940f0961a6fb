/*
 * Shows the activity's cached player list again and hides the filtered-results layout when the
 * view is clicked.
 */
package app.melvozo.listeners

import android.view.View
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity

class ApplyFilterClickListener(private val activity: MelvoZoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.displayPlayers(activity.cachedPlayers!!)
        activity.filteredResultsLayout?.visibility = View.GONE
    }
}
