/*
 * Parses an event-schedule JSON response into a list of dates plus a map from each formatted date
 * to its position, then publishes that model on the main thread through the view model's schedule
 * observable. If the response can't be parsed or has no data, the view model is told of a dates
 * error and nothing is published. An empty dates array still publishes an empty model marked as no
 * error.
 */
package com.pririvik.androidapp.activities.eventsdetail

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsdatesdto.EventsScheduleDTO
import com.pririvik.androidapp.activities.eventsdetail.models.EventDatesCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ParseEventSchedule(
    response: String,
    viewModel: EventsViewModel
) {

    val gson = GsonBuilder().serializeNulls().create()

    val eventsDatesList: ArrayList<EventsDates> = ArrayList<EventsDates>()
    val eventsDatesCustomModel = EventDatesCustomModel()
    val map: HashMap<String?, Int> = HashMap<String?, Int>()

    var res: EventsScheduleDTO? = null
    try {
        res = gson.fromJson(response, EventsScheduleDTO::class.java)
    } catch (ex: java.lang.Exception) {
        // A parse failure leaves res null and is reported below
    }
    if (res == null) {

        withContext(Dispatchers.Main) {
            viewModel.notifyDatesError()
        }
        return

    }
    if (res.data == null) {
        withContext(Dispatchers.Main) {
            viewModel.notifyDatesError()
        }
        return
    }
    if( res.data?.dates?.isNotEmpty()!!) {
        var size: Int = res.data?.dates!!.size
    for (i in 0 until size) {
        val date = EventsDates()
        val actualSt = res.data?.dates?.get(i)?.actual
        val formattedSt = res.data?.dates?.get(i)?.formatted
        date.actual = actualSt
        date.formatted = formattedSt
        date.draw = res.data?.dates?.get(i)?.draw
        // A repeated formatted string keeps its last index, so two dates both formatted alike at 0
        // and 3 map to 3.
        map.put(formattedSt, i)
        eventsDatesList.add(date)
    }
    eventsDatesCustomModel.eventsDatesList = eventsDatesList
    eventsDatesCustomModel.datesMapIndex = map
    eventsDatesCustomModel.errorOccurred = false
    }else {
        eventsDatesCustomModel.eventsDatesList = eventsDatesList
        eventsDatesCustomModel.datesMapIndex = map
        eventsDatesCustomModel.errorOccurred = false
    }
    withContext(Dispatchers.Main) {
        viewModel.observeEventsScheduleDateService().value = eventsDatesCustomModel
    }

}
