/*
 * Parses an event-categories JSON string and passes the result to the view model, switching to
 * Dispatchers.Main before each hand-off. A Gson exception or a null DTO goes to
 * InitErrorObjectTask. A DTO whose data is null goes to InitErrorObjectAsync. A non-null list is
 * wrapped in a PlayersCategoriesCustomModel marked successful and posted through
 * PostPlayerCategoriesTask.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto.EventCategoriesDTO
import com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto.EventCategoriesData
import com.pririvik.androidapp.activities.homeactivity.models.PlayersCategoriesCustomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ParseEventCategoriesCoroutine(json: String, homeViewModel: HomeViewModel) {
    val gson = GsonBuilder().create()
    val eventCategoriesDTO: EventCategoriesDTO?
    try {
        eventCategoriesDTO = gson.fromJson(json, EventCategoriesDTO::class.java)
    } catch (ex: java.lang.Exception) {
        withContext(Dispatchers.Main) {
            InitErrorObjectTask(homeViewModel).run()
        }
        // Without this return, the later null check would read eventCategoriesDTO, which is never
        // assigned when fromJson throws.
        return
    }

    if (eventCategoriesDTO != null) {
        if (eventCategoriesDTO.data == null) {
            withContext(Dispatchers.Main) {
                InitErrorObjectAsync(homeViewModel).run()
            }
        } else {
            val playersCategoriesCustomModel: PlayersCategoriesCustomModel =
                PlayersCategoriesCustomModel()
            playersCategoriesCustomModel.success = true
            playersCategoriesCustomModel.eventsCategoriesList =
                eventCategoriesDTO.data as ArrayList<EventCategoriesData>?

            withContext(Dispatchers.Main) {
                PostPlayerCategoriesTask(playersCategoriesCustomModel, homeViewModel).post()
            }

        }
    } else {
        withContext(Dispatchers.Main) {
            InitErrorObjectTask(homeViewModel).run()
        }

    }
}
