package app.async

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.VideoDetailResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the video detail JSON and publishes the first video, or null, to videoDetailsLiveData.
 */
class VideoDetailLoader(private val json: String, private val viewModel: VideosViewModel) {
    suspend fun load() {
        try {
            val response = GsonBuilder().create().fromJson(json, VideoDetailResponse::class.java)
            withContext(Dispatchers.Main) {
                // Only the first entry is published; an empty list publishes null.
                if (response?.data?.size!! > 0) {
                    viewModel.videoDetailsLiveData.setValue(response?.data?.get(0))
                } else {
                    viewModel.videoDetailsLiveData.setValue(null)
                }
            }
        } catch (ignored: Exception) {
            // A null response or data throws at the !! above and lands here, so it also publishes
            // null, on the main thread as setValue requires.
            withContext(Dispatchers.Main) { viewModel.videoDetailsLiveData.setValue(null) }
        }
    }
}
