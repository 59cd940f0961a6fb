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

    fun saveObjectToPreference(preferenceReference: String?, jsonObject: String?, dateTime: Long) {
        val editor = context?.getSharedPreferences(preferenceReference, Context.MODE_PRIVATE)?.edit()
        editor?.putLong(timeStampKey, dateTime)
        editor?.putString(jsonObjectKey, jsonObject)
        editor?.commit()
    }
}
