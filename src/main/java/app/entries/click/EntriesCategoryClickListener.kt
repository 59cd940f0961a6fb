package app.entries.click

import android.view.View
import com.pririvik.androidapp.activities.entries.adapters.EntriesCategoriesAdapter

/**
 * Category card click handler
 */
class EntriesCategoryClickListener(
    private val adapter: EntriesCategoriesAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no onCategoriesTapped set, the tap is ignored. Otherwise the position is passed
        // unchanged.
        adapter.onCategoriesTapped?.onEntriesCategoriesTapped(position)
    }
}
