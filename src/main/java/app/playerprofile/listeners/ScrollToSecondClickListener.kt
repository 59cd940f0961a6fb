/*
 * Forwards a tap to the adapter's iAdapterClicked callback, asking it to scroll to the second
 * position.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter

class ScrollToSecondClickListener(private val adapter: PlayerRecyclerAdapter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        adapter.iAdapterClicked.scrollToSecondPosition()
    }
}
