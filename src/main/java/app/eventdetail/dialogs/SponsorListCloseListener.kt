/*
 * Finishes SponsorListActivity when its close button is tapped; the listener holds the activity
 * only to call finish.
 */
package app.eventdetail.dialogs

import android.view.View
import android.view.View.OnClickListener
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.SponsorListActivity

/**
 * Close button click handler for sponsor list
 */
class SponsorListCloseListener(
    private val activity: SponsorListActivity
) : OnClickListener {

    override fun onClick(v: View) {
        activity.finish()
    }
}
