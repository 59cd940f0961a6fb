package app.eventsdetail.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.DrawsFragment
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

/**
 * Listener for the Draws click.
 *
 * @param fragment Reference to the TeamsScheduleAndResultsFragment.
 */
class DrawsClickListener(
    private val fragment: TeamsScheduleAndResultsFragment
) : View.OnClickListener {

    /**
     * Called when the Draws button is clicked.
     * Navigates to DrawsFragment.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View) {
        // Event data map; built but not used further
        val eventData = HashMap<String, String?>()
        eventData["event_id"] = fragment.eventsData?.eventId

        val eventId = fragment.eventsData?.eventId
        // DrawsFragment is started as an activity. When eventsData is unset, eventId is null and
        // the extra is stored as a null String.
        val intent = Intent(fragment.context, DrawsFragment::class.java).apply {
            putExtra("eventId", eventId)
        }
        fragment.startActivity(intent)
    }
}
