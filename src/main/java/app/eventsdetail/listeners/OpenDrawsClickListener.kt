package app.eventsdetail.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.bracketsactivity.DrawsFragment
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import java.util.HashMap

class OpenDrawsClickListener(private val fragment: ScheduleAndResultsFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val paramsMap: HashMap<String, String?> = HashMap()
        paramsMap["event_id"] = (fragment.eventsData?.eventId)
        // A missing event id is still sent, as a null extra.
        val eventId: String? = fragment.eventsData?.eventId
        // Starts the DrawsFragment class with the id under the "eventId" key.
        val intent: Intent = Intent(fragment.context, DrawsFragment::class.java)
        intent.putExtra("eventId", eventId)
        fragment.startActivity(intent)
    }
}
