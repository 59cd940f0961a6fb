/*
 * Caches a JSON string together with a save timestamp in a named SharedPreferences file and checks
 * whether that cached copy is present or still fresh. saveObjectToPreference writes both values,
 * while getJSONObject and isObjectExists read the string back. isObjectExistsWithTime also
 * compares the stored timestamp with the current time, and getProjectSettingObject turns a cached
 * string into a ProjectSettingsDTO. The preferences and jsonObject fields are overwritten by each
 * read call, so they hold only the last file looked at.
 */
package com.alvoto.analytics

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import com.alvoto.analytics.constants.DebugLog
import com.alvoto.analytics.models.MessagesUtil
import com.alvoto.analytics.models.projectsettingsdto.ProjectSettingsDTO

class CacheManager(classContext: Context?) {

    private val jsonObjectKey = "JSON_OBJECT"
    private val timeStampKey = "TIME_STAMP"
    private var preferences: SharedPreferences? = null
    private var jsonObject: String? = null
    private var context: Context? = classContext
    private var timestamp: Long = 0
    /**
     * Expiry in seconds: 1000*60*1000/1000 = 60000 seconds, about 16.7 hours.
     */
    private val defaultExpiryDuration: Int = 1000*60*1000/1000

    fun getJSONObject(preferenceReference: String?) : String?{
        val preferences = context?.getSharedPreferences(preferenceReference, Context.MODE_PRIVATE)

        // A missing key yields "", which is returned as an empty string; with a null context
        // getString is never called and the !! throws NullPointerException.
        jsonObject = preferences?.getString(jsonObjectKey, "")

        if (jsonObject!!.length != 0){
            return jsonObject
        }else{
            return ""
        }
    }

    fun getProjectSettingObject(response: String?): ProjectSettingsDTO? {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.serializeNulls()
        val gson = gsonBuilder.create()
        return try {
            // Any parse failure yields null rather than an exception.
            gson.fromJson(response, ProjectSettingsDTO::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun isObjectExists(preferenceReference: String?) : Boolean{
        preferences = context?.getSharedPreferences (preferenceReference,
            Context.MODE_PRIVATE)
        jsonObject = preferences?.getString(jsonObjectKey, "")

        return if (jsonObject!!.length != 0){
            true
        }else{
            false
        }
    }

    fun isObjectExistsWithTime(preferenceReference: String?, expiryDuration: Int?) : Boolean{
        var finalExpiryDuration = defaultExpiryDuration
        if (expiryDuration == null){
            if (Utils.loggingType == DebugLog.VERBOSE.logType) {
                Utils.displayVerboseLogMessage(MessagesUtil.ERROR_EXPIRY_DURATION_NULL)
            }
        }else{
            finalExpiryDuration = expiryDuration!!
        }
        preferences = context?.getSharedPreferences (preferenceReference,
            Context.MODE_PRIVATE)
        jsonObject = preferences?.getString(jsonObjectKey, "")

        // Without a stored timestamp the entry counts as expired even if the string exists.
        return if (preferences != null && preferences!!.contains(timeStampKey)){
            timestamp = preferences!!.getLong(timeStampKey, -1)
            // Both sides become whole seconds, with the stored value treated as milliseconds. For
            // example, a value saved 10000 s ago gives diff 10000 < 60000, so the result is true
            // when a non-empty string is cached.
            val timeNow = System.currentTimeMillis() / 1000
            val diff_time = Math.abs(timeNow - timestamp / 1000)
            if (diff_time < finalExpiryDuration && jsonObject!!.length != 0){
                true
            }else{
                false
            }
        }else{
            false
        }
    }

    fun saveObjectToPreference(preferenceReference: String?, jsonObject: String?, dateTime: Long) {
        val preferences =
            context?.getSharedPreferences(preferenceReference, Context.MODE_PRIVATE)
        val editor = preferences?.edit()
        editor?.putLong(timeStampKey, dateTime)
        editor?.putString(jsonObjectKey, jsonObject)
        // commit writes synchronously, so an immediate freshness check sees the new timestamp and
        // string.
        editor?.commit()
    }
}
