package app.youtube.favorites

import android.view.View
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity

// Runnable to hide progress bar in YoutubePlayerActivity
class HideProgressRunnable(
    private val activity: YoutubePlayerActivity
) : Runnable {
    override fun run() {
        // Throws if progressBar is null; must run on the UI thread.
        activity.progressBar!!.visibility = View.GONE
    }
}
