/*
 * Parses a sub-events JSON string. On the main dispatcher it then calls one of three error tasks,
 * for unparseable or null input, missing data, or a false success flag. If none of these applies,
 * it passes the data list to SubEventsListPublisher.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.MelleDexSubEventsDTO
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MelleDexViewModel.SubEventsFetchLambda(gson: Gson, response: String?) {
    // Parse exceptions become null, so they go to InitErrorTaskOne.
    val dto = try {
        gson.fromJson(response, MelleDexSubEventsDTO::class.java)
    } catch (e: Exception) {
        null
    }

    if (dto == null) {
        withContext(Dispatchers.Main) { InitErrorTaskOne() }
    } else if (dto.data == null) {
        withContext(Dispatchers.Main) { InitErrorTaskTwo() }
    } else if (dto.success == false) {
        withContext(Dispatchers.Main) { InitErrorTaskThree() }
    } else {
        val publisherBody = dto.data as ArrayList<SubEventsData>
        withContext(Dispatchers.Main) {
            SubEventsListPublisher(
                publisherBody
            )
        }
    }
}
