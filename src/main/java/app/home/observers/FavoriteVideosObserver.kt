package app.home.observers

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideosListResponse
import com.pririvik.androidapp.utils.GlobalObjects

/**
 * Keeps the favourite videos of the signed-in user, keyed by video id, so the video screens show
 * the favourite state. A null reply leaves the kept favourites as they are.
 */
object FavoriteVideosObserver : Observer<ArrayList<FavoriteVideosListResponse>?> {
    override fun onChanged(favoriteVideos: ArrayList<FavoriteVideosListResponse>?) {
        if (favoriteVideos != null) {
            val favoriteVideosHashMap = HashMap<String, FavoriteVideosListResponse>()
            for (favoriteVideo in favoriteVideos) {
                favoriteVideosHashMap[favoriteVideo.id.toString()] = favoriteVideo
            }
            GlobalObjects.favoriteVideosHashMap = favoriteVideosHashMap
        }
    }
}
