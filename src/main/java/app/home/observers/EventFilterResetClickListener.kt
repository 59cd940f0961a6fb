package app.home.observers

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.fragments.EventsFragment

class EventFilterResetClickListener(val fragment: EventsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.filterResultsLayout?.visibility = View.GONE
        // Shows the full unfiltered completeDataList again, then empties the selection so no old choice
        // is carried over.
        fragment.displayEvents(fragment.completeDataList, false)
        fragment.noScheduleTextView?.visibility = View.GONE
        fragment.selectedFilters?.clear()
    }
}
