/*
 * On tap, calls loadBuyTicketPage on the general fragment's ticketInfoActivity. A null reference
 * makes the click a no-op.
 */
package app.ticketinfo.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.TicketInfoGeneral

class TicketInfoGeneralBuyListener(private val fragment: TicketInfoGeneral): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.ticketInfoActivity?.apply {
            loadBuyTicketPage()
        }
    }
}
