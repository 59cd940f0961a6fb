/*
 * Talks to the analytics backend for one project: it loads project settings, reusing a cached copy
 * while that copy is younger than the settings' own refresh duration, posts saved events in
 * batches, reports transactions and runs the user login chain. Each request goes through a new
 * PJNetworkUtility built with this object as listener and a tag string. The single
 * onServiceResponse or onServiceError callback branches on that tag. The user chain must start
 * with callIdentifyUser, which stores the project id, listener, profile and update flag that the
 * later create or update calls and their callbacks read. A shared flag in Utils lets only one
 * event post run at a time.
 */
package com.alvoto.analytics

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.alvoto.analytics.constants.DebugLog
import com.alvoto.analytics.interfaces.OnPJDUserLoggedIn
import com.alvoto.analytics.models.MessagesUtil
import com.alvoto.analytics.models.eventsmodel.Event
import com.alvoto.analytics.models.identifyuser.IdentifyUserDTO
import com.alvoto.analytics.models.pjusersmodel.PJDSDKUser
import com.alvoto.analytics.models.projectsettingsdto.ProjectSettingsDTO
import org.json.JSONObject

/**
 * Implements IServiceResponse so every request it starts reports back here; the fields below carry
 * state from a request to its callback.
 */
class PJLiveData(ctx: Context?) : IServiceResponse {
    /**
     * Set when the settings request errors or returns a non-200 status; once set, each later event
     * post also retries the settings request. No code in this class sets it back to false.
     */
    private var projectSettingsFailed = false
    private var loginListener: OnPJDUserLoggedIn? = null

    private var projectSettingsUrl: String? = null
    private var postEventsUrl: String? = null
    private var createUserUrl: String? = null
    private var identifyUserUrl: String? = null
    private var updateUserUrl: String? = null
    private var transactionUrl: String? = null

    /**
     * Profile sent by create and update. callUpdateUser removes its "id" key, and the
     * create/update success branch puts it back from userId before saving the object as the
     * current user.
     */
    private var userProfileObject: JsonObject? = null
    private var pjdsdkUser: PJDSDKUser? = null
    /**
     * Chosen by the caller of callIdentifyUser: when true, an identified user is updated on the
     * server; otherwise the profile is only saved locally.
     */
    private var updateUserFlowActive = false
    private var projectId: String? = ""
    private var userId: String? = ""
    private var context: Context? = ctx
    private var cacheManager: CacheManager? = CacheManager(ctx)

    var observableProjectSettings: MutableLiveData<ProjectSettingsDTO> = MutableLiveData()
    fun observeProjectSettingsResponse(): MutableLiveData<ProjectSettingsDTO> {
        return observableProjectSettings
    }

    var observablePostEvents: MutableLiveData<String> = MutableLiveData()
    fun observePostEvents(): MutableLiveData<String> {
        return observablePostEvents
    }

    /**
     * Receives "success" after create or update succeeds. It is assigned through value, which
     * LiveData allows only on the main thread; Retrofit's enqueue callbacks run there on Android.
     */
    var observableOnLoginResponse: MutableLiveData<String> = MutableLiveData()
    fun observeLoginServieResponse(): MutableLiveData<String> {
        return observableOnLoginResponse
    }

    /**
     * Passed to each PJNetworkUtility and handed back in its callbacks; the callbacks compare
     * against these to tell which request finished.
     */
    private val projectSettingsTag = "PROJECT_SETTINGS_CALLBACK"
    private val postEventsTag = "POST_EVENTS_CALLBACK"
    private val createUserTag = "CREATE_USER_CALLBACK"
    private val identifyUserTag = "IDENTIFY_USER_CALLBACK"
    private val updateUserTag = "UPDATE_USER_CALLBACK"
    private val transactionTag = "TRANSACTION_CALLBACK"
    /**
     * Key under which the raw settings response is cached together with its save time.
     */
    private val projectSettingsPrefKey = "PROJECT_SETTINGS_PREF"
    // The batch of the post in flight, saved again if the post fails.
    private var postedEvents: List<Event>? = null

    /**
     * Serves settings from cache when the copy is newer than its container_refresh_duration.
     * Otherwise it sends action 0 to the settings URL, and the reply is handled in
     * onServiceResponse.
     */
    fun callGetProjectSettings(projectId: String?, ctx: Context?) {
        //First check whether object relative to key is exists or not
        val isObjectExist = cacheManager!!.isObjectExists(projectSettingsPrefKey)
        // Any cached copy, even a stale one, still supplies the session report interval before the
        // freshness check decides whether to refetch.
        if (isObjectExist) {
            //Now get json object against key from share preference
            val jsonObject = cacheManager?.getJSONObject(projectSettingsPrefKey)

            //Now covert json object into Project Settings DTO
            val projectSettingsDTO = cacheManager!!.getProjectSettingObject(jsonObject)

            //Now get container refresh duration
            val refreshDuration = projectSettingsDTO?.body?.data?.container_refresh_duration?.toInt()

            // storing Session Duration in preference
            Utils.saveSessionDurationInPreference(projectSettingsDTO?.body?.data?.session_report_interval)

            //Now check if current time - saving time is smaller then refresh duration time or not
            val flag = cacheManager!!.isObjectExistsWithTime(projectSettingsPrefKey, refreshDuration)
            // A fresh copy is flagged as cached so it is not saved again with a new timestamp,
            // which would keep it looking fresh indefinitely.
            if (flag) {
                //Use the cached project settings
                handleProjectSettingsResponse(jsonObject, true)
                return
            }
        }

        // Construct URL
        projectSettingsUrl = ctx?.getString(R.string.project_settings)

        // No body is sent; projectId is passed next to the URL.
        PJNetworkUtility(this, projectSettingsTag).hitService(projectSettingsUrl, null, projectId, 0)
    }

    /**
     * Sends every saved event in one payload with device and app details, and does nothing when a
     * post is already running or there is no connection.
     */
    fun postEventsToServer(projectId: String?, ctx: Context?) {
        // The flag is cleared on an empty list, on any post error and after any successful reply,
        // so a second call while a post is in flight returns at once.
        if (Utils.isPostEventRequestInProgress) {
            return
        }
        //First check if Internet connectivity available or not
        if (Utils.isInternetConnectionAvailable(ctx)) {
            //Now get events list from shared preference
            Utils.isPostEventRequestInProgress = true
            // The in-progress flag is already set, so the empty case below must clear it again or
            // every later post would be skipped.
            val eventsList = EventsManagement.getSavedEventsListFromPreference()
            if (eventsList == null || eventsList.isEmpty()) {
                Utils.isPostEventRequestInProgress = false
                //Log Response
                if (Utils.loggingType == DebugLog.VERBOSE.logType) {
                    Utils.displayVerboseLogMessage(MessagesUtil.ERROR_EMPTY_EVENTS_OBJECT)
                }
                return
            }
            //Now Post Events to server
            // First construct JSON object from events object
            val jsonObject = JsonObject()
            val eventsListObject = EventsManagement.getSavedEventsListFromPreference()
            val gson = Gson()
            val json = gson.toJson(eventsListObject)
            val parser = JsonParser()
            // The round trip through Gson turns the saved event objects into a JsonArray that can
            // be added to the payload.
            val postEventsArray = parser.parse(json).asJsonArray
            val usersObject = UsersManagement.getUsersObject()
            val androidId = Settings.System.getString(ctx?.contentResolver, Settings.System.ANDROID_ID)
            jsonObject.apply {
                add("events", postEventsArray)
                addProperty("device_type", "mobile")
                addProperty("fingerprint", androidId)
                addProperty("app_version", Utils.getAppVersion())
                addProperty("connectivity", Utils.getNetworkType())
                addProperty("platform", "android")
                addProperty("platform_version", Build.VERSION.SDK_INT.toString())
                addProperty("sdk_version", "1.3")
                addProperty("screen_width", Utils.getScreenWidth())
                addProperty("screen_height", Utils.getScreenHeight())
                addProperty("dispatch_time", DateUtils.getCurrentUTCTime())
                addProperty("timezone_offset", DateUtils.timeZone())
            }
            // user_id is included only after the login chain has saved a user object.
            if (usersObject != null) {
                jsonObject.apply {
                    addProperty("user_id", usersObject.id)
                }
            }
            // Saved events are cleared once the payload is built, so events saved after this point
            // go into the next batch. A failed post puts this batch back in front of them.
            postedEvents = eventsList
            EventsManagement.clearEventsData()
            // Now call Post Event API
            postEventsUrl = ctx?.getString(R.string.post_events_url)
            // Action 1 sends the payload as the request body; the result comes back under
            // postEventsTag.
            PJNetworkUtility(this, postEventsTag).hitService(postEventsUrl, jsonObject, projectId, 1)
            Log.d("NU_obj", jsonObject.toString())

            // Now call Project Settings API again if previous call failed
            if (projectSettingsFailed) {
                // This may be served from cache if a fresh copy exists by now.
                callGetProjectSettings(projectId, ctx)
            }
        }

    }

    // Create User Part

    fun callCreateUser(jsonObject: JsonObject?) {

        // Uses the projectId stored by callIdentifyUser; a successful reply saves the profile as
        // the current user in onServiceResponse.
        createUserUrl = context?.getString(R.string.add_user_url)
        PJNetworkUtility(this, createUserTag).hitService(
            createUserUrl, jsonObject, this.projectId, 1
        )

    }

    /**
     * Sends the stored profile with action 2 to the update URL with the object id appended after a
     * slash. For example, id "abc" turns "<update_url>" into "<update_url>/abc".
     */
    fun callUpdateUser(useObjectId: String?) {

        // A profile that still carries "id" has that value remembered in userId and removed from
        // the body; the success branch restores it before saving.
        if (userProfileObject != null && userProfileObject?.has("id") == true) {
            userId = useObjectId!!
            userProfileObject?.remove("id")
        }
        updateUserUrl = context?.getString(R.string.update_user_url)
        PJNetworkUtility(this, updateUserTag).hitService(
            "$updateUserUrl/$useObjectId", userProfileObject, this.projectId, 2
        )

    }

    /**
     * Starts the login chain by storing everything the later steps read, then posting
     * identifyUserObject. Each call overwrites these fields, so overlapping chains share one set
     * of values.
     */
    fun callIdentifyUser(
        projectId: String?,
        updateProfileObject: JsonObject,
        identifyUserObject: JsonObject,
        pjdsdkUser: PJDSDKUser,
        onPJDUserLoggedIn: OnPJDUserLoggedIn,
        context: Context?,
        activeUpdateFlow: Boolean
    ) {

        this.projectId = projectId
        this.loginListener = onPJDUserLoggedIn
        this.userProfileObject = updateProfileObject
        this.pjdsdkUser = pjdsdkUser
        this.updateUserFlowActive = activeUpdateFlow

        identifyUserUrl = context?.getString(R.string.identify_user_url)
        PJNetworkUtility(this, identifyUserTag).hitService(
            identifyUserUrl, identifyUserObject, this.projectId, 1
        )

    }

    /**
     * Posts with action 1. Success only logs, and a failure only logs in onServiceError.
     */
    fun callReportTransaction(
        projectId: String?, jsonObject: JsonObject, context: Context?
    ) {

        transactionUrl = context?.getString(R.string.transactions_url)
        PJNetworkUtility(this, transactionTag).hitService(
            transactionUrl, jsonObject, projectId, 1
        )

    }

    /**
     * Builds a readable message, then applies side effects by tag: the settings failure flag,
     * restoring the event batch or reporting a login failure.
     */
    override fun onServiceError(response: String?, serviceTag: String?) {

        var message = response
        // A reply such as {"body":{"error":"bad"},"error":true} gives the message "bad"; text that
        // is not JSON throws here and the raw response is kept as the message.
        try {
            val jsonObject = JSONObject(response)
            if (jsonObject.has("body") && jsonObject.has("error")) {
                message =
                    jsonObject.getJSONObject("body").getString("error")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (Utils.loggingType == DebugLog.VERBOSE.logType) {
            Utils.displayVerboseLogMessage("Error in $serviceTag :: $message")
        }

        // Set Project Status Flag if error occurred in project settings call
        if (serviceTag != null && serviceTag.equals(projectSettingsTag)) {
            //Set Project Settings status true
            projectSettingsFailed = true

        }

        // Reset the post events in-progress flag
        if (serviceTag != null && serviceTag.equals(postEventsTag)) {
            // Puts the failed batch ahead of events saved since the post began, so order holds.
            // For example, batch [a,b] plus newly saved [c] is saved as [a,b,c].
            Utils.isPostEventRequestInProgress = false
            postedEvents?.let { EventsManagement.saveEventsListInPreference(it + EventsManagement.getSavedEventsListFromPreference()) }
        }

        // Only create-user failures reach the listener; identify and update failures are only
        // logged.
        if (serviceTag != null && serviceTag.equals(createUserTag)) {
            if (loginListener != null) {
                loginListener?.onLoginFailure()
            }
        }

    }

    /**
     * PJNetworkUtility calls this only for HTTP 200 with a body status of 200; every other outcome
     * goes to onServiceError.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag == projectSettingsTag) {
            // This is project settings call
            handleProjectSettingsResponse(response, false)

        } else if (serviceTag == postEventsTag) {
            var jsonObject = JSONObject(response)
            if (jsonObject.has("status")) {
                if (jsonObject.getInt("status") == 200) {
                    if (Utils.loggingType.equals(DebugLog.VERBOSE.logType)) {
                        Utils.displayVerboseLogMessage(MessagesUtil.SERVER_EVENT_SUCCESS)
                    }
                } else {
                    var errorMessage = ""
                    if (jsonObject.has("error")) {
                        errorMessage = jsonObject.getString("error")
                    }
                    if (Utils.loggingType.equals(DebugLog.VERBOSE.logType)) {
                        Utils.displayVerboseLogMessage("${MessagesUtil.SERVER_EVENT_REPORT_FAILED}: $errorMessage")
                    }
                }
            }
            // Cleared after every reply that arrives here; the posted batch stays cleared from
            // storage.
            Utils.isPostEventRequestInProgress = false
        } else if (serviceTag == transactionTag) {
            if (Utils.loggingType.equals(DebugLog.VERBOSE.logType)) {
                Utils.displayVerboseLogMessage(MessagesUtil.SERVER_TRANSACTION_SUCCESS)
            }
        } else if (serviceTag == identifyUserTag) {

            var gson = GsonBuilder().serializeNulls().create()
            try {
                var identifyUserDTO = gson.fromJson(response, IdentifyUserDTO::class.java)

                // check here if user is identified or not
                val isUserIdentified = identifyUserDTO?.body?.data?.isIdentified

                var pjUserObjectId: String? = null

                // If the user is identified, it is updated on the server when the update flow is
                // active. Otherwise the profile is saved locally with no server call and no
                // listener notification.
                if (isUserIdentified == true) {
                    if (pjdsdkUser != null) {
                        pjUserObjectId = pjdsdkUser?.id
                    }
                    if (updateUserFlowActive) {
                        callUpdateUser(pjUserObjectId)
                    } else {
                        UsersManagement.saveUsersObject(userProfileObject.toString())
                        if (Utils.loggingType.equals(DebugLog.VERBOSE.logType)) {
                            Utils.displayVerboseLogMessage(MessagesUtil.SERVER_USER_CREATE_SUCCESS)
                        }
                    }
                } else {
                    // User is not identified;
                    callCreateUser(userProfileObject)
                }

            } catch (e: Exception) {
                // Unable to identify , just call create user
                e.printStackTrace()
                // Any parse failure falls back to creating the user, as a not-identified reply
                // does.
                callCreateUser(userProfileObject)
            }

        } else if (serviceTag == createUserTag || serviceTag == updateUserTag) {

            // Restores the id removed in callUpdateUser. If a created profile had no id, userId's
            // current value is used, which starts as an empty string.
            if (userProfileObject != null) {
                if (!userProfileObject?.has("id")!!) {
                    userProfileObject?.addProperty("id", userId)
                }
            }
            UsersManagement.saveUsersObject(userProfileObject.toString())
            if (Utils.loggingType.equals(DebugLog.VERBOSE.logType)) {
                Utils.displayVerboseLogMessage(MessagesUtil.SERVER_USER_CREATE_SUCCESS)
            }
            // Notify observable that user has successfully registered on server
            if (loginListener != null) {
                loginListener?.onSuccessfulLogin()
            }
            observableOnLoginResponse.value = "success"
        }
    }

    // Handle Project Settings Response

    private fun handleProjectSettingsResponse(response: String?, isDataLoadedFromCache: Boolean) {
        // Parses the settings JSON. A non-200 status sets projectSettingsFailed so the next event
        // post retries, and a parse error leaves all state unchanged.
        val gson = GsonBuilder().serializeNulls().create()
        try {
            val projectSettingsDTO = gson.fromJson(response, ProjectSettingsDTO::class.java)
            //First save response in shared preferences
            if (projectSettingsDTO.status == 200 && !isDataLoadedFromCache) {
                // Only live 200 replies are cached, stamped with the current time that the
                // freshness check in callGetProjectSettings compares against.
                cacheManager!!.saveObjectToPreference(
                    projectSettingsPrefKey, response, System.currentTimeMillis()
                )
            }
            if (projectSettingsDTO.status != 200) {
                projectSettingsFailed = true

            }
            if (Utils.loggingType == DebugLog.VERBOSE.logType) {
                Utils.displayVerboseLogMessage(MessagesUtil.SERVER_PROJECT_INTIALIZED_SUCCESSFULLY)
            }
        } catch (e: Exception) {

        }
    }
}
