/*
 * Opens a player for the video described in GlobalConstants whenever the observed value changes,
 * ignoring the value itself. It then clears the fragment's pending login data and has HomeActivity
 * move to login or profile.
 */
package app.home.observers

import android.content.Intent
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.LoginFragment
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants

class VideoLaunchObserver(private val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(listArrayList: Any?) {
        // The match ignores case: a URL containing "youtu.be" goes to YoutubePlayerActivity, and
        // any other URL goes to VideoPlayerActivity.
        val intent = if (GlobalConstants.VIDEO_URL.contains("youtu", true)) {
            Intent(fragment.homeActivity, YoutubePlayerActivity::class.java)
        } else {
            Intent(fragment.homeActivity, VideoPlayerActivity::class.java)
        }
        
        // Every extra is read from globals, so they must be set before this fires.
        intent.putExtra("videoURL", GlobalConstants.VIDEO_URL)
        intent.putExtra(GlobalConstants.VIDEO_TITLE, GlobalConstants.VIDEO_TITLE_TEXT)
        intent.putExtra(GlobalConstants.VIDEO_ID, GlobalConstants.VIDEO_ID_FOR_CALL)
        intent.putExtra("dateTime", GlobalConstants.VIDEO_DATE_TIME)
        intent.putExtra("description", GlobalConstants.VIDEO_DESCRIPTION)
        fragment.context?.startActivity(intent)
        
        fragment.clearPendingLoginData()
        fragment.homeActivity?.navigateToLoginOrProfileFragment()
    }
}
