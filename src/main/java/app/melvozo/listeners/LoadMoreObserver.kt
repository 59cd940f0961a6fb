/*
 * Appends a further page of favourite players to the shown list, or moves the page number back by
 * one when the page is null or empty.
 */
package app.melvozo.listeners

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoDTO

class LoadMoreObserver(private val activity: MelvoZoActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val melvoZoDTO = o as MelvoZoDTO?
        if (melvoZoDTO != null && melvoZoDTO.getData() != null && melvoZoDTO.getData()!!.size >= 1) {
            activity.allFavoritePlayers?.addAll(melvoZoDTO.getData()!!)
            activity.adapter?.notifyDataSetChanged()
        } else {
            // With no new rows, page 3 becomes 2; currentPageNumber must not be null here.
            activity.currentPageNumber = activity.currentPageNumber!! - 1
        }
        activity.isLoadingNextPage = false
        activity.progressBar?.visibility = View.GONE
    }
}
