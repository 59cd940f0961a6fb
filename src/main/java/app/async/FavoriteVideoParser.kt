/*
 * Parses one FavoriteVideoResponse from a JSON string and publishes it to
 * VideosViewModel.addRemoveFavoriteResponse on the main thread.
 */
package app.async

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteVideoParser(private val response: String?, private val viewModel: VideosViewModel) {

    suspend operator fun invoke() {
        val gson = GsonBuilder().create()
        try {
            val favoriteVideoResponse =
                gson.fromJson(response, FavoriteVideoResponse::class.java)

            // The assignment sets LiveData's value, which must happen on the main thread; a
            // parsing exception skips it, so observers get nothing.
            withContext(Dispatchers.Main) {
                viewModel.addRemoveFavoriteResponse.value = favoriteVideoResponse
            }
        } catch (ex: Exception) {
            // failures while parsing or publishing are ignored
        }
    }

}
