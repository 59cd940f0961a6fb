/*
 * Loads the notification inbox and publishes it as live data. When a load is not forced and the
 * cache is still valid, it reads the cached JSON string. Otherwise it fires a network request
 * tagged with this model's callback tag. Tagged responses are cached with their arrival time and
 * then parsed, and tagged errors publish null. Every path ends in postInboxModel, which parses
 * with Gson and sets the live data value.
 */
package com.pririvik.androidapp.activities.notificationinbox

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.notificationinbox.model.NotificationInboxModel
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager

class NotificationInboxViewModel(application: Application) : AndroidViewModel(application), IServiceResponse {

    var context: Context? = application.applicationContext
    /**
     * One key serves saving, validity checks and reads, so all three always refer to the same
     * stored inbox.
     */
    var cacheKey = "INBOX_PREFERENCE"
    /**
     * Every request made here carries this tag, and callbacks carrying any other tag are ignored.
     */
    private val callbackTag: String = "INBOX_CALLBACK"
    var cacheManager: CacheManager? = CacheManager(getApplication<Application>())
    val inboxLiveData: MutableLiveData<NotificationInboxModel> = MutableLiveData()


    /*--------------------------------------------------------------------------------------------*/
    /*                                  Data Binding Functions                                    */
    /*--------------------------------------------------------------------------------------------*/
    fun postInboxModel(inboxResponse: String?) {
        NotificationInboxModel()
        // Gson returns null for a null string, so the error path publishes a null model.
        val postModel = Gson().fromJson<NotificationInboxModel>(inboxResponse, NotificationInboxModel::class.java)
        // This uses setValue rather than postValue, so it must run on the main thread.
        observeInboxService().value = postModel
    }

    /*--------------------------------------------------------------------------------------------*/
    /*                                  Service Calling Functions                                 */
    /*--------------------------------------------------------------------------------------------*/
    fun callNotificationInboxService(refreshPage: Boolean) {
        val url = context?.getString(R.string.notification_inbox_url)
        // cached inbox stays valid for 30 minutes
        val cacheDuration = 1800000.toString()
        // A forced refresh skips the cache check and always goes to the network.
        if (!refreshPage) {
            if (cacheManager != null && cacheManager!!.isCacheValid(cacheDuration, cacheKey)) {
                val response = cacheManager?.getJSONObject(cacheKey)
                postInboxModel(response)
            } else {
                // The response arrives later through onServiceResponse, matched by callbackTag.
                NetworkUtility(this, callbackTag).hitService(url, null, 0)
            }
        } else {
            NetworkUtility(this, callbackTag).hitService(url, null, 0)
        }
    }

    /*--------------------------------------------------------------------------------------------*/
    /*                                  Observable Functions                                      */
    /*--------------------------------------------------------------------------------------------*/
    fun observeInboxService(): MutableLiveData<NotificationInboxModel> {
        return inboxLiveData
    }

    /*--------------------------------------------------------------------------------------------*/
    /*                                  Overridden Functions                                      */
    /*--------------------------------------------------------------------------------------------*/
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        // Tags are compared ignoring case, and a null or different tag leaves both the cache and
        // the live data untouched.
        if (serviceTag != null && serviceTag.equals(callbackTag, true)) {
            // The raw string is cached with the current time before it is parsed.
            cacheManager?.saveObjectToPreference(cacheKey, response, System.currentTimeMillis())
            postInboxModel(response)
        }
    }

    /**
     * A null model is posted on error, so the activity's observer fires and can stop its progress
     * bar and refresh indicator.
     */
    override fun onServiceError(serviceTag: String?) {
        if (serviceTag != null && serviceTag.equals(callbackTag, true)) {
            postInboxModel(null)
        }
    }
}
