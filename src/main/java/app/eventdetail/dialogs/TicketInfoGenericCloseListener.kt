/*
 * Closes the generic ticket info screen on tap by finishing its activity.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoGenericActivity

class TicketInfoGenericCloseListener(private val activity: TicketInfoGenericActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
