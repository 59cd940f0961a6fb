package com.pririvik.androidapp.activities.eventsdetail

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Double
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetailsDTO
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Single
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.EventsMergedModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventsViewModel {
    private var detailsModel: EventsDetailCustomModel? = null
    lateinit var detailsData: MutableLiveData<EventsDetailCustomModel?>
    private lateinit var liveGamesList: ArrayList<RecentMatchesModel>
    var eventColorCode: String? = ""
    private suspend fun parseTeamsEventDetailServiceResponse(gson: Gson, response: String) {
        // Any Gson failure is treated like a null result, so malformed JSON reports an error
        // instead of crashing.
        val model = try {
            gson.fromJson(response, EventDetailsDTO::class.java)
        } catch (e: Exception) {
            null
        }
        if (model == null) {
            withContext(Dispatchers.Main) {
                notifyDetailsError()
            }
        } else if (model.data == null) {
            withContext(Dispatchers.Main) {
                notifyDetailsError()
            }
        } else {

            val colorCode = model.data!!.eventType!!.colorCode
            // A null or empty colorCode falls back to orange "#ff7f00".
            eventColorCode = if (!colorCode.isNullOrEmpty()) {
                colorCode
            } else {
                "#ff7f00"
            }

            var gamesList: ArrayList<RecentMatchesModel> = ArrayList()
            var upcomingGamesList: ArrayList<RecentMatchesModel> = ArrayList()
            var liveGamesList: ArrayList<RecentMatchesModel> = ArrayList()
            var completedGamesList: ArrayList<RecentMatchesModel> = ArrayList()
            this.liveGamesList = ArrayList()
            val eventDetails: EventDetails? = model.data?.eventDetails
            val liveSinges: List<Single>? = model.data?.liveMatches?.singles
            val liveDoubles: List<Double>? = model.data?.liveMatches?.doubles
            var upcomingSingles: List<Single>? = model.data?.upcomingMatches?.singles
            var upcomingDoubles: List<Double>? = model.data?.upcomingMatches?.doubles
            var mergedList = ArrayList<EventsMergedModel>()
            val completedSingles: List<Single>? = model.data?.completedMatches?.singles
            val completedDoubles: List<Double>? = model.data?.completedMatches?.doubles
            var completedMergedList: ArrayList<EventsMergedModel> = ArrayList()
            val sortedCompleted = ArrayList<EventsMergedModel>()
            createDataForCOMPLETEDMergedModel(completedMergedList,completedSingles,completedDoubles)
            completedMergedList.sort()
            // With both singles and doubles present, completed matches are ordered by match number
            if (!completedSingles.isNullOrEmpty() && !completedDoubles.isNullOrEmpty()) {
                // sortedWith is stable, so matches with the same matchNumber keep the order from
                // the natural sort above.
                sortedCompleted.addAll(completedMergedList.sortedWith(compareBy {it.matchNumber }))
                completedMergedList = ArrayList()
                completedMergedList.addAll(sortedCompleted)
            }

            createDataForLIVEMergedModel(mergedList,liveSinges,liveDoubles)
            mergedList.sort()
            mergedList.forEachIndexed { index, displayMergedModel ->

                if (displayMergedModel.isDoubleType) {
                    createDoubleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,false,true,false,false)
                } else {
                    createSingleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,true,false,false)
                }

            }
            // Completed matches are handed over after all live ones, and index restarts at 0 here.
            // Only the boolean flags differ from the live loop.
            completedMergedList.forEachIndexed { index, displayMergedModel ->
                if (displayMergedModel.isDoubleType) {
                    createDoubleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,false,false,true,false)
                } else {
                    createSingleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,false,true,false)
                }
            }

            val scheduleFilterList = createDataSetForFilterView(model)

            // LiveData.value may only be set on the main thread, so the model is built and
            // published there.
            withContext(Dispatchers.Main) {
                // A new model is built on each parse rather than updating the previous one.
                detailsModel = EventsDetailCustomModel()
                detailsModel?.errorOccurred = false
                detailsModel?.gamesList = gamesList
                detailsModel?.eventDetails = eventDetails
                detailsModel?.liveGamesList = this@EventsViewModel.liveGamesList
                detailsModel?.scheduleFilterViewDataList = scheduleFilterList
                detailsModel?.upcomingGamesDataSet = upcomingGamesList
                detailsModel?.completedGamesDataSet = completedGamesList
                detailsModel?.liveGamesDataSet = liveGamesList
                // detailsData is lateinit and must be assigned before a successful parse, or this
                // throws UninitializedPropertyAccessException.
                detailsData.value = detailsModel
            }
        }
    }

}
