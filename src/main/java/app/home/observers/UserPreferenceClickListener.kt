package app.home.observers

import android.view.View

/**
 * Stateless click listener of the players list's preference label; the single instance is shared.
 * A tap needs no handling.
 */
object UserPreferenceClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
