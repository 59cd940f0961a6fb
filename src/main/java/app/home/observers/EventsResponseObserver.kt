/*
 * Applies a full events response. On success it replaces completeDataList, the filter models and
 * the scroll position, then shows the list unfiltered. On error it shows a toast and keeps the old
 * data. Either way the filter label, spinner, refresh indicator, no-schedule text and filter
 * results bar are reset.
 */
package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment
import com.pririvik.androidapp.activities.homeactivity.models.EventsCustomModel

class EventsResponseObserver(val fragment: EventsFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        val model = o as EventsCustomModel

        if (!model.isErrorOccurred) {
            // The list is replaced rather than appended to, so a refresh discards any pages that
            // were added before.
            fragment.completeDataList = model.eventsDTOArrayList
            fragment.swipeRefreshLayout?.isRefreshing = false
            fragment.filterModelList = model.filtersArrayList
            fragment.lastScrollPosition = model.scrollToPosition
            fragment.displayEvents(fragment.completeDataList, false)
        } else
            Toast.makeText(fragment.homeActivity, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()

        // These run on success and on error alike, so the filter label and spinner are not left
        // stuck.
        fragment.filterTextView?.isEnabled = true
        fragment.progressBar?.visibility = View.GONE
        fragment.swipeRefreshLayout?.isRefreshing = false
        fragment.noScheduleTextView?.visibility = View.GONE
        fragment.filterResultsLayout?.visibility = View.GONE
    }
}
