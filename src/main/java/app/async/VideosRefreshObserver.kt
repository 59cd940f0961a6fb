package app.async

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity

/**
 * Reloads the videos list with fixed arguments whenever the flag changes, whether the emitted
 * value is true, false or null.
 */
class VideosRefreshObserver(private val activity: AllVideosActivity) : Observer<Boolean?> {
    override fun onChanged(shouldRefresh: Boolean?) {
        activity.videosViewModel.callVideosListService(
            false, 100, 1, false, true,
            "all", "", "", "", "", true
        )
    }
}
