package app.home.observers

import androidx.lifecycle.Observer
import app.common.EntriesKeyBuilder
import com.pririvik.androidapp.activities.homeactivity.fragments.VideoFragment
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel

/**
 * Observer that resets the initial load flag and reloads the videos.
 * 
 * @property fragment Parent VideoFragment
 */
class VideoRefreshObserver(val fragment: VideoFragment) : Observer<ArrayList<*>?> {
    override fun onChanged(userMetaDataModels: ArrayList<*>?) {
        // The list value is never read; every emission resets this flag first.
        fragment.initialLoadDone = false
        (EntriesKeyBuilder.getProfileObjectForPosition(0) as UsersModel).getAD_ID()

        // Runs after the reset, so loadVideos sees initialLoadDone as false.
        fragment.loadVideos()
    }
}
