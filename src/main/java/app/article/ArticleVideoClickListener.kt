/*
 * Starts playback of the current article's video when the play button is tapped. It chooses the
 * player from the video link and passes the link, title, id, date and teaser as extras.
 */
package app.article

import android.content.Intent
import android.view.View
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalConstants

// Plays the article's video, in the YouTube player for YouTube links and in the default player otherwise
class ArticleVideoClickListener(private val articleActivity: ArticleDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val ZERO = ArticleDetailActivity.ZERO
        // ArticleDetailObserver sets showPlayButton to true for video and quote-with-news items;
        // while it is false, a tap does nothing.
        if (articleActivity.showPlayButton) {
            // A case-insensitive "youtu" matches both youtube.com and youtu.be links. A null slug
            // fails the == true test and goes to VideoPlayerActivity.
            val intentVideo = if (articleActivity.latestData?.video?.slug?.contains("youtu", true)==true) {
                Intent(articleActivity, YoutubePlayerActivity::class.java)
            } else {
                Intent(articleActivity, VideoPlayerActivity::class.java)
            }
            intentVideo.putExtra("videoURL", articleActivity.latestData?.video?.slug)
            intentVideo.putExtra(GlobalConstants.VIDEO_TITLE, articleActivity.latestData?.video?.title)
            intentVideo.putExtra(GlobalConstants.VIDEO_ID, articleActivity.latestData?.video?.id)
            // Inside a string template, a null createdAt or teaser becomes the text "null" rather
            // than a missing extra.
            intentVideo.putExtra("dateTime", """${articleActivity.latestData?.createdAt}""")
            intentVideo.putExtra("description", """${articleActivity.latestData?.teaser}""")
            articleActivity.startActivity(intentVideo)
        }
    }
}
