/*
 * Hides the activity's progress bar once the media player is ready. It uses INVISIBLE, so the bar
 * keeps its layout space, and a null bar is skipped.
 */
package app.youtube.favorites

import android.media.MediaPlayer
import android.view.View
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity

// Prepared listener for video playback in YoutubePlayerActivity
class PreparedListener(
    private val activity: YoutubePlayerActivity
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        activity.progressBar?.visibility = View.INVISIBLE
    }
}
