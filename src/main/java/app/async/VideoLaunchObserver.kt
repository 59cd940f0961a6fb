/*
 * Handles the result of a deep-link video lookup on the home screen. A found video is launched in
 * a player chosen from its slug, and the home activity finishes. A null result builds the home
 * screen and hands the deep link URL to Chrome.
 */
package app.async

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants

class VideoLaunchObserver(private val activity: HomeActivity) : Observer<VideosDataModel?> {

    override fun onChanged(videoResponseObject: VideosDataModel?) {
        activity.progressBar?.visibility = View.GONE

        if (videoResponseObject != null) {
            // Video found: play it in the YouTube player or the default player

            val slug = videoResponseObject.getVideosList().get(0).getSlug()
            // Every field is read from the first entry of the videos list, so that list must not
            // be empty.
            val videoTitle = videoResponseObject.getVideosList().get(0).getTitle()
            val videoId = videoResponseObject.getVideosList().get(0).getId()
            val date = videoResponseObject.getVideosList().get(0).getCreatedAt()
            val description = videoResponseObject.getVideosList().get(0).getTeaser()

            // A slug containing "YouTube" or "youtu.be" matches "youtu" regardless of case and
            // opens YoutubePlayerActivity; any other slug goes to VideoPlayerActivity.
            val intent =
                if (slug.contains("youtu", ignoreCase = true)) {
                    Intent(activity, YoutubePlayerActivity::class.java)
                } else {
                    Intent(activity, VideoPlayerActivity::class.java)
                }
            intent.putExtra("videoURL", slug)
            intent.putExtra(GlobalConstants.VIDEO_TITLE, videoTitle)
            intent.putExtra(GlobalConstants.VIDEO_ID, videoId.toString())
            // Concatenating with "" turns a null date into the text "null" rather than leaving the
            // extra null.
            intent.putExtra("dateTime", "" + date)
            intent.putExtra("description", description)
            intent.putExtra(
                "isActivityLaunchedFromDeepLink",
                true
            )
            activity.startActivity(intent)
            activity.finish()
        } else {
            activity.initHomeScreen()
            activity.latestFragment?.isFragmentReCreated = true
            try {
                val uri = Uri.parse(activity.deepLinkUrl!!)
                val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                viewIntent.setPackage("com.android.chrome")
                // resolveActivity returns null when Chrome is not installed, and the link is then
                // not opened; a null deepLinkUrl throws at !! and only its stack trace is printed.
                if (viewIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(viewIntent)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
