/*
 * Deserializes a JSON string into profile attributes with Gson, writes them into the user session
 * preference singleton, then moves to the main dispatcher to set a flag in the view model's
 * profile live data to true. The flag is set only after the session update returns, so it always
 * comes after the store. Any exception thrown while parsing or storing skips the flag.
 */
package app.async

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.AppHubProfileViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.utils.UserSessionPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the profile attributes JSON, stores them in the user session and then
 * signals the view model on the main thread.
 */
class AttributesUpdateTask(
    private val json: String,
    private val viewModel: AppHubProfileViewModel
) {

    suspend fun execute() {
        val gsonBuilder = GsonBuilder()
        val gson: Gson = gsonBuilder.create()
        try {
            val additionalAttributesResponseDTO =
                gson.fromJson(json, PJProfileAttributes::class.java)
            UserSessionPreference.getInstance()
                .updateAdditionalAttributes(additionalAttributesResponseDTO)
            // The switch puts the value assignment in setFlag on the main thread; the parsing and
            // storing above it stay on whatever dispatcher called execute.
            withContext(Dispatchers.Main) {
                AttributesFlagSetter(viewModel).setFlag()
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }

    private class AttributesFlagSetter(
        private val viewModel: AppHubProfileViewModel
    ) {
        fun setFlag() {
            viewModel.profileByIdLiveData.value = true
        }
    }
}
