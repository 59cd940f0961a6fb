/*
 * Opens the sponsor URL of the detail row at the given position in a custom tab, but only when
 * that row marks a sponsor URL as available.
 */
package app.eventdetail.click

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.EventDetailIntermediateAdapter

class SponsorUrlClickListener(private val adapter: EventDetailIntermediateAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val detailAdapterData = adapter.data?.get(position)
        // The tap does something only if data is non-null, the row is non-null, the availability
        // flag is set and sponsorURL is neither null nor empty.
        if (detailAdapterData != null && detailAdapterData.isSponsorURLAvailable && !detailAdapterData.sponsorURL.isNullOrEmpty()) {
            adapter.launchCustomTab(detailAdapterData.sponsorURL)
            // Event parameters for the sponsor tap; built but not sent anywhere
            val hashMap = HashMap<String, String?>()
            hashMap["category"] = "Sponsor"
            // The row is looked up again here; the event ID is null when the row has no list-view
            // event data.
            hashMap["event_id"] = adapter.data?.get(position)?.eventDataFromListView?.eventId
        }
    }
}
