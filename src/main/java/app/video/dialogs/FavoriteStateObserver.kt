/*
 * Flips the video's favourite icon, label and isThisFavoriteVideo flag whenever a favourite list
 * arrives, and hides the loading view. The list's contents are not read, so the new state is just
 * the inverse of the old one.
 */
package app.video.dialogs

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity

class FavoriteStateObserver(private val activity: VideoPlayerActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Any value that is not an ArrayList makes this cast throw, null included.
        val myFavoriteVideoList = o as ArrayList<*>
        activity.loading!!.visibility = View.GONE

        val logParams = HashMap<String, String?>()
        logParams["content_id"] = activity.videoIdForCall

        if (activity.isThisFavoriteVideo) {
            activity.favoriteIcon!!.setImageResource(R.drawable.favourite_stroke)
            activity.favoriteText!!.text = activity.resources.getString(R.string.add_to_favorite)
            activity.isThisFavoriteVideo = false
        } else {
            activity.favoriteIcon!!.setImageResource(R.drawable.favorite)
            activity.favoriteIcon!!.setColorFilter(Color.parseColor("#FF7F00"))
            activity.favoriteText!!.text = activity.resources.getString(R.string.favorited)
            activity.isThisFavoriteVideo = true
        }
    }
}
