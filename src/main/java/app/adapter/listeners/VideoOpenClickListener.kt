/*
 * Opens a player screen for the tapped video, choosing the activity from the slug and passing
 * slug, title, id, creation time and teaser as extras.
 */
package app.adapter.listeners

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.adapters.HorizontalVideosAdapter
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants

class VideoOpenClickListener(
    private val adapter: HorizontalVideosAdapter,
    private val position: Int
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        val eventData = adapter.videosList?.get(position)
        val intent: Intent
        // A slug containing "youtu" in any case, such as "YouTube/abc", goes to
        // YoutubePlayerActivity, and a null or other slug goes to VideoPlayerActivity.
        if (eventData?.slug?.contains("youtu", ignoreCase = true) == true) {
            intent = Intent(adapter.cachedContext, YoutubePlayerActivity::class.java)
        } else {
            intent = Intent(adapter.cachedContext, VideoPlayerActivity::class.java)
        }
        intent.putExtra("videoURL", eventData?.slug)
        intent.putExtra(GlobalConstants.VIDEO_TITLE, eventData?.title)
        intent.putExtra(GlobalConstants.VIDEO_ID, eventData?.webId?.toString())
        // Concatenating with "" turns a null createdAt or teaser into the text "null" rather than
        // a null extra.
        intent.putExtra("dateTime", "" + eventData?.createdAt)
        intent.putExtra("description", "" + eventData?.teaser)
        // The safe call means a null cachedContext starts no activity.
        adapter.cachedContext?.startActivity(intent)
    }
}
