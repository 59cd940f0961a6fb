package app.eventsdetail.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

/**
 * Click listener that finishes the host activity of TeamsScheduleAndResultsFragment.
 */
class TeamsFragmentCloseClickListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        // This finishes the whole host activity, not just the fragment; a null activity is
        // ignored.
        fragment.scheduleActivity?.finish()
    }
}
