/*
 * Decodes a deep-link JSON string into EventDeepLinkModel with Gson and posts the result to
 * viewModel.deepLinkData on the main dispatcher. Malformed JSON, a null parse result or a model
 * whose data is null all post null instead.
 */
package app.eventsdetail.listeners

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.eventsdetail.EventsViewModel
import com.pririvik.androidapp.activities.eventsdetail.models.eventdeeplink.EventDeepLinkModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeepLinkParseCoroutine {
    suspend fun parse(deepLinkJson: String, viewModel: EventsViewModel) {
        val gson = GsonBuilder().serializeNulls().create()
        // Any exception thrown while parsing is swallowed and handled the same as a null result.
        val parsed = try {
            gson.fromJson(deepLinkJson, EventDeepLinkModel::class.java)
        } catch (e: Exception) {
            null
        }

        if (parsed == null) {
            // Each assignment to deepLinkData is wrapped in Dispatchers.Main, so the caller may
            // run parse on any dispatcher.
            withContext(Dispatchers.Main) { viewModel.deepLinkData.value = null }
            return
        }

        val data = parsed.data
        if (data == null) {
            withContext(Dispatchers.Main) { viewModel.deepLinkData.value = null }
            return
        }

        // the whole parsed model is published, not only its data
        withContext(Dispatchers.Main) { viewModel.deepLinkData.value = parsed }
    }
}
