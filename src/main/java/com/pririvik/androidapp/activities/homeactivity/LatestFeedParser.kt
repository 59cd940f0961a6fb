package com.pririvik.androidapp.activities.homeactivity

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.DefaultImage
import com.pririvik.androidapp.activities.homeactivity.dto.LatestData
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.dto.LatestFeedDTO
import com.pririvik.androidapp.activities.homeactivity.models.LatestFeedModel
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Posts to the page-one LiveData when refreshEnabled, otherwise to page two. A parse failure or
 * null data posts the error state instead and returns.
 */
suspend fun latestFeedParser(
	response: String,
	homeViewModel: HomeViewModel,
	videoDataList: ArrayList<LatestDataType>,
	refreshEnabled: Boolean
) {

	// serializeNulls affects only serialization, so parsing is the same as with a default Gson.
	val gsonLatestFeed = GsonBuilder().serializeNulls().create()

	val latestFeedDTO: LatestFeedDTO? = try {
		gsonLatestFeed.fromJson(response, LatestFeedDTO::class.java)
	} catch (e: Exception) {
		null
	}

	//check if response could be parsed
	if (latestFeedDTO == null) {
		//post error state
		withContext(Dispatchers.Main) {
			homeViewModel.postLatestFeedError()
		}
		return
	}

	//if data is null
	if (latestFeedDTO.data == null) {
		//post error state
		withContext(Dispatchers.Main) {
			homeViewModel.postLatestFeedError()
		}

		return
	}

	//perform operation on data that is successfully fetched
	for (i in latestFeedDTO.data!!.indices) {

		//check if date, is not null then parse the date and modify the value as per the requirement
		val date = latestFeedDTO.data!![i].date
		// A null or empty date leaves formattedDate unset.
		if (date != null && date.isNotEmpty()) {
			latestFeedDTO.data!![i].data.formattedDate =
				homeViewModel.calculateDateForLatestFeed(date)
		}

		//create first and last name of the player
		homeViewModel.generatePlayerFirstAndLastName(
			latestFeedDTO,
			i
		)

		//generate country flag url
		homeViewModel.generatePlayerCountryFlagURL(latestFeedDTO, i)

		//get first paragraph from content of latest feed
		homeViewModel.getFirstParagraph(latestFeedDTO, i)

		//parse content data
		homeViewModel.parseContentData(latestFeedDTO, i)

		homeViewModel.calculateReadTime(latestFeedDTO, i)

		//get the type of the DTO and set boolean accordingly.
		val type = latestFeedDTO.data!![i].type
		// A null or unknown type matches no branch and gets no type flag.
		if (type.equals("NEWS_XL")) {
			latestFeedDTO.data!![i].data.news_XL_Type = true
		} else if (type.equals("NEWS_L")) {
			latestFeedDTO.data!![i].data.NEW_L_Type = true
		} else if (type.equals("NEWS_M")) {
			latestFeedDTO.data!![i].data.news_M_Type = true
		} else if (type.equals("NEWS_S")) {
			latestFeedDTO.data!![i].data.news_S_Type = true
		} else if (type.equals("NEWS_XL_VIDEO") || type.equals("NEWS_L_VIDEO")) {
			latestFeedDTO.data!![i].data.video_L_XL_Type = true
		} else if (type.equals("NEWS_M_VIDEO") || type.equals("NEWS_S_VIDEO")) {
			latestFeedDTO.data!![i].data.video_M_Type = true
		} else if (type.equals("QUOTE")) {
			latestFeedDTO.data!![i].data.quoteType = true
		} else if (type.equals("QUOTE_VIDEO")) {
			latestFeedDTO.data!![i].data.quote_withNewsType = true
		} else if (type.equals("GALLERY")) {
			homeViewModel.checkForSinglePhotoORGallery(latestFeedDTO, i)
			homeViewModel.generatePlayerFirstAndLastNameForPhotos(
				latestFeedDTO,
				i
			)
			homeViewModel.generatePlayerCountryFlagURLFromPhotosObject(latestFeedDTO, i)
		} else if (type.equals("VIDEO")) {
			latestFeedDTO.data!![i].data.vIDEOType = true
			// Appends to the caller's list without clearing it, so videos from earlier calls
			// sharing the list remain.
			videoDataList.add(latestFeedDTO.data!![i])
		}

		// Runs for every item, whatever its type.
		homeViewModel.checkIfNewsDataExistsInVideoType(latestFeedDTO, i)
	}


	// Videos are collected before the match highlights filter below, so a filtered item can still
	// appear in this model.
	val latestVideoFeedModel = LatestFeedModel()

	//model holding the videos collected from the latest feed
	val videoDTO = LatestFeedDTO()
	videoDTO.setSuccess(true)
	videoDTO.data = videoDataList

	latestVideoFeedModel.message = ""
	latestVideoFeedModel.latestFeedDTO = videoDTO
	latestVideoFeedModel.isErrorOccurred = false

	//live videos are disabled, so this condition is always false
	if (false.equals("true") && refreshEnabled) {
		val liveVideosHashMap = GlobalObjects.getLiveVideosHashMap()
		if (liveVideosHashMap?.size!! >= 1) {
			for ((_, value) in liveVideosHashMap!!) {
				val liveVideoLatest = LatestDataType()
				liveVideoLatest.type = "LIVE_VIDEO_TYPE"
				liveVideoLatest.id = ""
				liveVideoLatest.date = ""

				val latestData = LatestData()
				latestData.liveVideoType = true
				latestData.liveVideoData = value

				val aDefaultImage = DefaultImage()
				aDefaultImage.slug = value.thumbnail
				latestData.defaultImage = aDefaultImage

				liveVideoLatest.data = latestData

				//add the live video to the top of the list
				latestFeedDTO.data!!.add(0, liveVideoLatest)
			}
		}
	}

	val latestFeedModel = LatestFeedModel()
	latestFeedModel.isErrorOccurred = false
	latestFeedModel.latestFeedDTO = latestFeedDTO

	// Filtering happens here too, so the list is only changed on the main thread just before
	// posting.
	withContext(Dispatchers.Main) {

		//remove the posts having category name as match highlights
		val unwantedIndex = ArrayList<Int>()
		val dataSize = latestFeedModel.latestFeedDTO.data.size
		for (i in 0 until dataSize) {
			val extraFields = latestFeedModel.latestFeedDTO.data[i].data.category
			val category = extraFields.description
			// Locale.ROOT keeps the match independent of the device locale, and any casing of the
			// description matches.
			if (category.lowercase(Locale.ROOT) == "match highlights"
			) unwantedIndex.add(i)
		}

		//now sort the indexes received
		//sort them because we are going to remove higher indexes first
		unwantedIndex.sortDescending()
		// Descending order keeps the remaining indexes valid. Removing 2 then 5 in ascending order
		// would shift the old item 5 to 4 and remove the wrong one.
		for (i in unwantedIndex.indices) {
			latestFeedModel.latestFeedDTO.data.removeAt(unwantedIndex[i])
		}

		if (refreshEnabled) {

			homeViewModel.aggregatedFeedLiveData.value = latestFeedModel
			homeViewModel.videosFeedLiveData.value = latestVideoFeedModel
		} else {
			homeViewModel.aggregatedFeedPage2LiveData.value = latestFeedModel
			homeViewModel.videoFeedPage2LiveData.value = latestVideoFeedModel
		}
	}

}
