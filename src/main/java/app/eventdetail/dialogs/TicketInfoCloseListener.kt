package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

/**
 * Close button click handler for ticket info screen
 */
class TicketInfoCloseListener(
    private val activity: TicketInfoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Closes the ticket info screen without setting a result for the caller.
        activity.finish()
    }
}
