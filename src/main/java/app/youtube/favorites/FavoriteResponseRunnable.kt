package app.youtube.favorites

import android.view.View
import android.widget.Toast
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideoResponse
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import kotlin.jvm.internal.Ref

// Runnable to handle favorite video response in YoutubePlayerActivity
class FavoriteResponseRunnable(
    private val responseHolder: Ref.ObjectRef<FavoriteVideoResponse?>,
    private val activity: YoutubePlayerActivity
) : Runnable {
    override fun run() {
        // A null response does nothing and leaves the progress bar as it is.
        if (responseHolder.element != null) {
            // On success the list is fetched again, and the progress bar is not hidden here. A
            // null resp counts as a failure.
            if (responseHolder.element!!.resp == true) {
                activity.callGetFavoriteVideosList()
            } else {
                // On failure the bar is hidden and the response's status message is shown.
                activity.progressBar!!.visibility = View.GONE
                Toast.makeText(
                    activity,
                    responseHolder.element!!.statusMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
