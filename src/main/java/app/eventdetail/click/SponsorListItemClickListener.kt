/*
 * Opens the sponsor link for the list row at the given position in a custom tab, but only when
 * that sponsor has a non-empty URL.
 */
package app.eventdetail.click

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.SponsorListAdapter

class SponsorListItemClickListener(private val adapter: SponsorListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = adapter.sponsors?.get(position)?.url
        // A null sponsors list, null sponsor or null or empty url skips the tap. A URL of only
        // spaces passes this check and is trimmed before launch.
        if (url != null && url.isNotEmpty()) {
            adapter.launchCustomTab(url.trim())
            // Event parameters for the sponsor tap; built but not sent anywhere
            val hashMap = HashMap<String, String?>()
            hashMap["category"] = "Sponsor"
            hashMap["event_id"] = adapter.eventId
        }
    }
}
