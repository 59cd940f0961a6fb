/*
 * Parses a JSON array of favorite videos and spreads the result to three places: the view model's
 * list, two GlobalObjects caches (a map by id and a list converted to VideosModel), and the view
 * model's LiveData. The caches are written on the calling dispatcher before the LiveData is set on
 * the main thread, so observers see them already updated.
 */
package app.async

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideosListResponse
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.DefaultImageModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteVideosParser(private val viewModel: VideosViewModel, val response: String) {

    suspend operator fun invoke() {

        // The old list is replaced by a new empty one before parsing, so the published list is
        // left untouched. If parsing fails, the view model keeps that
        // empty list, while GlobalObjects and the LiveData keep their previous values.
        if (viewModel.favoriteVideos != null) {
            viewModel.favoriteVideos = ArrayList()
        }

        val gson = GsonBuilder().create()

        try {
            val favoriteVideos =
                gson.fromJson(response, Array<FavoriteVideosListResponse>::class.java)
                    .toList()
            viewModel.favoriteVideos = ArrayList(favoriteVideos)

            val favoriteVideosHashMap = HashMap<String, FavoriteVideosListResponse>()

            viewModel.favoriteVideos?.forEach {
                // Keys are id.toString(), so a null id becomes the key "null", and for entries
                // with equal ids only the last one is kept.
                favoriteVideosHashMap[it?.id.toString()] = it

            }
            GlobalObjects.favoriteVideosHashMap = favoriteVideosHashMap

            val videosList = ArrayList<VideosModel>()

            // The !! cannot fail here, as the list was just assigned a non-null value.
            for (model in viewModel.favoriteVideos!!) {
                val body = VideosModel()
                body.title = model.title
                body.id = model.id
                // Both id and webId take the favorite's id, while the video URL goes into slug and
                // the thumbnail into the default image's slug.
                body.webId = model.id
                body.slug = model.videoURL
                body.createdAt = model.createdAt
                body.teaser = model.description
                body.playbacktime=model.playbacktime
                val videoIdModel = DefaultImageModel()
                videoIdModel.slug = model.thumbnail
                body.defaultImage = videoIdModel
                videosList.add(body)
            }
            GlobalObjects.favoriteVideosList = videosList

            withContext(Dispatchers.Main) {
                viewModel.favoriteVideosLiveData.value = viewModel.favoriteVideos
            }
        } catch (ex: Exception) {
            // failures while parsing or publishing are ignored
        }
    }
}
