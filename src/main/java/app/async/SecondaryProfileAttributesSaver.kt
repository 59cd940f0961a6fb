/*
 * Parses a profile-attributes JSON string, stores the result in UserSessionPreference, and then
 * publishes it to pjGetAdditionalInfoLiveData. The code is the same as the primary saver except
 * for the LiveData it updates. Any exception is swallowed silently.
 */
package app.async

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.utils.UserSessionPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine-based saver for secondary profile attributes.
 * Saves data to UserSessionPreference and updates pjGetAdditionalInfoLiveData
 */
class SecondaryProfileAttributesSaver(
        private val json: String,
        private val viewModel: HomeViewModel
) {
    suspend fun save() {
        val gson: Gson = GsonBuilder().create()
        try {
            // A parse failure skips both the preference write and the LiveData update.
            val pjUpdateProfileTasks =
                    gson.fromJson(json, PJProfileAttributes::class.java)
            /**
             * Store attributes in UserSessionPreference
             */
            UserSessionPreference.getInstance().updateAdditionalAttributes(pjUpdateProfileTasks)

            // The LiveData is updated only after the preference write succeeds, and the update
            // runs on the main thread as setValue requires.
            withContext(Dispatchers.Main) {
                viewModel.pjGetAdditionalInfoLiveData.setValue(pjUpdateProfileTasks)
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
