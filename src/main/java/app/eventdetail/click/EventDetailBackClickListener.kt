/*
 * Forwards a tap on the event detail back control to the adapter's click callback, which decides
 * what going back does.
 */
package app.eventdetail.click

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.adapters.EventDetailIntermediateAdapter

class EventDetailBackClickListener(private val adapter: EventDetailIntermediateAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.iAdapterClicked.onBackButtonTapped()
    }
}
