/*
 * Moves the activity's suites pager back one page on each tap and stays on the first page when it
 * is already there.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.VIPHospitalityActivity

class TheSuitesPreviousClickListener(private val activity: VIPHospitalityActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val current = activity.viewPagerTheSuites.currentItem
        // At index 0 the same item is set again, so the first page stays shown; no branch matches
        // a negative index.
        when {
            current > 0 -> activity.viewPagerTheSuites.currentItem = current - 1
            current == 0 -> activity.viewPagerTheSuites.currentItem = current
        }
    }
}
