/*
 * Reloads the video list from the first page whenever the refresh LiveData emits.
 */
package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment

class VideosRefreshObserver(private val videoFragment: VideoFragment): Observer<Boolean?> {
    override fun onChanged(refresh: Boolean?) {
        videoFragment.apply {
            // The emitted value is ignored, so null, false and true all trigger the same reload.
            videosViewModel.callVideosListService(false, 100, 1,
                false, true, "all","","","","", true)
        }
    }
}
