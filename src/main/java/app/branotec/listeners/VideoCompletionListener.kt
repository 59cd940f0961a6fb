/*
 * When playback ends, stops the activity's video view and shows the return-home text view. The
 * visibility change is skipped if that view is null.
 */
package app.branotec.listeners

import android.media.MediaPlayer
import android.view.View
import com.pririvik.androidapp.activities.welcomevideoactivity.BranoTecActivity

// Completion listener for video playback in Welcome Video activity
class VideoCompletionListener(
    private val activity: BranoTecActivity
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        activity.videoView.stopPlayback()
        activity.returnHomeTextView?.visibility = View.VISIBLE
    }
}
