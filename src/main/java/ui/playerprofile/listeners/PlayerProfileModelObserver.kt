/*
 * Handles a delivered player profile model. On success it builds a fresh adapter and layout
 * manager for the activity's recycler view, and stores the player names and ittfId taken from the
 * first list entry. On error it may open an external profile URL in Chrome and close the activity.
 * The progress bar is hidden at the end on either path, unless an exception escapes earlier.
 */
package ui.playerprofile.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecyclerAdapter
import com.pririvik.androidapp.activities.playerprofile.models.PlayerProfileModel
import java.util.HashMap

/**
 * Fills the player profile list from the loaded model, or opens the external profile when loading failed.
 */
class PlayerProfileModelObserver(private val activity: PlayerProfileActivity) : Observer<PlayerProfileModel> {
    override fun onChanged(playerProfileModel: PlayerProfileModel) {
        if (!playerProfileModel.isDidErrorOccurred) {
            val modelDataList = playerProfileModel.playerDataList
            // A new adapter replaces any earlier one on each delivery.
            activity.playerRecyclerAdapter = PlayerRecyclerAdapter(activity, activity,activity,activity)
            // playerIdentifier must be set before this runs, or the !! throws before the list is
            // shown. The header photo is sized from the screen height.
            activity.playerRecyclerAdapter?.setData(modelDataList, GlobalApplication.screenHeight, activity.playerIdentifier!!)
            activity.linearLayoutManager =
                LinearLayoutManager(activity)
            activity.recyclerView.layoutManager = activity.linearLayoutManager
            activity.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            activity.recyclerView.adapter = activity.playerRecyclerAdapter

            if (activity.isDoubles) {
                // For doubles with two or more players the names are joined with a slash, so "A"
                // and "B" give "A/B"; a null detail list makes the !! throw.
                if (playerProfileModel.playerDataList?.get(0)?.data?.playerDetails?.size!! > 1) {
                    val player1 = playerProfileModel.playerDataList?.get(0)?.data?.playerDetails?.get(0)?.playerName
                    val player2 = playerProfileModel.playerDataList?.get(0)?.data?.playerDetails?.get(1)?.playerName
                    activity.playerNames = "$player1/$player2"
                } else {
                    activity.playerNames = playerProfileModel.playerDataList?.get(0)?.data?.playerDetails?.get(0)?.playerName
                }
            } else {
                activity.playerNames = playerProfileModel.playerDataList?.get(0)?.data?.playerDetails?.get(0)?.playerName
            }
            // The ittfId always comes from the first player, even for doubles.
            activity.ittfId = playerProfileModel.playerDataList?.get(0)?.data?.playerDetails?.get(0)?.ittfId

            /* analytics params, built but not sent */
            val params: MutableMap<String, String?> = HashMap()
            params["category"] = "Player Profile"
            // A null or empty ittfId leaves player_id out of the map.
            if (activity.ittfId?.isNotEmpty() == true) {
                params["player_id"] = activity.ittfId
            }
        } else {
            // Without an external link, an error only hides the progress bar.
            if (activity.isExternalLink) {
                //redirect to external player profile
                try {
                    val uri = Uri.parse(activity.externalUrl!!)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage("com.android.chrome")
                    // If Chrome cannot handle the intent, nothing opens, but the activity still
                    // finishes.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                    activity.finish()
                } catch (e: Exception) {
                    // A null externalUrl throws at the !! and lands here, so the activity is not
                    // finished.
                    e.printStackTrace()
                }
            }
        }
        activity.progressBar?.visibility = View.GONE
    }
}
