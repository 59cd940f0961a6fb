/*
 * Parses an events-feed JSON string and builds a flat display list, then posts it to the
 * first-page or later-page feed LiveData on the main dispatcher. A parse failure or missing data
 * posts an error instead. Each event is visited once, in order. The loop inserts a header row
 * whenever the start month changes, using homeViewModel.selectedFilter as running state. It fills
 * in continent names and adds rows by type, while TRAVEL_GUIDE entries are gathered into one
 * carousel row. It also records the index of the first NORMAL event that ends after the current
 * time.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsDTO
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.TravelGuideCustomModel
import com.pririvik.androidapp.activities.homeactivity.models.EventsCustomModel
import com.pririvik.androidapp.utils.CountriesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.common.EntriesKeyBuilder
import java.util.Date

suspend fun ParseEventsCoroutine(json: String, homeViewModel: HomeViewModel, firstPage: Boolean) {
    val travelGuideDTOList = ArrayList<TravelGuideCustomModel>()
    val eventsDTOArrayList = ArrayList<EventsData>()
    val gson = EntriesKeyBuilder.createGson()
    var eventsDTO: EventsDTO? = null
    // -1 means no NORMAL event ends after the current time, and it stays -1 in that case.
    var scrollToPosition = -1

    try {
        eventsDTO = gson.fromJson(json, EventsDTO::class.java)
    } catch (ex: Exception) {
        // unparsable JSON is reported below as a missing result
    }

    if (eventsDTO == null) {
        withContext(Dispatchers.Main) {
            homeViewModel.postEventsError()
        }
        return
    }

    val eventsDTOList = eventsDTO.data
    if (eventsDTOList == null) {
        withContext(Dispatchers.Main) {
            homeViewModel.postEventsError()
        }
    } else {
        val size = eventsDTOList.size
        var i = 0
        // selectedFilter is not reset here, so it still holds the last month from the previous
        // call. A later page that continues the same month therefore gets no repeated header.
        while (i < size) {
            // a header item is inserted whenever the start month changes
            if (eventsDTOList[i].eventStartMonthYear.isNullOrEmpty() || !eventsDTOList[i].eventStartMonthYear.equals(
                    homeViewModel.selectedFilter,
                    true
                )
            ) {
                // For months "Jan", "Jan", "Feb", headers go before items 0 and 2. A null or empty
                // month always produces a header.
                homeViewModel.selectedFilter = eventsDTOList[i].eventStartMonthYear
                eventsDTOArrayList.add(homeViewModel.addHeaderItem(eventsDTOList[i]))
            }
            val continentName =
                CountriesModel.getContinentFromCountryCode(eventsDTOList[i].countryCode)
            // Latin America and North America both become the americas string resource, which is
            // null when applicationContext is null.
            if (continentName != null && (continentName.equals(
                    "Latin America",
                    true
                ) || continentName.equals(
                    "North America",
                    true
                ))
            ) {
                eventsDTOList[i].continentName =
                    homeViewModel.applicationContext?.getString(R.string.americas)
            } else {
                eventsDTOList[i].continentName = continentName
            }
            // The type checks are case-sensitive. Any other type is neither added nor collected.
            if (eventsDTOList[i].type.equals("FEATURED")) {
                eventsDTOList[i].featuredHeader = true
                eventsDTOArrayList.add(eventsDTOList[i])
            } else if (eventsDTOList[i].type.equals("NORMAL")) {
                val eventDate: Date =
                    homeViewModel.wttDateUtils.convertPJDatetoSimpleDate(eventsDTOList[i].eventEndDate)
                val currentDate: Date =
                    homeViewModel.wttDateUtils.convertCurrentDatetoSimpleDate(homeViewModel.currentTime)

                if (eventDate.after(currentDate) && scrollToPosition < 0) {
                    // Set before the add, so it equals the index this row receives. For example,
                    // after a header and a featured row, it is 2.
                    scrollToPosition = eventsDTOArrayList.size
                }
                homeViewModel.addColorCode(eventsDTOList[i])
                eventsDTOList[i].normalHeader = true
                eventsDTOList[i].clockVisible =
                    homeViewModel.shouldDisplayClock(eventsDTOList, i)
                eventsDTOArrayList.add(eventsDTOList[i])
            } else if (eventsDTOList[i].type.equals("TRAVEL_GUIDE")) {
                eventsDTOList[i].travelGuideType = true
                homeViewModel.createTravelGuideDataSet(
                    eventsDTOList[i],
                    travelGuideDTOList
                )
            }
            i++
        }
        // For [header, A, B] with scrollToPosition 2, the carousel goes to index 1 and B moves to
        // index 3, so the value becomes 3. A value of 0 is unchanged. A list with fewer than two
        // rows gets the carousel appended at the end.
        if (travelGuideDTOList.size >= 1) {
            val eventsData = EventsData()
            eventsData.travelGuideType = true
            eventsData.travelGuideList = travelGuideDTOList

            if (eventsDTOArrayList.size > 1) {
                eventsDTOArrayList.add(1, eventsData)
                // the first upcoming event moves down with the rows after index 1
                if (scrollToPosition >= 1) scrollToPosition++
            } else {
                eventsDTOArrayList.add(eventsData)
            }
        }

        // Filters are built from the whole parsed DTO, not from the display list.
        val filterDataList = homeViewModel.createDataSetForFilterView(eventsDTO)

        val eventsCustomModel = EventsCustomModel()
        eventsCustomModel.errorOccurred = false
        eventsCustomModel.eventsDTOArrayList = eventsDTOArrayList
        eventsCustomModel.filtersArrayList = filterDataList
        eventsCustomModel.scrollToPosition = scrollToPosition

        withContext(Dispatchers.Main) {
            // LiveData.value may only be set on the main thread, hence this switch.
            PostEventsState(firstPage, homeViewModel, eventsCustomModel)
        }
    }
}
