/*
 * Shares a web link to the current video as plain text through the system chooser.
 */
package app.youtube.favorites

import android.view.View
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants

// Share click listener for YoutubePlayerActivity
class ShareClickListener(
    private val activity: YoutubePlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        // For video id abc the link is WEB_URL followed by headervideo?vid=abc, so any separator
        // before headervideo must come from WEB_URL.
        val urltoshare = GlobalConstants.WEB_URL + "headervideo?vid=" + activity.videoId
        androidx.core.app.ShareCompat.IntentBuilder.from(activity).setType("text/plain")
            .setChooserTitle("Share via").setText(urltoshare).startChooser()
    }
}
