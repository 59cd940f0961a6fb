/*
 * Restarts the player with the activity's stored stream URL on click; when that URL is null or
 * empty, the click does nothing.
 */
package app.match.listeners

import android.view.View
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity

class LiveVideoClickListener(private val activity: EventMatchActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        if (!activity.streamUrl.isNullOrEmpty()) {
            activity.startExoPlayer(activity.streamUrl)
        }
    }
}
