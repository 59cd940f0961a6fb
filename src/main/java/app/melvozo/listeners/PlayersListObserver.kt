/*
 * Turns a player search result into rows for the activity's adapter. The spinner and the keyboard
 * are cleared before the success check, so both outcomes leave them hidden. A success replaces the
 * adapter's list through updateList, and a failure only shows a toast.
 */
package app.melvozo.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoData
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel

class PlayersListObserver(private val activity: MelvoZoActivity): Observer<Any?> {
    override fun onChanged(o: Any?) {
        val playersListCustomModel = o as PlayersListCustomModel
        activity.progressBar?.visibility = View.GONE
        activity.hideKeyboard(activity)
        if (playersListCustomModel.isSuccess()) {
            val dataList = playersListCustomModel.getDataList()
            val list = ArrayList<MelvoZoData>()
            // Each search result becomes a MelvoZoData for the adapter; name and country
            // come from the first PlayerDetails only.
            for (i in dataList.indices) {
                val melvoZoData = MelvoZoData()
                val playersListData = dataList[i]

                // Each result needs at least one PlayerDetails entry, because an empty one makes
                // index 0 throw.
                val playerName = playersListData.getData()[0].getPlayerName()
                melvoZoData.setName(playerName)
                melvoZoData.setCountryCode(playersListData.getData()[0].getCountryCode())
                melvoZoData.setCountryName(playersListData.getData()[0].getCountryName())

                // The sub-event code and the id come from the result itself, not from its details
                // list.
                melvoZoData.setSubEvent(playersListData.getSubEventCode())
                melvoZoData.setId(playersListData.getId())
                list.add(melvoZoData)
            }
            // With no adapter set, the built list is dropped.
            activity.adapter?.updateList(list)
        } else {
            Toast.makeText(activity, "No players found.", Toast.LENGTH_LONG).show()
        }
    }
}
