/*
 * Forwards a tap on a team category item to the adapter's onCategoriesTapped callback, along with
 * the item position.
 */
package app.common.listeners

import android.view.View
import com.pririvik.androidapp.activities.melledex.adapters.TeamCategoriesAdapter

class TeamCategoryClickListener(val adapter: TeamCategoriesAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Taps are ignored while no callback is set.
        if (adapter.onCategoriesTapped != null) {
            adapter.onCategoriesTapped!!.onStandingsCategoriesTapped(position)
        }
    }

}
