/*
 * Click handler that closes the teams players entries activity by calling finish, whichever view
 * was clicked.
 */
package app.entries.collectors

import android.view.View
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsPlayersActivity

class EventEntriesPlayersFinishListener(private val activity: EventEntriesTeamsPlayersActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }
}
