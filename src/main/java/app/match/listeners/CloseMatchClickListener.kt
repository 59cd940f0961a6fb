/*
 * Closes the match screen on any click by finishing the activity, whatever view was tapped.
 */
package app.match.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity

class CloseMatchClickListener(private val activity: EventMatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
