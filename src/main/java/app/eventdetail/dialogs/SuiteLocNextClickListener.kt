/*
 * Moves the activity's suite location pager forward one page on each tap; the pager itself limits
 * the index at the last page.
 */
package app.eventdetail.dialogs

import android.view.View
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.VIPHospitalityActivity

class SuiteLocNextClickListener(private val activity: VIPHospitalityActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewPagerSuiteLoc.currentItem = activity.viewPagerSuiteLoc.currentItem + 1
    }
}
