/*
 * Assigns the given list, full list and id-to-name map to the shared CountriesModel fields,
 * replacing all three on each call.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.dto.continentsdto.ContinentsDTO
import com.pririvik.androidapp.utils.CountriesModel

class StoreContinentsTask(
    private val list: ArrayList<ContinentsDTO>,
    private val rawList: ArrayList<ContinentsDTO>,
    private val map: HashMap<String, String>
) {
    fun store() {
        CountriesModel.continentList = list
        CountriesModel.rawContinentList = rawList
        CountriesModel.continentMap = map
    }
}
