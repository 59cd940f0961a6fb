/*
 * Forwards a tap to the ticket info activity so that the activity loads its hotel planner page.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

class HotelPlannerClickListener(private val activity: TicketInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.loadHotelPlannerPage()
    }
}
