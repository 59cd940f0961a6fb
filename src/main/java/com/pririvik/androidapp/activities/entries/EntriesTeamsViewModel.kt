/*
 * Loads the entries screens' sub-events, team entries and team players, and turns each server or
 * cached JSON response into one of three state flows. A call... method either replays the response
 * cached under its tag plus event id or posts a request through NetworkUtility. onServiceResponse
 * caches each reply and routes it by tag to a parse method. Each parse method runs on
 * Dispatchers.Default, splits entries into main and qualifying draws with a header item, and ends
 * in Success or Error. setEventsData supplies the colour code copied onto participant items, so it
 * must run before parsing for that colour to show.
 */
package com.pririvik.androidapp.activities.entries

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.activities.entries.model.TeamsCustomModel
import com.pririvik.androidapp.activities.entries.model.TeamsPlayersCustomModel
import com.pririvik.androidapp.activities.entries.model.dto.EntriesSubEventsDTO
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.EntriesTeamsListDTO
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsDatum
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsPlayersDatum
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.WTTDateUtils
import app.common.EntriesKeyBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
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
class EntriesTeamsViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application), IServiceResponse {
    private var subEventsUrl: String? = null
    /**
     * Set only by callEventsEntriesSubEventsList, yet used in every cache key that
     * onServiceResponse writes, including the teams and players keys.
     */
    private var currentEventId: String? = null
    private var teamsUrl: String? = null
    private var playersUrl: String? = null
    private var eventsFlagOne: Boolean? = null
    private var eventsFlagTwo: Boolean? = null
    private var cacheManager: CacheManager? = CacheManager(getApplication<Application>())
    /**
     * The string "900000", passed as the first argument to EntriesKeyBuilder.isCacheValid in each
     * cached read.
     */
    private val cacheTime = (900 * 1000).toString()
    private var context: Context? = null
    /**
     * Each tag does two jobs: it is handed to NetworkUtility with a request, and it is the prefix
     * of the cache key for that response.
     */
    private val subEventsTag = "EVENTS_ENTRIES_SUBEVENTS_CALLBACK"
    private val teamsTag = "EVENTS_ENTRIES_TEAMS_PARTICIPANTS_CALLBACK"
    private val playersTag = "EVENTS_ENTRIES_TEAMS_PLAYERS_CALLBACK"
    /**
     * Responses with this tag are cached under a bracket key and parsed as sub-events, so they
     * land in subEventsState.
     */
    private val drawsTag = "DRAWS_SUB_EVENTS_CALLBACK"
    /**
     * Stays null until setEventsData runs; parseTeams and parsePlayers copy it onto every
     * participant item they build.
     */
    private var colorCode : String? = null

    private val subEventsLiveData = MutableLiveData<EntriesSubEventCustomModel>()
    private val teamsLiveData = MutableLiveData<TeamsCustomModel>()
    /**
     * Each state flow starts at Empty; every parse sets Loading first and then one Success or
     * Error.
     */
    private val subEventsState = MutableStateFlow<EntriesTeamsUIState>(EntriesTeamsUIState.Empty)
    private val subEventsFlow = subEventsState.asStateFlow()

    private val teamsState = MutableStateFlow<EntriesTeamsUIState>(EntriesTeamsUIState.Empty)
    private val teamsFlow = teamsState.asStateFlow()


    private val playersState = MutableStateFlow<EntriesTeamsUIState>(EntriesTeamsUIState.Empty)
    private val playersFlow = playersState.asStateFlow()

    /**
     * The results the entries screens collect: each Success hands on its model, and an Error an
     * empty one, so the screen shows its empty view. Empty and Loading emit nothing.
     */
    val entriesSubEventsListFlow: Flow<EntriesSubEventCustomModel> = subEventsFlow.mapNotNull {
        when (it) {
            is EntriesTeamsUIState.Success<*> -> it.data as EntriesSubEventCustomModel
            is EntriesTeamsUIState.Error -> EntriesSubEventCustomModel().apply {
                dataList = ArrayList()
                mainDrawList = ArrayList()
                qualDrawList = ArrayList()
            }
            else -> null
        }
    }
    /**
     * Same mapping as the sub-events flow. An Error becomes a TeamsCustomModel whose main and
     * qualifying lists are both empty. Only parseTeams writes Success here, always with a
     * TeamsCustomModel, so the cast holds.
     */
    val entriesTeamsParticipantsListFlow: Flow<TeamsCustomModel> = teamsFlow.mapNotNull {
        when (it) {
            is EntriesTeamsUIState.Success<*> -> it.data as TeamsCustomModel
            is EntriesTeamsUIState.Error -> TeamsCustomModel().apply {
                mainDrawDataList = ArrayList()
                qualifyingDrawDataList = ArrayList()
            }
            else -> null
        }
    }

    /**
     * Appended to the cache keys for draws and players responses, so those entries never share a
     * key with the plain sub-events or teams entries.
     */
    private val bracketsSuffix = "_BRACKETS"

    init {
        context = application.applicationContext
        WTTDateUtils()
    }

    /**
     * The throwaway model only supplies the message text. Collectors of entriesSubEventsListFlow
     * get an empty model whatever the message says.
     */
    private fun emitError() {
        val model = EntriesSubEventCustomModel().apply {
            message = "Something went wrong"
            errorOccurred = true
        }
        subEventsState.value = EntriesTeamsUIState.Error(model.message)
    }


    /**
     * Has two modes. Without a refresh it only looks at the cache: a valid entry is parsed, while
     * a missing or stale one returns with no request and no state change. With a refresh it sends
     * {"eventId": eventId}, and the reply arrives through onServiceResponse under subEventsTag.
     */
    fun callEventsEntriesSubEventsList(
        isRefreshRequired: Boolean,
        eventId: String?,
        documentCode: String
    ) {
        // Set before the cache check, so a later teams or players response is cached under this
        // event id.
        currentEventId = eventId
        if (!isRefreshRequired) {
            // The key is the tag plus the event id. For example, eventId "42" reads
            // "EVENTS_ENTRIES_SUBEVENTS_CALLBACK42".
            if (cacheManager != null && EntriesKeyBuilder.isCacheValid(
                    cacheTime,
                    "valueOf(cacheTime)",
                    cacheManager!!,
                    subEventsTag + eventId
                )
            ) {
                try {
                    // A cached response goes through the same parser as a fresh one. This catch
                    // only covers the cache read and the launch; parse failures are handled inside
                    // the coroutine.
                    parseSubEvents(cacheManager?.getJSONObject(subEventsTag + eventId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        val model = JsonObject()
        model.addProperty("eventId", eventId)
        // The endpoint comes from a string resource through the application context captured in
        // init.
        subEventsUrl = context?.getString(R.string.events_entries_subevents)
        NetworkUtility(
            this,
            subEventsTag
        ).hitService(subEventsUrl, model, 1)
    }


    /**
     * Works like the sub-events call. The cache key uses only teamsTag plus eventId, so the draw
     * and category arguments play no part in a cached read.
     */
    fun callEventsEntriesTeamsParticipantsList(
        isRefreshRequired: Boolean,
        eventId: String,
        isQualifier: Boolean,
        subEventCode: String,
        categoryCode: String,
        isDataAvailableForBothDraws: Boolean
    ) {
        if (!isRefreshRequired) {
            if (cacheManager != null && EntriesKeyBuilder.isCacheValid(
                    cacheTime,
                    "valueOf(cacheTime)",
                    cacheManager!!,
                    teamsTag + eventId
                )
            ) {
                try {
                    parseTeams(cacheManager?.getJSONObject(teamsTag + eventId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        // These five fields form the request body; their names must match what the teams endpoint
        // reads.
        val model = JsonObject()
        model.addProperty("eventId", eventId)
        model.addProperty("isQualifier", isQualifier)
        model.addProperty("subEventCode", subEventCode)
        model.addProperty("categoryCode", categoryCode)
        model.addProperty("isDataAvailableForBothDraws", isDataAvailableForBothDraws)
        teamsUrl = context?.getString(R.string.events_entries_teams_url)
        NetworkUtility(
            this,
            teamsTag
        ).hitService(teamsUrl, model, 1)
    }

    /**
     * Works like the teams call, with the team id added to the body; the players reply is parsed
     * by parsePlayers.
     */
    fun callEventsEntriesTeamsPlayersList(
        isRefreshRequired: Boolean,
        eventId: String,
        isQualifier: Boolean,
        subEventCode: String,
        categoryCode: String,
        isDataAvailableForBothDraws: Boolean,
        teamId: String
    ) {
        if (!isRefreshRequired) {
            if (cacheManager != null && EntriesKeyBuilder.isCacheValid(
                    cacheTime,
                    "valueOf(cacheTime)",
                    cacheManager!!,
                    playersTag + eventId
                )
            ) {
                try {
                    parsePlayers(cacheManager?.getJSONObject(playersTag + eventId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        val model = JsonObject()
        model.addProperty("eventId", eventId)
        model.addProperty("isQualifier", isQualifier)
        model.addProperty("subEventCode", subEventCode)
        model.addProperty("categoryCode", categoryCode)
        model.addProperty("isDataAvailableForBothDraws", isDataAvailableForBothDraws)
        // The property name is "teamID", with a capital D, unlike the other camel-case keys.
        model.addProperty("teamID", teamId)
        playersUrl = context?.getString(R.string.events_entries_teams_players_url)
        NetworkUtility(
            this,
            playersTag
        ).hitService(playersUrl, model, 1)
    }

    private fun parseSubEvents(data: String?) {
        val gson = EntriesKeyBuilder.gson()
        // Parsing and list building run off the main thread. The final state is set inside
        // withContext(Dispatchers.Main).
        viewModelScope.launch(Dispatchers.Default) {
            // Loading makes the mapped flow emit nothing until the outcome is known; collectors of
            // the raw state flow do see it.
            subEventsState.value = EntriesTeamsUIState.Loading
            var subEventsModel: EntriesSubEventsDTO? = null

            try {
                subEventsModel = gson.fromJson(data, EntriesSubEventsDTO::class.java)
            } catch (e: java.lang.Exception) {
                Log.e("Entries ex", e.message.toString())
            }
            // subEventsModel stays null when Gson throws, which is caught and logged, or when Gson
            // yields null for the input. Both cases end in Error.
            if (subEventsModel == null) {
                withContext(Dispatchers.Main) {
                    emitError()
                }
                return@launch
            }

            // A body without a data object counts as a failure too.
            if (subEventsModel.data == null) {
                withContext(Dispatchers.Main) {
                    emitError()
                }
                return@launch
            }
            // dataList is the combined list with header rows. The main and qualifying lists hold
            // only the items, and the same item objects appear in both places.
            val subEventDatamList = ArrayList<EntriesSubEventsCustomList>()
            val subEventMainDatamList = ArrayList<EntriesSubEventsCustomList>()
            val subEventQualDatamList = ArrayList<EntriesSubEventsCustomList>()

            // A null main list counts as size 0, so no "MAIN DRAW" header is added for it.
            val mainDrawsArraySize = subEventsModel.data?.main?.size ?: 0
            if (mainDrawsArraySize > 0) {
                val item = EntriesSubEventsCustomList()
                item.headerItem = true
                item.headerText = "MAIN DRAW"
                subEventDatamList.add(item)

                // For 2 main and 1 qualifying entries, dataList becomes [MAIN DRAW header, m0, m1,
                // QUALIFYING DRAW header, q0], mainDrawList [m0, m1] and qualDrawList [q0].
                for (i in 0 until mainDrawsArraySize) {
                    val mainDrawObject = subEventsModel.data?.main?.get(i)
                    val mainDrawItem = EntriesSubEventsCustomList()
                    mainDrawItem.eventId = mainDrawObject?.eventId
                    mainDrawItem.documentCode = mainDrawObject?.documentCode
                    mainDrawItem.subEventCode = mainDrawObject?.subEventCode
                    mainDrawItem.eventType = mainDrawObject?.eventType
                    mainDrawItem.categoryCode = mainDrawObject?.categoryCode
                    mainDrawItem.isQualifier = mainDrawObject?.isQualifier
                    subEventDatamList.add(mainDrawItem)
                    subEventMainDatamList.add(mainDrawItem)
                }
            }
            val qualDrawsArraySize = subEventsModel.data?.qual?.size ?: 0
            if(qualDrawsArraySize > 0) {
                val item = EntriesSubEventsCustomList()
                item.headerItem = true
                item.headerText = "QUALIFYING DRAW"
                subEventDatamList.add(item)

                for(i in 0 until qualDrawsArraySize) {
                    val qualDrawObject = subEventsModel.data?.qual?.get(i)
                    val qualDrawItem = EntriesSubEventsCustomList()
                    qualDrawItem.eventId = qualDrawObject?.eventId
                    qualDrawItem.documentCode = qualDrawObject?.documentCode
                    qualDrawItem.subEventCode = qualDrawObject?.subEventCode
                    qualDrawItem.eventType = qualDrawObject?.eventType
                    qualDrawItem.categoryCode = qualDrawObject?.categoryCode
                    qualDrawItem.isQualifier = qualDrawObject?.isQualifier
                    subEventDatamList.add(qualDrawItem)
                    subEventQualDatamList.add(qualDrawItem)
                }
            }
            // Data with both draws empty still ends in Success, with three empty lists rather than
            // an Error.
            withContext(Dispatchers.Main) {
                val subEventsCustomModel = EntriesSubEventCustomModel().apply {
                    message = "success"
                    dataList = subEventDatamList
                    mainDrawList = subEventMainDatamList
                    qualDrawList = subEventQualDatamList
                    errorOccurred = false
                }
                subEventsState.value = EntriesTeamsUIState.Success(subEventsCustomModel)
            }
        }
    }

    /**
     * Builds one participant item per entry in the first sub-event's teams and splits the items by
     * draw. Any exception, such as an empty subEvents list at get(0), ends in Error.
     */
    private fun parseTeams(data: String?) {
        val gson = EntriesKeyBuilder.gson()
        viewModelScope.launch(Dispatchers.Default) {
            teamsState.value = EntriesTeamsUIState.Loading
            try {
                val dto = gson.fromJson(data, EntriesTeamsListDTO::class.java)
                // Only subEvents[0] is read; any later sub-events in the response are ignored.
                val entriesTeams = dto?.data?.subEvents?.get(0)?.data?.teams

                val mainDrawList = ArrayList<TeamsDatum?>()
                val qualDrawList = ArrayList<TeamsDatum?>()
                // A null teams list skips the loop and still ends in Success with empty lists and
                // no header.
                if (entriesTeams != null) {
                    val entriesTeamsSize = entriesTeams.size
                    for (i in 0 until entriesTeamsSize) {
                        val participantModel = TeamsDatum()
                        var name: String? = ""
                        var teamId: String? = ""
                        var countryCode: String? = ""
                        var rank: Int? = 0
                        var rankPoints: Int? = 0
                        // Sorting happens before index 0 is read, so the draw is decided by the
                        // first entry in sorted order. An empty teamsData throws on get(0), which
                        // the catch below turns into an Error for that response.
                        entriesTeams[i]?.teamsData?.sort()
                        // A null isQualifier counts as false, so that entry goes to the main draw.
                        val isQualDraw = entriesTeams[i]?.teamsData?.get(0)?.isQualifier == true
                        // When teamsData is null, the safe calls above pass, but !! throws here
                        // and the catch turns it into Error.
                        val teamsDataSize = entriesTeams[i]?.teamsData?.size!!
                        // Each pass overwrites the fields, so the item keeps the values of the
                        // last element. With sorted teamsData [A, B, C], the draw comes from A and
                        // the name, id, country and ranks from C.
                        for (j in 0 until teamsDataSize) {
                            name = entriesTeams[i]?.teamsData?.get(j)?.name
                            teamId = entriesTeams[i]?.teamsData?.get(j)?.teamId
                            countryCode = entriesTeams[i]?.teamsData?.get(j)?.countryCode
                            rank = entriesTeams[i]?.teamsData?.get(j)?.rank
                            rankPoints = entriesTeams[i]?.teamsData?.get(j)?.rankPoints
                        }
                        participantModel.singlePlayerItem = true
                        participantModel.name = name
                        participantModel.teamId = teamId
                        participantModel.countryCode = countryCode
                        participantModel.rank = rank
                        participantModel.rankPoints = rankPoints
                        participantModel.colorCode = colorCode
                        if (isQualDraw) {
                            qualDrawList.add(participantModel)
                        } else {
                            mainDrawList.add(participantModel)
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    val model = TeamsCustomModel().apply {
                        this.success = true
                        // With both draws present, one header item object goes at index 0 of both
                        // lists. For example, main [t1, t2] and qual [t3] become [H, t1, t2] and
                        // [H, t3], and isDataAvailableOnBothDraws is set.
                        if (mainDrawList.size >= 1 && qualDrawList.size >= 1) {
                            this.isDataAvailableOnBothDraws = true
                            TeamsCustomModel().headerLabel = "ENTRIES"
                            val item = TeamsDatum()
                            item.setWRHeaderItem(true)
                            mainDrawList.add(0, item)
                            qualDrawList.add(0, item)
                        } else if (mainDrawList.size >= 1) {
                            val item = TeamsDatum()
                            item.setWRHeaderItem(true)
                            // With only one draw present, the label names that draw, and only that
                            // list gets the header.
                            this.headerLabel = "Entries — Main Draw"
                            mainDrawList.add(0, item)
                        } else if (qualDrawList.size >= 1) {
                            val item = TeamsDatum()
                            item.setWRHeaderItem(true)
                            qualDrawList.add(0, item)
                            this.headerLabel = "Entries — Qualifying Draw"

                        }
                        mainDrawDataList = mainDrawList
                        qualifyingDrawDataList = qualDrawList
                    }
                    teamsState.value = EntriesTeamsUIState.Success(model)
                }
            } catch (e: java.lang.Exception) {
                Log.e("Entries Teams Error: ", e.message.toString())
                // This catch covers the parse, the list building and the Main-dispatcher block, so
                // any exception leaves the teams flow at Error.
                teamsState.value = EntriesTeamsUIState.Error("Something went wrong")
            }
        }
    }

    /**
     * Mirrors parseTeams for players, with three differences. playersData is not sorted before
     * index 0 picks the draw. Null elements are skipped, so the item keeps the last non-null
     * element's values. Every header label is empty.
     */
    private fun parsePlayers(data: String?) {
        val gson = EntriesKeyBuilder.gson()
        viewModelScope.launch(Dispatchers.Default) {
            playersState.value = EntriesTeamsUIState.Loading
            try {
                val dto = gson.fromJson(data, EntriesTeamsListDTO::class.java)
                val entriesTeams = dto?.data?.subEvents?.get(0)?.data?.players

                val mainDrawList = ArrayList<TeamsPlayersDatum?>()
                val qualDrawList = ArrayList<TeamsPlayersDatum?>()
                if (entriesTeams != null) {
                    val entriesTeamsSize = entriesTeams.size
                    for (i in 0 until entriesTeamsSize) {
                        val participantModel = TeamsPlayersDatum()
                        var name: String? = ""
                        var firstNameFirst = false
                        var playerId: String? = ""
                        var countryCode: String? = ""
                        var rank: Int? = 0
                        var order: Int? = 0
                        var rankPoints: Int? = 0
                        var headShot = ""
                        var headShotL = ""
                        var headShotR = ""
                        // An empty playersData throws at get(0), and the catch below turns it into
                        // Error.
                        val isQualDraw = entriesTeams[i]?.playersData?.get(0)?.isQualifier == true
                        val teamsDataSize = entriesTeams[i]?.playersData?.size!!
                        for (j in 0 until teamsDataSize) {
                            val playerData = entriesTeams[i]?.playersData?.get(j)
                            if (playerData != null) {
                                name = playerData.name
                                firstNameFirst = playerData.firstNameFirst
                                playerId = playerData.playerId
                                countryCode = playerData.countryCode
                                rank = playerData.rank
                                order = playerData.order
                                rankPoints = playerData.rankPoints
                                // These three fields are non-null Strings, so the element's values
                                // are assigned straight across.
                                headShot = playerData.headShot
                                headShotL = playerData.headShotL
                                headShotR = playerData.headShotR
                            }
                        }
                        participantModel.singlePlayerItem = true
                        participantModel.name = name
                        participantModel.firstNameFirst = firstNameFirst
                        participantModel.playerId = playerId
                        participantModel.countryCode = countryCode
                        participantModel.rank = rank
                        participantModel.rankPoints = rankPoints
                        participantModel.headShot = headShot
                        participantModel.headShotL = headShotL
                        participantModel.headShotR = headShotR
                        participantModel.colorCode = colorCode
                        if (isQualDraw) {
                            qualDrawList.add(participantModel)
                        } else {
                            mainDrawList.add(participantModel)
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    val model = TeamsPlayersCustomModel().apply {
                        this.success = true
                        if (mainDrawList.size >= 1 && qualDrawList.size >= 1) {
                            this.isDataAvailableOnBothDraws = true
                            TeamsPlayersCustomModel().headerLabel = ""
                            val item = TeamsPlayersDatum()
                            item.setWRHeaderItem(true)
                            mainDrawList.add(0, item)
                            qualDrawList.add(0, item)
                        } else if (mainDrawList.size >= 1) {
                            val item = TeamsPlayersDatum()
                            item.setWRHeaderItem(true)
                            this.headerLabel = ""
                            mainDrawList.add(0, item)
                        } else if (qualDrawList.size >= 1) {
                            val item = TeamsPlayersDatum()
                            item.setWRHeaderItem(true)
                            qualDrawList.add(0, item)
                            this.headerLabel = ""

                        }
                        mainDrawDataList = mainDrawList
                        qualifyingDrawDataList = qualDrawList
                    }
                    // Success holds a TeamsPlayersCustomModel. It reaches callers only through
                    // observeEventTeamsPlayersList, where they must cast data themselves.
                    playersState.value = EntriesTeamsUIState.Success(model)
                }
            } catch (e: java.lang.Exception) {
                Log.e("Entries Teams Error: ", e.message.toString())
                playersState.value = EntriesTeamsUIState.Error("Something went wrong")
            }
        }
    }


    fun observeEventEntriesSubEventsList(): MutableLiveData<EntriesSubEventCustomModel> {
        return subEventsLiveData
    }

    /**
     * Gives the raw state flow, Empty and Loading included, whereas entriesSubEventsListFlow drops
     * those and maps Error to an empty model.
     */
    fun observeEventEntriesSubList(): StateFlow<EntriesTeamsUIState> {
        return subEventsFlow
    }

    fun observeEventTeamsParticapantsList(): MutableLiveData<TeamsCustomModel> {
        return teamsLiveData
    }

    /**
     * Gives the raw teams state, Error message included; entriesTeamsParticipantsListFlow is the
     * mapped form.
     */
    fun observeEventTeamsParticipantsList(): StateFlow<EntriesTeamsUIState> {
        return teamsFlow

    }

    /**
     * Players have no mapped flow; this raw state flow is their only output.
     */
    fun observeEventTeamsPlayersList(): StateFlow<EntriesTeamsUIState> {
        return playersFlow
    }

    /**
     * Sub-events, teams and players failures reach the UI as Error. Failures for the draws tag
     * are ignored, so that flow keeps its last state.
     */
    override fun onServiceError(serviceTag: String?) {
        // Kotlin's equals on a nullable String matches a null tag to none of these branches.
        if (serviceTag.equals(subEventsTag)) {
            emitError()
        } else if (serviceTag.equals(teamsTag)) {
            Log.d("SERVICE ERROR", "SERVICE ERROR")
            teamsState.value = EntriesTeamsUIState.Error("Something went wrong")
        } else if (serviceTag.equals(playersTag)) {
            playersState.value = EntriesTeamsUIState.Error("Something went wrong")
        }
    }

    /**
     * Every response is first saved with the current time under tag plus currentEventId, then
     * parsed. For example, with currentEventId "42", a teams reply is stored under
     * "EVENTS_ENTRIES_TEAMS_PARTICIPANTS_CALLBACK42". A tag that matches no branch is neither
     * cached nor parsed.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag.equals(subEventsTag)) {
            cacheManager?.saveObjectToPreference(
                subEventsTag + currentEventId,
                response,
                System.currentTimeMillis()
            )
            parseSubEvents(response)
        } else if (serviceTag.equals(teamsTag)) {
            cacheManager?.saveObjectToPreference(
                teamsTag + currentEventId,
                response,
                System.currentTimeMillis()
            )
            parseTeams(response)
        } else if (serviceTag.equals(
                drawsTag
            )
        ) {
            // The draws reply goes under the sub-events prefix plus "_BRACKETS", keeping it apart
            // from the plain sub-events entry.
            cacheManager?.saveObjectToPreference(
                subEventsTag + currentEventId + bracketsSuffix,
                response,
                System.currentTimeMillis()
            )
            parseSubEvents(response)
        } else if (serviceTag.equals(
                playersTag
            )
        ) {
            // The players reply is saved under playersTag, currentEventId and "_BRACKETS".
            cacheManager?.saveObjectToPreference(
                playersTag + currentEventId + bracketsSuffix,
                response,
                System.currentTimeMillis()
            )
            parsePlayers(response)
        }
    }

    fun setEventsData(eventData: EventsData?) {
        eventsFlagOne = eventsFlagOne
        eventsFlagTwo = eventsFlagTwo
        // A null eventData or missing colour falls back to "#ff7f00". Only items built by later
        // parses get the new value.
        colorCode = eventData?.eventType?.colorCode ?: "#ff7f00"

    }

    /**
     * Each flow moves from Empty to Loading and then to Success or Error. Success is generic, so
     * collectors cast its data to the model their flow carries.
     */
    sealed class EntriesTeamsUIState () {

        object Empty : EntriesTeamsUIState()

        object Loading : EntriesTeamsUIState()

        data class Success<T>(val data: T) : EntriesTeamsUIState()

        data class Error(val message: String) : EntriesTeamsUIState()
    }

}
