/*
 * Reloads the match's videos list whenever the observed value changes; the Boolean itself is not
 * read, so true and false both trigger it.
 */
package app.match.listeners

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity

class VideosRefreshObserver(private val activity: EventMatchActivity) : Observer<Boolean> {
    override fun onChanged(refresh: Boolean) {
        activity.videosViewModel.callVideosListService(true, 100, 1, false, true, "matches", activity.eventId, activity.matchId, "", "", false)
    }
}
