package app.eventsdetail.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity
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
     * Navigates to TeamsDrawsActivity.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View) {
        // Event data map; built but not used further
        val eventData = HashMap<String, String?>()
        eventData["event_id"] = fragment.eventsData?.eventId

        val eventId = fragment.eventsData?.eventId
        // TeamsDrawsActivity is started. When eventsData is unset, eventId is null and
        // the extra is stored as a null String.
        val intent = Intent(fragment.context, TeamsDrawsActivity::class.java).apply {
            putExtra("eventId", eventId)
            putExtra("colorCode", fragment.colorCode)
        }
        fragment.startActivity(intent)
    }
}
