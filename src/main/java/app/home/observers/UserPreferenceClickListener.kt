package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

/**
 * Stateless click listener of the players list's preference label; the single instance is shared.
 */
object UserPreferenceClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val initialCount = PlayersListFragment.INITIAL_COUNT
    }
}
