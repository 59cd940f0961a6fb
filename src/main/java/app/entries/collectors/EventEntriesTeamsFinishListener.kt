/*
 * Click handler that closes the teams entries activity by calling finish, whichever view was
 * clicked.
 */
package app.entries.collectors

import android.view.View
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity

class EventEntriesTeamsFinishListener(private val activity: EventEntriesTeamsActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
