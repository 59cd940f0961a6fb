/*
 * Passes a tap on the buy ticket button to TicketInfoActivity.loadBuyTicketPage; the listener
 * keeps no state of its own.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

/**
 * Buy ticket button click handler
 */
class TicketInfoBuyClickListener(
    private val activity: TicketInfoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.loadBuyTicketPage()
    }
}
