/*
 * Shows a players-list result in the players list fragment. It always hides the progress indicator
 * and the keyboard. On success it hands the list to the adapter, filtered by the selected country
 * codes when a search is active; on failure it shows a "No players found." toast.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.fragments.PlayersListFragment
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel

class PlayersListObserver(private val fragment: PlayersListFragment) : Observer<Any?> {
    
    override fun onChanged(response: Any?) {
        val playersListCustomModel = response as PlayersListCustomModel
        if (fragment.apiResultProgress != null) fragment.apiResultProgress!!.visibility = View.GONE
        fragment.homeActivity?.let { it.hideKeyboard(it) }
        if (playersListCustomModel.isSuccess) {
            var list = playersListCustomModel.dataList
            val updatedList = ArrayList<PlayersListData>()
            if (fragment.isSearchActive) {
                // keep only players whose country code is in the selected filter
                for (i in list?.indices!!) {
                    // Only the first data item's country code of each entry is checked, and a null
                    // filter map keeps no entries. For example, a filter keyed by "IN" keeps only
                    // entries whose first item has that code.
                    if (fragment.filterSelectedMap != null && fragment.filterSelectedMap!!.containsKey(
                            list!![i].data?.get(0)?.countryCode
                        )
                    ) updatedList.add(list[i])
                }
                list = updatedList
            } else {
                list!!
            }
            // The sponsor header is hidden on every successful result.
            if (fragment.sponsorHeaderLayout != null) fragment.sponsorHeaderLayout!!.visibility = View.GONE
            // The adapter receives the filtered list during a search and the full list otherwise.
            if (fragment.playersListAdapter != null) fragment.playersListAdapter!!.setDataList(list)
        } else {
            Toast.makeText(fragment.activity, "No players found.", Toast.LENGTH_LONG).show()
        }
    }
}
