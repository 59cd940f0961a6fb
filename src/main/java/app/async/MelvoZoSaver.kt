package app.async

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine-based saver for favorite player response.
 * Parses JSON and updates melvoZoResponseLiveData
 */
class MelvoZoSaver(
        private val json: String,
        private val viewModel: HomeViewModel
) {
    suspend fun save() {
        val gson: Gson = GsonBuilder().create()
        try {
            // A parse failure is swallowed, and melvoZoResponseLiveData keeps its previous
            // value.
            val resp = gson.fromJson(json, MelvoZoResponse::class.java)
            // Parsing stays on the caller's dispatcher. Only setValue, which needs the main
            // thread, is switched.
            withContext(Dispatchers.Main) { viewModel.melvoZoResponseLiveData.setValue(resp) }
        } catch (ex: Exception) {
            // failures are ignored
        }
    }
}
