/*
 * Parses an event-details JSON response into a list of intermediate-screen items and hands it to
 * the view model's intermediate-screen observable on the main thread. On success the caller's list
 * gets a featured header item, then the static menu items built from the parsed details, then the
 * sponsor tiles. If parsing throws, only the static items are built, without details. The caller's
 * list is filled in place and is the object that gets published.
 */
package com.pririvik.androidapp.activities.eventsdetail

import com.google.gson.Gson
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.dto.EventIntermediateModel
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetailsDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadEventDetails(
    gson: Gson,
    response: String,
    viewModel: EventsViewModel,
    arrayList: ArrayList<EventIntermediateModel>,
    sponsors: ArrayList<EventIntermediateModel>?
) {
    var sponsors1 = sponsors
    var eventDetailsDTO: EventDetailsDTO? = null
    // If parsing fails, only the static items are published, without details, and nothing more
    // is added to the list.
    try {
        eventDetailsDTO = gson.fromJson(response, EventDetailsDTO::class.java)
    } catch (ex: Exception) {
        // Publish the static items without details and stop here
        viewModel.createEventIntermediateStaticItems(arrayList, true, null)
        // Only the value assignment switches to the main dispatcher; the parsing above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.observeEventsListServiceForIntermediateScreen().value = arrayList
        }
        return
    }
    val intermediateModel = EventIntermediateModel()
    intermediateModel.featuredHeaderItem = true
    intermediateModel.eventDetails = eventDetailsDTO?.data?.eventDetails
    intermediateModel.eventDataFromListView = viewModel.eventsData
    // The clock flag comes from the event's start date and UTC time zone as held by the view
    // model.
    intermediateModel.clockVisible = viewModel.shouldDisplayClock(
        viewModel.eventsData?.eventStartDate,
        viewModel.eventsData?.UTCTimeZone
    )
    arrayList.add(intermediateModel)
    // Sponsor tiles are regenerated from the details only when the view model holds at least one
    // sponsor; otherwise the passed-in sponsors, or none if null, are appended.
    if (viewModel.sponsors != null && viewModel.sponsors!!.size > 0) {
        sponsors1 = viewModel.generateSponsorDataSet(intermediateModel.eventDetails, sponsors1 ?: ArrayList())
    }

    viewModel.createEventIntermediateStaticItems(arrayList, false, eventDetailsDTO)
    // The sponsor tiles follow the menu rows.
    arrayList.addAll(sponsors1 ?: ArrayList())
    withContext(Dispatchers.Main) {
        viewModel.observeEventsListServiceForIntermediateScreen().value = arrayList
    }
}
