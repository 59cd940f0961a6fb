/*
 * Decodes a JSON reply into a FavoriteVideoResponse and passes it to the player activity through a
 * FavoriteResponseRunnable, or reports the failure message to onAzureServiceError. The decoding
 * runs on the caller's dispatcher; only the hand-off to the activity switches to Dispatchers.Main.
 */
package app.youtube.favorites

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteVideodto.FavoriteVideoResponse
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class FavoriteVideoParser(
    private val response: String,
    private val activity: YoutubePlayerActivity
) {

    suspend fun parse() {
        val gson = GsonBuilder().create()
        var favoriteVideoResponse: FavoriteVideoResponse?
        try {
            // A parse or dispatch exception is reported as a service error.
            favoriteVideoResponse = gson.fromJson(response, FavoriteVideoResponse::class.java)
            withContext(Dispatchers.Main) {
                activity.let {
                    // Gson returns null for empty input, so the wrapped value may be null. This
                    // block already runs on the main dispatcher, so runOnUiThread runs the
                    // runnable at once.
                    it.runOnUiThread(FavoriteResponseRunnable(Ref.ObjectRef<FavoriteVideoResponse?>().apply { element = favoriteVideoResponse }, activity = it))
                }
            }
        } catch (ex: Exception) {
            withContext(Dispatchers.Main) {
                activity.onAzureServiceError(ex.message)
            }
        }
    }

}
