package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

/**
 * Listener that sets the date label text with the `true` mode.
 *
 * @param fragment Reference to the parent ScheduleAndResultsFragment.
 */
class ScheduleTextTrueClickListener(
    private val fragment: ScheduleAndResultsFragment
) : View.OnClickListener {

    /**
     * Called when the view is clicked.
     * Updates the date label with the text for the `true` mode.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // When monthDropDown is null the assignment is skipped and navigateDate(true) is never
        // called.
        fragment.monthDropDown?.text = fragment.navigateDate(true)
    }
}
