/*
 * Loads group standings, group lists, group details, team matches and the individual sub-matches
 * of a team match, then turns each reply into lists of GroupData rows for observers. Each call
 * method stores its request parameters in fields. It then checks CacheManager for a fresh entry,
 * keyed by a prefix plus those parameters, and replays it, or it starts a NetworkUtility request
 * tagged with a callback tag. onServiceResponse routes the reply by tag, saves it under a key
 * rebuilt from the same fields, and parses it on a background dispatcher. Results and
 * success=false models are set on the main thread into the LiveData returned by the observe
 * methods. loadStandings, addScoreRow and getParticipantsListForTeam share participantsMap, the
 * winner flags and the placeholder ids, and standingsMutex keeps one loadStandings run at a time.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.dto.MelleDexSubEventsDTO
import com.pririvik.androidapp.activities.melledex.dto.GroupTeamSubMatchesDto
import com.pririvik.androidapp.activities.melledex.dto.IndividualMatchesParticipant
import com.pririvik.androidapp.activities.melledex.dto.IndividualMatchesScores
import com.pririvik.androidapp.activities.melledex.dto.Match
import com.pririvik.androidapp.activities.melledex.dto.MatchDetails
import com.pririvik.androidapp.activities.melledex.dto.Participant
import com.pririvik.androidapp.activities.melledex.dto.Score
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import com.pririvik.androidapp.activities.melledex.models.GroupStandingSubeventsCustomModel
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.activities.playerprofile.models.ScoreComponentModel
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.WTTDateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Implements IServiceResponse so that every NetworkUtility created here reports back through
 * onServiceResponse or onServiceError with the tag the request was started with; that tag is the
 * only thing that tells the callbacks which request finished.
 */
class TeamsMelleDexViewModel(application: Application) : MelleDexBaseViewModel(application), IServiceResponse {
    /**
     * Every use checks for null first. While it is null, no cache lookup or save happens, and
     * every call method goes straight to the network.
     */
    protected var cacheManager: CacheManager? = CacheManager(getApplication<Application>())
    /**
     * Used only to read the request URLs and the rtt flag from string resources. The flag lookups
     * apply !! to the result, so those lines throw while it is null.
     */
    var context: Context? = application.applicationContext
    var wttDateUtils: WTTDateUtils = WTTDateUtils()
    /**
     * Kept as text and converted with Integer.valueOf at the start of every call method; that
     * number is the freshness window passed to isCacheActive, and a non-numeric value would throw
     * before any cache check or request.
     */
    val cacheTime = "300000"

    /**
     * The call methods write these request fields, and onServiceResponse reads them again to build
     * the cache key for the reply. A second call that starts before the first reply arrives
     * changes the key under which that first reply is saved.
     */
    private var eventId: String? = null

    private var subEventCode: String? = null
    private var ageCategory: String? = null
    private var categoryCode: String? = null
    private var groupCode: String? = null
    private var teamMatchId: String? = null
    /**
     * Replaced with a new HashMap at the start of each loadStandings run and filled by
     * getParticipantsListForTeam, keyed by team id; addScoreRow reads it. Before the first run it
     * is null, so the ?.put and ?.get calls do nothing.
     */
    var participantsMap: HashMap<String, ArrayList<Participant>?>? = null
    /**
     * Filled by getParticipantsListForIndividualMatchesTeam and read by
     * addScoreRowIndividualMatches; both go through ?., so while it is null nothing is stored and
     * those rows get no player data.
     */
    var individualParticipantsMap: HashMap<String, ArrayList<IndividualMatchesParticipant>?>? = null
    /**
     * The URLs are read from string resources at request time rather than at construction, so each
     * call uses the context that is current then.
     */
    var subeventsUrl: String? = null
    private var groupListUrl: String? = null
    private var groupDetailsUrl: String? = null
    private var teamMatchesUrl: String? = null
    private var submatchesUrl: String? = null
    /**
     * Set by callGroupTeamMatchesIndividual before its cache check, so the ranks are in place
     * whether the sub-matches come from cache or from the network.
     */
    internal var countryOneRank: String? = null
    internal var countryTwoRank: String? = null

    /**
     * Tags route network callbacks, and cache keys are prefixes that get the request parameters
     * appended with no separator; for example, this key with eventId "42" becomes
     * "GROUPS_STANDING_SUBEVENTS_LIST42".
     */
    private val subEventsCallbackTag: String = "GROUPS_STANDING_SUBEVENTS_CALLBACK"
    private val subEventsCacheKey: String = "GROUPS_STANDING_SUBEVENTS_LIST"
    /**
     * Only failure models are set on it here, by initErrorObjectForGroupStandingSubEvents and
     * onServiceError. Successful sub-event results come from ParseMelleDexLambda.
     */
    internal var groupStandingSubEventsLiveData: MutableLiveData<GroupStandingSubeventsCustomModel> =
        MutableLiveData<GroupStandingSubeventsCustomModel>()


    private val groupsCallbackTag: String = "GROUPS_STANDING_GROUPS_CALLBACK"
    private val groupsTeamsCacheKey: String = "GROUPS_STANDING_TEAMS"
    /**
     * One LiveData returned by both observeGroupDetailsV2 and observeTeamGroups; team groups,
     * every group-details reply and every group-details cache hit end up here.
     */
    internal var groupDetailsV2LiveData: MutableLiveData<GroupDetailsCustomModel> =
        MutableLiveData<GroupDetailsCustomModel>()


    private val groupListCallbackTag: String = "GROUP_LIST_CALLBACK"
    /**
     * The group list uses the same URL resource as the team groups. Only this distinct tag and key
     * make its reply go to groupDetailsLiveData instead of the V2 LiveData.
     */
    private val groupListCacheKey: String = "GROUP_LIST"


    private val groupDetailsCallbackTag: String = "GROUPS_STANDING_GROUPS_DETAILS_CALLBACK"
    private val groupDetailsV2CallbackTag: String = "GROUPS_STANDING_GROUPS_DETAILS_V2_CALLBACK"
    /**
     * The plain key leaves out the group code, and the V2 key adds it at the end, so per-group
     * details and whole-sub-event details are cached separately.
     */
    private val groupDetailCacheKey: String = "GROUPS_STANDING_GROUP_DETAIL"
    private val groupDetailV2CacheKey: String = "GROUPS_STANDING_GROUP_DETAIL_V2"


    /**
     * The team-matches key holds only event, sub-event and group, while the sub-matches key holds
     * event and team match id; ageCategory and categoryCode play no part in either.
     */
    private val teamMatchesCacheKey: String = "GROUP_TEAM_MATCHES"
    private val teamMatchesCallbackTag: String = "GROUP_TEAM_MATCHES_CALLBACK"

    private val teamSubMatchesCallbackTag: String = "GROUPS_TEAM_SUBMATCHES_CALLBACK"
    private val teamSubMatchesCacheKey: String = "GROUPS_TEAM_SUBMATCHES"

    /**
     * Receives the sub-match rows and every sub-match failure, including those from the three
     * initError*Coroutine wrappers and postGroupModelCoroutine.
     */
    var groupTeamSubMatchesLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()

    var groupDetailsLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()
    /**
     * Set to a failure model by initErrorObjectForGroupTeamMatches and by onServiceError for the
     * team-matches tag.
     */
    var groupTeamMatchesLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()
    // Team ids of the match currently being processed; kept between matches
    var placeholderOne: String = ""
    /**
     * Second team's id, paired with placeholderOne; loadStandings writes both only when a match
     * has at least two scores.
     */
    var placeholderTwo: String = ""
    var placeholderThree: String? = ""
    var placeholderFour: String? = ""
    /**
     * Written by addScoreRowForTeam: position 0 sets countryNameOne and every other position sets
     * countryNameTwo, so after a match they hold the names of its last rows.
     */
    var countryNameOne: String? = ""
    var countryNameTwo: String? = ""
    /**
     * Reset to false for each match in loadStandings and set from the gamesWon comparison before
     * addScoreRow reads them, so they describe only the match whose rows are being built.
     */
    var firstTeamWinner: Boolean? = false
    var secondTeamWinner: Boolean? = false
    var teamGroupListUrl: String? = null
    /**
     * Locked for the whole body of loadStandings, so a cache replay and a network reply parsed at
     * the same time cannot interleave their writes to participantsMap, the placeholders and the
     * winner flags.
     */
    private val standingsMutex = Mutex()


    /**
     * A fresh cache entry is parsed with isTeamGroups true, so it lands in the V2 LiveData, just
     * as the network reply later does through groupsCallbackTag.
     */
    fun callGetTeamGroups(
        eventId: String,
        subeventCode: String,
        ageCategory: String,
        categoryCode: String,
        isRefreshRequired: Boolean
    ) {
        // Stored before the cache check because onServiceResponse rebuilds the cache key from
        // these fields, not from the arguments.
        this.eventId = eventId
        this.subEventCode = subeventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode

        // This local shadows the cacheTime property with its numeric value for the isCacheActive
        // call below.
        val cacheTime = Integer.valueOf(cacheTime)
        //Check if there is still a cache present
        val progressRequired = !isRefreshRequired
        if ( progressRequired && cacheManager != null) {
            if (cacheManager!!.isCacheActive(
                    cacheTime, groupsTeamsCacheKey + eventId + subeventCode + ageCategory + categoryCode
                )
            ) {
                //Cache is still active
                try {
                    // Only exceptions thrown before the coroutine starts, such as from
                    // getJSONObject, land in this catch. The method returns either way, so a
                    // failing cache read still sends no request.
                    parseGroupDetails(
                        cacheManager?.getJSONObject(
                            groupsTeamsCacheKey + eventId + subeventCode + ageCategory + categoryCode
                        ), true
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
        }

        // The request body carries the four stored parameters; this.eventId and the other fields
        // hold the same values as the arguments at this point.
        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", this.eventId)
        jsonObject.addProperty("categoryCode", this.categoryCode)
        jsonObject.addProperty("ageCategory", this.ageCategory)
        jsonObject.addProperty("subEventCode", this.subEventCode)


        // Same URL resource as callGroupList; the tag passed to NetworkUtility decides which
        // parser flag and which LiveData the reply gets.
        this.teamGroupListUrl = context?.getString(R.string.teams_groups_standings_group_list_url)
        val networkUtility = NetworkUtility(
            this, groupsCallbackTag
        )
        // The trailing 1 is passed to NetworkUtility as in every JSON-body request here. The
        // sub-events call passes 0 with a null body and the id in the path.
        networkUtility.hitService(this.teamGroupListUrl, jsonObject, 1)
    }

    /**
     * A non-empty groupCode switches to the V2 cache key and callback tag, and the request body
     * then includes groupCode; without it, the whole sub-event is requested under the plain key
     * and tag.
     */
    fun callGroupDetails(
        eventId: String?,
        subEventCode: String?,
        ageCategory: String?,
        categoryCode: String?,
        groupCode: String?,
        isRefreshRequired: Boolean
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode
        // groupCode is stored even when null, because onServiceResponse appends it to the V2 cache
        // key. A null here would become the text "null" in that key.
        this.groupCode = groupCode
        val cacheTime = Integer.valueOf(cacheTime)
        val progressRequired = !isRefreshRequired
        if ( progressRequired) {
            // The cache keys hold the event, sub-event, category and (for V2) the group, so each
            // group keeps its own entry. Cached details go to the V2 LiveData, like network replies.
            if(!groupCode.isNullOrEmpty()){
                //Check if there is still a cache present
                if (cacheManager != null && cacheManager!!.isCacheActive(
                        cacheTime,
                        groupDetailV2CacheKey + eventId + subEventCode + ageCategory + categoryCode + groupCode
                    )
                ) {
                    //Cache is still active
                    try {
                        parseGroupDetailsV2(
                            cacheManager?.getJSONObject(groupDetailV2CacheKey + eventId + subEventCode + ageCategory + categoryCode + groupCode),
                            true
                        )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    return
                }
            } else {
                //Check if there is still a cache present
                if (cacheManager != null && cacheManager!!.isCacheActive(
                        cacheTime,
                        groupDetailCacheKey + eventId + subEventCode + ageCategory + categoryCode
                    )
                ) {
                    //Cache is still active
                    try {
                        // The plain-key cache hit is also parsed with isV2 true, so observers of
                        // groupDetailsLiveData never receive results from this method.
                        parseGroupDetailsV2(
                            cacheManager?.getJSONObject(groupDetailCacheKey + eventId + subEventCode + ageCategory + categoryCode),
                            true
                        )
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                    return
                }
            }

        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        jsonObject.addProperty("ageCategory", ageCategory)
        jsonObject.addProperty("categoryCode", categoryCode)
        // Example: groupCode "A" adds "groupCode":"A" to the body and uses the V2 tag, so
        // onServiceResponse saves the reply under the V2 prefix followed by the four parameters
        // and "A".
        var serviceTag = groupDetailsCallbackTag
        if(!groupCode.isNullOrEmpty()){
            jsonObject.addProperty("groupCode", groupCode)
            serviceTag = groupDetailsV2CallbackTag
        }
        // The URL comes from a different resource than the group-list calls, while the tag alone
        // still decides the cache key and parser used for the reply.
        this.groupDetailsUrl = context?.getString(R.string.get_groups_detail)
        val networkUtility = NetworkUtility(this, serviceTag)
        networkUtility.hitService(this.groupDetailsUrl, jsonObject, 1)
    }

    /**
     * Like callGetTeamGroups but parsed with isTeamGroups false, so both cached and network
     * results reach groupDetailsLiveData and its failures go there too.
     */
    fun callGroupList(
        eventId: String,
        subEventCode: String,
        ageCategory: String,
        categoryCode: String,
        isRefreshRequired: Boolean
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode

        val cacheTime = Integer.valueOf(cacheTime)
        //Check if there is still a cache present
        val progressRequired = !isRefreshRequired
        if ( progressRequired && cacheManager != null) {
            if (cacheManager!!.isCacheActive(
                    cacheTime, groupListCacheKey + eventId + subEventCode + ageCategory + categoryCode
                )
            ) {
                //Cache is still active
                try {
                    // The false flag routes the parsed list to groupDetailsLiveData;
                    // callGetTeamGroups passes true for the same kind of data.
                    parseGroupDetails(
                        cacheManager?.getJSONObject(
                            groupListCacheKey + eventId + subEventCode + ageCategory + categoryCode
                        ), false
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        jsonObject.addProperty("ageCategory", ageCategory)
        jsonObject.addProperty("categoryCode", categoryCode)

        this.groupListUrl = context?.getString(R.string.teams_groups_standings_group_list_url)
        val networkUtility = NetworkUtility(
            this, groupListCallbackTag
        )
        networkUtility.hitService(this.groupListUrl, jsonObject, 1)
    }

    /**
     * Fetches the team matches of one group; both cache hits and network replies pass through
     * parseTeamMatches into parseGroupTeamSubMatches.
     */
    fun callGroupTeamMatches(
        eventId: String,
        subEventCode: String,
        groupCode: String,
        isRefreshRequired: Boolean
    ) {
        // Only the fields in the team-matches key are updated. ageCategory and categoryCode keep
        // whatever an earlier call stored.
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.groupCode = groupCode

        val cacheTime = Integer.valueOf(cacheTime)
        //Check if there is still a cache present
        val progressRequired = !isRefreshRequired
        if (progressRequired && cacheManager != null) {
            if (cacheManager!!.isCacheActive(
                    cacheTime, teamMatchesCacheKey + eventId + subEventCode + groupCode
                )
            ) {
                //Cache is still active
                try {
                    parseTeamMatches(
                        cacheManager?.getJSONObject(
                            teamMatchesCacheKey + eventId + subEventCode + groupCode
                        )
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        jsonObject.addProperty("groupCode", groupCode)

        this.teamMatchesUrl = context?.getString(R.string.get_group_team_matches)
        val networkUtility = NetworkUtility(
            this, teamMatchesCallbackTag
        )
        networkUtility.hitService(this.teamMatchesUrl, jsonObject, 1)
    }

    /**
     * Fetches the individual matches inside one team match. The two country ranks are only stored
     * in fields for code outside this method.
     */
    fun callGroupTeamMatchesIndividual(
        eventId: String,
        teamMatchId: String,
        isRefreshRequired: Boolean,
        countryOneRank: String?,
        countryTwoRank: String?
    ) {
        this.eventId = eventId
        this.teamMatchId = teamMatchId
        this.countryOneRank = countryOneRank
        this.countryTwoRank = countryTwoRank

        val cacheTime = Integer.valueOf(cacheTime)
        //Check if there is still a cache present
        val progressRequired = !isRefreshRequired
        if (progressRequired && cacheManager != null) {
            if (cacheManager!!.isCacheActive(
                    cacheTime, teamSubMatchesCacheKey + eventId + teamMatchId
                )
            ) {
                //Cache is still active
                try {
                    // Cached text goes through the same parseTeamSubMatches path as a network
                    // reply, so observers cannot tell the two apart.
                    parseTeamSubMatches(
                        cacheManager?.getJSONObject(teamSubMatchesCacheKey + eventId + teamMatchId)
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("teamMatchId", teamMatchId)

        this.submatchesUrl = context?.getString(R.string.get_group_team_submatches)
        val networkUtility = NetworkUtility(this, teamSubMatchesCallbackTag)
        networkUtility.hitService(this.submatchesUrl, jsonObject, 1)
    }

    /**
     * With isRefreshRequired false, the method returns after the cache check in every case, so a
     * missing or stale entry posts nothing. Only isRefreshRequired true reaches the network.
     */
    fun callGroupsStandingSubEventsList(isRefreshRequired: Boolean, eventId: String?) {
        this.eventId = eventId

        val cacheTime = Integer.valueOf(cacheTime)
        //Check if there is still a cache present
        val progressRequired = !isRefreshRequired
        if ( progressRequired )  {
            if (cacheManager != null && cacheManager!!.isCacheActive(cacheTime, subEventsCacheKey + eventId)) {
                //Cache is still active
                try {
                    parseSubEvents(
                        cacheManager?.getJSONObject(subEventsCacheKey + eventId)
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // This return sits outside the isCacheActive test, which is why a cache miss without
            // refresh ends here too.
            return
        }

        subeventsUrl = context?.getString(R.string.subevents_groups)
        val networkUtility = NetworkUtility(this, subEventsCallbackTag)
        // The event id goes in the path rather than a body; for eventId "42" the request goes to
        // the resource URL followed by "/42".
        networkUtility.hitService("$subeventsUrl/$eventId", null, 0)
    }

    /**
     * Sets LiveData.value directly, so callers must be on the main thread; the coroutine paths
     * reach it through withContext(Dispatchers.Main).
     */
    internal fun notifyGroupDetailsError(isV2: Boolean) {
        val groupDetailsCustomModel = GroupDetailsCustomModel()
        groupDetailsCustomModel.setSuccess(false)
        if(isV2) {
            groupDetailsV2LiveData.value = groupDetailsCustomModel
        } else {
            groupDetailsLiveData.value = groupDetailsCustomModel
        }
    }

    /**
     * Looks up the cache under the V2 prefix plus eventId only, and otherwise requests event
     * details for one team match on one date. The reply comes back under groupDetailsV2CallbackTag
     * and goes through parseGroupDetailsV2 with isV2 true.
     */
    fun callTeamsGroupDetails(eventId: String?, teamMatchId: String?, matchDate: String?, isRefreshRequired: Boolean) {

        // Unlike the other call methods, none of the parameters are stored in fields, so
        // onServiceResponse builds its save key from whatever earlier calls left there.
        val cacheTime = Integer.valueOf(cacheTime)
        val progressRequired = !isRefreshRequired
        //Check if there is still a cache present
        if ( progressRequired ) {
            if (cacheManager != null && cacheManager!!.isCacheActive(
                    cacheTime,
                    groupDetailV2CacheKey + eventId
                )
            ) {
                //Cache is still active
                try {
                    parseGroupDetailsV2(
                        cacheManager?.getJSONObject(groupDetailV2CacheKey + eventId),
                        true
                    )
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return
            }
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        // isQualifier and documentCode are fixed values. Only eventId, date and team_match_id vary
        // with the arguments.
        jsonObject.addProperty("isQualifier", true)
        jsonObject.addProperty("documentCode", "SEN")
        jsonObject.addProperty("date", matchDate)
        jsonObject.addProperty("team_match_id", teamMatchId)

        this.groupDetailsUrl = context?.getString(R.string.events_details_url)
        val networkUtility = NetworkUtility(this, groupDetailsV2CallbackTag)
        networkUtility.hitService(this.groupDetailsUrl, jsonObject, 1)
    }

    /**
     * Gson runs on Dispatchers.Default, where loadStandings builds the group-details rows and
     * posts them on the main thread to the LiveData chosen by isV2. Any other exception becomes a
     * success=false model on that same LiveData.
     */
    private fun parseGroupDetailsV2(response: String?, isV2: Boolean) {
        // A new Gson per call; it is only handed to loadStandings inside the coroutine.
        val gson = Gson()
        // Each call launches in a new CoroutineScope rather than a lifecycle-bound one; nothing
        // here keeps the Job or cancels it.
        CoroutineScope(
            Dispatchers.Default
        ).launch {
            try {
                loadStandings(gson, response, isV2)
            } catch (exception: Exception) {
                // Exceptions that escape loadStandings, such as a missing groups list or a
                // non-numeric gamesWon, become a failure model on the LiveData chosen by isV2.
                withContext(Dispatchers.Main) {
                    notifyGroupDetailsError(isV2)
                }
            }
        }
    }

    /**
     * isTeamGroups selects the V2 LiveData, the one shared by observeGroupDetailsV2 and
     * observeTeamGroups. Otherwise the result goes to groupDetailsLiveData. The standings rows
     * are built by TeamsLoadMelleDexCoroutine.
     */
    private fun parseGroupDetails(response: String?, isTeamGroups: Boolean) {
        val gson = Gson()
        CoroutineScope(
            Dispatchers.Default
        ).launch {
            try {
                // The object is built and invoked right away inside the try, so anything it throws
                // is caught below and reported on the LiveData picked by isTeamGroups.
                TeamsLoadMelleDexCoroutine(gson, response, this@TeamsMelleDexViewModel, isTeamGroups)()
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    notifyGroupDetailsError(isTeamGroups)
                }
            }
        }
    }

    /**
     * Sub-events are parsed by ParseMelleDexLambda on Dispatchers.Default; any exception turns
     * into a failure model on groupStandingSubEventsLiveData, set on the main thread.
     */
    private fun parseSubEvents(response: String?) {
        val gson: Gson = Gson()
        CoroutineScope(
            Dispatchers.Default
        ).launch {
            try {
                ParseMelleDexLambda(gson, response, this@TeamsMelleDexViewModel).invoke()
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForGroupStandingSubEvents()
                }
            }
        }
    }

    /**
     * The team matches of one group are built by parseGroupTeamSubMatches and posted to
     * groupTeamMatchesLiveData.
     */
    private fun parseTeamMatches(response: String?) {
        // No coroutine is started here, because parseGroupTeamSubMatches launches its own on
        // Dispatchers.IO.
        parseGroupTeamSubMatches(response)
    }

    /**
     * Sub-match replies are handed to loadMelleDexCoroutine3 on Dispatchers.Default; an exception
     * from it posts a failure model to groupTeamSubMatchesLiveData.
     */
    private fun parseTeamSubMatches(response: String?) {
        val gson: Gson = Gson()
        CoroutineScope(
            Dispatchers.Default
        ).launch {
            try {
                loadMelleDexCoroutine3(gson, response)
            } catch (exception: Exception) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForGroupTeamSubMatches()
                }
            }
        }
    }

    /**
     * Builds the header row of one individual match, carrying its number, id, event id and whether
     * a single request is in progress.
     */
    internal fun addMatchComponentForIndividualMatches(
        matchDetails: MatchDetails?,
        match: Match?,
        isSingleRequestInProgress: Boolean
    ): GroupData {
        val groupData = GroupData()
        groupData.setMatchComponent(true)
        groupData.setMatchNumber(matchDetails?.matchNum)
        groupData.setMatchID(matchDetails?.matchId)
        groupData.setEventID(match?.eventId)
        groupData.setSingleRequestInProgress(isSingleRequestInProgress)
        // The result button is shown only for status "completed", ignoring case. A null status
        // compares unequal, so the button stays hidden.
        if (matchDetails?.status.equals("completed", true)) {
            groupData.setMatchResultButtonHidden(false)
        } else {
            groupData.setMatchResultButtonHidden(true)
        }
        return groupData
    }

    /**
     * Builds the score row for one side of a match. Participants come from participantsMap under
     * score.teamId, so getParticipantsListForTeam must already have stored that team, which
     * loadStandings does just before.
     */
    private fun addScoreRow(match: Match?, position: Int?, score: Score?, isSingleMatch: Boolean): GroupData {
        val groupData = GroupData()
        val scoreComponentModel = ScoreComponentModel()
        val participantArrayList = participantsMap?.get(score?.teamId)
        val scoresList = match?.scores
        // position!! throws when position is null. The same index reads match.scores, which
        // loadStandings has already sorted, so currentScore is the entry passed in as score.
        val currentScore = scoresList?.get(position!!)
        val gameScoreArrayList = ArrayList<GameScoreModel>()
        // Sorted in place by Participant's own ordering, so index 0 and index 1 below are the
        // first and second players in that order.
        participantArrayList?.sort()

        val firstPlayerCountryCode: String
        if (participantArrayList != null) {
            // An empty participant list throws IndexOutOfBoundsException here, which the caller's
            // catch turns into a failure model.
            val participant: Participant = participantArrayList.get(0)
            // "rtt" entries use the dedicated flag resource instead of a country flag
            val flagUrl: String =
                if (participant?.countryCode != null && participant.countryCode?.equals("rtt", true) == true) {
                    context?.getString(R.string.rtt_flag)!!
                } else {
                    // A result of -1 means the code is not in CountriesModel, and the flag URL is
                    // then the empty string.
                    val countryIndex = CountriesModel.getCountryIndexFromCountryCode(participant?.countryCode)
                    if (countryIndex != -1) {
                        CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    } else {
                        ""
                    }
                }
            scoreComponentModel.firstTeam_firstPlayerFirstName = participant?.givenName
            scoreComponentModel.firstTeam_firstPlayerLastName = participant?.familyName
            scoreComponentModel.firstTeam_firstPlayerDisplayName = participant?.givenName
            scoreComponentModel.firstTeam_firstPlayerCountryCode = participant?.countryCode
            scoreComponentModel.fistTeam_firstPlayerCompleteFlagURL = flagUrl
            // The rank shown for the player is the team's sortIndex, or "-" when there is none.
            if (score?.sortIndex == null) {
                scoreComponentModel.firstTeam_firstPlayerRank = "-"
            } else {
                scoreComponentModel.firstTeam_firstPlayerRank = score?.sortIndex.toString()
            }
            // These four irm codes, compared ignoring case, are appended in parentheses; display
            // name "N" with irm "RET" becomes "N (RET)".
            if (score?.irm.equals("INJ", true) || score?.irm.equals("DSQ", true) ||
                score?.irm.equals("RET", true) || score?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_firstPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_firstPlayerDisplayName} (${score?.irm})"
            }
            // The first player's country code is kept so the row type can be chosen below; a
            // missing code counts as "".
            firstPlayerCountryCode = if (scoreComponentModel.firstTeam_firstPlayerCountryCode != null) {
                scoreComponentModel.firstTeam_firstPlayerCountryCode!!
            } else {
                ""
            }
        } else {
            firstPlayerCountryCode = ""
        }

        val secondPlayerCountryCode: String
        // Only doubles rows read a second player. A list with a single entry throws on get(1), and
        // a null list leaves that player's fields null.
        if (!isSingleMatch) {
            val participant = participantArrayList?.get(1)
            val flagUrl: String =
                if (participant?.countryCode != null && participant.countryCode?.equals("rtt", true) == true) {
                    context?.getString(R.string.rtt_flag)!!
                } else {
                    val countryIndex = CountriesModel.getCountryIndexFromCountryCode(participant?.countryCode)
                    if (countryIndex != -1) {
                        CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    } else {
                        ""
                    }
                }
            scoreComponentModel.firstTeam_secondPlayerFirstName = participant?.givenName
            scoreComponentModel.firstTeam_secondPlayerLastName = participant?.familyName
            scoreComponentModel.firstTeam_secondPlayerDisplayName = participant?.givenName
            scoreComponentModel.firstTeam_secondPlayerCountryCode = participant?.countryCode
            scoreComponentModel.fistTeam_secondPlayerCompleteFlagURL = flagUrl
            if (score?.sortIndex == null) {
                scoreComponentModel.firstTeam_secondPlayerRank = "-"
            } else {
                scoreComponentModel.firstTeam_secondPlayerRank = score?.sortIndex.toString()
            }
            if (score?.irm.equals("INJ", true) || score?.irm.equals("DSQ", true) ||
                score?.irm.equals("RET", true) || score?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_secondPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_secondPlayerDisplayName} (${score?.irm})"
            }
            secondPlayerCountryCode = if (scoreComponentModel.firstTeam_secondPlayerCountryCode != null) {
                scoreComponentModel.firstTeam_secondPlayerCountryCode!!
            } else {
                ""
            }
        } else {
            secondPlayerCountryCode = ""
        }

        // Up to seven games per match
        for (i in 0 until 7) {
            // A side with no scoreList counts as zero games.
            val scoreCount: Int = currentScore?.scoreList?.size ?: 0
            val gameScoreModel = GameScoreModel()
            if (i < scoreCount) {
                // The opposing side is the other index of a two-sided score list: 0 maps to 1, and
                // any other position maps to 0.
                val opponentId = if (position == 0) 1 else 0
                if (scoresList!!.size > 0) {
                    // The winner check runs only when both sides have game scores. Otherwise the
                    // score is still shown, just never marked as won.
                    if (!scoresList.get(position!!).scoreList.isNullOrEmpty() &&
                        !scoresList.get(opponentId).scoreList.isNullOrEmpty()
                    ) {
                        // Integer.valueOf throws on non-numeric text. A strictly higher score wins
                        // the game, so 11 against 8 is marked, while 9 against 11 or 10 against 10
                        // is not.
                        val gameScore: Int = Integer.valueOf(scoresList.get(position).scoreList?.get(i))!!
                        if (gameScore > Integer.valueOf(scoresList.get(opponentId).scoreList?.get(i)!!)) {
                            gameScoreModel.setWinner(true)
                        }
                    }
                }
                gameScoreModel.setScore(currentScore!!.scoreList?.get(i).toString())
            } else {
                gameScoreModel.setScore("")
            }
            gameScoreArrayList.add(gameScoreModel)
        }

        // A missing gamesWon makes the text null, which shows as "0".
        if (currentScore?.gamesWon?.toString().isNullOrEmpty()) {
            scoreComponentModel.totalPoints = "0"
        } else {
            scoreComponentModel.totalPoints = currentScore?.gamesWon.toString()
        }
        // Position 0 takes firstTeamWinner and every other position takes secondTeamWinner, both
        // set for this match in loadStandings.
        if (position == 0) {
            scoreComponentModel.isWinner = firstTeamWinner
        } else {
            scoreComponentModel.isWinner = secondTeamWinner
        }
        scoreComponentModel.scoreArrayList = gameScoreArrayList
        // Singles get the plain score row. Doubles compare the two country codes ignoring case, so
        // "CHN" and "chn" give the same-country layout, and two missing codes ("" and "") also
        // count as the same.
        if (isSingleMatch) {
            groupData.setScoreComponent(true)
        } else if (firstPlayerCountryCode.equals(secondPlayerCountryCode, true)) {
            groupData.setDoubleSameCountryScoreComponent(true)
        } else {
            groupData.setDoubleDifferentCountryScoreComponent(true)
        }
        groupData.setPlayerDataModel(scoreComponentModel)
        return groupData
    }

    /**
     * Builds one team's row in a team match. The team name serves as both the country code and the
     * key into CountriesModel, while the flag comes from organization instead.
     */
    internal fun addScoreRowForTeam(match: Match?, position: Int, score: Score?): GroupData {
        val groupData = GroupData()
        val scoreComponentModel = ScoreComponentModel()
        groupData.setTeamMatchesScoreComponent(true)
        if (score?.sortIndex == null) {
            scoreComponentModel.teamRank = "-"
        } else {
            scoreComponentModel.teamRank = score?.sortIndex.toString()
        }
        // With a null score or null matchWon, toString gives the text "null" rather than an empty
        // value.
        scoreComponentModel.totalPoints = score?.matchWon.toString()
        scoreComponentModel.teamName = score?.teamName
        scoreComponentModel.teamCountryCode = score?.teamName
        // The team rows show and hand on the country under the first player's code.
        scoreComponentModel.firstTeam_firstPlayerCountryCode = score?.teamName
        scoreComponentModel.teamID = score?.teamId
        scoreComponentModel.matchWon = score?.matchWon?.toString()
        // The name lookup goes by teamName. When it is not found, countryName stays null, and that
        // null is also written to countryNameOne or countryNameTwo below.
        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(score?.teamName)
        val countryName = if (countryIndex != -1) {
            CountriesModel.getCountryDataList()?.get(countryIndex)?.countryName
        } else {
            null
        }
        scoreComponentModel.teamCountryName = countryName
        if (position == 0) {
            countryNameOne = countryName
        } else {
            countryNameTwo = countryName
        }
        // The rtt organization, compared ignoring case, uses the flag resource; other codes go
        // through CountriesModel, and an unknown one gives an empty URL.
        val flagUrl: String =
            if (score?.organization != null && score.organization?.equals("rtt", true) == true) {
                context?.getString(R.string.rtt_flag)!!
            } else {
                val organizationIndex = CountriesModel.getCountryIndexFromCountryCode(score?.organization)
                if (organizationIndex != -1) {
                    CountriesModel.getCountryDataList()?.get(organizationIndex)?.completeFlagURL!!
                } else {
                    ""
                }
            }
        scoreComponentModel.fistTeam_firstPlayerCompleteFlagURL = flagUrl
        groupData.setPlayerDataModel(scoreComponentModel)
        return groupData
    }

    /**
     * Individual-match counterpart of addScoreRow. It hides the rank and reads
     * individualParticipantsMap, and it sets no isWinner, since the team winner flags belong to
     * loadStandings.
     */
    internal fun addScoreRowIndividualMatches(
        matchDetails: MatchDetails?,
        position: Int?,
        scores: IndividualMatchesScores?,
        isSingleMatch: Boolean
    ): GroupData {
        val groupData = GroupData()
        val scoreComponentModel = ScoreComponentModel()
        groupData.setRankHidden(true)
        // Finds players only if getParticipantsListForIndividualMatchesTeam has stored this team
        // id; otherwise the player fields stay unset and both country codes are "".
        val participantArrayList = individualParticipantsMap?.get(scores?.teamId)
        val scoresList = matchDetails?.scores
        val currentScore = scoresList?.get(position!!)
        val gameScoreArrayList = ArrayList<GameScoreModel>()
        participantArrayList?.sort()

        val firstPlayerCountryCode: String
        if (participantArrayList != null) {
            val participant: IndividualMatchesParticipant = participantArrayList.get(0)
            val flagUrl: String =
                if (participant?.countryCode != null && participant.countryCode?.equals("rtt", true) == true) {
                    context?.getString(R.string.rtt_flag)!!
                } else {
                    val countryIndex = CountriesModel.getCountryIndexFromCountryCode(participant?.countryCode)
                    if (countryIndex != -1) {
                        CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    } else {
                        ""
                    }
                }
            scoreComponentModel.firstTeam_firstPlayerFirstName = participant?.givenName
            scoreComponentModel.firstTeam_firstPlayerLastName = participant?.familyName
            scoreComponentModel.firstTeam_firstPlayerDisplayName = participant?.givenName
            scoreComponentModel.firstTeam_firstPlayerCountryCode = participant?.countryCode
            scoreComponentModel.fistTeam_firstPlayerCompleteFlagURL = flagUrl
            if (scores?.irm.equals("INJ", true) || scores?.irm.equals("DSQ", true) ||
                scores?.irm.equals("RET", true) || scores?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_firstPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_firstPlayerDisplayName} (${scores?.irm})"
            }
            firstPlayerCountryCode = if (scoreComponentModel.firstTeam_firstPlayerCountryCode != null) {
                scoreComponentModel.firstTeam_firstPlayerCountryCode!!
            } else {
                ""
            }
        } else {
            firstPlayerCountryCode = ""
        }

        val secondPlayerCountryCode: String
        if (!isSingleMatch) {
            val participant = participantArrayList?.get(1)
            val flagUrl: String =
                if (participant?.countryCode != null && participant.countryCode?.equals("rtt", true) == true) {
                    context?.getString(R.string.rtt_flag)!!
                } else {
                    val countryIndex = CountriesModel.getCountryIndexFromCountryCode(participant?.countryCode)
                    if (countryIndex != -1) {
                        CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    } else {
                        ""
                    }
                }
            scoreComponentModel.firstTeam_secondPlayerFirstName = participant?.givenName
            scoreComponentModel.firstTeam_secondPlayerLastName = participant?.familyName
            scoreComponentModel.firstTeam_secondPlayerDisplayName = participant?.givenName
            scoreComponentModel.firstTeam_secondPlayerCountryCode = participant?.countryCode
            scoreComponentModel.fistTeam_secondPlayerCompleteFlagURL = flagUrl
            if (scores?.irm.equals("INJ", true) || scores?.irm.equals("DSQ", true) ||
                scores?.irm.equals("RET", true) || scores?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_secondPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_secondPlayerDisplayName} (${scores?.irm})"
            }
            secondPlayerCountryCode = if (scoreComponentModel.firstTeam_secondPlayerCountryCode != null) {
                scoreComponentModel.firstTeam_secondPlayerCountryCode!!
            } else {
                ""
            }
        } else {
            secondPlayerCountryCode = ""
        }

        // Game slots are built only when scoreList has entries, so a missing or empty list yields
        // no slots at all, where addScoreRow would add seven empty ones.
        if (currentScore?.scoreList != null) {
            if (currentScore?.scoreList?.size!! > 0) {
                // Up to seven games per match
                for (i in 0 until 7) {
                    val scoreCount: Int = currentScore?.scoreList?.size!!
                    val gameScoreModel = GameScoreModel()
                    if (i < scoreCount) {
                        val opponentId = if (position == 0) 1 else 0
                        if (scoresList!!.size > 0) {
                            if (!scoresList.get(position!!).scoreList.isNullOrEmpty() &&
                                !scoresList.get(opponentId).scoreList.isNullOrEmpty()
                            ) {
                                // toInt throws on non-numeric text. As in addScoreRow, only a
                                // strictly higher game score marks this side as the game winner.
                                if (scoresList.get(position).scoreList?.get(i)!!.toInt() >
                                    scoresList.get(opponentId).scoreList?.get(i)!!.toInt()
                                ) {
                                    gameScoreModel.setWinner(true)
                                }
                            }
                        }
                        gameScoreModel.setScore(currentScore!!.scoreList?.get(i).toString())
                    } else {
                        gameScoreModel.setScore("")
                    }
                    gameScoreArrayList.add(gameScoreModel)
                }
            }
        }

        // This branch catches a gamesWon whose text is empty; the else branch covers a null one
        // through the elvis.
        if (currentScore?.gamesWon.toString().isEmpty()) {
            scoreComponentModel.totalPoints = "0"
        } else {
            // A missing gamesWon shows as 0.
            scoreComponentModel.totalPoints = currentScore?.gamesWon?.toString() ?: "0"
        }
        scoreComponentModel.scoreArrayList = gameScoreArrayList
        if (isSingleMatch) {
            groupData.setScoreComponent(true)
        } else if (firstPlayerCountryCode.equals(secondPlayerCountryCode, true)) {
            groupData.setDoubleSameCountryScoreComponent(true)
        } else {
            groupData.setDoubleDifferentCountryScoreComponent(true)
        }
        groupData.setPlayerDataModel(scoreComponentModel)
        return groupData
    }

    /**
     * Builds the date, table and result row shown above a match's score rows. isSingleMatch picks
     * the singles or doubles table layout.
     */
    private fun addTableComponent(match: Match?, isSingleMatch: Boolean): GroupData {
        val groupData = GroupData()
        if (isSingleMatch) {
            groupData.setSingleMatchTable(true)
        } else {
            groupData.setDoubleMatchTable(true)
        }
        groupData.setDate(match?.startData)
        val formattedDate = wttDateUtils.formattedDateForTeamMatches(match?.startData)
        // The formatted date and the raw start time are joined with a space; a null startTime
        // appears as the text "null".
        groupData.setTableDateTime("$formattedDate ${match?.startTime}")
        // tableNumber is used when it is non-empty; otherwise the table field is used, even if
        // that is null too.
        if (!match?.tableNumber.isNullOrEmpty()) {
            groupData.setTableNumber(match?.tableNumber)
        } else {
            groupData.setTableNumber(match?.table)
        }
        groupData.setMatchID(match?.matchId)
        groupData.setEventID(match?.eventId)
        groupData.setColorCode("")
        if (match?.status.equals("completed", true)) {
            groupData.setTableResultButtonHidden(false)
        } else {
            groupData.setTableResultButtonHidden(true)
        }
        return groupData
    }

    /**
     * The team-match version of the table row. Unless the caller hides the result button, it also
     * records each side's rank from the match scores.
     */
    internal fun addTableComponentForTeam(match: Match?, isResultButtonHidden: Boolean): GroupData {
        val groupData = GroupData()
        groupData.setTableComponentForTeam(true)
        groupData.setTableResultButtonHidden(isResultButtonHidden)
        groupData.setDate(match?.startData)
        val formattedDate = wttDateUtils.formattedDateForTeamMatches(match?.startData)
        groupData.setTableDateTime("$formattedDate ${match?.startTime}")
        if (!match?.tableNumber.isNullOrEmpty()) {
            groupData.setTableNumber(match?.tableNumber)
        } else {
            groupData.setTableNumber(match?.table)
        }
        groupData.setMatchID(match?.matchId)
        groupData.setEventID(match?.eventId)
        groupData.setColorCode("")
        // parseGroupTeamSubMatches always passes false here, so match.scores!! is evaluated on
        // that path and throws when the scores are missing.
        if (!isResultButtonHidden) {
            val matchScores = match?.scores!!
            // Index 0 sets country one's rank and every later index overwrites country two's, so
            // with three scores the third one's rank wins; a null sortIndex becomes the text
            // "null".
            for (i in 0 until matchScores.size) {
                val score: Score? = matchScores.get(i)
                if (i == 0) {
                    groupData.setCountryOneRank(score?.sortIndex.toString())
                } else {
                    groupData.setCountryTwoRank(score?.sortIndex.toString())
                }
            }
        }
        return groupData
    }

    /**
     * Appends one participant row per entry to groupDataList. participants!! throws when the group
     * has no participant list, and the callers' catch blocks turn that into a failure model.
     */
    internal fun generateParticipantsData(participants: List<Participant>?, groupDataList: ArrayList<GroupData>) {
        for (i in 0 until participants!!.size) {
            val groupData = GroupData()
            // A missing givenName2, or the literal text "null", means a singles entry. Otherwise
            // the two organizations are compared case-sensitively to pick the same-country or
            // different-country doubles layout.
            if (participants[i]?.givenName2 != null) {
                if (!participants[i]?.givenName2.equals("null")) {
                    if (participants[i]?.organization.equals(participants[i]?.organization2)) {
                        groupData.setDoubleSameCountryParticipantItem(true)
                    } else {
                        groupData.setDoubleDifferentCountryParticipantItem(true)
                    }
                } else {
                    groupData.setSingleParticipantItem(true)
                }
            } else {
                groupData.setSingleParticipantItem(true)
            }
            // Missing counters are set to 0 on the participant object itself, so the caller's list
            // is changed too.
            if (participants[i].matchLost == null) {
                participants[i].setMatchLost(0)
            }
            if (participants[i].matchWon == null) {
                participants[i].setMatchWon(0)
            }
            if (participants[i].matchPlayed == null) {
                participants[i].setMatchPlayed(0)
            }
            groupData.setParticipant(participants[i])
            groupDataList.add(groupData)
        }
    }

    /**
     * Filters participants by exact teamId match. A null or empty teamId returns an empty list and
     * stores nothing in the map.
     */
    internal fun getParticipantsListForIndividualMatchesTeam(
        teamId: String?,
        participants: List<IndividualMatchesParticipant>
    ): ArrayList<IndividualMatchesParticipant> {
        val teamParticipants = ArrayList<IndividualMatchesParticipant>()
        for (i in 0 until participants.size) {
            if (!teamId.isNullOrEmpty()) {
                if (participants[i]?.teamId != null) {
                    if (participants[i]?.teamId.equals(teamId)) {
                        teamParticipants.add(participants[i])
                    }
                }
            }
        }
        if (!teamId.isNullOrEmpty()) {
            // A later call with the same teamId replaces the earlier list.
            individualParticipantsMap?.put(teamId, teamParticipants)
        }
        return teamParticipants
    }

    /**
     * Also stores the filtered list under teamId, replacing any earlier entry. That map entry, not
     * the returned list, is what addScoreRow uses.
     */
    private fun getParticipantsListForTeam(teamId: String, participants: List<Participant>): ArrayList<Participant> {
        val teamParticipants = ArrayList<Participant>()
        for (i in 0 until participants.size) {
            // Participants with no teamId never match, because a null receiver compares unequal to
            // the non-null teamId.
            if (participants[i].teamId.equals(teamId)) {
                teamParticipants.add(participants[i])
            }
        }
        participantsMap?.put(teamId, teamParticipants)
        return teamParticipants
    }

    /**
     * Like the other initErrorObject methods it sets LiveData.value, so it must run on the main
     * thread; parseSubEvents calls it through withContext(Dispatchers.Main).
     */
    internal fun initErrorObjectForGroupStandingSubEvents() {
        val groupStandingSubeventsCustomModel = GroupStandingSubeventsCustomModel()
        groupStandingSubeventsCustomModel.setSuccess(false)
        groupStandingSubEventsLiveData.value = groupStandingSubeventsCustomModel
    }

    internal fun initErrorObjectForGroupTeamMatches() {
        val groupDetailsCustomModel = GroupDetailsCustomModel()
        groupDetailsCustomModel.setSuccess(false)
        groupTeamMatchesLiveData.value = groupDetailsCustomModel
    }

    internal fun initErrorObjectForGroupTeamSubMatches() {
        val groupDetailsCustomModel = GroupDetailsCustomModel()
        groupDetailsCustomModel.setSuccess(false)
        groupTeamSubMatchesLiveData.value = groupDetailsCustomModel
    }

    /**
     * Returns the mutable LiveData itself, so observers can also set values on it.
     */
    fun observeGroupDetails(): MutableLiveData<GroupDetailsCustomModel> {
        return groupDetailsLiveData
    }

    fun observeGroupDetailsV2(): MutableLiveData<GroupDetailsCustomModel> {
        return groupDetailsV2LiveData
    }

    fun observeGroupStandingSubEvents(): MutableLiveData<GroupStandingSubeventsCustomModel> {
        return groupStandingSubEventsLiveData
    }

    fun observeGroupTeamMatches(): MutableLiveData<GroupDetailsCustomModel> {
        return groupTeamMatchesLiveData
    }

    fun observeGroupTeamSubMatches(): MutableLiveData<GroupDetailsCustomModel> {
        return groupTeamSubMatchesLiveData
    }

    /**
     * Returns the same object as observeGroupDetailsV2, so observers of either see every model set
     * on groupDetailsV2LiveData.
     */
    fun observeTeamGroups() : MutableLiveData<GroupDetailsCustomModel> {
        return groupDetailsV2LiveData
    }

    /**
     * Each tag maps to one success=false model. Both group-details tags report to the V2
     * LiveData that the group details screen observes.
     */
    override fun onServiceError(serviceTag: String?) {
        // equals on a null tag returns false in every branch, so an unknown or null tag is
        // ignored.
        if (serviceTag.equals(subEventsCallbackTag)) {
            val groupDetailsCustomModel = GroupStandingSubeventsCustomModel()
            groupDetailsCustomModel.setSuccess(false)
            groupStandingSubEventsLiveData.value = groupDetailsCustomModel
        } else if (serviceTag.equals(groupsCallbackTag)) {
            notifyGroupDetailsError(true)
        } else if (serviceTag.equals(groupListCallbackTag)) {
            // Only the group-list tag reports to groupDetailsLiveData, matching the false flag its
            // reply is parsed with.
            notifyGroupDetailsError(false)
        }  else if (serviceTag.equals(groupDetailsV2CallbackTag) || serviceTag.equals(groupDetailsCallbackTag)) {
            notifyGroupDetailsError(true)
        } else if (serviceTag.equals(teamMatchesCallbackTag)) {
            val groupDetailsCustomModel = GroupDetailsCustomModel()
            groupDetailsCustomModel.setSuccess(false)
            groupTeamMatchesLiveData.value = groupDetailsCustomModel
        } else if (serviceTag.equals(teamSubMatchesCallbackTag)) {
            val groupDetailsCustomModel = GroupDetailsCustomModel()
            groupDetailsCustomModel.setSuccess(false)
            groupTeamSubMatchesLiveData.value = groupDetailsCustomModel
        }
    }

    /**
     * For every known tag, the raw reply is saved with the current time under a key rebuilt from
     * the fields, then parsed. A null tag or an unknown one is neither cached nor parsed.
     */
    override fun onServiceResponse(
        response: String?,
        serviceTag: String?
    ) {
        if (serviceTag.equals(subEventsCallbackTag)) {
            if (cacheManager != null) {
                // The reply is saved before it is parsed, so cache hits within the window replay
                // whatever text arrived, whether it parses or not.
                cacheManager!!.saveObjectToPreference(
                    subEventsCacheKey + eventId, response, System.currentTimeMillis()
                )
            }
            parseSubEvents(response)
        } else if (serviceTag.equals(groupsCallbackTag)) {
            if (cacheManager != null) {
                cacheManager!!.saveObjectToPreference(
                    groupsTeamsCacheKey + eventId + subEventCode + ageCategory + categoryCode,
                    response, System.currentTimeMillis()
                )
            }
            parseGroupDetails(response, true)
        } else if (serviceTag.equals(groupListCallbackTag)) {
            if (cacheManager != null) {
                cacheManager!!.saveObjectToPreference(
                    groupListCacheKey + eventId + subEventCode + ageCategory + categoryCode,
                    response, System.currentTimeMillis()
                )
            }
            parseGroupDetails(response, false)
        } else if (serviceTag.equals(groupDetailsV2CallbackTag)) {
            if (cacheManager != null) {
                // groupCode comes from the field set by callGroupDetails, so this key matches the
                // V2 key that method checks.
                cacheManager!!.saveObjectToPreference(
                    groupDetailV2CacheKey + eventId + subEventCode + ageCategory + categoryCode + groupCode,
                    response, System.currentTimeMillis()
                )
            }
            parseGroupDetailsV2(response, true)
        } else if (serviceTag.equals(groupDetailsCallbackTag)) {
            if (cacheManager != null) {
                cacheManager!!.saveObjectToPreference(
                    groupDetailCacheKey + eventId + subEventCode + ageCategory + categoryCode,
                    response, System.currentTimeMillis()
                )
            }
            // The plain group-details reply is parsed with true, so it also reaches
            // groupDetailsV2LiveData, matching the cache path in callGroupDetails.
            parseGroupDetailsV2(response, true)
        } else if (serviceTag.equals(teamMatchesCallbackTag)) {
            if (cacheManager != null) {
                cacheManager!!.saveObjectToPreference(
                    teamMatchesCacheKey + eventId + subEventCode + groupCode,
                    response, System.currentTimeMillis()
                )
            }
            parseTeamMatches(response)
        } else if (serviceTag.equals(teamSubMatchesCallbackTag)) {
            if (cacheManager != null) {
                cacheManager!!.saveObjectToPreference(
                    teamSubMatchesCacheKey + eventId + teamMatchId,
                    response, System.currentTimeMillis()
                )
            }
            parseTeamSubMatches(response)
        }
    }

    /**
     * Passes the flag straight to notifyGroupDetailsError, so true sets a failure model on the V2
     * LiveData and false sets one on groupDetailsLiveData.
     */
    override suspend fun setLoadingCoroutine(isLoading: Boolean) {
        withContext(Dispatchers.Main) {
            notifyGroupDetailsError(isLoading)
        }
    }

    /**
     * Builds the standings list on the caller's dispatcher and posts it on Main. isWheelChair
     * picks the target: true is groupDetailsV2LiveData, false is groupDetailsLiveData, and
     * failures go to the same one.
     */
    override suspend fun loadStandings(gson: Gson, response: String?, isWheelChair: Boolean) {
        standingsMutex.withLock {
        var groupDetailsDto: GroupDetailsDto? = null
        try {
            // Gson errors are swallowed here, so malformed JSON ends in the null-DTO branch
            // instead of the caller's catch.
            groupDetailsDto = gson.fromJson(response, GroupDetailsDto::class.java)
        } catch (e: Exception) {
            // an unparsable response is reported as a missing one below
        }

        // A parse failure, missing data and success == false all end here the same way: the error
        // is notified on the LiveData chosen by isWheelChair.
        if (groupDetailsDto == null) {
            withContext(Dispatchers.Main) {
                notifyGroupDetailsError(isWheelChair)
            }
            return
        }

        if (groupDetailsDto.data == null) {
            withContext(Dispatchers.Main) {
                notifyGroupDetailsError(isWheelChair)
            }
            return
        }

        if (groupDetailsDto.success == false) {

            withContext(Dispatchers.Main) {
                notifyGroupDetailsError(isWheelChair)
            }
            return
        }

        val event = groupDetailsDto.data?.event

        val groupDetailsList = event?.groups
        val groupsDataList = ArrayList<GroupData>()
        // The title uses the first group's full name, e.g. eventName "E" and groupFullName "G"
        // give "E—G". get(0) throws when groups is empty, and the caller then reports a failure.
        val headerTitle = "${event?.eventName}—${event?.groups?.get(0)?.groupFullName}"

        // A new map on every run drops the previous run's teams; the mutex keeps another run from
        // replacing it mid-build.
        participantsMap = HashMap()

        var groupData: GroupData

        (0 until groupDetailsList?.size!!).forEach { index ->
            groupData = GroupData()
            // Each group adds a "GROUP STANDINGS" header followed by its participant rows; a group
            // with a null participant list makes generateParticipantsData throw.
            groupData.headerItem = true
            groupData.headerText = "GROUP STANDINGS"
            groupsDataList.add(groupData)
            generateParticipantsData(groupDetailsList?.get(index)?.participants, groupsDataList)
        }

        // Only the first group's matches decide whether the single "TEAM SCORE" header is added,
        // and it comes after all standings rows.
        if (groupDetailsList != null && groupDetailsList.size >= 1 &&
            groupDetailsList[0]?.matches != null && groupDetailsList[0]?.matches!!.size >= 1
        ) {
            groupData = GroupData()
            groupData.isMatchHeaderitem = true
            groupData.labelText = "TEAM SCORE"
            groupsDataList.add(groupData)
        }

        groupDetailsList!!.forEach { groupDetailsObject ->
            // A group without matches adds no rows.
            val matches = groupDetailsObject?.matches ?: return@forEach

            // Every match gets its sortedDate before matches.sort() runs, which orders the list in
            // place with Match's own ordering.
            matches.forEach { match ->
                match.sortedDate = WTTDateUtils.getRawDateOfBirth(match?.startData)
            }

            matches.sort()

            matches.forEach { match ->
                val isDiscipline = match.subEventCode.equals("MS") || match.subEventCode.equals("WS") || match.subEventCode.equals("MT") || match.subEventCode.equals("WT")
                // The scores are sorted in place, so index 0 and index 1 below, and the positions
                // passed to addScoreRow, all refer to the sorted order.
                val scores = match.scores

                scores.sort()

                var scoreListData: GroupData

                // The reset means a match with fewer than two scores shows no winner, rather than
                // keeping the previous match's result.
                firstTeamWinner = false
                secondTeamWinner = false

                // gamesWon.toInt() throws on non-numeric text. Example: 3 against 1 sets
                // firstTeamWinner, and 2 against 2 sets neither.
                if (scores != null && scores.size >= 2) {
                    placeholderOne = scores[0].teamId!!
                    placeholderTwo = scores[1].teamId!!

                    // Equal gamesWon counts mark neither team as winner.
                    if (scores[0].gamesWon.toInt() > scores[1].gamesWon.toInt()) {
                        firstTeamWinner = true
                    } else if (scores[1].gamesWon.toInt() > scores[0].gamesWon.toInt()) {
                        secondTeamWinner = true
                    }
                }

                // Both teams' participants are stored in participantsMap before the score rows are
                // built, because addScoreRow reads them from there.
                getParticipantsListForTeam(placeholderOne, match.participants)
                getParticipantsListForTeam(placeholderTwo, match.participants)

                // isDiscipline is true for subEventCode MS, WS, MT or WT, which selects the
                // singles table and score layout; every other code uses the doubles layout.
                val tableComponentData = addTableComponent(match, isDiscipline)
                groupsDataList.add(tableComponentData)

                val scoreList = match.scores

                scoreList.sort()

                // Each index gets the score at that index of the sorted list, so addScoreRow's own
                // lookup of scores[position] returns that same entry.
                scoreList.indices.forEach { index ->
                    scoreListData = addScoreRow(match, index, match.scores[index], isDiscipline)
                    groupsDataList.add(scoreListData)
                }
            }
        }

        // The finished list and title are set on the main thread, as LiveData.value requires.
        withContext(Dispatchers.Main) {
            val model = GroupDetailsCustomModel()
            model.success = true
            model.groupsList = groupsDataList
            model.headerTitle = headerTitle

            if (isWheelChair) {
                groupDetailsV2LiveData.value = model
            } else {
                groupDetailsLiveData.value = model
            }
        }
        }
    }

    /**
     * Builds the team-match list of the first group only; later groups in the reply are ignored.
     * Unlike loadStandings, it does not take standingsMutex.
     */
    fun parseGroupTeamSubMatches(response: String?) {
        var groupDetailsDto: GroupDetailsDto? = null
        val gson = Gson()
        // Gson parsing and list building run on the IO dispatcher. Every result is handed back on
        // Main, because LiveData.setValue must be called on the main thread. The rows are the team
        // matches of one group and go to groupTeamMatchesLiveData.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                groupDetailsDto = gson.fromJson(response, GroupDetailsDto::class.java)
            } catch (e: Exception) {
                // malformed JSON leaves the DTO null and is reported below
            }
            // A null DTO, null data and success=false each have their own job object, invoked on
            // Main; a missing or empty groups list instead posts success=false through
            // PostGroupDetailsLambda below.
            if (groupDetailsDto == null) {
                withContext(Dispatchers.Main) {
                    InitErrorObjectJob(this@TeamsMelleDexViewModel).invoke()
                }
            } else if (groupDetailsDto?.data == null) {
                withContext(Dispatchers.Main) {
                    InitErrorObjectAltJob(this@TeamsMelleDexViewModel).invoke()
                }
            } else if (groupDetailsDto?.success == false) {
                withContext(Dispatchers.Main) {
                    InitErrorObjectRetryJob(this@TeamsMelleDexViewModel).invoke()
                }
            } else {
                val groupDetailsCustomModel = GroupDetailsCustomModel()
                val groupDataList = ArrayList<GroupData>()
                val groups = groupDetailsDto?.data?.event?.groups
                if (groups != null && groups.size >= 1) {
                    val headerTitle =
                        "${groupDetailsDto?.data?.event?.eventName}\u2014${groups[0]?.groupFullName}"
                    val participants = groups[0]?.participants
                    // A group without matches gets only the headers.
                    val matches = groups[0]?.matches ?: mutableListOf()

                    val pointsHeader = GroupData()
                    pointsHeader.setHeaderItem(true)
                    pointsHeader.setHeaderText("GROUP POINTS")
                    groupDataList.add(pointsHeader)
                    if (participants != null) {
                        generateParticipantsData(participants, groupDataList)
                    }

                    val matchesHeader = GroupData()
                    matchesHeader.setMatchHeaderitem(true)
                    matchesHeader.setLabelText("TEAM MATCHES")
                    groupDataList.add(matchesHeader)

                    for (i in 0 until matches.size) {
                        // Each match's sortedDate is set before matches.sort(), so the sort sees
                        // every date it may compare.
                        matches[i].setSortedDate(WTTDateUtils.getRawDateOfBirth(matches[i]?.startData))
                    }
                    matches.sort()

                    for (i in 0 until matches.size) {
                        val match = matches[i]
                        // Sorting scores first means index 0 is the side that
                        // addTableComponentForTeam ranks as country one and that
                        // addScoreRowForTeam stores as countryNameOne.
                        match.scores.sort()
                        groupDataList.add(addTableComponentForTeam(match, false))
                        for (j in 0 until match.scores.size) {
                            val score = match.scores[j]
                            // Passing j as the position sets countryNameOne for the first score
                            // and countryNameTwo for every later one.
                            groupDataList.add(addScoreRowForTeam(match, j, score))
                        }
                    }
                    groupDetailsCustomModel.setSuccess(true)
                    groupDetailsCustomModel.setHeaderTitle(headerTitle)
                    groupDetailsCustomModel.setGroupsList(groupDataList)
                } else {
                    groupDetailsCustomModel.setSuccess(false)
                }
                withContext(Dispatchers.Main) {
                    PostGroupDetailsLambda(this@TeamsMelleDexViewModel, groupDetailsCustomModel).invoke()
                }
            }
        }
    }

    /**
     * All three wrappers set the same sub-matches failure model and never suspend; they set
     * LiveData.value, so callers must be on the main thread.
     */
    internal suspend fun initErrorNoDataCoroutine() {
        initErrorObjectForGroupTeamSubMatches()
    }

    internal suspend fun initErrorNoGroupsCoroutine() {
        initErrorObjectForGroupTeamSubMatches()
    }

    internal suspend fun initErrorFailedCoroutine() {
        initErrorObjectForGroupTeamSubMatches()
    }

    /**
     * Must run on the main thread, since it sets LiveData.value.
     */
    internal suspend fun postGroupModelCoroutine(model: GroupDetailsCustomModel) {
        // Replaces the sub-matches LiveData value with the given model, whether it reports success
        // or failure.
        groupTeamSubMatchesLiveData.value = model
    }
}
