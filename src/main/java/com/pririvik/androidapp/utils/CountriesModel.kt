/*
 * Holds process-wide country and continent lists and answers lookups over them. Setters fill the
 * fields. Until setCountryList runs, the lookups that use countryList!! throw.
 * getCountryIndexFromCountryCode, getCountryIndexFromCountryName and getContinentFromCountryCode
 * instead return -1 or an empty value. getContinentFromCountryCode chains the code lookup with
 * continentMap, which maps continent ids to names. Name and code matching ignores case, and each
 * index search returns the first match in list order.
 */
package com.pririvik.androidapp.utils

import com.pririvik.androidapp.activities.homeactivity.dto.continentsdto.ContinentsDTO
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO

object CountriesModel {
    @JvmField
    var countryList: ArrayList<CountriesDTO>? = null
    @JvmField
    var continentList: ArrayList<ContinentsDTO>? = null
    @JvmField
    var rawContinentList: ArrayList<ContinentsDTO>? = null

    @JvmField
    var continentMap: HashMap<String, String>? = null

    /**
     * Example: code "fr" matching countryCode "FR" at index 4 takes that entry's continentId and
     * looks it up in continentMap. An unknown code, an unset list or an id missing from the map
     * returns "".
     */
    fun getContinentFromCountryCode(countryCode: String?): String? {
        val countryIndex = getCountryIndexFromCountryCode(countryCode)
        var continentName: String? = ""
        var continentId: String? = ""
        continentId = if (countryList != null && countryIndex >= 0) {
            val exsitingData = countryList!![countryIndex]
            exsitingData?.continentId
        } else {
            ""
        }
        if (continentMap != null && continentMap!!.containsKey(continentId)) {
            continentName = continentMap!![continentId]
        }
        return continentName
    }

    fun getContinentList(): ArrayList<ContinentsDTO>? {
        return continentList
    }

    /**
     * Returns a new list in countryList order, empty when nothing matches; the match on
     * continentId ignores case.
     */
    fun getCountriesByContinentId(continentId: String?): ArrayList<CountriesDTO> {
        val filteredCountryList = ArrayList<CountriesDTO>()
        for (i in 0 until countryList!!.size) {
            if (countryList!![i].continentId.equals(continentId, true)) {
                filteredCountryList.add(countryList!![i])
            }
        }
        return filteredCountryList
    }

    fun getCountryDataList(): ArrayList<CountriesDTO>? {
        return countryList
    }

    /** The same list as getCountryDataList(), in property form. */
    val countryDataList: ArrayList<CountriesDTO>?
        @JvmName("countryDataListProperty") get() = countryList

    /**
     * Returns the name of the first country whose telCode prefixes the trimmed number, or "" when
     * none does. Because the first match wins, list order decides between overlapping codes. Any
     * "+1" match returns "United States" whichever +1 entry came first. Example: " +1 555 0100"
     * trims to "+1 555 0100" and matches "+1".
     */
    fun getCountryImage(phoneNumber: String): String? {
        for (i in countryList!!.indices) {
            val telCode = countryList!![i].telCode
            val phnNumber = phoneNumber.trim { it <= ' ' }
            if (phnNumber.startsWith(telCode)) {
                if (telCode.equals("+1", true)) {
                    //if is U.S
                    return "United States"
                }
                return countryList!![i].countryName
            }
        }
        return ""
    }

    fun getCountryIndex(country: String?): Int {
        for (i in 0 until countryList!!.size) {
            if (countryList!![i].countryName.equals(country, true)) {
                return i
            }
        }
        return -1
    }

    /**
     * Works like getCountryIndex, except that when no countryName matches, "USA" in any letter
     * case maps to index 0.
     */
    fun getCountryIndexForPlayers(country: String): Int {
        for (i in countryList!!.indices) {
            if (countryList!![i].countryName.equals(country, true)) {
                return i
            }
        }
        if (country.equals("USA", true)) {
            return 0
        }
        return -1
    }

    /**
     * Unlike getCountryIndex, this returns -1 instead of throwing when the list is unset, and also
     * for a null or empty code.
     */
    fun getCountryIndexFromCountryCode(code: String?): Int {
        if (countryList == null) {
            return -1
        }
        if (code == null || code.isEmpty()) {
            return -1
        }
        for (i in 0 until countryList!!.size) {
            if (countryList!![i].countryCode.equals(code, true)) {
                return i
            }
        }
        return -1
    }

    fun getCountryIndexFromCountryName(name: String?): Int {
        if (countryList == null) {
            return -1
        }
        if (name == null || name.isEmpty()) {
            return -1
        }
        for (i in 0 until countryList!!.size) {
            if (countryList!![i].countryName.equals(name, true)) {
                return i
            }
        }
        return -1
    }

    fun getRawContinentList(): ArrayList<ContinentsDTO>? {
        return rawContinentList
    }

    fun setContinentList(continentsList: ArrayList<ContinentsDTO>?) {
        continentList = continentsList
    }

    fun setContinentMap(continentMap: HashMap<String, String>?) {
        this.continentMap = continentMap
    }

    fun setCountryList(countriesList: ArrayList<CountriesDTO>?) {
        countryList = countriesList
    }

    fun setRawContinentList(rawContinentList: ArrayList<ContinentsDTO>?) {
        this.rawContinentList = rawContinentList
    }
}
