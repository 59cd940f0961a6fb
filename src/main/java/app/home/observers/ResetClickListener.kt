/*
 * Redraws the player category list, shows the categories label and hides the userPreference view,
 * changing no data itself.
 */
package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment

class ResetClickListener(private val fragment: PlayersListFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.playerCategoryAdapter?.notifyDataSetChanged()
        fragment.categoriesLabelLayout?.visibility = View.VISIBLE
        fragment.userPreference?.visibility = View.GONE
    }
}
