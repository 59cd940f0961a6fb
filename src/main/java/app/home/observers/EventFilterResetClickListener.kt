package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment

class EventFilterResetClickListener(val fragment: EventsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.filterLayout?.visibility = View.GONE
        // Shows the full unfiltered eventsList again, then empties the selection so no old choice
        // is carried over.
        fragment.displayEvents(fragment.eventsList, false)
        fragment.clearFiltersText?.visibility = View.GONE
        fragment.selectedEvents?.clear()
    }
}
