package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

class ResetFilterClickListener(private val fragment: ScheduleAndResultsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {

        fragment.filterPanel?.visibility = View.GONE
        fragment.defaultPanel?.visibility = View.VISIBLE
        fragment.updateGamesList(fragment.detailModel?.gamesList)
        fragment.filterMap?.clear()
        fragment.isFiltering = false
        // Checked last, so any listener it fires sees the filters already cleared and the full
        // list shown.
        fragment.allChip?.isChecked = true
    }
}
