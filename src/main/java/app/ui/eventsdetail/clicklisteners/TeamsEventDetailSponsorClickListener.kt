/*
 * Opens the sponsor link of the tapped row in the adapter's data list through launchCustomTab. It
 * acts only when the row reports a sponsor URL as available and that URL is neither null nor
 * empty; otherwise the tap does nothing.
 */
package app.ui.eventsdetail.clicklisteners

import android.view.View
import com.pririvik.androidapp.activities.eventsdetail.adapters.TeamsEventDetailAdapter
import java.util.HashMap

class TeamsEventDetailSponsorClickListener(private val adapter: TeamsEventDetailAdapter, private val position: Int): View.OnClickListener{
    override fun onClick(v: View) {
        if (adapter.data?.get(position)?.isSponsorURLAvailable() == true) {
            val sponsorUrl = adapter.data?.get(position)?.getSponsorURL()
            if (!sponsorUrl.isNullOrEmpty()) {
                adapter.launchCustomTab(sponsorUrl)
                val hashMap = HashMap<String,String?>()
                hashMap["category"] = "Sponsor"
                hashMap["event_id"] = adapter.eventDetails?.eventId
            }
        }
    }
}
