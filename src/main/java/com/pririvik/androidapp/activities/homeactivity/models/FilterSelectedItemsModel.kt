/*
 * Mutable, Serializable holder for one selected continent or country filter entry. Every field
 * starts as null or false, and nothing in the class keeps the two item flags from both being true.
 */
package com.pririvik.androidapp.activities.homeactivity.models

import java.io.Serializable

class FilterSelectedItemsModel:Serializable {
    var continentCode: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var continentName: String? = null
    var isContinentItem: Boolean = false
    var isCountryItem: Boolean = false
    var itemPosition: Int? = null
    var continentId: String? = null
    var secondContinentID: String? = null
    var secondContinentCode: String? = null
}
