/*
 * Toggles the current video's favourite state for a signed-in user, or asks a signed-out user to
 * sign in. The toggle shows the loading view and calls the view model with the inverse of
 * isThisFavoriteVideo. FavoriteResponseObserver and FavoriteStateObserver are the code here that
 * hide that view again and flip the flag.
 */
package app.video.dialogs

import android.app.AlertDialog
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.utils.UserSessionPreference

class FavoriteClickListener(private val activity: VideoPlayerActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UserSessionPreference.getInstance().isSessionActive) {
            //user signed in
            activity.loading!!.visibility = View.VISIBLE
            // A video that is already a favourite passes false and any other passes true, so the
            // flag sent is always the opposite of the current state.
            if (activity.isThisFavoriteVideo) {
                activity.videosViewModel!!.callAddOrUpdateFavoriteVideo(activity.videoIdForCall!!, false)
            } else {
                activity.videosViewModel!!.callAddOrUpdateFavoriteVideo(activity.videoIdForCall!!, true)
            }
        } else {
            //user not signed in
            val builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
            builder.setTitle(activity.resources.getString(R.string.favorite_videos))
                    .setMessage(activity.resources.getString(R.string.login_to_favorite_the_video))
                    .setCancelable(true)
                    .setPositiveButton(activity.getString(R.string.sign_in), SignInClickListener(activity))
                    .setNegativeButton(R.string.cancel, VideoPlayerDismissListener.INSTANCE)
            val alert = builder.create()
            // Keeps the dialog's button labels from being shown in all caps.
            alert.setOnShowListener(DialogShowListener)
            alert.show()
        }
    }
}
