/*
 * Turns a score bug JSON payload into a ScoreBugDTO, attaches to each data entry a custom model
 * built by the view model, fills in a default event colour, then passes the DTO to scoreBugStep on
 * the main thread. Any exception while parsing or building is only logged, and scoreBugStep is
 * then not called.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventType
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScoreBugLoader(
    private val json: String,
    private val model: HomeViewModel,
) {
    suspend fun load() {
        try {
            val gson: Gson = GsonBuilder().serializeNulls().create()
            val scoreBugDTO = gson.fromJson(json, ScoreBugDTO::class.java)
            // The map is replaced with an empty one before the loop, so nothing from an earlier
            // load remains in it.
            model.teamParticipantsMap = HashMap()
            // If the DTO or its data list is null, the !! throws, the catch below handles it, and
            // scoreBugStep is skipped.
            for (i in 0 until scoreBugDTO?.data?.size!!) {
                val scoreBugTmp = model.generateScoreBugDataSet(
                    scoreBugDTO, scoreBugDTO.data?.get(i)
                )
                scoreBugDTO.data?.get(i)?.scoreBugCustomModel = scoreBugTmp
                // Entries without an event type or colour get the default orange
                if (scoreBugDTO.data?.get(i)?.eventType == null) {
                    val eventType = EventType()
                    eventType.colorCode = "#FF7F00"
                    scoreBugDTO.data?.get(i)?.eventType = eventType
                } else if (scoreBugDTO.data?.get(i)?.eventType?.colorCode.isNullOrEmpty()) {
                    scoreBugDTO.data?.get(i)?.eventType?.colorCode = "#FF7F00"
                }
            }
            withContext(Dispatchers.Main) {
                // Hand the parsed score bug data over on the main thread
                scoreBugStep(model, scoreBugDTO)
            }
        } catch (e: Exception) {
            // The log carries a fixed message, not the exception itself.
            Log.d("SCORE_BUG", "DATA")
        }
    }
}
