/*
 * Gathers device, network and app details and keeps three SDK settings in separate
 * shared-preference files: session duration, last dispatch time and logging type. Each setting is
 * read with a fallback when it was never written. Most context use goes through the context
 * captured when Utils is first accessed. getNetworkType instead asks PJGlobalContext on each call.
 */
package com.alvoto.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import com.alvoto.analytics.constants.DebugLog
import com.alvoto.analytics.models.PJGlobalContext

@SuppressWarnings(value = ["all"])
object Utils {


    /**
     * Returns "WiFI" or "Cellular" for those active network types, and an empty string for any
     * other type or when there is no active network, so it never returns null. A null context
     * makes the cast throw.
     */
    fun getNetworkType(): String? {
        val connMgr =
            PJGlobalContext.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        if (networkInfo != null) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return "WiFI"
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return "Cellular"
            }
        }
        return ""
    }


    /**
     * Captured during object initialization, so a context set later is not seen here. Every method
     * that uses it with !! throws while it is null.
     */
    private val appContext: Context? = PJGlobalContext.getContext()


    private var postEventRequestInProgress: Boolean = false

    private var logTag: String = "PJDSDK"
    private var logHeader =
        "\n\n**\n**********************************************************************\n\n                        PJDSDK Logs \n\n***********************************************************************\n"

    /** @param message log text to display on the console */
    fun displayVerboseLogMessage(message: String) {
        // Logs at debug level under the PJDSDK tag, framed by the banner in logHeader and a
        // closing line of stars.
        Log.d(
            logTag,
            "$logHeader$message\n***********************************************************************\n\n"
        )
    }

    /** @return device screen width in pixels */

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels

    }

    /** @return device screen height in pixels */

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels

    }


    private var defaultSessionDuration: Float = 1.0f * 60 * 1000 //1.0f * 60 * 1000 (1 Minutes).


    /***
     * Gives the status of whether internet connection is available or not
     * @param context current context
     * @return boolean status of internet connection, true: available / false: not available
     */
    fun isInternetConnectionAvailable(context: Context?): Boolean {
        // Never reassigned. The result is true only when the active network is Wi-Fi or mobile, so
        // other transports such as Ethernet report false.
        var activeNetwork = false
        val connMgr =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connMgr.activeNetworkInfo
        if (networkInfo != null) {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return true
            } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                return true
            }
        }
        return activeNetwork
    }

    fun getAppVersion(): String? {
        val pInfo: PackageInfo = appContext?.packageManager!!.getPackageInfo(appContext.packageName, 0)
        val versionName = pInfo.versionName
        return versionName
    }

    fun getSessionDuration(): Float {
        val sharedPreferences = appContext!!.getSharedPreferences(
            sessionPrefName,
            Context.MODE_PRIVATE
        )

        // Falls back to defaultSessionDuration, which is 60000 milliseconds, when no duration has
        // been saved.
        return sharedPreferences.getFloat(sessionDurationKey, defaultSessionDuration)
    }


    fun getLastDispatchedTime(): Long {
        val sharedPreferences = appContext!!.getSharedPreferences(
            sessionDispatchedPrefName,
            Context.MODE_PRIVATE
        )

        // Returns 0 until setLastDispatchedTime has stored a value.
        return sharedPreferences.getLong(dispatchedTimeKey, 0)
    }

    val loggingType: Int get() {
        val sharedPreferences = appContext?.getSharedPreferences(
            loggingPrefName,
            Context.MODE_PRIVATE
        )
        // Yields -1 when saveLoggingInPreference has never run.
        return sharedPreferences?.getInt(loggingTypeKey, -1)!!
    }

    fun saveSessionDurationInPreference(sessionReportInterval: Float?) {
        val sharedPreferences = appContext!!.getSharedPreferences(
            sessionPrefName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // A null interval throws at the !! before anything is written. apply persists the change
        // asynchronously.
        editor.putFloat(sessionDurationKey, sessionReportInterval!!)
        editor.apply()
    }

    fun saveLoggingInPreference(loggingType: DebugLog) {
        val sharedPreferences = appContext!!.getSharedPreferences(
            loggingPrefName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        // Stores the integer that the DebugLog value reports, which loggingType later returns.
        editor.putInt(loggingTypeKey, loggingType.getLogType())
        editor.apply()
    }

    fun setLastDispatchedTime(sessionReportInterval: Long?) {
        val sharedPreferences = appContext!!.getSharedPreferences(
            sessionDispatchedPrefName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putLong(dispatchedTimeKey, sessionReportInterval!!)
        editor.apply()
    }


    /**
     * Fixed when Utils is initialized, so getEventPrefId returns the same value for the rest of
     * the process.
     */
    private val sessionStartTime = System.currentTimeMillis()

    /**
     * All object properties are initialized before any member can be called, so the methods above
     * can use these names declared below them.
     */
    private var sessionDispatchedPrefName = "SESSION_DISPATCHED_PREF"
    private var dispatchedTimeKey = "DISPATCHED_TIME"

    private var sessionPrefName = "SESSION_PREF"
    private var sessionDurationKey = "SESSION_DURATION"

    private var loggingPrefName = "LOGGING_PREF"
    private var loggingTypeKey = "LOGGING_TYPE"


    fun getEventPrefId(): Long {

        return sessionStartTime

    }

    /**
     * A plain in-memory flag that starts false in each process and is not persisted.
     */
    var isPostEventRequestInProgress : Boolean
        get() {
        return postEventRequestInProgress
    }
        set(postInProgress) {
        postEventRequestInProgress = postInProgress
    }

}
