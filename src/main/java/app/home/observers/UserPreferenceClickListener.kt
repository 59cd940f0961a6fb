package app.home.observers

import android.view.View
import androidx.fragment.app.FragmentManager
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

/**
 * Stateless click listener of the user's preferred-category label: it shows the category picker
 * of the players list the label belongs to, as tapping the category label does.
 */
object UserPreferenceClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = FragmentManager.findFragment<PlayersListFragment>(view)
        ResetClickListener(fragment).onClick(view)
    }
}
