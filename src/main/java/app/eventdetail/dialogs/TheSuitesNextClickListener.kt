/*
 * Moves the activity's suites pager forward one page on each tap; the pager itself limits the
 * index at the last page.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.VIPHospitalityActivity

class TheSuitesNextClickListener(private val activity: VIPHospitalityActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewPagerTheSuites.currentItem = activity.viewPagerTheSuites.currentItem + 1
    }
}
