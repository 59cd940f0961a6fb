/*
 * Opens the system share chooser with a plain-text link to the current video, built from WEB_URL,
 * the path "headervideo?vid=" and videoIdForCall; an id of 42 gives WEB_URL followed by
 * headervideo?vid=42.
 */
package app.video.dialogs

import android.view.View
import androidx.core.app.ShareCompat
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants

class ShareClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = GlobalConstants.WEB_URL + "headervideo?vid=" + activity.videoIdForCall
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle("Share via")
                .setText(url)
                .startChooser()
    }
}
