/*
 * Parses a JSON array of continent entries into three collections and hands them, on the main
 * thread, to StoreContinentsTask for CountriesModel. rawContinentList keeps every entry. The map
 * links continentId text to name. The parsed list drops entries that repeat the previous name. On
 * any exception the stack trace is printed and nothing is stored.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.homeactivity.dto.continentsdto.ContinentsDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContinentsParser(
    private val continentsJson: String
) {
    suspend fun parse() {
        try {
            val gson = GsonBuilder().create()

            val continentList_parsed: ArrayList<ContinentsDTO> = ArrayList()
            val continentMap_parsed: HashMap<String, String> = HashMap()

            val rawContinentList: ArrayList<ContinentsDTO> = ArrayList()
            var previousContinentName = ""

            val continentListTmp = gson.fromJson(continentsJson, Array<ContinentsDTO>::class.java)
            for (i in continentListTmp.indices) {
                rawContinentList.add(continentListTmp[i])
                // A repeated id overwrites the earlier name, so the last entry wins.
                continentMap_parsed[continentListTmp[i].continentId.toString()] =
                    continentListTmp[i].continentName

                // Only consecutive repeats are dropped: names A, A, B, A give a list of A, B, A.
                if (previousContinentName.isEmpty() || continentListTmp[i].continentName != previousContinentName) {
                    var hasDuplicate = false
                    for (j in continentList_parsed.indices) {
                        if (continentList_parsed[j].continentName == previousContinentName) {
                            hasDuplicate = true
                        }
                    }
                    previousContinentName = continentListTmp[i].continentName
                    continentList_parsed.add(continentListTmp[i])
                }
            }

            withContext(Dispatchers.Main) {
                StoreContinentsTask(
                    continentList_parsed,
                    rawContinentList,
                    continentMap_parsed
                ).store()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
