/*
 * Loads the data behind the event screens, turns the replies into display rows and publishes them
 * through LiveData. The entries, details, schedule-date and teams calls first look in CacheManager
 * for a still-valid JSON string and parse it straight away. Otherwise they send a request through
 * NetworkUtility tagged with one of the callback strings, and sponsor and deep-link calls always
 * go to the network. onServiceResponse and onServiceError route each reply by that tag, with the
 * calledFromIntermediate and isTeams flags from the latest details call choosing the details
 * parser. Parsing runs in a coroutine on Dispatchers.Default and hands results back to the main
 * thread with withContext(Dispatchers.Main) or postValue. The row builders share colorCode,
 * lastMatchKey, liveGamesList and the row counters, so colorCode must be set before any row is
 * built.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import app.eventsdetail.listeners.DeepLinkParseCoroutine
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.dto.EventIntermediateModel
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.EntriesCustomModel
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.EntriesDTO
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Double
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetailsDTO
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.MatchDetail
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.MatchDetail_
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Participant
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Participant_
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Single
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.Sponsor
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.CompetitionModel
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.eventsdetail.models.EventDatesCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.EventsMergedModel
import com.pririvik.androidapp.activities.eventsdetail.models.LiveGamesModel
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel
import com.pririvik.androidapp.activities.eventsdetail.models.eventdeeplink.EventDeepLinkModel
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.playerprofile.models.ScoreComponentModel
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.WTTDateUtils
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself as the IServiceResponse listener to every NetworkUtility it creates, so every
 * reply returns through onServiceResponse or onServiceError carrying the tag given at
 * construction.
 */
class  EventsViewModel(application: Application): AndroidViewModel(application), IServiceResponse{


    /**
     * Built and published on the main thread at the end of a successful teams parse, so it holds
     * the last teams result shown.
     */
    var detailsModel: EventsDetailCustomModel? = null
    /**
     * Base URLs are read from string resources just before each request and stay null until the
     * matching call has run once.
     */
    private var sponsorListUrl: String? = null
    private var datesUrl: String? = null
    private var detailsUrl: String? = null
    private var entriesUrl: String? = null
    private var deepLinkUrl: String? = null
    /**
     * Every row builder (header, sub-header, table and score rows) reads this with !!, so it must
     * be set before they run. The teams parse sets it from the reply's event type and falls back
     * to "#ff7f00" when that is null or empty.
     */
    var colorCode: String? = null
    /**
     * Running totals that only grow as rows are built. Singles headers, tables and score rows add
     * to rowCount, while doubles headers and tables add to secondaryRowCount. For example, a first
     * singles match with two scores adds 48 + 40 + 2 × 44 = 176 to rowCount.
     */
    var rowCount = 0
    var secondaryRowCount = 0
    /**
     * Replaced with an empty list at the start of each teams parse and filled with one
     * LiveGamesModel per live match detail by createSingleObjectForSorting and
     * createDoubleObjectForSorting. Their ?. calls add nothing while it is null.
     */
    var liveGamesList: ArrayList<LiveGamesModel>? = null
    /**
     * Set by the sponsor-list parse. It is emptied before each sponsor reply is parsed, and a
     * non-empty value adds the "Event Partners" row to the intermediate menu.
     */
    var sponsors: List<Sponsor>? = null
    /**
     * These three values are set together by setEventsData and read by
     * createEventIntermediateStaticItems. bracketsAvailable is read there with !!, so
     * setEventsData must be called first.
     */
    var eventsData: EventsData? = null
    var bracketsAvailable: Boolean? = null
    var entriesAvailable: Boolean? = null
    /**
     * Read by onServiceResponse to choose which parser handles a details reply. Both flags hold
     * whatever the most recent details or teams call set.
     */
    var calledFromIntermediate: Boolean = false
    var isTeams: Boolean = false

    //Cache settings and row count increments
    private var cacheManager: CacheManager? = CacheManager(getApplication())
    /**
     * Parsed with Long.valueOf at each cache check and passed as the validity window to
     * checkForValidityAndGetData.
     */
    private val cacheTime : String = "900000"
    /**
     * Amounts added to the row counters: rowIncrement per header, scoreIncrement per singles score
     * row and tableIncrement per table row.
     */
    private val rowIncrement: Int = 48
    private val scoreIncrement: Int = 44
    private val tableIncrement: Int = 40
    /**
     * Prefix of the key looked up in GlobalObjects.liveVideosHashMap by createTableModel. An event
     * id of "100" and a match id of "M5" give the key "100M5".
     */
    private var currentEventId : String? = ""
    private var currentEventDate : String? = ""
    /**
     * Middle part of the entries cache key. It is set when the request is made and read again when
     * the reply is saved, so it must not change while a request is in flight.
     */
    var currentEntriesEventId: String? = ""
    private val calendar: Calendar = Calendar.getInstance()

    //LiveData Variables
    val deepLinkData: MutableLiveData<EventDeepLinkModel> = MutableLiveData()
    val sponsorListData: MutableLiveData<SponsorListModel> = MutableLiveData()
    /**
     * Receives parsed schedule dates, or the error model built by notifyDatesError.
     */
    private val datesData: MutableLiveData<EventDatesCustomModel> = MutableLiveData()
    var detailsData: MutableLiveData<EventsDetailCustomModel> = MutableLiveData()
    /**
     * Receives the menu rows for the intermediate screen, including the failure layout posted when
     * row building throws.
     */
    private var intermediateData: MutableLiveData<ArrayList<EventIntermediateModel>> = MutableLiveData()
    var entriesData: MutableLiveData<EntriesCustomModel> = MutableLiveData()

    //SharedPreference Names
    private val detailsFeedPref = "EVENTS_DETAIL_FEED_PREF"
    private val datesFeedPref = "EVENTS_DATES_FEED_PREF"

    /**
     * Service tags handed to NetworkUtility and compared in onServiceResponse and onServiceError.
     * entriesCallback is also the prefix of the entries cache key.
     */
    private val detailsCallback = "EVENTS_DETAIL_CALLBACK"
    private val datesCallback = "EVENTS_DATES_CALLBACK"
    private val sponsorListCallback = "EVENTS_SPONSOR_LIST_CALLBACK"
    private val deepLinkCallback = "EVENTS_DEEP_LINK_CALLBACK"
    private val entriesCallback = "EVENTS_ENTRIES_CALLBACK"

    /**
     * Either "QUALIFIER_DATA" or "MAIN_DRAW". It is appended to the entries cache key, so
     * qualifier and main-draw entries are cached apart.
     */
    private var drawType =  ""

    /**
     * The application context, which outlives any single activity. It is used for string resources
     * and the Toast shown for an unknown tag.
     */
    var context: Context? = application.applicationContext

    lateinit var wttDateUtils: WTTDateUtils
    /**
     * Concatenation of matchType and roundTitle for the last sub-header written. The doubles
     * builder only adds a new sub-header when this key changes, so it must be reset to "" before
     * each parse.
     */
    private var lastMatchKey: String = ""

    /**
     * Creates wttDateUtils eagerly, because the merged-model builders call it for every match
     * date.
     */
    init {
        wttDateUtils = WTTDateUtils()
    }

    fun observeEntriesListService(): MutableLiveData<EntriesCustomModel> {
        return entriesData
    }

    fun observeEventsDeepLinkData(): MutableLiveData<EventDeepLinkModel> {
        return deepLinkData
    }

    fun observeEventsListService(): MutableLiveData<EventsDetailCustomModel> {
        return detailsData
    }

    /**
     * Fed only by parseDataSetForIntermediateScreen, through LoadEventDetails or the failure
     * fallback.
     */
    fun observeEventsListServiceForIntermediateScreen(): MutableLiveData<ArrayList<EventIntermediateModel>> {
        return intermediateData
    }

    /**
     * Fed by the schedule-date parse and by notifyDatesError.
     */
    fun observeEventsScheduleDateService(): MutableLiveData<EventDatesCustomModel> {
        return datesData
    }

    fun observeEventsSponsorListService(): MutableLiveData<SponsorListModel> {
        return sponsorListData
    }

    /**
     * Loads the entry list for one event. A valid cached reply under the per-event, per-draw key
     * is parsed directly; otherwise a request is sent, and onServiceResponse stores its reply
     * under the same key before parsing it.
     */
    fun callEntriesService(isRefreshRequired: Boolean, eventId: String?, isQualifier: Boolean, documentCode: String?) {

        currentEntriesEventId = eventId
        // isQualifier picks the draw type, and that draw type becomes part of the cache key on the
        // next line.
        drawType = if (isQualifier) "QUALIFIER_DATA" else "MAIN_DRAW"
        // Builds the cache key from the tag, the event id and the draw type. Event "100" with
        // isQualifier true gives "EVENTS_ENTRIES_CALLBACK100QUALIFIER_DATA", and a null event id
        // gives "EVENTS_ENTRIES_CALLBACKnullMAIN_DRAW".
        if (!isRefreshRequired && cacheManager != null && cacheManager!!.checkForValidityAndGetData(java.lang.Long.valueOf(cacheTime), entriesCallback + currentEntriesEventId+drawType)) {
            try {
                parseEntries(cacheManager?.getJSONObject(entriesCallback + currentEntriesEventId+drawType))
            } catch (e: Exception) {
                // parseEntries starts a coroutine and catches its own failures there, so this
                // catch only sees errors raised before the launch, such as reading the cached
                // string.
                e.printStackTrace()
                entriesData.value = null
            }
        } else {
            // Sends a JSON body with eventId, isQualifier and documentCode, passing 1 as the third
            // hitService argument, as the other body-carrying requests here do.
            val obj = JsonObject()
            obj.addProperty("eventId", eventId)
            obj.addProperty("isQualifier", isQualifier)
            obj.addProperty("documentCode", documentCode)
            entriesUrl = context?.getString(R.string.events_entries_url)
            NetworkUtility(this, entriesCallback).hitService(entriesUrl, obj, 1)
        }

    }

    /**
     * Always goes to the network. The event id is appended to the base URL as a path segment,
     * there is no body, and 0 is passed as the third hitService argument.
     */
    fun callEventServiceForDeepLink(isRefreshRequired: Boolean, eventId: String?) {
        deepLinkUrl = context?.getString(R.string.events_deep_link_url)
        NetworkUtility(this, deepLinkCallback).hitService(
            "$deepLinkUrl/$eventId",
            null,
            0
        )
    }

    /**
     * Loads match details for one event date. It records the event, the date and the intermediate
     * flag first, so that a later network reply is routed to the matching parser in
     * onServiceResponse.
     */
    fun callEventsDetailService(
        isRefreshRequired: Boolean,
        eventId: String?,
        eventDate: String?,
        isCalledFromIntermediateView: Boolean,
        isQualifier: Boolean
    ) {
        currentEventId = eventId
        currentEventDate = eventDate
        calledFromIntermediate = isCalledFromIntermediateView

        val obj = JsonObject()

        // The cache key is the prefix plus the event id plus the date. Event "100" on date
        // "2024-01-01" gives "EVENTS_DETAIL_FEED_PREF1002024-01-01".
        if (!isRefreshRequired && cacheManager != null && cacheManager!!.checkForValidityAndGetData(java.lang.Long.valueOf(cacheTime), detailsFeedPref+eventId+eventDate)) {
            try {

                // The same cached reply feeds either the menu rows of the intermediate screen or
                // the full match list, depending on which screen asked.
                if(isCalledFromIntermediateView){
                    parseDataSetForIntermediateScreen(cacheManager?.getJSONObject(detailsFeedPref+eventId+eventDate))
                }else{
                    parseDetails(cacheManager?.getJSONObject(detailsFeedPref+eventId+eventDate))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Sets detailsData to null rather than an error model when this path throws, so
                // observers must handle a null value.
                detailsData.value = null
            }
        } else {
            // The reply comes back tagged detailsCallback and is routed by the
            // calledFromIntermediate and isTeams flags set above.
            detailsUrl = context?.getString(R.string.events_details_url)
            obj.addProperty("eventId", eventId)
            obj.addProperty("date", eventDate)
            obj.addProperty("isQualifier", isQualifier)
            NetworkUtility(this, detailsCallback).hitService(detailsUrl, obj, 1)

        }
    }

    /**
     * Loads the schedule dates for an event, either from the cache or by sending eventId,
     * isQualifier and documentCode.
     */
    fun callScheduleDateService(
        isRefreshRequired: Boolean, eventId: String?, isQualifier: Boolean, documentCode: String?
    ) {
        // The cache key here is datesFeedPref alone, without the event id, so any valid cached
        // dates reply is parsed whatever eventId is passed.
        if (!isRefreshRequired && cacheManager != null && cacheManager!!.checkForValidityAndGetData(java.lang.Long.valueOf(cacheTime), datesFeedPref)) {
            try {
                parseScheduleDates(cacheManager?.getJSONObject(datesFeedPref))
            } catch (e: Exception) {
                e.printStackTrace()
                datesData.value = null
            }
        } else {
            datesUrl = context?.getString(R.string.events_dates_url)
            val obj = JsonObject()
            obj.addProperty("eventId", eventId)
            obj.addProperty("isQualifier", isQualifier)
            obj.addProperty("documentCode", documentCode)
            NetworkUtility(this, datesCallback).hitService(datesUrl, obj, 1)
        }
    }

    /**
     * Always goes to the network, with the event id appended to the base URL. The reply replaces
     * sponsors before the sponsor list is parsed.
     */
    fun callSponsorListService(isRefreshRequired: Boolean, eventId: String?) {
        sponsorListUrl = context?.getString(R.string.events_sponsor_list_url)
        NetworkUtility(this, sponsorListCallback).hitService(
            "$sponsorListUrl/$eventId",
            null,
            0
        )
    }

    /**
     * Loads the details of one team match. It shares detailsCallback with callEventsDetailService,
     * and this.isTeams is what sends the reply to the teams parser in onServiceResponse.
     */
    fun callTeamsGroupEventDetails(
        eventId: String?,
        teamMatchId: String?,
        matchDate: String?,
        isRefreshRequired: Boolean,
        isQualifier: Boolean,
        isTeams: Boolean
    ) {
        currentEventId = eventId
        currentEventDate = matchDate
        calledFromIntermediate = calledFromIntermediate
        this.isTeams = isTeams

        val obj = JsonObject()
        // Uses the same key layout as callEventsDetailService, with matchDate as the date part, so
        // a team match reply and a plain details reply for the same event and date share one cache
        // entry.
        if (!isRefreshRequired && cacheManager!=null && cacheManager!!.checkForValidityAndGetData(java.lang.Long.valueOf(cacheTime), detailsFeedPref+eventId+currentEventDate)) {
            try {
                parseTeamsEventDetailServiceResponse(cacheManager?.getJSONObject(detailsFeedPref+eventId+currentEventDate))
            } catch (e: Exception) {
                e.printStackTrace()
                detailsData.value = null
            }
        } else {
            detailsUrl = context?.getString(R.string.events_details_url)
            obj.addProperty("eventId", eventId)
            obj.addProperty("isQualifier", isQualifier)
            // documentCode is fixed at "SEN" for team matches, and team_match_id narrows the reply
            // to one team tie.
            obj.addProperty("documentCode", "SEN")
            obj.addProperty("date", matchDate)
            obj.addProperty("team_match_id", teamMatchId)
            NetworkUtility(this, detailsCallback).hitService(detailsUrl, obj, 1)
        }
    }

    /**
     * Builds the intermediate screen menu in order. The order is a featured header (only in the
     * failure layout), "PLAYERS & RESULTS", the optional Entries row, Draws, "Schedule & Results"
     * and the optional Group Standings row, followed by an "Experience" section for particular
     * event ids or when sponsors exist. It appends to the list it is given.
     */
    fun createEventIntermediateStaticItems(dataList: ArrayList<EventIntermediateModel>, isLoadedOnFailureCase: Boolean, eventsDetailDTO: EventDetailsDTO?){
        // Only the failure layout adds the featured header, because in that case no parsed details
        // are available to supply one.
        if(isLoadedOnFailureCase){
            val headerModel = EventIntermediateModel()
            headerModel.featuredHeaderItem = true
            headerModel.eventDataFromListView = eventsData
            dataList.add(headerModel)
        }

        val headerModel = EventIntermediateModel()
        headerModel.headerItem = true
        headerModel.label = "PLAYERS & RESULTS"
        dataList.add(headerModel)

        // entriesAvailable is nullable, so comparing it with true treats null the same as false.
        if(entriesAvailable == true){
            val entriesModel = EventIntermediateModel()
            entriesModel.normalItem = true
            entriesModel.label = "Entries"
            entriesModel.clickAction = "ENTRIES"
            entriesModel.eventDataFromListView = eventsData
            dataList.add(entriesModel)
        }

        val drawModel = EventIntermediateModel()
        drawModel.normalItem = true
        drawModel.label = "Draws"
        drawModel.clickAction = "DRAWS"
        // The qualifier flag of eventsData marks Draws and Schedule as qualification items; a null
        // eventsData gives false.
        drawModel.qualificationItem = eventsData?.qualifier == true
        // Throws if setEventsData has not supplied the brackets flag, so setEventsData must run
        // before this builder.
        drawModel.bracketDataAvailable = bracketsAvailable!!
        drawModel.eventDataFromListView = eventsData
        dataList.add(drawModel)

        val scheduleModel = EventIntermediateModel()
        scheduleModel.normalItem = true
        scheduleModel.label = "Schedule & Results"
        scheduleModel.clickAction = "SCHEDULE"
        scheduleModel.eventDataFromListView = eventsData
        scheduleModel.qualificationItem = eventsData?.qualifier == true
        dataList.add(scheduleModel)

        // The Group Standings row only appears when the event reports that it has groups.
        if (eventsData?.hasGroup != null && eventsData?.hasGroup == true) {
            val scheduleModel6 = EventIntermediateModel()
            scheduleModel6.normalItem = true
            scheduleModel6.label = "Group Standings"
            scheduleModel6.clickAction = "GROUP STANDINGS"
            scheduleModel6.eventDataFromListView = eventsData
            dataList.add(scheduleModel6)
        }

        // Ensures the "Experience" header is added only once, in front of whichever optional row
        // comes first. Each later block checks the flag before adding its own header.
        var headerAdded: Boolean = false

        // Event ids are compared ignoring case. Each listed id adds its own fixed set of rows
        // under the Experience section.
        if(eventsData?.eventId != null && eventsData?.eventId!!.equals("2629", true)){
            headerAdded = true

            val infoHeaderModel = EventIntermediateModel()
            infoHeaderModel.headerItem = true
            infoHeaderModel.label = "Experience"
            dataList.add(infoHeaderModel)

            val ticketingModel = EventIntermediateModel()
            ticketingModel.normalItem = true
            ticketingModel.label = "Ticket Info"
            ticketingModel.clickAction = "TICKETINFO"
            ticketingModel.eventDataFromListView = eventsData
            dataList.add(ticketingModel)

            val vipModel = EventIntermediateModel()
            vipModel.normalItem = true
            vipModel.label = "VIP Hospitality"
            vipModel.clickAction = "VIP"
            vipModel.eventDataFromListView = eventsData
            dataList.add(vipModel)
        }

        if(eventsData?.eventId != null && eventsData?.eventId!!.equals("2695", true)){
            if(!headerAdded){
                headerAdded = true
                val infoHeaderModel = EventIntermediateModel()
                infoHeaderModel.headerItem = true
                infoHeaderModel.label = "Experience"
                dataList.add(infoHeaderModel)
            }

            val infoModel = EventIntermediateModel()
            infoModel.normalItem = true
            infoModel.label = "Ticketing"
            infoModel.clickAction = "TICKETINFOGENERIC"
            infoModel.eventDataFromListView = eventsData
            dataList.add(infoModel)
        }

        // A non-null, non-empty sponsors list adds the Event Partners row, which leads to the
        // sponsor grid built by generateSponsorDataSet.
        if(sponsors != null && sponsors!!.size > 0){
            if(!headerAdded){
                headerAdded = true
                val infoHeaderModel = EventIntermediateModel()
                infoHeaderModel.headerItem = true
                infoHeaderModel.label = "Experience"
                dataList.add(infoHeaderModel)
            }

            val sponsorsModel = EventIntermediateModel()
            sponsorsModel.normalItem = true
            sponsorsModel.label = "Event Partners"
            sponsorsModel.clickAction = "EVENT_PARTNERS"
            sponsorsModel.eventDataFromListView = eventsData
            dataList.add(sponsorsModel)
        }

        // Rows whose action is "WEB_VIEW" carry a fixed webURL and an analyticsTag for the screen
        // that opens them.
        if(eventsData?.eventId != null && eventsData?.eventId!!.equals("2346", true)){
            if(!headerAdded){
                headerAdded = true
                val infoHeaderModel = EventIntermediateModel()
                infoHeaderModel.headerItem = true
                infoHeaderModel.label = "Experience"
                dataList.add(infoHeaderModel)
            }

            val infoModel = EventIntermediateModel()
            infoModel.normalItem = true
            infoModel.label = "Tickets"
            infoModel.clickAction = "WEB_VIEW"
            infoModel.analyticsTag = "Tickets Link"
            infoModel.webURL = "https://mpv.tickets.com/schedule/?orgid=55949&agency=WTTV_PL_MPV#/?view=list&includePackages=true"
            infoModel.eventDataFromListView = eventsData
            dataList.add(infoModel)
        }

        if(eventsData?.eventId != null && eventsData?.eventId!!.equals("2504", true)){
            if(!headerAdded){
                headerAdded = true
                val infoHeaderModel = EventIntermediateModel()
                infoHeaderModel.headerItem = true
                infoHeaderModel.label = "Experience"
                dataList.add(infoHeaderModel)
            }

            val infoModel = EventIntermediateModel()
            infoModel.normalItem = true
            // This label comes from a string resource instead of a literal, so it is null when
            // context is null.
            infoModel.label = context?.getString(R.string.where_to_watch)
            infoModel.clickAction = "WEB_VIEW"
            infoModel.analyticsTag = "Event Screen"
            infoModel.webURL = "https://sports-federation.example/livevideo"
            infoModel.eventDataFromListView = eventsData
            dataList.add(infoModel)
        }

        if(eventsData?.eventId != null && eventsData?.eventId!!.equals("2516", true)){
            if(!headerAdded){
                headerAdded = true
                val infoHeaderModel = EventIntermediateModel()
                infoHeaderModel.headerItem = true
                infoHeaderModel.label = "Experience"
                dataList.add(infoHeaderModel)
            }

            val infoModel = EventIntermediateModel()
            infoModel.normalItem = true
            infoModel.label = "Tickets"
            infoModel.clickAction = "WEB_VIEW"
            infoModel.analyticsTag = "Event Screen"
            infoModel.webURL = "https://www.sistic.com.sg/events/WTT1221"
            infoModel.eventDataFromListView = eventsData
            dataList.add(infoModel)
        }

        if(eventsData?.eventId != null && eventsData?.eventId!!.equals("2536", true)){
            if(!headerAdded){
                val infoHeaderModel = EventIntermediateModel()
                infoHeaderModel.headerItem = true
                infoHeaderModel.label = "Experience"
                dataList.add(infoHeaderModel)
            }

            val infoModel = EventIntermediateModel()
            infoModel.normalItem = true
            infoModel.label = "Tickets"
            infoModel.clickAction = "WEB_VIEW"
            infoModel.analyticsTag = "Event Screen"
            infoModel.webURL = "https://www.sistic.com.sg/events/wtt0322"
            infoModel.eventDataFromListView = eventsData
            dataList.add(infoModel)
        }
    }


    /**
     * Builds the rows on a background thread with LoadEventDetails, which publishes them on the
     * main thread. If row building throws, the partial list is cleared, rebuilt in the failure
     * layout with the featured header and posted, so observers always receive a list.
     */
    fun parseDataSetForIntermediateScreen(response: String?) {
        val gson = Gson()
        var responseObject: EventDetailsDTO? = null
        val operationsList  =  ArrayList<EventIntermediateModel>()
        val scopeEvents = ArrayList<EventIntermediateModel>()
        val sortedOperationsList = ArrayList<RecentMatchesModel>()

        CoroutineScope(Dispatchers.Default).launch {
            try {
                // A null reply is turned into an empty string so that LoadEventDetails always
                // receives a non-null String. operationsList is passed through with scopeEvents.
                LoadEventDetails(gson, response ?: "", this@EventsViewModel, scopeEvents, operationsList)
            } catch (e: Exception) {
                e.printStackTrace()
                scopeEvents.clear()
                createEventIntermediateStaticItems(scopeEvents, true, null)
                intermediateData.postValue(scopeEvents)
            }
        }

    }

    /**
     * Entry point for team-match replies. It clears lastMatchKey so the first doubles sub-header
     * of this reply is not suppressed by a key left over from an earlier parse, and then runs the
     * suspend overload off the main thread.
     */
    fun parseTeamsEventDetailServiceResponse(response: String?){
        val gson = Gson()
        lastMatchKey = ""
        var responseObject: EventDetailsDTO? = null

        CoroutineScope(Dispatchers.Default).launch {
            try {
                parseTeamsEventDetailServiceResponse(gson, response ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the overload ends as the generic details error model, set on
                // the main thread.
                withContext(Dispatchers.Main) { notifyDetailsError() }
            }
        }

    }

    /**
     * Parses a team-match reply into the full, live and completed row lists and publishes them as
     * one EventsDetailCustomModel. Rows are built on the calling background thread, and only the
     * final assignment to detailsData runs on the main thread.
     */
    private suspend fun parseTeamsEventDetailServiceResponse(gson: Gson, response: String) {
        // A reply Gson cannot parse becomes null instead of throwing, so it is reported through
        // the same error model as a reply without data.
        val model = try {
            gson.fromJson(response, EventDetailsDTO::class.java)
        } catch (e: Exception) {
            null
        }
        if (model == null) {
            withContext(Dispatchers.Main) {
                notifyDetailsError()
            }
        } else if (model.data == null) {
            withContext(Dispatchers.Main) {
                notifyDetailsError()
            }
        } else {

            // eventType is read with !!, so a reply with data but no event type throws and reaches
            // the caller's catch.
            val colorCode = model.data!!.eventType!!.colorCode
            this.colorCode = if (!colorCode.isNullOrEmpty()) {
                colorCode
            } else {
                "#ff7f00"
            }

            var gamesList: ArrayList<RecentMatchesModel> = ArrayList()
            var upcomingGamesList: ArrayList<RecentMatchesModel> = ArrayList()
            var liveGamesList: ArrayList<RecentMatchesModel> = ArrayList()
            var completedGamesList: ArrayList<RecentMatchesModel> = ArrayList()
            // Resets the shared live-games list before the builders add to it. The local
            // liveGamesList declared above is the row list of live matches, while
            // this.liveGamesList holds the LiveGamesModel ids.
            this.liveGamesList = ArrayList()
            val eventDetails: EventDetails? = model.data?.eventDetails
            val liveSinges: List<Single>? = model.data?.liveMatches?.singles
            val liveDoubles: List<Double>? = model.data?.liveMatches?.doubles
            var upcomingSingles: List<Single>? = model.data?.upcomingMatches?.singles
            var upcomingDoubles: List<Double>? = model.data?.upcomingMatches?.doubles
            var mergedList = ArrayList<EventsMergedModel>()
            val completedSingles: List<Single>? = model.data?.completedMatches?.singles
            val completedDoubles: List<Double>? = model.data?.completedMatches?.doubles
            var completedMergedList: ArrayList<EventsMergedModel> = ArrayList()
            val sortedCompleted = ArrayList<EventsMergedModel>()
            // Completed singles and doubles are merged into one list and sorted with
            // EventsMergedModel's own ordering. Both lists must be non-null, because the merge
            // reads their sizes with !!.
            createDataForCOMPLETEDMergedModel(completedMergedList,completedSingles,completedDoubles)
            completedMergedList.sort()
            // With both singles and doubles present, completed matches are ordered by match number
            if (!completedSingles.isNullOrEmpty() && !completedDoubles.isNullOrEmpty()) {
                // sortedWith is stable, so matches with equal matchNumber keep the order of the
                // previous sort. compareBy puts a null matchNumber (an id without "TEAM") ahead of
                // any number, and two-character numbers such as "01" and "10" compare as text.
                sortedCompleted.addAll(completedMergedList.sortedWith(compareBy {it.matchNumber }))
                completedMergedList = ArrayList()
                completedMergedList.addAll(sortedCompleted)
            }

            // Live matches are merged and sorted the same way before being turned into rows.
            createDataForLIVEMergedModel(mergedList,liveSinges,liveDoubles)
            mergedList.sort()
            // Only index 0 gets a header row, so the live list and the completed list each start
            // with one header built from their first match.
            mergedList.forEachIndexed { index, displayMergedModel ->

                if (displayMergedModel.isDoubleType) {
                    // The flags mark these rows as live. Each call appends to gamesList and to the
                    // matching per-state list, so gamesList ends up holding the live rows followed
                    // by the completed rows.
                    createDoubleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,false,true,false,false)
                } else {
                    createSingleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,true,false,false)
                }

            }
            completedMergedList.forEachIndexed { index, displayMergedModel ->
                if (displayMergedModel.isDoubleType) {
                    createDoubleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,false,false,false,true)
                } else {
                    createSingleObjectForSorting(displayMergedModel,index,gamesList,liveGamesList,upcomingGamesList,completedGamesList,false,false,true)
                }
            }

            // The filter rows are built from the whole reply, upcoming included, and do not depend
            // on the lists built above.
            val scheduleFilterList = createDataSetForFilterView(model)

            // Everything is assigned inside one main-thread block, so observers never see a
            // half-filled model.
            withContext(Dispatchers.Main) {
                detailsModel = EventsDetailCustomModel()
                detailsModel?.errorOccurred = false
                detailsModel?.gamesList = gamesList
                detailsModel?.eventDetails = eventDetails
                detailsModel?.liveGamesList = this@EventsViewModel.liveGamesList
                detailsModel?.scheduleFilterViewDataList = scheduleFilterList
                detailsModel?.upcomingGamesDataSet = upcomingGamesList
                detailsModel?.completedGamesDataSet = completedGamesList
                // liveGamesDataSet receives the row list, while liveGamesList above receives the
                // LiveGamesModel ids collected by the builders.
                detailsModel?.liveGamesDataSet = liveGamesList
                detailsData.value = detailsModel
            }
        }
    }

    /**
     * Builds the header row for a match. A null secondItem means the header is for the singles
     * item; otherwise it is for the doubles item, and the doubles branch adds to secondaryRowCount
     * instead of rowCount.
     */
    @Suppress("SENSELESS_COMPARISON")
    fun createHeaderModel(
        item: Single?,
        secondItem: Double?
    ): RecentMatchesModel {
        val model = RecentMatchesModel()
        model.eventHeaderItem = true
        var competitionType: String? = null
        if (secondItem == null) {
            model.mainHeaderText = item?.matchTitle
            // Table and match id come from the first match detail only. An empty matchDetails list
            // throws here.
            model.tableName = item?.matchDetails?.get(0)?.table
            rowCount += rowIncrement
            model.matchID = item?.matchDetails?.get(0)?.matchId
        } else {
            val matchType = item?.matchDetails?.get(0)?.matchType
            model.mainHeaderText = secondItem.matchTitle
            model.tableName = secondItem.matchDetails?.get(0)?.table
            secondaryRowCount += rowIncrement
            model.matchID = secondItem.matchDetails?.get(0)?.matchId
            // The competition type is taken from item's first match detail even in the doubles
            // branch, so it stays null when item is null.
            competitionType = matchType
        }

        // Throws if colorCode has not been set yet, which is why the teams parse sets it before
        // building any row.
        model.colorCode = colorCode!!
        model.competitionType = competitionType
        return model
    }

    /**
     * Builds the sub-header row naming the competition, round and table of one match detail. The
     * singles detail is used when secondItem is null, and the doubles detail otherwise.
     */
    fun createSubHeaderModel(
        item: MatchDetail?,
        secondItem: MatchDetail_?
    ): RecentMatchesModel {
        val subHeaderTableName: String?
        val matchType: String?
        val subHeaderText: String?
        val roundTitle: String?
        val model = RecentMatchesModel()

        if (secondItem == null) {
            matchType = item?.matchType
            subHeaderText = item?.matchTitleToRender
            roundTitle = item?.roundTitle
            subHeaderTableName = item?.table
            model.matchID = item?.matchId
        } else {
            matchType = secondItem.matchType
            roundTitle = secondItem.roundTitle
            subHeaderTableName = secondItem.table
            subHeaderText = secondItem.matchTitleToRender
            model.matchID = secondItem.matchId
        }
        // A missing match type is shown as "-".
        val competitionType: String = matchType ?: "-"

        model.subHeaderText = subHeaderText
        model.competitionType = competitionType
        model.tableName = subHeaderTableName
        model.subHeaderItem = true
        model.colorCode = colorCode!!
        return model
    }



    /**
     * Builds the table row of one match detail, with its place, time and button. The singles
     * detail is used when secondItem is null and must then be non-null, because its cancelled flag
     * is read with !!.
     */
    fun createTableModel(
        matchDetailForSingles: MatchDetail?,
        secondItem: MatchDetail_?,
        isLiveGameAvailable: Boolean,
        isPendingGameAvailable: Boolean,
        doubleMatchTable: Boolean
    ): RecentMatchesModel {
        val model = RecentMatchesModel()
        model.tableEventComponent = true

        val matchID: String?
        val competitionType: String?

        val liveVideosHashMap = GlobalObjects.liveVideosHashMap

        if (secondItem == null) {
            matchID = matchDetailForSingles?.matchId
            model.tableName = matchDetailForSingles?.table
            model.tableCity = matchDetailForSingles?.city
            model.tableCountry = matchDetailForSingles?.country
            model.tablePlace = matchDetailForSingles?.location
            model.matchID = matchDetailForSingles?.matchId
            model.tableGameTime = matchDetailForSingles?.matchDate
            model.doubleMatchTable = doubleMatchTable
            // cancelled on the singles detail is read as it is, while the doubles branch below
            // reads it with !!.
            model.matchCancelled = matchDetailForSingles!!.cancelled
            if(isLiveGameAvailable){
                model.liveGameTable = true
            }
            competitionType = matchDetailForSingles.matchType

            // Singles table rows add to rowCount and doubles table rows add to secondaryRowCount.
            rowCount += tableIncrement
        } else {
            matchID = secondItem.matchId
            model.tableName = secondItem.table
            model.tableCity = secondItem.city
            model.tableCountry = secondItem.country
            model.tablePlace = secondItem.location

            model.tableGameTime = secondItem.matchDate
            model.matchID = secondItem.matchId
            model.doubleMatchTable = doubleMatchTable

            model.matchCancelled = secondItem.cancelled!!
            competitionType = secondItem.matchType

            secondaryRowCount += tableIncrement
            if(isLiveGameAvailable){
                model.liveGameTable = true
            }

        }

        // For a live match with at least one live video registered, the key currentEventId +
        // matchID selects the label. Event "100" with match "M5" looks up "100M5" and gets the
        // watch-live label when it is found, and the plain live label otherwise.
        if(isLiveGameAvailable && liveVideosHashMap != null && liveVideosHashMap.size >= 1){
            if(liveVideosHashMap.containsKey(currentEventId+matchID)){
                model.eventTableButtonLabel = context?.getString(R.string.watch_live)
            }else{
                if(isLiveGameAvailable)
                    model.eventTableButtonLabel = context?.getString(R.string.live_label)
                else
                    model.eventTableButtonLabel = context?.getString(R.string.view_highlights)
            }

        }else{
            // Without live videos, the label only depends on whether the match is live: live
            // matches get the live label and others get the highlights label.
            if(isLiveGameAvailable)
                model.eventTableButtonLabel = context?.getString(R.string.live_label)
            else
                model.eventTableButtonLabel = context?.getString(R.string.view_highlights)
        }
        
        // isPendingGameAvailable receives the caller's upcoming flag, so the button is shown for
        // live and upcoming matches and hidden for completed ones.
        if(isLiveGameAvailable || isPendingGameAvailable){
            model.tableButtonVisible = true
        }

        model.colorCode = colorCode!!
        model.competitionType = competitionType
        return model
    }

    /**
     * Wraps every completed singles and doubles match in an EventsMergedModel carrying its end
     * date and, for team matches, a match number. Both lists must be non-null, and every match
     * must have at least one detail, because only matchDetails[0] is read.
     */
    fun createDataForCOMPLETEDMergedModel(
        mergedList: ArrayList<EventsMergedModel>,
        completedSinglesMatchesModel: List<Single>?,
        completedDoublesMatchesModel: List<Double>?
    ) {
        for (i in 0 until completedSinglesMatchesModel?.size!!) {
            val matchEndDate = completedSinglesMatchesModel[i].matchDetails[0].matchEndDate
            // An empty or null end date leaves dateOfMatch null instead of calling the date
            // parser.
            val date: Date? = if (!matchEndDate.isNullOrEmpty()) wttDateUtils.convertEventDateToDateFormat(matchEndDate) else null
            val mergedModel = EventsMergedModel()
            mergedModel.dateOfMatch = date
            mergedModel.singleModel = completedSinglesMatchesModel[i]
            if (completedSinglesMatchesModel[i].matchId.contains("TEAM", true)) {
                // For ids containing "TEAM" (ignoring case), the last two characters become the
                // match number, so "ABCTEAM07" gives "07". maxOf keeps the start index at 0 or
                // above.
                mergedModel.matchNumber = completedSinglesMatchesModel[i].matchId.substring(maxOf(completedSinglesMatchesModel[i].matchId.length - 2, 0))
            }
            mergedList.add(mergedModel)
        }

        for (i in 0 until completedDoublesMatchesModel?.size!!) {
            val matchEndDate = completedDoublesMatchesModel[i].matchDetails[0].matchEndDate
            val date: Date? = if (!matchEndDate.isNullOrEmpty()) wttDateUtils.convertEventDateToDateFormat(matchEndDate) else null
            val mergedModel = EventsMergedModel()
            mergedModel.doubleType = true
            mergedModel.dateOfMatch = date
            mergedModel.doubleModel = completedDoublesMatchesModel[i]
            if (completedDoublesMatchesModel[i].matchDetails[0].matchId.contains("TEAM", true)) {
                // For doubles, the id is read from the first match detail, while for singles it is
                // read from the match itself.
                mergedModel.matchNumber = completedDoublesMatchesModel[i].matchDetails[0].matchId.substring(maxOf(completedDoublesMatchesModel[i].matchDetails[0].matchId.length - 2, 0))
            }
            mergedList.add(mergedModel)
        }
    }

    /**
     * Wraps live singles and doubles in EventsMergedModel with their start date, table label and
     * numeric table number, so that the merged list's own ordering can use them.
     */
    fun createDataForLIVEMergedModel(
        mergedList: ArrayList<EventsMergedModel>,
        liveSinglesMatchesModel: List<Single>?,
        liveDoublesMatchesModel: List<Double>?
    ) {
        for (i in 0 until liveSinglesMatchesModel?.size!!) {
            val matchDate = liveSinglesMatchesModel[i].matchDetails[0].matchDate
            val table = liveSinglesMatchesModel[i].matchDetails[0].table
            val tableNum = liveSinglesMatchesModel[i].matchDetails[0].tableNum
            val date: Date? = if (!matchDate.isNullOrEmpty()) wttDateUtils.convertEventDateToDateFormat(matchDate) else null
            // The numeric table number is 0 unless the label's second word is a positive number,
            // for example 3 for "Table 3" and 0 for "Table A".
            val tableNumber = if (isTableNumberContainsInteger(tableNum)) parseTableNumber(tableNum) else 0
            val mergedModel = EventsMergedModel()
            mergedModel.dateOfMatch = date
            mergedModel.singleModel = liveSinglesMatchesModel[i]
            mergedModel.tableNumber = table
            mergedModel.tableNumberInInteger = tableNumber
            mergedList.add(mergedModel)
        }

        for (i in 0 until liveDoublesMatchesModel?.size!!) {
            val matchDate = liveDoublesMatchesModel[i].matchDetails[0].matchDate
            val table = liveDoublesMatchesModel[i].matchDetails[0].table
            val tableNum = liveDoublesMatchesModel[i].matchDetails[0].tableNum
            val date: Date? = if (!matchDate.isNullOrEmpty()) wttDateUtils.convertEventDateToDateFormat(matchDate) else null
            val tableNumber = if (isTableNumberContainsInteger(tableNum)) parseTableNumber(tableNum) else 0
            val mergedModel = EventsMergedModel()
            mergedModel.doubleType = true
            mergedModel.dateOfMatch = date
            mergedModel.tableNumber = table
            mergedModel.tableNumberInInteger = tableNumber
            mergedModel.doubleModel = liveDoublesMatchesModel[i]
            mergedList.add(mergedModel)
        }
    }

    /**
     * Same wrapping as the live version, applied to upcoming matches. Both lists must be non-null.
     */
    fun createDataForUPCOMINGMergedModel(
        mergedList: ArrayList<EventsMergedModel>,
        upcomingSinglesMatchesModel: List<Single>?,
        upcomingDoublesMatchesModel: List<Double>?
    ) {
        for (i in 0 until upcomingSinglesMatchesModel?.size!!) {
            val matchDate = upcomingSinglesMatchesModel[i].matchDetails[0].matchDate
            val table = upcomingSinglesMatchesModel[i].matchDetails[0].table
            val tableNum = upcomingSinglesMatchesModel[i].matchDetails[0].tableNum
            val date: Date? = if (!matchDate.isNullOrEmpty()) wttDateUtils.convertEventDateToDateFormat(matchDate) else null
            val tableNumber = if (isTableNumberContainsInteger(tableNum)) parseTableNumber(tableNum) else 0
            val mergedModel = EventsMergedModel()
            mergedModel.dateOfMatch = date
            mergedModel.tableNumber = table
            mergedModel.tableNumberInInteger = tableNumber
            mergedModel.singleModel = upcomingSinglesMatchesModel[i]
            mergedList.add(mergedModel)
        }

        for (i in 0 until upcomingDoublesMatchesModel?.size!!) {
            val matchDate = upcomingDoublesMatchesModel[i].matchDetails[0].matchDate
            val table = upcomingDoublesMatchesModel[i].matchDetails[0].table
            val tableNum = upcomingDoublesMatchesModel[i].matchDetails[0].tableNum
            val date: Date? = if (!matchDate.isNullOrEmpty()) wttDateUtils.convertEventDateToDateFormat(matchDate) else null
            val tableNumber = if (isTableNumberContainsInteger(tableNum)) parseTableNumber(tableNum) else 0
            val mergedModel = EventsMergedModel()
            mergedModel.doubleType = true
            mergedModel.dateOfMatch = date
            mergedModel.tableNumber = table
            mergedModel.tableNumberInInteger = tableNumber
            mergedModel.doubleModel = upcomingDoublesMatchesModel[i]
            mergedList.add(mergedModel)
        }
    }

    /**
     * Builds the filter sheet rows. A "Matches" header and the live, completed and upcoming state
     * rows come first, then a "Competition" header with one row per distinct match type, then a
     * "Table" header with one row per distinct table. Every match list in the reply must be
     * non-null, because each loop reads its size with !!.
     */
    fun createDataSetForFilterView(eventDetailsDTO: EventDetailsDTO?): ArrayList<EventsFilterModel> {
        val filterList = ArrayList<EventsFilterModel>()

        val matchesHeader = EventsFilterModel()
        matchesHeader.headerItem = true
        matchesHeader.label = "Matches"
        filterList.add(matchesHeader)

        val liveModel = EventsFilterModel()
        liveModel.matchStateItem = true
        liveModel.label = GlobalApplication.appContext?.getString(R.string.label_live)
        filterList.add(liveModel)

        val completedModel = EventsFilterModel()
        completedModel.matchStateItem = true
        completedModel.label = GlobalApplication.appContext?.getString(R.string.label_completed)
        filterList.add(completedModel)

        val upcomingModel = EventsFilterModel()
        upcomingModel.matchStateItem = true
        upcomingModel.label = GlobalApplication.appContext?.getString(R.string.label_upcoming)
        filterList.add(upcomingModel)

        val competitionList = ArrayList<CompetitionModel>()
        val competitionLabels = ArrayList<String?>()
        val tableList = ArrayList<String?>()

        // The loops read upcoming, live and completed matches, singles before doubles. A match
        // type or table is only added the first time it is seen; later matches with the same type
        // or table add nothing.
        for (i in 0 until eventDetailsDTO?.data?.upcomingMatches?.singles?.size!!) {
            val single = eventDetailsDTO.data?.upcomingMatches?.singles?.get(i)
            if (!competitionLabels.contains(single?.matchDetails?.get(0)?.matchType)) {
                val competitionModel = CompetitionModel()
                competitionModel.label = single?.matchDetails?.get(0)?.matchType
                competitionModel.subEventIndex = single?.matchDetails?.get(0)?.subEventIndex
                competitionModel.eventCode = single?.matchDetails?.get(0)?.subEventCode
                competitionList.add(competitionModel)
                competitionLabels.add(single?.matchDetails?.get(0)?.matchType)
            }
            if (!tableList.contains(single?.matchDetails?.get(0)?.table)) {
                tableList.add(single?.matchDetails?.get(0)?.table)
            }
        }

        for (i in 0 until eventDetailsDTO.data?.upcomingMatches?.doubles?.size!!) {
            val double = eventDetailsDTO.data?.upcomingMatches?.doubles?.get(i)
            if (!competitionLabels.contains(double?.matchDetails?.get(0)?.matchType)) {
                val competitionModel = CompetitionModel()
                competitionModel.label = double?.matchDetails?.get(0)?.matchType
                competitionModel.subEventIndex = double?.matchDetails?.get(0)?.subEventIndex
                competitionModel.eventCode = double?.matchDetails?.get(0)?.subEventCode
                competitionList.add(competitionModel)
                competitionLabels.add(double?.matchDetails?.get(0)?.matchType)
            }
            if (!tableList.contains(double?.matchDetails?.get(0)?.table)) {
                tableList.add(double?.matchDetails?.get(0)?.table)
            }
        }

        for (i in 0 until eventDetailsDTO.data?.liveMatches?.singles?.size!!) {
            val single = eventDetailsDTO.data?.liveMatches?.singles?.get(i)
            if (!competitionLabels.contains(single?.matchDetails?.get(0)?.matchType)) {
                val competitionModel = CompetitionModel()
                competitionModel.label = single?.matchDetails?.get(0)?.matchType
                competitionModel.subEventIndex = single?.matchDetails?.get(0)?.subEventIndex
                competitionModel.eventCode = single?.matchDetails?.get(0)?.subEventCode
                competitionList.add(competitionModel)
                competitionLabels.add(single?.matchDetails?.get(0)?.matchType)
            }
            if (!tableList.contains(single?.matchDetails?.get(0)?.table)) {
                tableList.add(single?.matchDetails?.get(0)?.table)
            }
        }

        for (i in 0 until eventDetailsDTO.data?.liveMatches?.doubles?.size!!) {
            val double = eventDetailsDTO.data?.liveMatches?.doubles?.get(i)
            if (!competitionLabels.contains(double?.matchDetails?.get(0)?.matchType)) {
                val competitionModel = CompetitionModel()
                competitionModel.label = double?.matchDetails?.get(0)?.matchType
                competitionModel.subEventIndex = double?.matchDetails?.get(0)?.subEventIndex
                competitionModel.eventCode = double?.matchDetails?.get(0)?.subEventCode
                competitionList.add(competitionModel)
                competitionLabels.add(double?.matchDetails?.get(0)?.matchType)
            }
            if (!tableList.contains(double?.matchDetails?.get(0)?.table)) {
                tableList.add(double?.matchDetails?.get(0)?.table)
            }
        }

        for (i in 0 until eventDetailsDTO.data?.completedMatches?.singles?.size!!) {
            val single = eventDetailsDTO.data?.completedMatches?.singles?.get(i)
            if (!competitionLabels.contains(single?.matchDetails?.get(0)?.matchType)) {
                val competitionModel = CompetitionModel()
                competitionModel.label = single?.matchDetails?.get(0)?.matchType
                competitionModel.subEventIndex = single?.matchDetails?.get(0)?.subEventIndex
                competitionModel.eventCode = single?.matchDetails?.get(0)?.subEventCode
                competitionList.add(competitionModel)
                competitionLabels.add(single?.matchDetails?.get(0)?.matchType)
            }
            if (!tableList.contains(single?.matchDetails?.get(0)?.table)) {
                tableList.add(single?.matchDetails?.get(0)?.table)
            }
        }

        for (i in 0 until eventDetailsDTO.data?.completedMatches?.doubles?.size!!) {
            val double = eventDetailsDTO.data?.completedMatches?.doubles?.get(i)
            if (!competitionLabels.contains(double?.matchDetails?.get(0)?.matchType)) {
                val competitionModel = CompetitionModel()
                competitionModel.label = double?.matchDetails?.get(0)?.matchType
                competitionModel.subEventIndex = double?.matchDetails?.get(0)?.subEventIndex
                competitionModel.eventCode = double?.matchDetails?.get(0)?.subEventCode
                competitionList.add(competitionModel)
                competitionLabels.add(double?.matchDetails?.get(0)?.matchType)
            }
            if (!tableList.contains(double?.matchDetails?.get(0)?.table)) {
                tableList.add(double?.matchDetails?.get(0)?.table)
            }
        }

        val competitionHeader = EventsFilterModel()
        competitionHeader.headerItem = true
        competitionHeader.label = "Competition"
        filterList.add(competitionHeader)

        // Competitions are ordered by CompetitionModel's own ordering before their rows are added.
        Collections.sort(competitionList)
        for (i in 0 until competitionList.size) {
            val competitionItem = EventsFilterModel()
            competitionItem.competitionTypeItem = true
            competitionItem.label = competitionList[i].label
            competitionItem.eventCode = competitionList[i].eventCode
            filterList.add(competitionItem)
        }

        val tableHeader = EventsFilterModel()
        tableHeader.headerItem = true
        tableHeader.label = "Table"
        filterList.add(tableHeader)

        // Sorting descending and then reversing leaves the table labels in ascending text order.
        // "Table 2", "Table 10" and "Table 1" end as "Table 1", "Table 10", "Table 2", and a null
        // label sorts first.
        tableList.sortByDescending { it }
        tableList.reverse()
        for (i in 0 until tableList.size) {
            val tableItem = EventsFilterModel()
            tableItem.tableItem = true
            tableItem.label = tableList[i]
            filterList.add(tableItem)
        }
        return filterList
    }

    /**
     * Appends the rows of one doubles match (an optional header, then for each match detail a
     * sub-header, a table row and a score block) to the full list and to whichever state lists the
     * flags select. It records a LiveGamesModel for each live detail.
     */
    @Suppress("UNCHECKED_CAST")
    fun createDoubleObjectForSorting(
        mergedModel: EventsMergedModel?,
        position: Int?,
        allMatchesList: ArrayList<RecentMatchesModel>,
        liveMatchesList: ArrayList<RecentMatchesModel>,
        upcomingMatchesList: ArrayList<RecentMatchesModel>,
        completedMatchesList: ArrayList<RecentMatchesModel>,
        flag: Boolean,
        isLive: Boolean,
        isUpcoming: Boolean,
        isCompleted: Boolean
    ) {
        // Only the first merged entry of a list gets a header, so the caller's index decides where
        // a header appears.
        if (position != null && position == 0) {
            allMatchesList.add(createHeaderModel(null, mergedModel?.doubleModel))
            if (isLive) {
                liveMatchesList.add(createHeaderModel(null, mergedModel?.doubleModel))
            }
            if (isCompleted) {
                completedMatchesList.add(createHeaderModel(null, mergedModel?.doubleModel))
            }
            if (isUpcoming) {
                upcomingMatchesList.add(createHeaderModel(null, mergedModel?.doubleModel))
            }
        }

        // A doubles match with several details, such as the rubbers of a team tie, gets one table
        // row and one score block per detail.
        for (index in 0 until mergedModel?.doubleModel?.matchDetails!!.size) {
            val matchDetail = mergedModel?.doubleModel!!.matchDetails[index]

            // A sub-header is only added when the matchType + roundTitle key changes. Two
            // consecutive details keyed "Men's DoublesFinal" share one sub-header, and a following
            // "Men's DoublesSemi" detail gets a new one.
            if (lastMatchKey.isNullOrEmpty() || !lastMatchKey.equals(matchDetail.matchType + matchDetail.roundTitle)) {
                allMatchesList.add(createSubHeaderModel(null, matchDetail))
                lastMatchKey = matchDetail.matchType + matchDetail.roundTitle
                if (isLive) {
                    liveMatchesList.add(createSubHeaderModel(null, matchDetail))
                }
                if (isCompleted) {
                    completedMatchesList.add(createSubHeaderModel(null, matchDetail))
                }
                if (isUpcoming) {
                    upcomingMatchesList.add(createSubHeaderModel(null, matchDetail))
                }
            }

            allMatchesList.add(createTableModel(null, matchDetail, isLive, isUpcoming, true))
            if (isLive) {
                liveMatchesList.add(createTableModel(null, matchDetail, isLive, isUpcoming, true))
            }
            if (isCompleted) {
                completedMatchesList.add(createTableModel(null, matchDetail, isLive, isUpcoming, true))
            }
            if (isUpcoming) {
                upcomingMatchesList.add(createTableModel(null, matchDetail, isLive, isUpcoming, true))
            }

            val scoreRows = ArrayList<ScoreComponentModel>()
            // Scores are sorted in place by their own ordering, so index 0 and index 1 decide
            // which side fills the first-team and second-team fields.
            matchDetail.scores.sort()

            for (scoreIndex in 0 until matchDetail.scores.size) {
                // participants of the pair this score belongs to
                val participantList: ArrayList<Participant_>? = try {
                    val participants = matchDetail.participants
                    val linkId = matchDetail.scores?.get(scoreIndex)?.linkId
                    val pairParticipants = ArrayList<Participant_>()
                    // Collects the participants whose pairId equals this score's linkId, which
                    // gives the two players of one doubles pair.
                    for (p in 0 until participants?.size!!) {
                        if (participants[p].pairId == linkId) {
                            pairParticipants.add(participants[p])
                        }
                    }
                    try {
                        pairParticipants.sort()
                    } catch (e: Exception) {
                        // the unsorted list is used when the participants can't be ordered
                    }
                    pairParticipants
                } catch (e: Exception) {
                    null
                }

                val scores = matchDetail.scores
                val scoreRow = ScoreComponentModel()
                val score = scores?.get(scoreIndex)
                val gameScores = ArrayList<GameScoreModel>()
                // participantCount counts that pair's players. Only the first two fill the
                // first-player and second-player variables, and any further ones are ignored.
                val participantCount = participantList!!.size

                var firstPlayerFlagUrl = ""
                var secondPlayerFlagUrl = ""
                var firstPlayerLastName = "-"
                var secondPlayerLastName = "-"
                var firstPlayerFirstName = "-"
                var firstPlayerRank = "-"
                var firstPlayerCountryCode = "-"
                var secondPlayerCountryCode = "-"
                var secondPlayerRank = "-"
                var secondPlayerFirstName = "-"

                // A name with several words is split at the first space. "Alex De Vries" gives
                // first name "Alex" and last name "De Vries " with a trailing space. A one-word
                // name becomes the first name and leaves the last name as " ", and a null name
                // gives "" for both.
                for (i in 0 until participantCount) {
                    val lastNameStringBuffer = StringBuffer()
                    var lastName = " "
                    val firstName: String
                    if (participantList.get(i).playerName != null) {
                        val splitted: ArrayList<String>? = if (participantList.get(i).playerName.split(" ").size > 1) {
                            participantList.get(i).playerName.split(" ") as ArrayList<String>
                        } else {
                            null
                        }
                        if (splitted != null && splitted.isNotEmpty()) {
                            firstName = splitted[0]
                            if (splitted.size > 1) {
                                for (part in 1 until splitted.size) {
                                    lastNameStringBuffer.append(splitted[part] + " ")
                                }
                                lastName = lastNameStringBuffer.toString()
                            } else {
                                lastName = ""
                            }
                        } else {
                            firstName = participantList.get(i).playerName
                            lastNameStringBuffer.append(firstName).append(" ")
                        }
                    } else {
                        lastName = ""
                        firstName = ""
                    }

                    // Country code and rank keep "-" when missing. The first player's flag is only
                    // looked up when a country code exists, while the second player's flag is
                    // always looked up.
                    if (i == 0) {
                        if (participantList.get(i).countryCode != null) {
                            firstPlayerCountryCode = participantList.get(i).countryCode
                        }
                        if (participantList.get(i).rank != null) {
                            firstPlayerRank = participantList.get(i).rank
                        }
                        if (participantList.get(i).countryCode != null) {
                            firstPlayerFlagUrl = getFlagUrl(participantList.get(i).countryCode)
                        }
                        firstPlayerFirstName = firstName
                        firstPlayerLastName = lastName
                    } else if (i == 1) {
                        if (participantList.get(i).countryCode != null) {
                            secondPlayerCountryCode = participantList.get(i).countryCode
                        }
                        if (participantList.get(i).rank != null) {
                            secondPlayerRank = participantList.get(i).rank
                        }
                        secondPlayerFlagUrl = getFlagUrl(participantList.get(i).countryCode)
                        secondPlayerFirstName = firstName
                        secondPlayerLastName = lastName
                    }
                }

                // Each side always gets exactly seven game slots. Slots past the reply's scoreList
                // are empty strings, so three games played give three filled slots and four empty
                // ones.
                for (gameIndex in 0 until 7) {
                    val scoreListSize = score?.scoreList?.size!!
                    val gameScore = GameScoreModel()
                    if (gameIndex < scoreListSize) {
                        // Scores 0 and 1 are compared with each other, and any later score is
                        // compared with score 0. A slot is marked as won when this side's value is
                        // greater than the opponent's in the same game, as with 11 against 7.
                        val opponentIndex = if (scoreIndex == 0) 1 else 0
                        if (scores.get(scoreIndex).scoreList != null && scores.size > 1 && scores.get(opponentIndex).scoreList.size > gameIndex) {
                            if (scores.get(opponentIndex).scoreList?.get(gameIndex) != null) {
                                if (scores.get(scoreIndex).scoreList?.get(gameIndex) != null) {
                                    if (scores.get(scoreIndex).scoreList?.get(gameIndex)!! > scores.get(opponentIndex).scoreList?.get(gameIndex)!!) {
                                        gameScore.winner = true
                                    }
                                }
                            }
                        }
                        if (score?.scoreList?.get(gameIndex) != null) {
                            // A game value whose text is "null" in any case is shown as empty, the
                            // same as a missing value.
                            if (!score?.scoreList?.get(gameIndex).toString().equals("null", true)) {
                                gameScore.score = score?.scoreList?.get(gameIndex).toString()
                            } else {
                                gameScore.score = ""
                            }
                        } else {
                            gameScore.score = ""
                        }
                    } else {
                        gameScore.score = ""
                    }
                    gameScores.add(gameScore)
                }

                // Score 0 fills the first-team fields, taking the first player from the first pair
                // member and the second player from the second.
                if (scoreIndex == 0) {
                    if (!score?.finalPoints.isNullOrEmpty() && !score?.finalPoints.equals("null", true)) {
                        scoreRow.firstTeam_totalPoints = score?.finalPoints
                    } else {
                        scoreRow.firstTeam_totalPoints = ""
                    }
                    scoreRow.firstTeamScoresArrayList = gameScores
                    // A BYE, TBD or qualifier placeholder replaces the first player's name and
                    // blanks the second player's name. In all other cases, INJ, DSQ, RET or WO is
                    // appended in brackets, so "De Vries " with RET becomes "De Vries  (RET)".
                    if (score?.linkId.equals("BYE", true)) {
                        scoreRow.firstTeam_firstPlayerFirstName = "BYE"
                        scoreRow.firstTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("TBD", true)) {
                        scoreRow.firstTeam_firstPlayerFirstName = context?.getString(R.string.tbd)
                        scoreRow.firstTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("QUAL", true)) {
                        scoreRow.firstTeam_firstPlayerFirstName = context?.getString(R.string.qualifier)
                        scoreRow.firstTeam_firstPlayerLastName = ""
                    } else {
                        if (score?.irm.equals("INJ", true)) {
                            firstPlayerLastName = "$firstPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("DSQ", true)) {
                            firstPlayerLastName = "$firstPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("RET", true)) {
                            firstPlayerLastName = "$firstPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("WO", true)) {
                            firstPlayerLastName = firstPlayerLastName + " (" + score!!.irm + ")"
                        }
                        scoreRow.firstTeam_firstPlayerFirstName = firstPlayerFirstName
                        scoreRow.firstTeam_firstPlayerLastName = firstPlayerLastName
                    }
                    scoreRow.firstTeam_firstPlayerRank = firstPlayerRank
                    scoreRow.colorCode = colorCode!!
                    scoreRow.firstTeam_firstPlayerCountryCode = firstPlayerCountryCode
                    scoreRow.firstTeam_firstPlayerCountryFlagURL = firstPlayerFlagUrl

                    if (score?.linkId.equals("BYE", true)) {
                        scoreRow.firstTeam_secondPlayerFirstName = ""
                        scoreRow.firstTeam_secondPlayerLastName = ""
                    } else if (score?.type.equals("TBD", true)) {
                        scoreRow.firstTeam_secondPlayerFirstName = ""
                        scoreRow.firstTeam_secondPlayerLastName = ""
                    } else if (score?.type.equals("QUAL", true)) {
                        scoreRow.firstTeam_secondPlayerFirstName = ""
                        scoreRow.firstTeam_secondPlayerLastName = ""
                    } else {
                        if (score?.irm.equals("INJ", true)) {
                            secondPlayerLastName = "$secondPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("DSQ", true)) {
                            secondPlayerLastName = "$secondPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("RET", true)) {
                            secondPlayerLastName = "$secondPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("WO", true)) {
                            secondPlayerLastName = secondPlayerLastName + " (" + score!!.irm + ")"
                        }
                        scoreRow.firstTeam_secondPlayerFirstName = secondPlayerFirstName
                        scoreRow.firstTeam_secondPlayerLastName = secondPlayerLastName
                    }
                    scoreRow.firstTeam_secondPlayerRank = secondPlayerRank
                    scoreRow.colorCode = colorCode!!
                    scoreRow.firstTeam_secondPlayerCountryCode = secondPlayerCountryCode
                    scoreRow.firstTeam_secondPlayerCountryFlagURL = secondPlayerFlagUrl
                } else if (scoreIndex == 1) {
                    if (!score?.finalPoints.isNullOrEmpty() && !score?.finalPoints.equals("null", true)) {
                        scoreRow.secondTeam_totalPoints = score?.finalPoints
                    }
                    if (score?.linkId.equals("BYE", true)) {
                        scoreRow.secondTeam_firstPlayerFirstName = context?.getString(R.string._bye_)
                        scoreRow.secondTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("QUAL", true)) {
                        scoreRow.secondTeam_firstPlayerFirstName = context?.getString(R.string.qualifier)
                        scoreRow.secondTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("TBD", true)) {
                        scoreRow.secondTeam_firstPlayerFirstName = context?.getString(R.string.tbd)
                        scoreRow.secondTeam_firstPlayerLastName = ""
                    } else {
                        // The suffix is appended to the first-player variables, but those were
                        // filled from this score's own pair, and they are declared inside the
                        // score loop, so no suffix carries over between rows.
                        if (score?.irm.equals("INJ", true)) {
                            firstPlayerLastName = "$firstPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("DSQ", true)) {
                            firstPlayerLastName = "$firstPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("RET", true)) {
                            firstPlayerLastName = "$firstPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("WO", true)) {
                            firstPlayerLastName = firstPlayerLastName + " (" + score!!.irm + ")"
                        }
                        scoreRow.secondTeam_firstPlayerFirstName = firstPlayerFirstName
                        scoreRow.secondTeam_firstPlayerLastName = firstPlayerLastName
                    }
                    scoreRow.secondTeamScoresArrayList = gameScores
                    scoreRow.secondTeam_firstPlayerRank = firstPlayerRank
                    scoreRow.colorCode = colorCode!!
                    scoreRow.secondTeam_firstPlayerCountryCode = firstPlayerCountryCode
                    scoreRow.secondTeam_firstPlayerCountryFlagURL = firstPlayerFlagUrl

                    if (score?.linkId.equals("BYE", true)) {
                        scoreRow.secondTeam_secondPlayerFirstName = ""
                        scoreRow.secondTeam_secondPlayerLastName = ""
                    } else if (score?.type.equals("TBD", true)) {
                        scoreRow.secondTeam_secondPlayerFirstName = ""
                        scoreRow.secondTeam_secondPlayerLastName = ""
                    } else if (score?.type.equals("QUAL", true)) {
                        scoreRow.secondTeam_secondPlayerFirstName = ""
                        scoreRow.secondTeam_secondPlayerLastName = ""
                    } else {
                        if (score?.irm.equals("INJ", true)) {
                            secondPlayerLastName = "$secondPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("DSQ", true)) {
                            secondPlayerLastName = "$secondPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("RET", true)) {
                            secondPlayerLastName = "$secondPlayerLastName (${score?.irm})"
                        }
                        if (score?.irm.equals("WO", true)) {
                            secondPlayerLastName = secondPlayerLastName + " (" + score!!.irm + ")"
                        }
                        scoreRow.secondTeam_secondPlayerFirstName = secondPlayerFirstName
                        scoreRow.secondTeam_secondPlayerLastName = secondPlayerLastName
                    }
                    scoreRow.secondTeam_secondPlayerRank = secondPlayerRank
                    scoreRow.colorCode = colorCode!!
                    scoreRow.secondTeam_secondPlayerCountryCode = secondPlayerCountryCode
                    scoreRow.secondTeam_secondPlayerCountryFlagURL = secondPlayerFlagUrl
                }
                scoreRows.add(scoreRow)
            }

            val matchType = matchDetail.matchType
            val table = matchDetail.table
            // Each score index contributes its own ScoreComponentModel, so scoresRowsList holds
            // one entry per side rather than one combined row.
            val scoreModel = RecentMatchesModel()
            scoreModel.doublesScoreComponent = true
            scoreModel.scoresRowsList = scoreRows
            scoreModel.tableName = table
            scoreModel.matchIDForScoreComponent = matchDetail.matchId
            scoreModel.competitionType = matchType
            scoreModel.matchID = matchDetail.matchId
            scoreModel.matchCancelled = matchDetail.cancelled
            scoreModel.colorCode = colorCode!!
            allMatchesList.add(scoreModel)
            // The same scoreModel object goes into every list, so setting
            // liveGameScoreItemForAppSync also marks the copy held in the full list.
            if (isLive) {
                scoreModel.liveGameScoreItemForAppSync = true
                liveMatchesList.add(scoreModel)
            }
            if (isCompleted) {
                completedMatchesList.add(scoreModel)
            }
            if (isUpcoming) {
                upcomingMatchesList.add(scoreModel)
            }
            // Only the match id is recorded for live doubles, while the singles builder also sets
            // both score indexes to 0.
            if (isLive) {
                val liveGame = LiveGamesModel()
                liveGame.matchId = matchDetail.matchId
                liveGamesList?.add(liveGame)
            }
        }
    }

    /**
     * Appends the rows of one singles match to the full list and the selected state lists: an
     * optional header, then for each detail a sub-header, a table row and a score block. It
     * records a LiveGamesModel for each live detail.
     */
    @Suppress("UNCHECKED_CAST")
    fun createSingleObjectForSorting(
        mergedModel: EventsMergedModel?,
        position: Int?,
        allMatchesList: ArrayList<RecentMatchesModel>,
        liveMatchesList: ArrayList<RecentMatchesModel>,
        upcomingMatchesList: ArrayList<RecentMatchesModel>,
        completedMatchesList: ArrayList<RecentMatchesModel>,
        isLive: Boolean,
        isUpcoming: Boolean,
        isCompleted: Boolean
    ) {
        if (position != null && position == 0) {
            allMatchesList.add(createHeaderModel(mergedModel?.singleModel, null))
            if (isLive) {
                liveMatchesList.add(createHeaderModel(mergedModel?.singleModel, null))
            }
            if (isCompleted) {
                completedMatchesList.add(createHeaderModel(mergedModel?.singleModel, null))
            }
            if (isUpcoming) {
                upcomingMatchesList.add(createHeaderModel(mergedModel?.singleModel, null))
            }
        }

        for (index in 0 until mergedModel?.singleModel?.matchDetails!!.size) {
            val matchDetail = mergedModel?.singleModel!!.matchDetails[index]
            // Participants are keyed by participantId so that each score can find its player
            // through its linkId. Participants with a null id are skipped.
            val participantMap = HashMap<String?, Participant>()
            if (matchDetail?.participants != null && matchDetail.participants.size >= 1) {
                for (p in 0 until matchDetail.participants?.size!!) {
                    if (matchDetail.participants[p].participantId != null) {
                        participantMap[matchDetail.participants[p].participantId] = matchDetail.participants[p]
                    }
                }
            }

            // Unlike the doubles builder, every singles detail gets a sub-header, and lastMatchKey
            // is updated so a doubles match that follows can compare against it.
            allMatchesList.add(createSubHeaderModel(matchDetail, null))
            lastMatchKey = matchDetail.matchType + matchDetail.roundTitle
            if (isLive) {
                liveMatchesList.add(createSubHeaderModel(matchDetail, null))
            }
            if (isUpcoming) {
                upcomingMatchesList.add(createSubHeaderModel(matchDetail, null))
            }
            if (isCompleted) {
                completedMatchesList.add(createSubHeaderModel(matchDetail, null))
            }

            allMatchesList.add(createTableModel(matchDetail, null, isLive, isUpcoming, false))
            if (isLive) {
                liveMatchesList.add(createTableModel(matchDetail, null, isLive, isUpcoming, false))
            }
            if (isCompleted) {
                completedMatchesList.add(createTableModel(matchDetail, null, isLive, isUpcoming, false))
            }
            if (isUpcoming) {
                upcomingMatchesList.add(createTableModel(matchDetail, null, isLive, isUpcoming, false))
            }

            // Scores are sorted in place, so the first score after sorting fills the first-team
            // fields and every later score fills the second-team fields.
            matchDetail.scores.sort()
            val scoreRows = ArrayList<ScoreComponentModel>()

            for (scoreIndex in 0 until matchDetail.scores.size) {
                val scores = matchDetail.scores
                val scoreRow = ScoreComponentModel()
                RecentMatchesModel()
                val gameScores = ArrayList<GameScoreModel>()
                val score = scores?.get(scoreIndex)
                val linkId = score?.linkId
                // A score whose linkId matches no participant gets "-" for name, rank and country,
                // and an empty flag URL.
                val participant: Participant? = if (participantMap.containsKey(linkId)) participantMap[linkId] else null

                var lastName = "-"
                val firstName: String
                val flagUrl: String
                val countryCode: String
                val rank: String
                if (participant != null) {
                    countryCode = if (participant.countryCode != null) participant.countryCode else "-"
                    // A missing or empty rank is shown as "" for team matches (a match id
                    // containing "TEAM") and as "-" otherwise.
                    rank = if (participant.rank.isNullOrEmpty()) {
                        if (matchDetail.matchId.contains("TEAM", true)) "" else "-"
                    } else {
                        participant.rank
                    }
                    // A country code of "rtt" (ignoring case) uses the flag from the string
                    // resource. An unknown code gives an empty flag URL.
                    if (participant.countryCode.equals("rtt", true)) {
                        flagUrl = context?.getString(R.string.rtt_flag)!!
                    } else {
                        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(participant.countryCode)
                        flagUrl = if (countryIndex != -1) CountriesModel.countryDataList?.get(countryIndex)?.completeFlagURL!! else ""
                    }
                    // A name that is null or the text "null" shows "-" for both parts. "Alex De
                    // Vries" gives "Alex" and "De Vries ", and a one-word name gives that word and
                    // an empty last name.
                    if (participant.playerName != null && !participant.playerName.equals("null", true)) {
                        val nameParts = participant.playerName.split(" ")
                        val splitted: ArrayList<String>? = if (nameParts.size > 1) {
                            participant.playerName.split(" ") as ArrayList<String>
                        } else {
                            null
                        }
                        if (splitted != null && splitted.isNotEmpty()) {
                            firstName = splitted[0]
                            val lastNameStringBuffer = StringBuffer()
                            if (splitted.size > 1) {
                                for (part in 1 until splitted.size) {
                                    lastNameStringBuffer.append(splitted[part] + " ")
                                }
                                lastName = lastNameStringBuffer.toString()
                            }
                        } else {
                            firstName = participant.playerName
                            lastName = ""
                        }
                    } else {
                        firstName = "-"
                    }
                } else {
                    flagUrl = ""
                    rank = "-"
                    firstName = "-"
                    countryCode = "-"
                    lastName = "-"
                }

                var scoreId: String? = null
                if (scoreIndex == 0) {
                    // The BYE check here is case-sensitive, while the doubles builder ignores
                    // case.
                    if (score?.linkId.equals("BYE")) {
                        scoreRow.firstTeam_firstPlayerFirstName = "BYE"
                        scoreRow.firstTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("TBD", true)) {
                        scoreRow.firstTeam_firstPlayerFirstName = context?.getString(R.string.tbd)
                        scoreRow.firstTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("QUAL", true)) {
                        scoreRow.firstTeam_firstPlayerFirstName = context?.getString(R.string.qualifier)
                        scoreRow.firstTeam_firstPlayerLastName = ""
                    } else {
                        if (score?.irm.equals("INJ", true)) {
                            lastName = "$lastName (${score?.irm})"
                        }
                        if (score?.irm.equals("DSQ", true)) {
                            lastName = "$lastName (${score?.irm})"
                        }
                        if (score?.irm.equals("RET", true)) {
                            lastName = "$lastName (${score?.irm})"
                        }
                        if (score?.irm.equals("WO", true)) {
                            lastName = lastName + " (" + score!!.irm + ")"
                        }
                        scoreRow.firstTeam_firstPlayerFirstName = firstName
                        scoreRow.firstTeam_firstPlayerLastName = lastName
                    }
                    scoreRow.firstTeam_firstPlayerCountryCode = countryCode
                    scoreRow.firstTeam_firstPlayerRank = rank
                    scoreRow.colorCode = colorCode!!
                    scoreRow.firstTeam_firstPlayerCountryFlagURL = flagUrl
                    if (!score?.finalPoints.isNullOrEmpty() && !score?.finalPoints.equals("null", true)) {
                        scoreRow.firstTeam_totalPoints = score?.finalPoints
                    } else {
                        scoreRow.firstTeam_totalPoints = ""
                    }
                } else {
                    if (score?.linkId.equals("BYE")) {
                        scoreRow.secondTeam_firstPlayerFirstName = "BYE"
                        scoreRow.secondTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("TBD", true)) {
                        scoreRow.secondTeam_firstPlayerFirstName = context?.getString(R.string.tbd)
                        scoreRow.secondTeam_firstPlayerLastName = ""
                    } else if (score?.type.equals("QUAL", true)) {
                        scoreRow.secondTeam_firstPlayerFirstName = context?.getString(R.string.qualifier)
                        scoreRow.secondTeam_firstPlayerLastName = ""
                    } else {
                        if (score?.irm.equals("INJ", true)) {
                            lastName = "$lastName (${score?.irm})"
                        }
                        if (score?.irm.equals("DSQ", true)) {
                            lastName = "$lastName (${score?.irm})"
                        }
                        if (score?.irm.equals("RET", true)) {
                            lastName = "$lastName (${score?.irm})"
                        }
                        if (score?.irm.equals("WO", true)) {
                            lastName = lastName + " (" + score!!.irm + ")"
                        }
                        scoreRow.secondTeam_firstPlayerFirstName = firstName
                        scoreRow.secondTeam_firstPlayerLastName = lastName
                    }
                    scoreRow.secondTeam_firstPlayerCountryCode = countryCode
                    scoreRow.secondTeam_firstPlayerRank = rank
                    scoreRow.secondTeam_firstPlayerCountryFlagURL = flagUrl
                    scoreRow.colorCode = colorCode!!
                    if (!score?.finalPoints.isNullOrEmpty() && !score?.finalPoints.equals("null", true)) {
                        scoreRow.secondTeam_totalPoints = score?.finalPoints
                    } else {
                        scoreRow.secondTeam_totalPoints = ""
                    }
                }

                // Seven game slots are filled only when the score exists, using the same winner
                // and "null" rules as the doubles builder.
                for (gameIndex in 0 until 7) {
                    if (score != null) {
                        val scoreListSize = score.scoreList?.size!!
                        val gameScore = GameScoreModel()
                        if (gameIndex < scoreListSize) {
                            val opponentIndex = if (scoreIndex == 0) 1 else 0
                            if (scores.get(scoreIndex).scoreList != null && scores.get(scoreIndex).scoreList.get(gameIndex) != null
                                && scores.size > 1 && scores.get(opponentIndex).scoreList.size > gameIndex) {
                                if (scores.get(opponentIndex).scoreList?.get(gameIndex) != null) {
                                    if (scores.get(scoreIndex).scoreList?.get(gameIndex)!! > scores.get(opponentIndex).scoreList?.get(gameIndex)!!) {
                                        gameScore.winner = true
                                    }
                                }
                            }
                            if (score.scoreList?.get(gameIndex) != null) {
                                if (!score.scoreList?.get(gameIndex).toString().equals("null", true)) {
                                    gameScore.score = score.scoreList?.get(gameIndex).toString()
                                } else {
                                    gameScore.score = ""
                                }
                            } else {
                                gameScore.score = ""
                            }
                        } else {
                            gameScore.score = ""
                        }
                        gameScores.add(gameScore)
                    }
                }

                // The score's linkId is stored with the row as the first-team or second-team score
                // id.
                if (scoreIndex == 0) {
                    scoreRow.firstTeamScoresArrayList = gameScores
                    if (score != null) {
                        scoreId = score.linkId
                    }
                    scoreRow.firstTeamScoreID = scoreId
                } else {
                    scoreRow.secondTeamScoresArrayList = gameScores
                    if (score != null) {
                        scoreId = score.linkId
                    }
                    scoreRow.secondTeamScoreID = scoreId
                }
                // Each singles score row adds scoreIncrement to rowCount, so a two-score match
                // adds 88 on top of the 40 added for its table.
                rowCount += scoreIncrement
                scoreRows.add(scoreRow)
            }

            val matchType = matchDetail.matchType
            val table = matchDetail.table
            // As with doubles, one shared scoreModel object is added to the full list and to every
            // selected state list.
            val scoreModel = RecentMatchesModel()
            scoreModel.scoreComponent = true
            scoreModel.scoresRowsList = scoreRows
            scoreModel.competitionType = matchType
            scoreModel.matchID = matchDetail.matchId
            scoreModel.tableName = table
            scoreModel.matchIDForScoreComponent = matchDetail.matchId
            scoreModel.matchCancelled = matchDetail.cancelled
            scoreModel.colorCode = colorCode!!
            allMatchesList.add(scoreModel)
            if (isLive) {
                scoreModel.liveGameScoreItemForAppSync = true
                liveMatchesList.add(scoreModel)
            }
            if (isUpcoming) {
                upcomingMatchesList.add(scoreModel)
            }
            if (isCompleted) {
                completedMatchesList.add(scoreModel)
            }
            // The live entry starts both score indexes at 0.
            if (isLive) {
                val liveGame = LiveGamesModel()
                liveGame.matchId = matchDetail.matchId
                liveGame.indexOfFirstPlayerScore = 0
                liveGame.indexOfSecondPlayerScore = 0
                liveGamesList?.add(liveGame)
            }
        }
    }

    /**
     * Turns each sponsor into a grid cell carrying its heading, logo and, when the URL is not
     * empty, a link. It appends to the list it is given and returns that same list, so it returns
     * the list unchanged when sponsors is null.
     */
    fun generateSponsorDataSet(eventDetails: EventDetails?, sponsorDataList: ArrayList<EventIntermediateModel>): ArrayList<EventIntermediateModel> {
        val sponsorList = sponsors
        if (sponsorList != null) {
            val sponsorCount = sponsorList.size
            for (i in 0 until sponsorCount) {
                val sponsorModel = EventIntermediateModel()
                sponsorModel.sponsorHeadingText = sponsorList[i].sponsorType
                sponsorModel.sponsorImage = sponsorList[i].logo
                if (!sponsorList[i].url.isNullOrEmpty()) {
                    sponsorModel.sponsorURL = sponsorList[i].url
                    sponsorModel.sponsorURLAvailable = true
                }
                // A single sponsor takes the three-column width, and any other count, including 3,
                // gives each sponsor the one-column width.
                when (sponsorCount) {
                    1 -> sponsorModel.shouldSponsorTake3ColumnWidth = true
                    3 -> sponsorModel.shouldSponsorTake1ColumnWidth = true
                    else -> sponsorModel.shouldSponsorTake1ColumnWidth = true
                }
                sponsorDataList.add(sponsorModel)
            }
        }
        return sponsorDataList
    }

    /**
     * Returns the first name part, so the list must be non-null and non-empty.
     */
    fun getPlayerFirstName(nameParts: List<String>?): String {
        return nameParts!![0]
    }

    /**
     * Joins the parts after the first with no separator and adds one trailing space, so ["Alex",
     * "De", "Vries"] gives "DeVries ". With one part the builder stays null, and toString on a
     * null value gives the text "null".
     */
    fun getPlayerLastName(nameParts: List<String>?): String {
        var lastName: StringBuilder? = null
        val partCount = nameParts?.size!!
        if (partCount > 1) {
            lastName = StringBuilder()
            for (i in 1 until partCount) {
                lastName.append(nameParts[i])
            }
            lastName.append(" ")
        }
        return lastName.toString()
    }

    /**
     * Uses the same error model as an entries service failure. It sets entriesData.value, so it
     * must run on the main thread, which is why the entries parse wraps it in
     * withContext(Dispatchers.Main).
     */
    fun initErrorObjectForEventEntries() {
        val entriesModel = EntriesCustomModel()
        entriesModel.serverOccurred = true
        entriesModel.message = "Something went wrong. Please try again later."
        entriesData.value = entriesModel
    }

    /**
     * The clock is shown for any event that WTTDateUtils does not consider past.
     */
    fun shouldDisplayClock(startDate: String?, endDate: String?): Boolean {
        return !WTTDateUtils.isThisAPastEvent(startDate, endDate)
    }

     /**
      * Returns the flag URL for a country code. "rtt" (ignoring case) uses the string resource, a
      * code CountriesModel does not know gives "", and a known code gives its completeFlagURL.
      */
     private fun getFlagUrl(item : String?): String {
        val countryIndex : Int?
        var countryURL : String? = ""

        if(item != null && item.equals("rtt", true)){
            Log.d("RTT_FLAG", "RTT")
            countryURL= context?.getString(R.string.rtt_flag)
            return countryURL!!
        }

        countryIndex = CountriesModel.getCountryIndexFromCountryCode(item)
        if(countryIndex != -1)
            countryURL = CountriesModel.countryDataList?.get(countryIndex)?.completeFlagURL

        return countryURL!!
    }

     /**
      * Takes the second space-separated word as the table number, so "Table 7" gives 7 and a
      * one-word label gives 0. Every caller here first checks isTableNumberContainsInteger,
      * because toInt throws on a word that is not a number.
      */
     fun parseTableNumber(item: String?): Int{
        var table = 0
        val name = item?.split(" ")

        if(name != null && name.size > 1){
            table = name[1].trim().toString().toInt()
        }
        return table
    }

     /**
      * Publishes the generic error model with setValue, so callers on background threads switch to
      * the main thread first.
      */
     fun notifyDetailsError(){
        val model = EventsDetailCustomModel()
        model.errorOccurred = true
        model.message = context?.getString(R.string.something_went_wrong)
        detailsData.value = model
    }

     fun notifyDatesError(){
        val model = EventDatesCustomModel()
        model.errorOccurred = true
        model.message = context?.getString(R.string.something_went_wrong)
        datesData.value = model
    }

     /**
      * Accepts only decimal digits, so "-1" is rejected. An empty string passes, because all() is
      * true when there are no characters.
      */
     fun isNumeric(toCheck: String): Boolean {
        return toCheck.all { char -> char.isDigit() }
    }

    /**
     * True only when the second space-separated word is a number above zero. "Table 3" gives true,
     * while "Table 0", "Table A", "T3" and null give false.
     */
    fun isTableNumberContainsInteger(tableNumber: String?): Boolean{
        var table = 0
        val name = tableNumber?.split(" ")

        if(name != null && name.size > 1){
            if(isNumeric(name[1].trim().toString()))
                table = name[1].trim().toString().toInt()
        }

        return (table > 0)
    }

    @Suppress("UNCHECKED_CAST")
    fun parseScheduleDates(object1 : String?) {
        // Parsing runs in ParseEventSchedule on a background thread. Any exception becomes the
        // dates error model on the main thread.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                ParseEventSchedule(object1 ?: "", this@EventsViewModel)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { notifyDatesError() }
            }
        }
    }

    /**
     * Entry point for non-team details replies. It clears lastMatchKey before loadEventDetailsTask
     * builds rows, so doubles sub-headers start fresh for each reply.
     */
    fun parseDetails(response: String?) {
        val gson = Gson()
        lastMatchKey = ""
        var responseObject: EventDetailsDTO? = null

        CoroutineScope(Dispatchers.Default).launch {
            try {
                loadEventDetailsTask(this@EventsViewModel, response ?: "", gson)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { notifyDetailsError() }
            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    fun parseEntries(response: String?) {
        val gson = Gson()
        var responseObject: EntriesDTO? = null

        CoroutineScope(Dispatchers.Default).launch {
            try {
                parseEntriesRoutine(gson, response)
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) { initErrorObjectForEventEntries() }
            }
        }

    }

    @Suppress("UNCHECKED_CAST")
    fun parseEventSponsorListResponse(response: String?) {
        var responseObject: SponsorListModel? = null
        val gson = Gson()

        // sponsors is replaced by an empty list before the reply is parsed, then filled with the
        // parsed sponsors.
        sponsors = ArrayList()

        CoroutineScope(Dispatchers.Default).launch {
            try {
                parseSponsorsRoutine(gson, response)
            } catch (e: Exception) {
                e.printStackTrace()
                // postValue is used because this catch runs on a background thread.
                sponsorListData.postValue(null)
            }
        }

    }

    /**
     * Must be called before createEventIntermediateStaticItems, which reads these values and fails
     * on a null brackets flag.
     */
    @Suppress("UNCHECKED_CAST")
    fun setEventsData(eventData: EventsData?, isBracketsDataAvailable: Boolean?, isEntriesDataAvailable: Boolean?) {
        eventsData = eventData
        bracketsAvailable = isBracketsDataAvailable
        entriesAvailable = isEntriesDataAvailable
    }

    /**
     * Maps a failed request to its error result by tag. Dates and details get error models with a
     * message, entries gets the serverOccurred model, and sponsors and deep links get null. Any
     * other tag is ignored.
     */
    override fun onServiceError(serviceTag: String?) {
        if (serviceTag.equals(datesCallback)) {
            notifyDatesError()
        } else if (serviceTag.equals(detailsCallback)) {
            notifyDetailsError();
        } else if (serviceTag.equals(entriesCallback)) {
            val entriesModel = EntriesCustomModel()
            entriesModel.serverOccurred = true
            entriesModel.message = "Something went wrong. Please try again later."
            entriesData.value = entriesModel
        } else if (serviceTag.equals(sponsorListCallback)) {
            sponsorListData.value = null
        } else if (serviceTag.equals(deepLinkCallback)) {
            deepLinkData.value = null
        }
    }

    /**
     * Routes a successful reply by tag. Details replies go to the intermediate, teams or plain
     * parser depending on the flags set by the last details call, so when two details requests
     * overlap, both replies follow the latest flags.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag.equals(datesCallback)) {
            parseScheduleDates(response)
        } else if (serviceTag.equals(detailsCallback)) {
            // calledFromIntermediate is checked before isTeams, so a request from the intermediate
            // screen always gets menu rows.
            if(calledFromIntermediate)
                parseDataSetForIntermediateScreen(response)
            else
                if(isTeams)
                    parseTeamsEventDetailServiceResponse(response)
                else
                    parseDetails(response)
        } else if (serviceTag.equals(entriesCallback)) {
            //Saving Response
            cacheManager?.saveObjectToPreference(entriesCallback+currentEntriesEventId+drawType, response, System.currentTimeMillis())
            // The reply was just stored under the same key callEntriesService reads, built from
            // the event id and draw type recorded when the request was made.
            parseEntries(response)
        } else if (serviceTag.equals(sponsorListCallback)) {
            parseEventSponsorListResponse(response)
        } else if (serviceTag.equals(deepLinkCallback)) {


            // The deep-link reply is parsed off the main thread. A null reply is passed on as an
            // empty string.
            CoroutineScope(Dispatchers.Default).launch {
                DeepLinkParseCoroutine.parse(response ?: "", this@EventsViewModel)
            }

        } else{
            // A reply with an unrecognised tag only shows a short message and publishes nothing.
            Toast.makeText(context,"Event Details not available. ", Toast.LENGTH_SHORT).show()
        }
    }

}
