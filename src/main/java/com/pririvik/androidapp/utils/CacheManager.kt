package com.pririvik.androidapp.utils

import android.content.Context

/**
 * Response cache of the view models: each preference file holds one JSON string and the time it
 * was saved (epoch milliseconds). Windows passed to isCacheValid are milliseconds.
 */
class CacheManager(context: Context?) {

    private val context: Context? = context?.applicationContext ?: context
    private val jsonObjectKey = "JSON_OBJECT"
    private val timeStampKey = "TIME_STAMP"

    /**
     * The stored JSON, or "" when nothing is stored under this key.
     */
    fun getJSONObject(preferenceReference: String?): String? {
        val preferences = context?.getSharedPreferences(preferenceReference, Context.MODE_PRIVATE)
        return preferences?.getString(jsonObjectKey, "") ?: ""
    }

    /**
     * True when a non-empty response is stored and it was saved less than expiryDuration
     * milliseconds ago.
     */
    fun isCacheValid(expiryDuration: Long?, preferenceReference: String?): Boolean {
        val preferences = context?.getSharedPreferences(preferenceReference, Context.MODE_PRIVATE)
            ?: return false
        if (expiryDuration == null || !preferences.contains(timeStampKey)) return false
        val json = preferences.getString(jsonObjectKey, "")
        val age = System.currentTimeMillis() - preferences.getLong(timeStampKey, 0)
        return !json.isNullOrEmpty() && age >= 0 && age < expiryDuration
    }

    // The view models ask the same question under these names and argument forms.
    fun isCacheValid(preferenceReference: String?, expiryDuration: Long?) = isCacheValid(expiryDuration, preferenceReference)

    fun isCacheValid(expiryDuration: String?, preferenceReference: String?) =
        isCacheValid(expiryDuration?.toLongOrNull(), preferenceReference)

    fun isCacheIsValid(expiryDuration: Long?, preferenceReference: String?) = isCacheValid(expiryDuration, preferenceReference)

    fun checkForValidityAndGetData(expiryDuration: Long?, preferenceReference: String?) =
        isCacheValid(expiryDuration, preferenceReference)

    fun isCacheActive(expiryDuration: Int?, preferenceReference: String?) =
        isCacheValid(expiryDuration?.toLong(), preferenceReference)

    fun isThisTagExistsAndLessThanTheCacheTime(expiryDuration: String?, preferenceReference: String?) =
        isCacheValid(expiryDuration, preferenceReference)

    /** True when the entry is missing or older than expiryDuration (the second time argument is not used). */
    fun isPreferenceExpired(expiryDuration: String?, otherDuration: String?, preferenceReference: String?) =
        !isCacheValid(expiryDuration, preferenceReference)

    fun saveObjectToPreference(preferenceReference: String?, jsonObject: String?, dateTime: Long) {
        val editor = context?.getSharedPreferences(preferenceReference, Context.MODE_PRIVATE)?.edit()
        editor?.putLong(timeStampKey, dateTime)
        editor?.putString(jsonObjectKey, jsonObject)
        editor?.commit()
    }
}
