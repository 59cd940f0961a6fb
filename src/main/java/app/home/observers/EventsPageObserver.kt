/*
 * Handles a further page of events. An error-free page with at least one entry is appended to
 * completeDataList and the adapter is refreshed. An error or an empty page steps pageNumber back
 * by one. The filter label, progress bar and isLoading flag are reset in every case.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment
import com.pririvik.androidapp.activities.homeactivity.models.EventsCustomModel

class EventsPageObserver(val fragment: EventsFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val model = o as EventsCustomModel
        if (!model.isErrorOccurred && model.eventsDTOArrayList.size >= 1) {
            fragment.completeDataList?.addAll(model.eventsDTOArrayList)
            fragment.eventsRecyclerListAdapter.notifyDataSetChanged()
        } else
            fragment.pageNumber = fragment.pageNumber!!.minus(1)
        fragment.filterTextView?.isEnabled = true
        fragment.progressBar?.visibility = View.GONE
        fragment.isLoading = false
    }
}
