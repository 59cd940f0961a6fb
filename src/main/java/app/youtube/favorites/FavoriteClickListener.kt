/*
 * Toggles the current video's favorite state when tapped, or asks a logged-out user to sign in.
 * With an active session it shows the progress bar and asks the activity to add or remove the
 * video. Otherwise it builds a dark dialog whose Sign in button runs LogoutDialogClickListener and
 * whose Cancel button runs CancelClickListener.
 */
package app.youtube.favorites

import android.app.AlertDialog
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.UserSessionPreference

// Favorite click listener for YoutubePlayerActivity
class FavoriteClickListener(
    private val activity: YoutubePlayerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val sessionActive = UserSessionPreference.getInstance().isSessionActive()
        if (sessionActive) {
            activity.progressBar!!.visibility = View.VISIBLE
            // The flag sent is the opposite of isFavorite: a video already marked favorite sends
            // false, and any other video sends true.
            if (activity.isFavorite) {
                activity.callAddOrUpdateFavoriteVideo(activity.videoId, false)
            } else {
                activity.callAddOrUpdateFavoriteVideo(activity.videoId, true)
            }
        } else {
            // Show alert dialog to login
            val builder = AlertDialog.Builder(
                activity,
                AlertDialog.THEME_DEVICE_DEFAULT_DARK
            )
            builder.setTitle(activity.resources.getString(R.string.favorite_videos))
                .setMessage(activity.resources.getString(R.string.login_to_favorite_the_video))
                .setCancelable(true)
                .setPositiveButton(
                    activity.getString(R.string.sign_in),
                    LogoutDialogClickListener(activity)
                )
                .setNegativeButton(
                    activity.getString(R.string.cancel),
                    CancelClickListener()
                )
            val dialog = builder.create()
            // DialogShowListener runs once the buttons exist and turns off their all-caps text. It
            // is set before show() so it fires on this showing.
            dialog.setOnShowListener(DialogShowListener)
            dialog.show()
        }
    }
}
