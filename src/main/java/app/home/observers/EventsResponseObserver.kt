package app.home.observers

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment
import com.pririvik.androidapp.activities.homeactivity.models.EventsCustomModel

class EventsResponseObserver(val fragment: EventsFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        // The cast throws on null or on any other type.
        val model = o as EventsCustomModel

        if (!model.isErrorOccurred) {
            // On success the list and the filter data are replaced outright, not appended to.
            fragment.eventsList = model.eventsDTOArrayList
            fragment.swipeRefreshLayout?.isRefreshing = false
            fragment.filterData = model.filtersArrayList
            fragment.scrollPosition = model.scrollToPosition
            fragment.displayEvents(fragment.eventsList, false)
        } else
            Toast.makeText(fragment.activityContext, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()

        // These run on success and on error alike, so the load-more button and spinner are not
        // left stuck.
        fragment.loadMoreButton?.isEnabled = true
        fragment.progressBar?.visibility = View.GONE
        fragment.clearFiltersText?.visibility = View.GONE
        fragment.filterLayout?.visibility = View.GONE
    }
}
