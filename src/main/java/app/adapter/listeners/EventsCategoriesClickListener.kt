/*
 * Forwards a tap on an events category row to the adapter's category callback, using the position
 * captured at creation.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsCategoriesAdapter

class EventsCategoriesClickListener(
    val adapter: EventsCategoriesAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes only the position of the tapped category.
        adapter.onCategoriesTapped.onPlayerCategoryTapped(position)
    }
}
