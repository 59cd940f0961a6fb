package app.async

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.LatestFeedDTO

/**
 * Parses the latest feed JSON; the parsed result is not used.
 */
class LatestFeedParser(private val json: String) {

    suspend fun parse() {
        val gsonBuilder = GsonBuilder()
        val gson: Gson = gsonBuilder.create()
        // There is no try here: malformed JSON throws Gson's exception out to the caller.
        val latestFeedDTO: LatestFeedDTO = gson.fromJson(json, LatestFeedDTO::class.java)
    }
}
