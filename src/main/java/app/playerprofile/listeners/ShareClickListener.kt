/*
 * Shares a link for adapter.playerId through the host activity, which must be a
 * PlayerProfileActivity; prepareUrlLink must return non-null, since !! throws otherwise.
 */
package app.playerprofile.listeners

import android.view.View
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter

class ShareClickListener(private val adapter: PlayerRecyclerAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        val playerProfileActivity = adapter.hostActivity as PlayerProfileActivity
        val url = playerProfileActivity.prepareUrlLink(adapter.playerId)
        playerProfileActivity.shareUrl(url!!)
    }
}
