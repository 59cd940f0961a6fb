/*
 * Decodes a JSON array of favorite videos and stores the result on the activity and in
 * GlobalObjects. GlobalObjects gets two forms: a map keyed by id and a list of VideosModel. It
 * then hides the progress bar on the main thread and flips the activity's favorite flag, icon and
 * label. On any failure it logs the error and only hides the progress bar.
 */
package app.youtube.favorites

import android.graphics.Color
import android.util.Log
import android.view.View
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideosListResponse
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.DefaultImageModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteVideosParser(
    private val activity: YoutubePlayerActivity,
    private val response: String
) {
    suspend fun parse() {
        val gson = GsonBuilder().create()
        // This runs before the try, so after a failed decode the activity keeps an emptied list.
        activity.favoriteVideos?.clear()
        try {
            val videoListResponse = gson.fromJson(response, Array<FavoriteVideosListResponse>::class.java)
            // If the reply is JSON null, the spread throws and control goes to the catch block.
            activity.favoriteVideos = ArrayList(listOf(*videoListResponse))

            val myId = HashMap<String, FavoriteVideosListResponse>()
            if (activity.favoriteVideos != null) {
                for (i in activity.favoriteVideos!!.indices) {
                    // A null id gives the key "null", and duplicate ids keep the last entry. A
                    // null element in the array throws here.
                    myId[activity.favoriteVideos?.get(i)?.id.toString() + ""] = activity.favoriteVideos!![i]!!
                }
            }
            GlobalObjects.favoriteVideosHashMap = myId
            val videos = ArrayList<VideosModel>()
            val videoListResp = activity.favoriteVideos!!
            for (i in videoListResp.indices) {
                // Both id and webId take the favorite's id, slug takes its videoURL, and the
                // thumbnail becomes defaultImage.slug.
                val video = VideosModel()
                video.title = videoListResp[i]!!.title
                video.id = videoListResp[i]!!.id
                video.webId = videoListResp[i]!!.id
                video.slug = videoListResp[i]!!.videoURL
                video.createdAt = videoListResp[i]!!.createdAt
                video.teaser = videoListResp[i]!!.description
                val image = DefaultImageModel()
                image.slug = videoListResp[i]!!.thumbnail
                video.defaultImage = image
                videos.add(video)
            }
            // Both globals are set before the UI step, so they stay updated even if that step
            // fails.
            GlobalObjects.favoriteVideosList = videos

            withContext(Dispatchers.Main) {
                //update the UI
                activity.progressBar!!.visibility = View.GONE
                val videoIdFav: HashMap<String, String?> = HashMap()
                videoIdFav.put("content_id", activity.getVideoIdForCall())

                // The current flag decides the new state. If the video was a favorite, the outline
                // icon and "Add to Favourites" are shown. Otherwise the icon is tinted orange and
                // labelled "Favorited".
                if (activity.isThisFavoriteVideo()) {
                    activity.getFavoriteIcon()!!.setImageResource(R.drawable.favourite_stroke)
                    activity.getFavoriteText()!!.setText("Add to Favourites")
                    activity.setThisFavoriteVideo(false)
                } else {
                    activity.getFavoriteIcon()!!.setImageResource(R.drawable.favorite)
                    activity.getFavoriteIcon()!!.setColorFilter(Color.parseColor("#FF7F00"))
                    activity.getFavoriteText()!!.setText("Favorited")
                    activity.setThisFavoriteVideo(true)
                }
            }

        } catch (ex: Exception) {
            // The icon, label and flag are left unchanged.
            Log.e("FavoriteVideosParser", "Failed to parse favorite videos", ex)
            withContext(Dispatchers.Main) {
                activity.progressBar?.visibility = View.GONE
            }
        }
    }

}
