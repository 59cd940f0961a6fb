/*
 * Reacts to the add-or-update favourite result. A success asks the view model for the favourite
 * video list again; a failure hides the loading view and toasts the server's status message.
 */
package app.video.dialogs

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideoResponse

class FavoriteResponseObserver(private val activity: VideoPlayerActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val favoriteVideoResponse = o as FavoriteVideoResponse?
        favoriteVideoResponse?.let {
            if (favoriteVideoResponse.getResp()) {
                activity.videosViewModel!!.callGetFavoriteVideosList()
            } else {
                activity.loading!!.visibility = View.GONE
                Toast.makeText(activity, favoriteVideoResponse.getStatusMessage(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
