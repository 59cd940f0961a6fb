/*
 * Restores the full favourite-players list through displayPlayers when the watched view loses
 * focus; a null allFavoritePlayers, or gaining focus, does nothing.
 */
package app.melvozo.listeners

import android.view.View
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity

class SearchFocusChangeListener(
    private val activity: MelvoZoActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            activity.allFavoritePlayers?.let { activity.displayPlayers(it) }
        }
    }
}
