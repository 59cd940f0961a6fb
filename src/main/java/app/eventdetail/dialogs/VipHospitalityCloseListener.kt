/*
 * Closes the VIP hospitality screen on tap by finishing its activity.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.VIPHospitalityActivity

class VipHospitalityCloseListener(private val activity: VIPHospitalityActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
