/*
 * Loads the sub-event list and the participant list for an event's entries screen, either from the
 * network through NetworkUtility or from CacheManager, and turns the JSON into UI models. Each
 * call method chooses network or cache by isRefreshRequired. Network replies come back through
 * onServiceResponse, which routes them by callback tag, stores the raw JSON under a
 * tag-plus-eventId key and then parses it. Parsing runs in viewModelScope on the Default
 * dispatcher and publishes Loading, then Success or Error, to one of two MutableStateFlows, which
 * the public flows map to models. setEventsData must run before any participants parse, because
 * that parse reads the colour code it stores. The brackets call shares the sub-events parser and
 * state but has its own tag and cache key.
 */
package com.pririvik.androidapp.activities.entries

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.activities.entries.model.ParticipantsCustomModel
import com.pririvik.androidapp.activities.entries.model.dto.EntriesSubEventsDTO
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.EntriesParticipantsDTO
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.Player
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.WTTDateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull

@HiltViewModel
class EntriesViewModel @Inject constructor(
    application: Application
) : AndroidViewModel(application), IServiceResponse {
    /**
     * Set from a string resource just before each sub-events or brackets request and passed
     * straight to hitService.
     */
    private var subEventsUrl: String? = null
    private var participantsUrl: String? = null
    /**
     * Remembered by the sub-events and brackets calls so that onServiceResponse can build the
     * cache key when the reply arrives; the participants call does not set it.
     */
    private var eventId: String? = null
    private var cacheManager: CacheManager? = CacheManager(getApplication())
    /**
     * Kept as a String and converted with Long.valueOf at every cache check, then passed to
     * isCacheValid as the validity window.
     */
    private val cacheDuration = "900000"
    /**
     * Serves two roles: it is the tag that onServiceResponse matches, and it is the prefix of
     * cache keys, so an eventId of 123 is cached under this text followed by 123.
     */
    private val subEventsCallbackTag = "EVENTS_ENTRIES_SUBEVENTS_CALLBACK"
    private val participantsCallbackTag = "EVENTS_ENTRIES_PARTICIPANTS_CALLBACK"

    /** LiveData */
    private val subEventsLiveData = MutableLiveData<EntriesSubEventCustomModel>()
    private val participantsLiveData = MutableLiveData<ParticipantsCustomModel>()

    /** StateFlow + sealed class */
    sealed class EntriesUIState {
        // Empty is the starting value of both state flows and Loading is set at the start of every
        // parse; the public flows drop both, so collectors see nothing until a parse ends.
        object Loading : EntriesUIState()
        // Success is generic and T is erased at runtime, so the mapNotNull blocks below cast data
        // back to the model type each flow expects.
        data class Success<T>(val data: T) : EntriesUIState()
        data class Error(val message: String) : EntriesUIState()
        object Empty : EntriesUIState()
    }

    /**
     * Only parseSubEventsResponse and emitGenericError write here, and Success always carries an
     * EntriesSubEventCustomModel, so the cast in entriesSubEventsListFlow holds.
     */
    private val subEventsStateFlow = MutableStateFlow<EntriesUIState>(EntriesUIState.Empty)
    private val subEventsState = subEventsStateFlow.asStateFlow()

    /**
     * Written only by parseParticipantsResponse and onServiceError, and Success here always
     * carries a ParticipantsCustomModel.
     */
    private val participantsStateFlow = MutableStateFlow<EntriesUIState>(EntriesUIState.Empty)
    private val participantsState = participantsStateFlow.asStateFlow()

    /**
     * The results the entries screen collects: each Success hands on its model, and an Error an
     * empty one, so the screen shows its empty view. Empty and Loading emit nothing.
     */
    val entriesSubEventsListFlow: Flow<EntriesSubEventCustomModel> = subEventsState.mapNotNull {
        when (it) {
            is EntriesUIState.Success<*> -> it.data as EntriesSubEventCustomModel
            is EntriesUIState.Error -> EntriesSubEventCustomModel().apply {
                dataList = ArrayList()
                mainDrawList = ArrayList()
                qualDrawList = ArrayList()
            }
            else -> null
        }
    }
    val entriesParticipantsListFlow: Flow<ParticipantsCustomModel> = participantsState.mapNotNull {
        when (it) {
            is EntriesUIState.Success<*> -> it.data as ParticipantsCustomModel
            is EntriesUIState.Error -> ParticipantsCustomModel().apply {
                mainDrawDataList = ArrayList()
                qualifyingDrawDataList = ArrayList()
            }
            else -> null
        }
    }

    // Brackets
    private val drawsCallbackTag = "DRAWS_SUB_EVENTS_CALLBACK"
    /**
     * Appended to the sub-events key so that bracket replies for an event are cached apart from
     * entries replies for the same event.
     */
    private val bracketsSuffix = "_BRACKETS"
    var eventsLoadedFlag: Boolean? = null
    var eventsRequiredFlag: Boolean? = null
    /**
     * Set by setEventsData and read with !! during every participants parse; if it is still null
     * there, the parse throws and the outer catch reports an Error.
     */
    private var colorCode: String? = null

    /**
     * Holds the application context for the life of the ViewModel and is used only to resolve URL
     * string resources.
     */
    private var context: Context? = null
    private val wttDateUtils : WTTDateUtils = WTTDateUtils()

    init {
        context = application.applicationContext
    }

    //region SubEvents API callback
    fun callEventsEntriesSubEventsList(
        isRefreshRequired: Boolean,
        eventId: String?,
        documentCode: String
    ) {
        // Stored before the branch so that a later network reply is cached under the key of this
        // event.
        this@EntriesViewModel.eventId = eventId
        if (isRefreshRequired) {
            val requestModel = JsonObject()
            requestModel.addProperty("eventId", eventId)
            subEventsUrl = context?.getString(R.string.events_entries_subevents)
            val networkUtility = NetworkUtility(this@EntriesViewModel, subEventsCallbackTag)
            // The reply arrives asynchronously in onServiceResponse or onServiceError under
            // subEventsCallbackTag; nothing is parsed here.
            networkUtility.hitService(subEventsUrl, requestModel, 1)
        } else {
            // On a cache miss or an expired entry this branch does nothing, so the state flow
            // keeps its last value and no request is made.
            if (cacheManager != null && cacheManager!!.isCacheValid(
                    subEventsCallbackTag + eventId,
                    java.lang.Long.valueOf(cacheDuration)
                )
            ) {
                // Parse failures are already caught inside parseSubEventsResponse; this catch
                // covers exceptions thrown while reading the cache or launching the coroutine.
                try {
                    parseSubEventsResponse(
                        cacheManager?.getJSONObject(
                            subEventsCallbackTag + eventId
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // For brackets
    fun callEventsBracketsSubEventsList(
        isRefreshRequired: Boolean,
        eventId: String?,
        documentCode: String
    ) {
        this@EntriesViewModel.eventId = eventId
        if (isRefreshRequired) {
            val requestModel = JsonObject()
            requestModel.addProperty("eventId", eventId)
            subEventsUrl = context?.getString(R.string.brackets_subevents_url)
            // The drawsCallbackTag routes the reply to the third branch of onServiceResponse,
            // which caches it under the brackets key but feeds the same sub-events parser and
            // state flow.
            val networkUtility = NetworkUtility(this@EntriesViewModel, drawsCallbackTag)
            networkUtility.hitService(subEventsUrl, requestModel, 1)
        } else {
            // Reads the key that onServiceResponse writes for drawsCallbackTag, namely the
            // sub-events tag, the eventId and the bracketsSuffix.
            if (cacheManager != null && cacheManager!!.isCacheValid(
                    subEventsCallbackTag + eventId + bracketsSuffix,
                    java.lang.Long.valueOf(cacheDuration)
                )
            ) {
                try {
                    parseSubEventsResponse(
                        cacheManager?.getJSONObject(
                            subEventsCallbackTag + eventId + bracketsSuffix
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Expose LiveData */
    fun observeEventEntriesSubEventsList(): MutableLiveData<EntriesSubEventCustomModel> = subEventsLiveData

    /** Expose Flows */
    fun observeEventEntriesSubList(): StateFlow<EntriesUIState> = subEventsState

    /**
     * Builds a model only to carry the message; the Error state that collectors receive holds just
     * that string.
     */
    private fun emitGenericError() {
        val entriesSubEventCustomModel = EntriesSubEventCustomModel()
        entriesSubEventCustomModel.message = "Something went wrong"
        entriesSubEventCustomModel.errorOccurred = true
        subEventsStateFlow.value = EntriesUIState.Error(entriesSubEventCustomModel.message!!)
    }
    //endregion

    //region Participants API callback
    fun callEventsEntriesParticipantsList(
        isRefreshRequired: Boolean,
        eventId: String,
        isQualifier: Boolean,
        subEventCode: String,
        categoryCode: String,
        isDataAvailableForBothDraws: Boolean
    ) {
        // Participant requests carry the draw choice and the codes of the chosen sub-event, and
        // the reply is handled in onServiceResponse under participantsCallbackTag.
        if (isRefreshRequired) {
            val requestModel = JsonObject().apply {
                addProperty("eventId", eventId)
                addProperty("isQualifier", isQualifier)
                addProperty("subEventCode", subEventCode)
                addProperty("categoryCode", categoryCode)
                addProperty("isDataAvailableForBothDraws", isDataAvailableForBothDraws)
            }

            participantsUrl = context?.getString(R.string.events_entries_subevents_participants)
            val networkUtility = NetworkUtility(this, participantsCallbackTag)
            networkUtility.hitService(participantsUrl, requestModel, 1)

        } else if (cacheManager != null && cacheManager!!.isCacheValid(
                participantsCallbackTag + eventId,
                java.lang.Long.valueOf(cacheDuration)
            )
        ) {
            try {
                parseParticipantsResponse(
                    cacheManager?.getJSONObject(
                        participantsCallbackTag + eventId
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Expose LiveData */
    fun observeEventParticapantsList(): MutableLiveData<ParticipantsCustomModel> = participantsLiveData

    /** Expose Flows */
    fun observeEventParticipantsList(): StateFlow<EntriesUIState> = participantsState

    //endregion

    //region parse subEvents response
    private fun parseSubEventsResponse(response: String?) {
        val gson = Gson()

        // Gson parsing and list building run on Default; the final state is published inside
        // withContext(Dispatchers.Main), and MutableStateFlow accepts the Loading value set from
        // this background thread.
        viewModelScope.launch(Dispatchers.Default) {
            subEventsStateFlow.value = EntriesUIState.Loading

            /** safely parse subEvents data*/
            val entriesSubEventsDTO = try {
                gson.fromJson(response, EntriesSubEventsDTO::class.java)
            } catch (e: Exception) {
                Log.e("Entries ex", e.message.toString())
                null
            }

            /** If data is null, then return/exit **/
            if (entriesSubEventsDTO == null) {
                /** Emit error on main thread */
                withContext(Dispatchers.Main) {
                    emitGenericError()
                }
                return@launch
            }

            /** If we dont have data inside subEvents DTO, then return/exit**/
            if (entriesSubEventsDTO.data == null) {
                /** Emit errors on main thread **/
                withContext(Dispatchers.Main) {
                    emitGenericError()
                }
                return@launch
            }
            /** We have event data available, so lets parse all list here **/
            val subEvents = ArrayList<EntriesSubEventsCustomList>()
            val mainDrawList = ArrayList<EntriesSubEventsCustomList>()
            val qualDrawList = ArrayList<EntriesSubEventsCustomList>()

            // Main data
            var mainDataListSize = entriesSubEventsDTO.data?.main?.size ?: 0
            // A draw with a null or empty list gets no header and no rows; if both are empty,
            // Success still goes out with three empty lists.
            if (mainDataListSize > 0) {
                // Add header
                var header = EntriesSubEventsCustomList()
                header.headerItem = true
                header.headerText = "MAIN DRAW"
                subEvents.add(header)

                for (i in 0 until mainDataListSize) {
                    // The same row object goes into both dataList and mainDrawList, so a change to
                    // a row through one list shows through the other.
                    val subEventsCustomList = EntriesSubEventsCustomList()
                    subEventsCustomList.eventId = entriesSubEventsDTO.data?.main?.get(i)?.eventId
                    subEventsCustomList.documentCode =
                        entriesSubEventsDTO.data?.main?.get(i)?.documentCode
                    subEventsCustomList.subEventCode =
                        entriesSubEventsDTO.data?.main?.get(i)?.subEventCode
                    subEventsCustomList.eventType =
                        entriesSubEventsDTO.data?.main?.get(i)?.eventType
                    subEventsCustomList.categoryCode =
                        entriesSubEventsDTO.data?.main?.get(i)?.categoryCode
                    subEventsCustomList.isQualifier =
                        entriesSubEventsDTO.data?.main?.get(i)?.isQualifier
                    subEvents.add(subEventsCustomList)
                    mainDrawList.add(subEventsCustomList)
                }
            }


            //  Data Qualifying

            var qualDataListSize = entriesSubEventsDTO.data?.qual?.size ?: 0
            if (qualDataListSize > 0) { /**Add Qualifying draws header in list**/
                var header = EntriesSubEventsCustomList()
                header.headerItem = true
                header.headerText = "QUALIFYING DRAW"
                subEvents.add(header)
                for (i in 0 until qualDataListSize) {
                    val subEventsCustomList = EntriesSubEventsCustomList()
                    subEventsCustomList.eventId = entriesSubEventsDTO.data?.qual?.get(i)?.eventId
                    subEventsCustomList.documentCode =
                        entriesSubEventsDTO.data?.qual?.get(i)?.documentCode
                    subEventsCustomList.subEventCode =
                        entriesSubEventsDTO.data?.qual?.get(i)?.subEventCode
                    subEventsCustomList.eventType =
                        entriesSubEventsDTO.data?.qual?.get(i)?.eventType
                    subEventsCustomList.categoryCode =
                        entriesSubEventsDTO.data?.qual?.get(i)?.categoryCode
                    subEventsCustomList.isQualifier =
                        entriesSubEventsDTO.data?.qual?.get(i)?.isQualifier
                    subEvents.add(subEventsCustomList)
                    qualDrawList.add(subEventsCustomList)
                }
            }
            /** Main dispatcher to update ui and emit data **/
            withContext(Dispatchers.Main) {
                // Success is published even when every list is empty, so the screen tells "no
                // entries" apart from failures by the list sizes, not by the state type.
                subEventsStateFlow.value = EntriesUIState.Success(
                    EntriesSubEventCustomModel().apply {
                        this.message = "success"
                        this.dataList = subEvents
                        this.mainDrawList = mainDrawList
                        this.qualDrawList = qualDrawList
                        errorOccurred = false

                    }
                )
            }
        }
    }
    //endregion

    //region parse participants response
    private fun parseParticipantsResponse(response: String?) {
        /** Lets move parsing to background thread**/
        var gson = Gson()
        // Unlike the sub-events parser, all failures here, including Gson errors, an empty
        // subEvents array at get(0) and the !! reads, fall into the single catch at the end.
        viewModelScope.launch(Dispatchers.Default) {
            participantsStateFlow.value = EntriesUIState.Loading
            try {
                /** Intitalize variables **/
                var mainDrawsList: ArrayList<NormalPlayersData>
                var qualDrawsList: ArrayList<NormalPlayersData>
                val entriesParticipantsDTO = gson.fromJson(response, EntriesParticipantsDTO::class.java)

                // Only the first sub-event in the reply is read; if subEvents is null,
                // participantsData is null and the parse succeeds with two empty lists and no
                // header item.
                val mainDrawDto = entriesParticipantsDTO?.data?.subEvents
                val participantsData: List<Player?>? = mainDrawDto?.get(0)?.data?.players
                mainDrawsList = ArrayList()
                qualDrawsList = ArrayList()
                var size: Int
                var i: Int
                if (participantsData != null) {
                    size = participantsData.size
                    i = 0
                    while (i < size) {
                        // One NormalPlayersData row is built per entry; for doubles it carries
                        // both players, with the second player in the secondPlayer fields.
                        val normalPlayersData = NormalPlayersData()
                        /** Sort players data of this entry **/
                        participantsData[i]?.playersData?.let { Collections.sort(it) }
                        // An entry with null or empty playersData throws here or below; the outer
                        // catch then drops the whole response and reports an Error.
                        var qualifier = participantsData[i]?.playersData?.get(0)?.qualifier == true

                        // Only the first two players of an entry are read by the loop below; any
                        // further ones are ignored.
                        val position = participantsData[i]?.playersData!!.size
                        var firstPlayercountyCode: String? = ""
                        var secondPlayerCountryCode: String? = ""
                        /** Declaring variables for firstPlayer & secoundPlayer **/
                        var firstPlayerFirstName: String? = ""
                        var firstPlayerLastName: String? = ""
                        var firstPlayerRank: String? = ""
                        var firstPlayerId: String? = ""

                        var secondPlayerFirstName: String? = ""
                        var secondPlayerLastName: String? = ""
                        var secondPlayerRank: String? = ""
                        var secondPlayerId: String? = ""
                        var teamId: String? = null

                        /** UTILISING For Loop to Retrive the data for first and secound player **/
                        for (j in 0 until position) {
                            val players: NormalPlayersData? = participantsData[i]?.playersData?.get(j)
                            if (j == 0) {
                                firstPlayerId = players?.playerId
                                // For a pair, teamId is overwritten at j == 1, so the row ends up
                                // with the second player's teamId.
                                teamId = players?.teamId

                                players?.name?.split(" ")

                                // The whole name goes into the first-name field and the last name
                                // is left empty, so the screen shows the name exactly as the API
                                // sends it.
                                firstPlayerFirstName = players?.name

                                firstPlayerLastName = ""
                                firstPlayercountyCode = players?.countryCode
                                firstPlayerRank = "-"
                                // A rank of "0" is shown as "-", and so is a null rank, since the
                                // "-" default is set just before this check; any other rank is
                                // copied as it is.
                                if (players?.rank != "0") {
                                    firstPlayerRank = players?.rank
                                }
                            } else if (j == 1) {
                                secondPlayerId = players?.playerId
                                teamId = players?.teamId

                                players?.name?.split(" ")
                                secondPlayerFirstName = players?.name

                                secondPlayerLastName = ""
                                secondPlayerCountryCode = players?.countryCode
                                secondPlayerRank = "-"
                                if (players?.rank != "0") {
                                    secondPlayerRank = players?.rank
                                }
                            }
                        }

                        // Example: two players with country codes "FRA" and "FRA" mark the row
                        // doubleSameCountryItem, "FRA" and "GER" mark it
                        // doubleDifferentCountryItem, and a lone player marks it singlePlayerItem.
                        if (participantsData[i]?.playersData!!.size > 1) {
                            if (firstPlayercountyCode == secondPlayerCountryCode) {
                                normalPlayersData.doubleSameCountryItem = true
                            } else {
                                normalPlayersData.doubleDifferentCountryItem = true
                            }
                        } else {
                            normalPlayersData.singlePlayerItem = true
                        }

                        /** Setting values to APIObject and assigning **/
                        normalPlayersData.countryCode = firstPlayercountyCode
                        normalPlayersData.firstName = firstPlayerFirstName
                        normalPlayersData.lastName = firstPlayerLastName
                        normalPlayersData.rank = firstPlayerRank
                        if (firstPlayerRank == "0") {
                            normalPlayersData.rank = "-"
                        }

                        normalPlayersData.playerId = firstPlayerId
                        normalPlayersData.teamId = teamId
                        normalPlayersData.secondPlayerCountryCode = secondPlayerCountryCode
                        normalPlayersData.secondPlayerFirstName = secondPlayerFirstName
                        normalPlayersData.secondPlayerLastName = secondPlayerLastName
                        normalPlayersData.secondPlayerRank = secondPlayerRank
                        normalPlayersData.secondPlayerId = secondPlayerId
                        normalPlayersData.colorCode = colorCode!!
                        // Each row goes into exactly one draw list, according to the qualifier
                        // flag of its first sorted player.
                        if (qualifier) {
                            qualDrawsList.add(normalPlayersData)
                        } else {
                            mainDrawsList.add(normalPlayersData)
                        }
                        i++

                    }
                }
                /** Change to main dispatcher**/
                withContext(Dispatchers.Main) {
                    val customModel = ParticipantsCustomModel()
                    customModel.success = true
                    // Example: three main rows and two qualifying rows set
                    // dataAvailableOnBothDraws and the label "ENTRIES", and one header object is
                    // put at index 0 of both lists; with no rows at all, no header is added and
                    // headerLabel is not set.
                    if(qualDrawsList.size >= 1 && mainDrawsList.size >= 1){
                        customModel.dataAvailableOnBothDraws = true
                        customModel.headerLabel = "ENTRIES"
                        val normalPlayersData = NormalPlayersData()
                        normalPlayersData.wrHeaderItem = true
                        qualDrawsList.add(0,normalPlayersData)
                        mainDrawsList.add(0,normalPlayersData)
                    }else if(qualDrawsList.size >= 1){
                        val normalPlayersData = NormalPlayersData()
                        normalPlayersData.wrHeaderItem = true
                        customModel.headerLabel = "Entries\u2014Qualifying Draw"
                        qualDrawsList.add(0,normalPlayersData)
                    }else if(mainDrawsList.size >= 1){
                        val normalPlayersData = NormalPlayersData()
                        normalPlayersData.wrHeaderItem = true
                        mainDrawsList.add(0,normalPlayersData)
                        customModel.headerLabel = "Entries\u2014Main Draw"
                    }
                    customModel.mainDrawDataList = mainDrawsList
                    customModel.qualifyingDrawDataList = qualDrawsList
                    participantsStateFlow.value = EntriesUIState.Success(customModel)
                }
            } catch (e: Exception) {
                Log.e("Entries ex", e.message.toString())
                // Set straight from the Default dispatcher, which MutableStateFlow allows;
                // collectors of entriesParticipantsListFlow then receive a model with empty lists.
                participantsStateFlow.value = EntriesUIState.Error("Something went wrong")
            }
        }
    }
    //endregion

    override fun onServiceResponse(
        response: String?,
        serviceTag: String?
    ) {
        // The raw reply is saved with the current time before it is parsed, so even a reply that
        // fails to parse is served from cache until isCacheValid rejects it.
        if (serviceTag == subEventsCallbackTag) {
            cacheManager?.saveObjectToPreference(
                subEventsCallbackTag + eventId,
                response, System.currentTimeMillis()
            )
            // Replies for an unknown tag fall through all branches and are neither cached nor
            // parsed.
            parseSubEventsResponse(response)
        } else if (serviceTag == participantsCallbackTag) {
            cacheManager?.saveObjectToPreference(
                participantsCallbackTag + eventId,
                response, System.currentTimeMillis()
            )
            parseParticipantsResponse(response)
        }
        // For brackets
        else if (serviceTag == drawsCallbackTag) {
            // Stored under the key that callEventsBracketsSubEventsList checks, separate from the
            // entries key of the same event.
            cacheManager?.saveObjectToPreference(
                subEventsCallbackTag + eventId + bracketsSuffix,
                response, System.currentTimeMillis()
            )
            parseSubEventsResponse(response)
        }
    }

    /**
     * Sub-events and participants failures reach the UI as Error; draws failures leave their
     * state unchanged.
     */
    override fun onServiceError(serviceTag: String?) {
        if (serviceTag == subEventsCallbackTag) {
            emitGenericError()
        } else if (serviceTag == participantsCallbackTag) {
            participantsStateFlow.value = EntriesUIState.Error("Something went wrong")
        }
    }

    /**
     * Supplies the colour code that every participants row copies, so it must be called before a
     * participants reply or cache read is parsed.
     */
    fun setEventsData(eventData: EventsData?) {
        this.eventsLoadedFlag = eventsLoadedFlag
        this.eventsRequiredFlag = eventsRequiredFlag
        // A missing event, event type or colour code leaves this null, and the fallback below
        // replaces it.
        colorCode = eventData?.eventType?.colorCode
        if (colorCode != null) {

        } else {
            // Fallback colour string used when the event data carries none.
            colorCode = "#ff7f00"
        }
    }
}
