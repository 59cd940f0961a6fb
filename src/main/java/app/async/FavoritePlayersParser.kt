/*
 * Parses a JSON array of MelvoZo favorite players, then on the main thread stores the list in
 * UserSessionPreference and publishes it to the HomeViewModel; any exception stops the work
 * silently.
 */
package app.async

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo
import com.pririvik.androidapp.utils.UserSessionPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoritePlayersParser(private val response: String?, private val viewModel: HomeViewModel) {

     suspend operator fun invoke() {
        try {

            val gson = GsonBuilder().create()
            val favoritePlayersDtoResponse: List<MelvoZo> =
                gson.fromJson(response, Array<MelvoZo>::class.java).toList()
            val favoritePlayers: java.util.ArrayList<MelvoZo>  = ArrayList(favoritePlayersDtoResponse)
            // LiveData's value may only be set on the main thread, so saving and publishing are
            // switched there together.
            withContext(Dispatchers.Main) {
                UserSessionPreference.getInstance().saveUserFavoritePlayers(favoritePlayers)
                viewModel.favoritePlayersListLiveData.value = favoritePlayers
            }

        } catch (ex: Exception) {
            // failures while parsing or publishing are ignored
        }
    }
}
