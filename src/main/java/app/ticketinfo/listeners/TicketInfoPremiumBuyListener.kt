/*
 * On tap, calls loadBuyTicketPage on the premium fragment's ticketInfoActivity. A null reference
 * makes the click a no-op.
 */
package app.ticketinfo.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment.TicketInfoPremium

class TicketInfoPremiumBuyListener(private val fragment: TicketInfoPremium): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.ticketInfoActivity?.apply {
            loadBuyTicketPage()
        }
    }
}
