/*
 * Handles the share tap by asking the adapter's hosting activity to build a link from the
 * adapter's event ID and then share that link.
 */
package app.eventdetail.click

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.EventDetailIntermediateAdapter

class EventShareClickListener(private val adapter: EventDetailIntermediateAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The adapter's activity must be an EventDetailIntermediateActivity, and its event ID and
        // the built link must both be non-null.
        val activity = adapter.currentActivity as EventDetailIntermediateActivity
        val wttUrl = activity.prepareUrlLink(adapter.eventID!!)
        activity.shareUrl(wttUrl!!)
    }
}
