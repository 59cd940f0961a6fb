/*
 * Toggles the merchandise voucher section of the ticket info screen as an accordion. A tap
 * collapses the section when it is shown. Otherwise it expands the section and collapses the
 * admission and exchange policy sections. Each header button's trailing arrow is swapped to match,
 * pointing up for the open section and down for the closed ones.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

class TicketInfoSecondToggleListener(private val activity: TicketInfoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Collapses the merchandise voucher section if open, otherwise opens it and collapses the others
        if (activity.merchandiseVoucherText?.isShown == true) {
            activity.merchandiseVoucherText!!.visibility = View.GONE
            activity.merchandiseVoucherButton!!.setCompoundDrawablesWithIntrinsicBounds(
                null, null, activity.arrowDownDrawable, null)
        } else {
            activity.merchandiseVoucherText?.visibility = View.VISIBLE
            activity.admissionPolicyText?.visibility = View.GONE
            activity.exchangePolicyText?.visibility = View.GONE
            activity.merchandiseVoucherButton!!.setCompoundDrawablesWithIntrinsicBounds(
                null, null, activity.arrowUpDrawable, null)
            activity.admissionPolicyButton!!.setCompoundDrawablesWithIntrinsicBounds(
                null, null, activity.arrowDownDrawable, null)
            activity.exchangeRefundPolicyButton!!.setCompoundDrawablesWithIntrinsicBounds(
                null, null, activity.arrowDownDrawable, null)
        }
    }
}
