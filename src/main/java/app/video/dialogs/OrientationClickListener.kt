/*
 * Toggles full-screen playback. Leaving full screen locks portrait, exits full screen and disables
 * the orientation listener. Entering forces landscape and full screen only when the device is in
 * portrait, and enables the orientation listener in every case. This listener sets portraitAvoided
 * to true when it forces landscape and to false when it leaves full screen.
 */
package app.video.dialogs

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity

class OrientationClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (activity.isFullScreenMode) {
            activity.isFullScreenMode = false
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            activity.exitFullScreen()
            activity.mOrientationListener?.disable()
            activity.portraitAvoided = false
        } else {
            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                activity.enterFullScreen()
                activity.portraitAvoided = true
            }
            activity.mOrientationListener?.enable()
        }
    }
}
