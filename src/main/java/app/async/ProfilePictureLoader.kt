/*
 * Deserializes a profile picture JSON string with Gson and, on the main dispatcher, assigns the
 * result to the home view model's picture live data. Gson returns null for empty input, and that
 * null is published unchanged. An exception is only logged at debug level, and nothing is
 * published.
 */
package app.async

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.pjdprofilepicture.PJDProfilePictureModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the profile picture JSON and publishes it to the view model on the main thread.
 */
class ProfilePictureLoader(
    private val json: String,
    private val viewModel: HomeViewModel
) {

    suspend fun load() {
        val gsonBuilder = GsonBuilder()
        val gson: Gson = gsonBuilder.create()
        try {
            val profilePictureDTO = gson.fromJson(json, PJDProfilePictureModel::class.java)
            withContext(Dispatchers.Main) { ProfilePicturePublisher(viewModel, profilePictureDTO).publish() }
        } catch (e: Exception) {
            Log.d("PROFILE PIC CALL ERROR: ", e.message.toString())
        }
    }

    /**
     * The model is nullable, so a null result from Gson is passed through and published as is.
     */
    private class ProfilePicturePublisher(
        private val viewModel: HomeViewModel,
        private val model: PJDProfilePictureModel?
    ) {
        fun publish() {
            viewModel.pjdProfilePictureLiveData.value = model
        }
    }
}
