/*
 * Opens article detail for the Latest adapter item at the stored position, passing the item, or
 * null, with its index.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

internal class LatestItemPositionClickListenerD(private val adapter: LatestRecyclerAdapter, private val position: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.openArticleDetail(adapter.items?.get(position), position)
    }
}
