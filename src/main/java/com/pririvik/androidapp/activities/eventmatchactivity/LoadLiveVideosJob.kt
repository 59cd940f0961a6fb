/*
 * Decodes a live-video JSON string with Gson and rebuilds the model's liveVideosMap, sharing that
 * same map with GlobalObjects. Parsing and map building run on the caller's dispatcher, and each
 * flag update is switched to Dispatchers.Main.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.EventLiveVideoModel
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Parses the live-video feed into the model's map and the global copy; every path ends by setting
 * liveVideoLiveData on the main thread.
 */
internal suspend fun loadLiveVideos(json: String, model: MatchesViewModel) {
    val gson = GsonBuilder().serializeNulls().create()
    var parsed: EventLiveVideoModel? = null
    try {
        parsed = gson.fromJson(json, EventLiveVideoModel::class.java)

        if (parsed != null && parsed.data != null && parsed.data!!.size >= 1) {
            model.liveVideosMap = LinkedHashMap()
            parsed.data!!.forEach { item: LiveVideosData ->
                val code = item.subEventCode
                // doubleItem is false only for these four codes; any other code, including null,
                // makes it true.
                item.doubleItem = !(code == "MS" || code == "WS" || code == "MT" || code == "WT")
                // Keyed by event id followed by match id
                model.liveVideosMap?.put("" + item.eventId!!.toInt() + item.matchId, item)
                // This is reassigned on each item, but it always points to the same map, so the
                // global copy sees every entry.
                GlobalObjects.liveVideosHashMap = model.liveVideosMap
            }
            withContext(Dispatchers.Main) { setLiveVideosFlagTrue(model) }
        } else {
            model.liveVideosMap = LinkedHashMap()
            GlobalObjects.liveVideosHashMap = model.liveVideosMap
            withContext(Dispatchers.Main) { resetLiveVideosHashMap(model) }
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) { showLiveVideosError(model) }
    }
    // This runs after the try, so some inputs set the flag twice. If Gson throws, parsed stays
    // null, and both the error call and clearLiveVideos run. A null result or null data also runs
    // after the reset branch.
    if (parsed == null) {
        withContext(Dispatchers.Main) { clearLiveVideos(model) }
    } else if (parsed.data == null) {
        withContext(Dispatchers.Main) { notifyLiveVideosLoaded(model) }
    }
}
