/*
 * Parses a search-results JSON string into a PlayersListCustomModel and delivers it to the view
 * model's playersSearchLiveData. Each entry of the DTO's data list becomes one PlayersListData
 * that wraps a single PlayerDetails and is flagged as a single search item. Parsing and mapping
 * run on the caller's dispatcher. Only the LiveData update and the error handling switch to
 * Dispatchers.Main, because setValue must be called on the main thread. Any exception sends
 * control to initErrorObjectForSearch, and no result is posted.
 */
package app.async

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayerDetails
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.dto.searchdto.PlayersSearchDTO
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine-based converter for search results.
 * Converts JSON to PlayersListCustomModel and updates playersSearchLiveData
 */
class PlayersSearchConverter(
        private val json: String,
        private val viewModel: HomeViewModel
) {
    suspend fun convert() {
        val gson: Gson = GsonBuilder().create()
        val playersListCustomModel = PlayersListCustomModel()
        val playersListDataLst: ArrayList<PlayersListData> = ArrayList()

        // Any exception, such as a null data list, leads to initErrorObjectForSearch instead of a
        // posted result.
        try {
            val searchListDTO = gson.fromJson(json, PlayersSearchDTO::class.java)
            // With an empty data list the loop never runs, so the model is still posted but never
            // gets dataList or setSuccess(true).
            for (i in 0 until searchListDTO.data.size) {
                val elem = PlayersListData()
                // Each element gets its own one-item details list, so three search hits give three
                // PlayersListData, each holding one player.
                val playerDetailsLst: MutableList<PlayerDetails> = ArrayList()
                val playerDetails = PlayerDetails()
                playerDetails.ittfId = searchListDTO.data[i].playerId
                playerDetails.playerName = searchListDTO.data[i].name
                playerDetails.playerFirstName =
                        searchListDTO.data[i].playerGivenName
                playerDetails.playerLastName =
                        searchListDTO.data[i].playerFamilyName
                playerDetails.countryCode = searchListDTO.data[i].countryCode
                playerDetailsLst.add(playerDetails)
                elem.data = playerDetailsLst
                elem.categoryCode = searchListDTO.data[i].categoryCode
                elem.subEventCode = searchListDTO.data[i].subEvent
                // The element id reuses the same playerId that is stored as ittfId.
                elem.id = searchListDTO.data[i].playerId
                elem.setSearchSingleItem(true)
                playersListDataLst.add(elem)
                // The same list object is reassigned on every pass, so after the loop dataList
                // holds every mapped element.
                playersListCustomModel.dataList = playersListDataLst
                playersListCustomModel.setSuccess(true)
            }

            withContext(Dispatchers.Main) {
                viewModel.playersSearchLiveData.setValue(playersListCustomModel)
            }
        } catch (e: Exception) {
            // The error path also switches to the main thread before it calls into the view model
            // and logs the exception message.
            withContext(Dispatchers.Main) {
                viewModel.initErrorObjectForSearch()
                Log.d("HOME_VIEWODEL_", e.message.toString())
            }
        }
    }
}
