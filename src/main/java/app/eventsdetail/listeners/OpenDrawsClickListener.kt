/*
 * Click listener that opens DrawsActivity for the fragment's current event, passing the event id
 * and the fragment's colour code as intent extras.
 */
package app.eventsdetail.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.draws.DrawsActivity
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import java.util.HashMap

class OpenDrawsClickListener(private val fragment: ScheduleAndResultsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val paramsMap: HashMap<String, String?> = HashMap()
        paramsMap["event_id"] = (fragment.eventData?.eventId)
        // Null when eventData is null; the extra is then put with a null value.
        val eventId: String? = fragment.eventData?.eventId
        // Starts DrawsActivity with the id under the "eventId" key.
        val intent: Intent = Intent(fragment.context, DrawsActivity::class.java)
        intent.putExtra("eventId", eventId)
        intent.putExtra("colorCode", fragment.colorCode)
        fragment.startActivity(intent)
    }
}
