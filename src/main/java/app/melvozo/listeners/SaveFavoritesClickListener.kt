/*
 * Sends one save call for each player the adapter has marked, after first collecting their keys
 * into melvoZoIdList. It sets pageCounter to one less than the number of calls, so
 * SaveResponseObserver can count the responses and close the activity after the last one.
 */
package app.melvozo.listeners

import android.view.View
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity

class SaveFavoritesClickListener(private val activity: MelvoZoActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.favoritePlayersMap = activity.adapter?.selectedFavoritePLayers
        activity.melvoZoIdList = arrayListOf()
        activity.favoritePlayersMap?.entries?.forEach {
            val key = it.key
            val value = it.value
            activity.melvoZoIdList?.add(key)
        }
        // Throws if the adapter or its map is null. With an empty map nothing is sent and the
        // activity stays open.
        if (activity.favoritePlayersMap?.size!! > 0) {
            activity.pageCounter = activity.favoritePlayersMap?.size!! -1
            activity.progressBar?.visibility = View.VISIBLE
            // The update takes whether the player is already a favourite: a ticked row is added
            // (false), an unticked one removed (true).
            activity.favoritePlayersMap?.entries?.forEach {
                val key = it.key
                val value = it.value
                activity.homeViewModel?.callSaveMelvoZoService(key, !value.isItemCheckedOnRecyclerView())
            }
        }
    }
}
