/*
 * Toggles the admission policy section of TicketInfoActivity like an accordion: it collapses when
 * shown, and otherwise it opens while the exchange policy and merchandise voucher sections close,
 * each button's arrow following its section.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

/**
 * Admission policy toggle button click handler
 */
class TicketInfoToggleListener(
    private val activity: TicketInfoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // isShown is also false when an ancestor view is hidden, so a hidden parent makes this tap
        // take the expand branch; a null admissionPolicyText always does too.
        if (activity.admissionPolicyText != null && activity.admissionPolicyText!!.isShown) {
            activity.admissionPolicyText!!.visibility = View.GONE
            activity.admissionPolicyButton!!.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDownDrawable, null)
        } else {
            activity.admissionPolicyText?.visibility = View.VISIBLE
            activity.exchangePolicyText?.visibility = View.GONE
            activity.merchandiseVoucherText?.visibility = View.GONE
            activity.admissionPolicyButton!!.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowUpDrawable, null)
            activity.exchangeRefundPolicyButton!!.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDownDrawable, null)
            activity.merchandiseVoucherButton!!.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.arrowDownDrawable, null)
        }
    }
}
