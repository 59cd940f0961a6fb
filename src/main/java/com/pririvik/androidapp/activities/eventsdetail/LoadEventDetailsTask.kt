/*
 * Parses an event-details JSON string with Gson and turns it into the screen model held by
 * EventsViewModel. If parsing gives no object, RefreshEvents runs on the main dispatcher; if the
 * object has no data, notifyDetailsError runs there instead. Otherwise the live, upcoming and
 * completed singles and doubles are merged, sorted and passed match by match to the view model's
 * builder methods, which fill shared lists. Back on the main dispatcher it sets
 * GlobalConstants.CURRENT_DRAW from the first live or upcoming match, then publishes a new
 * EventsDetailCustomModel through detailsData.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.util.Log
import com.google.gson.Gson
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetailsDTO
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.EventsMergedModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.utils.GlobalConstants
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

suspend fun loadEventDetailsTask(
    viewModel: EventsViewModel,
    string: String,
    gson: Gson
) {
    var detailsDTO: EventDetailsDTO? = null
    // A malformed body is only logged, so detailsDTO stays null and the refresh path below handles
    // it; Gson also returns null for an empty string.
    try {
        detailsDTO = gson.fromJson(string, EventDetailsDTO::class.java)
    } catch (e: Exception) {
        Log.d("PARSING ERROR >>>>>>>> ",e.toString())
    }
    // A failed parse asks for a refresh instead of reporting an error, and nothing on the view
    // model is changed first.
    if (detailsDTO == null) {
        withContext(Main) {
            RefreshEvents(viewModel)
        }
        return
    }
    // A parsed response without a data block is treated as an error, unlike a parse failure.
    if (detailsDTO.data == null) {
        withContext(Main) {
            viewModel.notifyDetailsError()
        }
        return
    }
    // Falls back to a fixed orange colour when the event, its type or its colour code is missing.
    viewModel.colorCode  = viewModel.eventsData?.eventType?.colorCode ?: "#ff7f00"
    val completedGamesDataSet = ArrayList<RecentMatchesModel>()
    val upcomingGamesDataSet = ArrayList<RecentMatchesModel>()
    val liveGamesDataSet = ArrayList<RecentMatchesModel>()
    val gamesList = ArrayList<RecentMatchesModel>()
    // The view model's live list is replaced before the merging and sorting steps, and this same
    // list object is later handed to the detail model.
    viewModel.liveGamesList = java.util.ArrayList()

    val eventDetails = detailsDTO.data?.eventDetails
    val liveMatchesSingleList = detailsDTO.data?.liveMatches?.singles
    val liveMatchesDoubleList = detailsDTO.data?.liveMatches?.doubles
    val liveGamesMergedModel = java.util.ArrayList<EventsMergedModel>()

    val upcomingMatchesSingleList = detailsDTO.data?.upcomingMatches?.singles
    val upcomingMatchesDoubleList = detailsDTO.data?.upcomingMatches?.doubles
    val upcomingGamesMergedModel = java.util.ArrayList<EventsMergedModel>()

    val completedMatchesSingleList = detailsDTO.data?.completedMatches?.singles
    val completedMatchesDoubleList = detailsDTO.data?.completedMatches?.doubles
    val completedGamesMergedModel = java.util.ArrayList<EventsMergedModel>()

    //createDataForCOMPLETEDMergedModel
    viewModel.createDataForCOMPLETEDMergedModel(
        completedGamesMergedModel,
        completedMatchesSingleList,
        completedMatchesDoubleList
    )
    //sort
    completedGamesMergedModel.sort()

    //createDataForUPCOMMINGMergedModel
    viewModel.createDataForUPCOMINGMergedModel(
        upcomingGamesMergedModel,
        upcomingMatchesSingleList,
        upcomingMatchesDoubleList
    )
    //sort
    upcomingGamesMergedModel.sort()

    //createDataForLIVEMergedModel
    viewModel.createDataForLIVEMergedModel(
        liveGamesMergedModel,
        liveMatchesSingleList,
        liveMatchesDoubleList
    )
    //sort
    liveGamesMergedModel.sort()

    // Each merged entry goes to the double or single builder by its type, together with its sorted
    // position and all four shared lists; the flags tell the builder which section it is in. Live,
    // upcoming and completed entries are passed in that order.
    for (index in 0 until liveGamesMergedModel.size) {
        if (liveGamesMergedModel[index].isDoubleType) {
            viewModel.createDoubleObjectForSorting(
                liveGamesMergedModel[index],
                index,
                gamesList,
                liveGamesDataSet,
                upcomingGamesDataSet,
                completedGamesDataSet,
                flag = false,
                isLive = true,
                isCompleted = false,
                isUpcoming = false
            )
        } else {
            viewModel.createSingleObjectForSorting(
                liveGamesMergedModel[index],
                index,
                gamesList,
                liveGamesDataSet,
                upcomingGamesDataSet,
                completedGamesDataSet,
                isLive = true,
                isUpcoming = false,
                isCompleted = false
            )
        }
    }
    for (index in 0 until upcomingGamesMergedModel.size) {
        if (upcomingGamesMergedModel[index].isDoubleType) {
            viewModel.createDoubleObjectForSorting(
                upcomingGamesMergedModel[index],
                index,
                gamesList,
                liveGamesDataSet,
                upcomingGamesDataSet,
                completedGamesDataSet,
                flag = false,
                isLive = false,
                isCompleted = false,
                isUpcoming = true
            )
        } else {
            viewModel.createSingleObjectForSorting(
                upcomingGamesMergedModel[index],
                index,
                gamesList,
                liveGamesDataSet,
                upcomingGamesDataSet,
                completedGamesDataSet,
                isLive = false,
                isUpcoming = true,
                isCompleted = false
            )
        }
    }
    for (index in 0 until completedGamesMergedModel.size) {
        if (completedGamesMergedModel[index].isDoubleType) {
            viewModel.createDoubleObjectForSorting(
                completedGamesMergedModel[index],
                index,
                gamesList,
                liveGamesDataSet,
                upcomingGamesDataSet,
                completedGamesDataSet,
                flag = false,
                isLive = false,
                isCompleted = true,
                isUpcoming = false
            )
        } else {
            viewModel.createSingleObjectForSorting(
                completedGamesMergedModel[index],
                index,
                gamesList,
                liveGamesDataSet,
                upcomingGamesDataSet,
                completedGamesDataSet,
                isLive = false,
                isUpcoming = false,
                isCompleted = true
            )
        }
    }
    // Built from the raw DTO, not from the merged lists.
    val scheduleFilterViewDataList = viewModel.createDataSetForFilterView(detailsDTO)
    // Everything below runs on the main thread, including the writes to GlobalConstants and to the
    // view model's published value.
    withContext(Main) {
        //determine the current draw
        var firstEventDrawName = ""
        var firstCompletedDrawDate: String
        var firstUpcomingDrawDate: String
        // The first live match decides the current draw; if there is none, the first upcoming
        // match decides it. Both paths assume the first entry has at least one item in
        // matchDetails.
        if (liveGamesMergedModel.size > 0) {
            firstEventDrawName = if (liveGamesMergedModel[0].isDoubleType) {
                liveGamesMergedModel[0].doubleModel.matchDetails[0].roundTitle
            } else {
                liveGamesMergedModel[0].singleModel.matchDetails[0].roundTitle
            }
            firstCompletedDrawDate = ""
            // A live match's date is stored in the upcoming slot, so a live main-draw match counts
            // as upcoming.
            firstUpcomingDrawDate = liveGamesMergedModel[0].dateOfMatch.toString()
        } else {
            if (upcomingGamesMergedModel.size > 0) {
                firstEventDrawName = if (upcomingGamesMergedModel[0].isDoubleType) {
                    upcomingGamesMergedModel[0].doubleModel.matchDetails[0].roundTitle
                } else {
                    upcomingGamesMergedModel[0].singleModel.matchDetails[0].roundTitle
                }
                firstCompletedDrawDate = ""
                firstUpcomingDrawDate = upcomingGamesMergedModel[0].dateOfMatch.toString()
            } else {
                firstUpcomingDrawDate = ""
                firstCompletedDrawDate = ""
            }
        }
        // Any round title that contains one of these words, ignoring case, moves the date into the
        // completed slot. For example, "Qualifying R1" with date D gives completed = D and
        // upcoming = "", while "Quarterfinal" leaves upcoming = D.
        if (firstEventDrawName
                .contains("qualifying", true) || firstEventDrawName
                .contains("qualification", true) || firstEventDrawName
                .contains("group", true) || firstEventDrawName
                .contains("qlf", true) || firstEventDrawName.contains("qual", true)
        ) {
            firstCompletedDrawDate = firstUpcomingDrawDate
            firstUpcomingDrawDate = ""
        }
        if (firstCompletedDrawDate.isNotEmpty() && firstUpcomingDrawDate.isNotEmpty()) {
            val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            val firstCompletedMatchDate = sdf.parse(firstCompletedDrawDate)
            val firstUpcomingMatchDate = sdf.parse(firstUpcomingDrawDate)
            val now = Date()
            GlobalConstants.CURRENT_DRAW =
                if (firstCompletedMatchDate < firstUpcomingMatchDate && firstCompletedMatchDate > now) {
                    0
                } else {
                    1
                }
        } else if (firstCompletedDrawDate.isEmpty() && firstUpcomingDrawDate.isNotEmpty()) {
            GlobalConstants.CURRENT_DRAW = 1
        } else if (firstCompletedDrawDate.isNotEmpty() && firstUpcomingDrawDate.isEmpty()) {
            GlobalConstants.CURRENT_DRAW = 0
        }
        // A new model replaces any earlier one, so stale error flags or lists from a previous load
        // are not carried over.
        viewModel.detailsModel = EventsDetailCustomModel()
        viewModel.detailsModel?.apply {
            errorOccurred = false
            // Inside apply, the unqualified gamesList on the right resolves to the local list,
            // because local variables take precedence over the receiver's members; the same holds
            // for the other right-hand names here.
            this.gamesList = gamesList
            this.eventDetails = eventDetails
            this.liveGamesList = viewModel.liveGamesList
            this.scheduleFilterViewDataList = scheduleFilterViewDataList
            this.upcomingGamesDataSet = upcomingGamesDataSet
            this.completedGamesDataSet = completedGamesDataSet
            this.liveGamesDataSet = liveGamesDataSet
        }
        // Published only after every field is set, so observers never see a half-filled model.
        viewModel.detailsData.value = viewModel.detailsModel
    }
}
