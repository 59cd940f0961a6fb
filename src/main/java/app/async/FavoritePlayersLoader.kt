/*
 * Turns a JSON list of favorite player profiles into a HashMap keyed by each entry's player id as
 * a string, then on the main dispatcher hands that map to the home view model's live data. A null
 * data list still publishes an empty map. A parse error or any other exception publishes nothing.
 */
package app.async

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerlistdto.MelvoZoListDTO
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerlistdto.MelvoZoProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the favorite players JSON into a map keyed by player id and publishes
 * it to the view model on the main thread.
 */
class FavoritePlayersLoader(
    private val json: String,
    private val viewModel: HomeViewModel
) {

    suspend fun load() {
        val gsonBuilder = GsonBuilder()
        val gson: Gson = gsonBuilder.create()
        try {
            val map: HashMap<String, MelvoZoProfileData?> =
                HashMap<String, MelvoZoProfileData?>()
            val profileListDTO = gson.fromJson(json, MelvoZoListDTO::class.java)

            if (profileListDTO.data != null) {
                // Keys come from playerId.toString(), so a null id or a null entry gives the key
                // "null". A later entry with the same id replaces an earlier one: ids 7 then 7
                // leave one key "7" holding the second entry.
                for (i in 0 until (profileListDTO.data?.size as Int)) {
                    map[profileListDTO.data?.get(i)?.playerId.toString()] = profileListDTO.data?.get(i)
                }
            }
            withContext(Dispatchers.Main) { FavoritePlayersPublisher(viewModel, map).publish() }
        } catch (e: Exception) {
            // failures are ignored
        }
    }


    private class FavoritePlayersPublisher(
        private val viewModel: HomeViewModel,
        private val map: HashMap<String, MelvoZoProfileData?>
    ) {
        fun publish() {
            viewModel.melvoZoProfileLiveData.value = map
        }
    }
}
