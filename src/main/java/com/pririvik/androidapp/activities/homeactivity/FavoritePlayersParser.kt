package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoDTO
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoData
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.EntriesKeyBuilder

/**
 * Parses the favorite players response, saves them keyed by dataId, then posts them. Unparseable
 * input returns without saving or posting anything.
 */
suspend fun favoritePlayersParser(
	result: String,
	refreshEnabled: Boolean,
	homeViewModel: HomeViewModel
) {

	//map to store data from json response
	val mapFavoritePlayers = HashMap<String?, MelvoZoData?>()
	//gson to parse favorite players json response and deserialize it into model
	val gsonFavoritePlayers =
		EntriesKeyBuilder.createGson()

	//get the response into model and pass to the livedata object so that activity can be updated
	val melvoZoDTO: MelvoZoDTO = try {
		gsonFavoritePlayers.fromJson(result, MelvoZoDTO::class.java)
	} catch (e: Exception) {
		null

	} ?: return

	// Null entries are still stored under the null key. A repeated dataId overwrites the earlier
	// entry, so the last one wins.
	for (i in 0 until melvoZoDTO.data!!.size) {
		//set the player name
		if (melvoZoDTO.data!![i] != null) {
			melvoZoDTO.data!![i]!!.name = melvoZoDTO.data!![i]!!.name
		}

		//map player id and data for favourite player, so that player will be found in map by the id
		mapFavoritePlayers[melvoZoDTO.data!![i]?.dataId] = melvoZoDTO.data!![i]
	}

	//save favorite players map
	GlobalObjects.savePlayersMap(mapFavoritePlayers as HashMap<String, MelvoZoData>)

	// LiveData value may only be set on the main thread.
	withContext(Dispatchers.Main) {
		PostMelvoZoState(refreshEnabled, homeViewModel, melvoZoDTO)
	}
}
