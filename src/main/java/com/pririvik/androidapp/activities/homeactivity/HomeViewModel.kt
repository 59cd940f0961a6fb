package com.pririvik.androidapp.activities.homeactivity

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesDTO
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListDTO
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO
import com.pririvik.androidapp.activities.homeactivity.models.PlayersCategoriesCustomModel
import com.pririvik.androidapp.activities.homeactivity.models.PlayersListCustomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class HomeViewModel {

	private suspend fun handlePlayersCategories(result: String) {

		val gson = GsonBuilder().create()

		// Any parse failure becomes null, so malformed JSON takes the error path instead of
		// throwing out of the coroutine.
		val resultObject = try {
			gson.fromJson(result, PlayersCategoriesDTO::class.java)
		} catch (ex: Exception) {
			null
		}

		if (null == resultObject) {
			// Results and errors are always assigned on the main dispatcher, never from the
			// calling context.
			withContext(Dispatchers.Main) {
				initErrorObjectForPlayersCategories()
			}
		} else {

			if (resultObject.data == null) {
				withContext(Dispatchers.Main) {
					initErrorObjectForPlayersCategories()
				}
			}else{

					val sendObject = PlayersCategoriesCustomModel()
					sendObject.success = true
					sendObject.playerCategoriesList = resultObject.data as ArrayList

					withContext(Dispatchers.Main) {
						playersCategoriesLiveData.value = sendObject
					}
			}
		}

	}

	private suspend fun handlePlayersList(result: String, isDefaultCategory: Boolean) {

		val gson = GsonBuilder().create()

		val resultObject = try {
			gson.fromJson(result, PlayersListDTO::class.java)
		} catch (ex: Exception) {
			null
		}

		if (null == resultObject) {
			withContext(Dispatchers.Main) {
				initErrorObjectForPlayersList()
			}
		} else {

			if (resultObject.data.playersListData == null) {
				withContext(Dispatchers.Main) {
					initErrorObjectForPlayersList()
				}
			}else{

				val sendObject = PlayersListCustomModel()
				val playerListArray = ArrayList<PlayersListData>()

				// The last-updated row goes in before any player, so for the default category a
				// player's list position is its index plus one.
				if(isDefaultCategory){
					addLastUpdatedDateRow(resultObject.data, playerListArray)
				}

				for(i in resultObject.data.playersListData.indices){

					val playerItem = resultObject.data.playersListData?.get(i)
					val isDoublesObject = playerItem?.countryCode
					val doublesResult = checkIfDoublesPlayersData(playerItem, i, isDefaultCategory)

					// doubles rows are added as they are, without name or item-type setup
					if(doublesResult == false){
						generateFirstAndLastNameForPlayersListView(playerItem, i, 0)
						// Favourite lists never get featured or normal flags; otherwise only the
						// first five rows of the default category are featured.
						if(isMelvoZoList){
							playerItem?.melvoZoSingleItem = true
						}else{
							if(i < 5 && isDefaultCategory){
								playerItem?.featuredItem = true
							}else{
								playerItem?.normalItem = true
							}
						}
					}

					playerListArray.add(playerItem!!)
				}

				sendObject.dataList = playerListArray
				sendObject.success = true

				withContext(Dispatchers.Main) {
					// The default category feeds the first list; every other category feeds the
					// page-two list.
					if(isDefaultCategory){
						playerListLiveData.value = sendObject
					}else{
						playerListPage2LiveData.value = sendObject
					}
				}
			}
		}

	}

	private suspend fun postScoreBug(scoreBugObject: Ref.ObjectRef<ScoreBugDTO>) {
		withContext(Dispatchers.Main) {
			// The element is read on the main thread, when the post runs.
			scoreBugLiveData.value = scoreBugObject.element
		}
	}

}
