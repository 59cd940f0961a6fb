/*
 * Parses a sub-events JSON string and publishes the result to the view model. A parse failure, a
 * missing data list and an explicit false success flag each run a different error-state coroutine
 * on the main thread and stop there. Otherwise the data list is wrapped in a success model and
 * posted to groupStandingSubEventsLiveData.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.MelleDexSubEventsDTO
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import com.pririvik.androidapp.activities.melledex.models.GroupStandingSubeventsCustomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParseMelleDexLambda(
    private val gson: Gson,
    private val json: String?,
    private val model: TeamsMelleDexViewModel,
) {
    suspend fun invoke() {
        val subEventsDataList: ArrayList<SubEventsData>
        var dto: MelleDexSubEventsDTO? = null
        // Any parse exception is swallowed and leaves dto null, so the first error branch handles
        // it.
        try {
            dto = gson.fromJson(json, MelleDexSubEventsDTO::class.java)
        } catch (e: Exception) {
        }
        if (dto == null) {
            withContext(Dispatchers.Main) {
                InitErrorStateFirstCoroutine(model).invoke()
            }
            return
        }
        if (dto.data == null) {
            withContext(Dispatchers.Main) {
                InitErrorStateSecondCoroutine(model).invoke()
            }
            return
        }
        // Only an explicit false fails here; a null success flag is treated as success.
        if (dto.getSuccess() == false) {
            withContext(Dispatchers.Main) {
                InitErrorStateThirdCoroutine(model).invoke()
            }
            return
        }
        subEventsDataList = dto.data as ArrayList<SubEventsData>
        withContext(Dispatchers.Main) {
            val subeventsModel = GroupStandingSubeventsCustomModel()
            subeventsModel.success = true
            subeventsModel.subEventsDataList = subEventsDataList
            model.groupStandingSubEventsLiveData.value = subeventsModel
        }
    }
}
