package com.alvoto.analytics

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.alvoto.analytics.constants.DebugLog
import com.alvoto.analytics.constants.PJDEvent
import com.alvoto.analytics.constants.TransactionType
import com.alvoto.analytics.interfaces.OnPJDUserLoggedIn
import com.alvoto.analytics.models.MessagesUtil
import com.alvoto.analytics.models.PJGlobalContext
import com.alvoto.analytics.models.eventsmodel.Event
import com.alvoto.analytics.models.pjusersmodel.PJDSDKUser
import com.alvoto.analytics.models.transactions.PJDTransactions
import java.util.HashMap

/**
 * Entry point of the SDK. The event being viewed is kept in TEMP_EVENTS_PREF until the next event
 * or reportEndTime closes it; closed events queue in EVENTS_PREF until upload() posts them.
 * The context is stored in PJGlobalContext before any helper object is touched, because those
 * objects read it once when they are first used.
 */
object PJDSDK {

    private var projectId: String? = null
    private var pjLiveData: PJLiveData? = null

    /**
     * Keeps the project id as given and loads the project settings (session duration, refresh
     * period).
     */
    fun init(context: Context, projectId: String?) {
        setContext(context)
        if (projectId.isNullOrEmpty()) {
            log(MessagesUtil.ERROR_EMPTY_PROJECT_ID)
            return
        }
        this.projectId = projectId
        liveData().callGetProjectSettings(projectId, PJGlobalContext.getContext())
    }

    fun reportEvent(context: Context, eventType: PJDEvent, view: String?) {
        recordEvent(context, eventType, view, null, null, null)
    }

    fun reportEvent(context: Context, eventType: PJDEvent, view: String?, label: String?) {
        recordEvent(context, eventType, view, label, null, null)
    }

    fun reportEvent(context: Context, eventType: PJDEvent, view: String?, label: String?, category: String?) {
        recordEvent(context, eventType, view, label, null, category)
    }

    fun reportEvent(
        context: Context, eventType: PJDEvent, view: String?, label: String?,
        meta: HashMap<String, String>?, category: String?
    ) {
        recordEvent(context, eventType, view, label, meta, category)
    }

    fun reportEvent(
        context: Context, eventType: PJDEvent, view: String?,
        meta: HashMap<String, String>?, category: String?
    ) {
        recordEvent(context, eventType, view, null, meta, category)
    }

    /**
     * Posts a transaction. Tax, total, user id, subtotal and products are required.
     */
    @Throws(PJDException::class)
    fun reportEvent(context: Context, transactionType: TransactionType, transactions: PJDTransactions) {
        setContext(context)
        if (transactions.tax == null || transactions.total == null || transactions.userId.isNullOrEmpty()
            || transactions.subtotal == null || transactions.products.isNullOrEmpty()
        ) {
            throw PJDException(MessagesUtil.EXCEPTION_TRANSACTION, null)
        }
        if (projectId.isNullOrEmpty()) {
            log(MessagesUtil.ERROR_PROJECT_INITIALIZATION)
            return
        }
        transactions.type = transactionType
        if (transactions.transactedAt.isNullOrEmpty()) {
            transactions.transactedAt = DateUtils.getCurrentUTCTime()
        }
        val jsonObject = Gson().toJsonTree(transactions).asJsonObject
        liveData().callReportTransaction(projectId, jsonObject, PJGlobalContext.getContext())
    }

    /**
     * Closes the event being viewed now and queues it.
     */
    fun reportEndTime() {
        if (PJGlobalContext.getContext() == null) {
            return
        }
        val current = EventsManagement.getTEMPEventObjectFromPreference()
        if (current?.startTime != null) {
            current.endTime = DateUtils.getCurrentUTCTime()
            EventsManagement.passEventObjectToDataSet(current)
            EventsManagement.updateTEMPEventObjectInPref("")
        }
    }

    /**
     * Identifies the user on the server, then updates or adds it; the listener hears the result.
     */
    fun setCurrentUser(context: Context, user: PJDSDKUser, listener: OnPJDUserLoggedIn) {
        setContext(context)
        if (user.id.isNullOrEmpty() || user.first_name.isNullOrEmpty() || user.last_name.isNullOrEmpty()) {
            log(MessagesUtil.EXCEPTION_REPORT_USER)
            listener.onLoginFailure()
            return
        }
        if (user.dob != null && !PJDateUtils.parseDOB(user.dob!!)) {
            listener.onLoginFailure()
            return
        }
        if (projectId.isNullOrEmpty()) {
            log(MessagesUtil.ERROR_PROJECT_INITIALIZATION)
            listener.onLoginFailure()
            return
        }
        val gson = GsonBuilder().create()
        val profileObject = gson.toJsonTree(user).asJsonObject
        // An unchanged local copy needs no update on the server.
        val savedUser = UsersManagement.getUsersObject()
        val activeUpdateFlow = savedUser == null || gson.toJsonTree(savedUser).asJsonObject != profileObject
        val identifyObject = JsonObject()
        identifyObject.addProperty("id", user.id)
        identifyObject.addProperty("email", user.email)
        liveData().callIdentifyUser(
            projectId, profileObject, identifyObject, user, listener,
            PJGlobalContext.getContext(), activeUpdateFlow
        )
    }

    /**
     * Posts the queued events, one request at a time.
     */
    fun upload() {
        val context = PJGlobalContext.getContext() ?: return
        if (projectId.isNullOrEmpty()) {
            log(MessagesUtil.ERROR_PROJECT_INITIALIZATION)
            return
        }
        liveData().postEventsToServer(projectId, context)
        Utils.setLastDispatchedTime(System.currentTimeMillis())
    }

    private fun recordEvent(
        context: Context, eventType: PJDEvent, view: String?, label: String?,
        meta: HashMap<String, String>?, category: String?
    ) {
        setContext(context)
        if (view.isNullOrEmpty()) {
            log(MessagesUtil.EXCEPTION_SCREEN_NAME)
            return
        }
        val now = DateUtils.getCurrentUTCTime()
        // The event still open is closed by this one, at the latest at its planned end.
        val current = EventsManagement.getTEMPEventObjectFromPreference()
        if (current?.startTime != null) {
            val plannedEnd = current.endTime?.let { DateUtils.parseEventStartTimeToDate(it) }
            val nowDate = now?.let { DateUtils.parseEventStartTimeToDate(it) }
            if (plannedEnd == null || nowDate == null || nowDate.before(plannedEnd)) {
                current.endTime = now
            }
            EventsManagement.passEventObjectToDataSet(current)
        }
        val event = Event()
        event.startTime = now
        event.endTime = DateUtils.getCurrentUTCTimeAfterAddingSessionTime(Utils.getSessionDuration().toLong().toString())
        event.screenName = view
        event.label = label
        event.type = eventType.name
        event.category = category
        event.meta = meta
        EventsManagement.saveTEMPEventObjectInPref(Gson().toJson(event))
        log(MessagesUtil.VIEW_EVENT_RECORDED)

        // Queued events go out once a session report interval has passed since the last upload.
        if (System.currentTimeMillis() - Utils.getLastDispatchedTime() >= Utils.getSessionDuration()) {
            upload()
        }
    }

    private fun setContext(context: Context) {
        if (PJGlobalContext.getContext() == null) {
            PJGlobalContext.setContext(context.applicationContext ?: context)
        }
    }

    private fun liveData(): PJLiveData {
        if (pjLiveData == null) {
            pjLiveData = PJLiveData(PJGlobalContext.getContext())
        }
        return pjLiveData!!
    }

    private fun log(message: String) {
        if (Utils.loggingType == DebugLog.VERBOSE.logType) {
            Utils.displayVerboseLogMessage(message)
        }
    }
}
