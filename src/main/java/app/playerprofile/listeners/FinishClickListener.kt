/*
 * Finishes the adapter's host screen on tap; adapter.context must be an Activity or the cast
 * throws.
 */
package app.playerprofile.listeners

import android.app.Activity
import android.view.View
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter

class FinishClickListener(private val adapter: PlayerRecyclerAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        (adapter.context as Activity).finish()
    }
}
