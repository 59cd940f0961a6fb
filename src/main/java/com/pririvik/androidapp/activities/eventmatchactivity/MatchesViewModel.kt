/*
 * Turns one match's feed into the flat list of rows a matches screen renders, and fetches live
 * video data alongside it. callMatchService stores the event id, match id and doubles flag, then
 * either reads a cached body or asks NetworkUtility for it. The network reply comes back through
 * onServiceResponse or onServiceError, chosen by callback tag. parseMatchResponse decodes the body
 * with Gson on a background coroutine, builds MatchesCustomModel rows through the private create
 * and fill helpers, and posts a MatchResponseObject with the indexes of key rows to
 * matchResponseLiveData on the main thread. participantsMap, colorCode and isDoubleItem are shared
 * state read by those helpers, so setColor and callMatchService must run before a parse for the
 * rows to get the right colour and layout.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.dto.Detail
import com.pririvik.androidapp.activities.eventmatchactivity.dto.HeadToHead
import com.pririvik.androidapp.activities.eventmatchactivity.dto.MatchesDTO
import com.pririvik.androidapp.activities.eventmatchactivity.dto.Participant
import com.pririvik.androidapp.activities.eventmatchactivity.dto.Score
import com.pririvik.androidapp.activities.eventmatchactivity.dto.Score_
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.HeadToHeadTableComponent
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchResponseObject
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchesCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalObjects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class MatchesViewModel(application: Application) : AndroidViewModel(application), IServiceResponse {
    /**
     * Base address for the match feed, read from resources on each network call; the request path
     * appends "/eventId/matchId" to it.
     */
    private var matchUrl: String? = null
    /**
     * Maps a team id from the scores list to that team's players. It is replaced with an empty map
     * at the start of every parse and filled only by getParticipantsListForTeam, so it holds just
     * the current match's two teams.
     */
    private var participantsMap: HashMap<String, ArrayList<Participant>>? = null
    /**
     * Set through setColor and copied into the match header and into each head-to-head stat row;
     * rows built before setColor is called carry null.
     */
    private var colorCode: String? = null
    /**
     * Event id to decoded video data. parseVideoResponse replaces the whole map on each call, so
     * it holds at most one entry.
     */
    internal var liveVideosMap: LinkedHashMap<String, LiveVideosData>? = null
    /**
     * Reset to false at the start of each parse and set only when the match status is LIVE, in any
     * case; it is also copied into matchResponse.gameLive.
     */
    var isLiveGame: Boolean = false
    /**
     * Chooses the doubles or singles flag on every row, and only true counts as doubles.
     * createHeadToHeaderPlayerHeaderComponent reads it with !!, so it must not be null when a
     * match that isn't upcoming is parsed.
     */
    private var isDoubleItem: Boolean? = false
    /**
     * Kept from the latest callMatchService; used for the cache key when the reply arrives and as
     * the key into liveVideosMap.
     */
    private var eventId: String? = ""
    private var matchId: String? = ""
    /**
     * Age limits passed to CacheManager.isCacheIsValid as Long values: this one for each match
     * entry, videoCacheTime for the shared video entry, which is thirty times shorter (900000 /
     * 30000).
     */
    private val matchCacheTime = "900000"
    private val videoCacheTime = "30000"
    private var cacheManager: CacheManager? = null
    /**
     * Must run before parseMatchResponse builds its rows, because colorCode is read during that
     * build.
     */
    fun setColor(colorCode: String) {
        this.colorCode = colorCode
    }

    /**
     * Passed to NetworkUtility and handed back in the callbacks; onServiceResponse and
     * onServiceError compare against them to tell the match reply from the video reply.
     */
    private val videoCallbackTag = "MATCH_VIDEO_CALLBACK"
    private val matchCallbackTag = "MATCH_CALLBACK"
    /**
     * Cache key prefixes. The match key gets eventId and matchId appended, so each match is stored
     * on its own, while the video key is used alone and shared by all matches.
     */
    private val matchPrefKey = "EVENT_MATCH_PREF"
    private val videoPrefKey = "LIVE_VIDEO_PREF"
    /**
     * LiveData.setValue must run on the main thread. The parsers switch there with
     * withContext(Dispatchers.Main), but the direct writes in onServiceError and in the cache
     * error paths rely on their callers already being on it.
     */
    internal var matchResponseLiveData: MutableLiveData<MatchResponseObject> = MutableLiveData()
    internal var liveVideoLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The application context outlives any activity, so the ViewModel can keep it; it is used only
     * for getString.
     */
    private var context: Context? = null

    init {
        cacheManager = CacheManager(application)
        context = application.applicationContext
    }

    /**
     * Returns the field itself, not a copy, so observers see every value posted by the parse and
     * error paths.
     */
    fun observeMatchesService(): MutableLiveData<MatchResponseObject> {
        return matchResponseLiveData
    }

    /**
     * Receives true when video loading ends, whether videos were found or a request failed, so
     * observers should treat it only as a finished signal.
     */
    fun observeLiveVideosAPI(): MutableLiveData<Boolean> {
        return liveVideoLiveData
    }

    //create header object
    private fun createHeaderObject(participantHomeT: ArrayList<Participant>, participantHomeAwayT: ArrayList<Participant>, matchesDTO: MatchesDTO): MatchesCustomModel {
        // Builds the top header row from the sorted team lists. Index 0 and 1 of each team fill
        // the first and second player fields, and any later players are skipped. A flag comes from
        // the rtt resource string for that code, or else from the CountriesModel lookup, where -1
        // means the code was not found.
        val matchesCustomModel = MatchesCustomModel()
        matchesCustomModel.detailObjectForMatch = matchesDTO.data.detail
        matchesCustomModel.colorCode = colorCode
        //one flag url for all players: it keeps the last found value when a country is not found
        var thumbFlagUrl = ""

        for (i in participantHomeT.indices) {
            if (i == 0) {
                // Both the display name and the first name take name here, while the head-to-head
                // header uses playerGivenName for the first name.
                matchesCustomModel.firstTeam_firstPlayerFirstName = participantHomeT[0].name
                matchesCustomModel.firstTeam_firstPlayerLastName = participantHomeT[0].playerFamilyName
                matchesCustomModel.firstTeam_firstPlayerDisplayName = participantHomeT[0].name
                matchesCustomModel.firstTeam_FirstPlayerCountryCode = participantHomeT[0].countryCode
                matchesCustomModel.firstTeamPlayerRank = participantHomeT[0].rank
                matchesCustomModel.firstTeam_firstPlayerID = participantHomeT[0].playerId
                matchesCustomModel.firstTeamID = participantHomeT[0].id
                // The rtt branch neither reads nor updates thumbFlagUrl, so a later failed lookup
                // falls back to the last lookup result, not to this flag.
                if (participantHomeT[0].countryCode != null && participantHomeT[0].countryCode.equals("rtt", true)) {
                    matchesCustomModel.firstTeam_FirstPlayerCompleteFlagURL = context?.getString(R.string.rtt_flag)
                } else {
                    val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participantHomeT[0].countryCode)

                    if (countryIndex != -1) thumbFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    matchesCustomModel.firstTeam_FirstPlayerCompleteFlagURL = thumbFlagUrl
                }
                // A team with more than one player gets headShotL and a lone player gets headShot;
                // a size-1 singles list, for example, picks headShot.
                matchesCustomModel.firstTeam_playerImage = if (participantHomeT.size > 1) participantHomeT[0].headShotL else participantHomeT[0].headShot
            } else if (i == 1) {
                matchesCustomModel.firstTeam_secondPlayerFirstName = participantHomeT[1].name
                matchesCustomModel.firstTeam_secondPlayerLastName = participantHomeT[1].playerFamilyName
                matchesCustomModel.firstTeam_secondPlayerDisplayName = participantHomeT[1].name
                matchesCustomModel.firstTeam_secondPlayerCountryCode = participantHomeT[1].countryCode
                matchesCustomModel.firstTeam_secondPlayerID = participantHomeT[1].playerId
                // Overwrites the rank set from the first player, so for a pair the team rank shown
                // is the second player's.
                matchesCustomModel.firstTeamPlayerRank = participantHomeT[1].rank
                matchesCustomModel.firstTeam_secondPlayerImage = participantHomeT[1].headShot
                if (participantHomeT[1].countryCode != null && participantHomeT[1].countryCode.equals("rtt", true)) {
                    matchesCustomModel.firstTeam_secondPlayerCompleteFlagURL = context?.getString(R.string.rtt_flag)
                } else {
                    val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participantHomeT[1].countryCode)

                    if (countryIndex != -1) thumbFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    matchesCustomModel.firstTeam_secondPlayerCompleteFlagURL = thumbFlagUrl
                }
            }
        }
        for (j in participantHomeAwayT.indices) {
            if (j == 0) {
                matchesCustomModel.secondTeam_firstPlayerFirstName = participantHomeAwayT[0].name
                matchesCustomModel.secondTeam_firstPlayerLastName = participantHomeAwayT[0].playerFamilyName
                matchesCustomModel.secondTeam_firstPlayerDisplayName = participantHomeAwayT[0].name
                matchesCustomModel.secondTeam_firstPlayerCountryCode = participantHomeAwayT[0].countryCode
                matchesCustomModel.secondTeamPlayerRank = participantHomeAwayT[0].rank
                matchesCustomModel.secondTeam_firstPlayerID = participantHomeAwayT[0].playerId
                matchesCustomModel.secondTeamID = participantHomeAwayT[0].id
                matchesCustomModel.secondTeam_playerImage = participantHomeAwayT[0].headShotL
                if (participantHomeAwayT[0].countryCode != null && participantHomeAwayT[0].countryCode.equals("rtt", true)) {
                    matchesCustomModel.secondTeam_firstPlayerCompleteFlagURL = context?.getString(R.string.rtt_flag)
                } else {
                    val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participantHomeAwayT[0].countryCode)

                    if (countryIndex != -1) thumbFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                    matchesCustomModel.secondTeam_firstPlayerCompleteFlagURL = thumbFlagUrl
                }
                matchesCustomModel.secondTeam_playerImage = participantHomeAwayT[0].headShotL
            } else if (j == 1) {
                matchesCustomModel.secondTeam_secondPlayerFirstName = participantHomeAwayT[1].name
                matchesCustomModel.secondTeam_secondPlayerLastName = participantHomeAwayT[1].playerFamilyName
                matchesCustomModel.secondTeam_secondPlayerDisplayName = participantHomeAwayT[1].name
                if (participantHomeAwayT[1].countryCode != null) matchesCustomModel.secondTeam_secondPlayerCountryCode = participantHomeAwayT[1].countryCode
                // Here the second player's rank replaces the first player's only when it is
                // non-null; the id and country code likewise keep earlier values when null.
                if (participantHomeAwayT[1].rank != null) matchesCustomModel.secondTeamPlayerRank = participantHomeAwayT[1].rank
                if (participantHomeAwayT[1].playerId != null) matchesCustomModel.secondTeam_secondPlayerID = participantHomeAwayT[1].playerId
                matchesCustomModel.secondTeam_secondPlayerImage = participantHomeAwayT[1].headShot
                // This player goes straight to the country lookup with no rtt branch, so an rtt
                // code resolves only through CountriesModel.
                val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participantHomeAwayT[1].countryCode)

                if (countryIndex != -1) thumbFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
                matchesCustomModel.secondTeam_secondPlayerCompleteFlagURL = thumbFlagUrl
            }
        }
        // Exactly one of the two header flags is set, chosen by isDoubleItem; null counts as
        // singles.
        if (isDoubleItem == true) matchesCustomModel.matchDoublesHeaderItem = true else matchesCustomModel.matchHeaderItem = true
        return matchesCustomModel
    }

    //create score header object
    private fun createScoreHeaderObject(): MatchesCustomModel {
        // Carries no data; it sets only the doubles or the singles score header flag, chosen by
        // isDoubleItem.
        val matchesCustomModel = MatchesCustomModel()
        if (isDoubleItem == true) matchesCustomModel.scoreHeaderComponentForDoubles = true else matchesCustomModel.scoreHeaderComponent = true
        return matchesCustomModel
    }

    //create row object single/double
    private fun generateRowForScoreObject(matchesDTO: MatchesDTO, i: Int, scoreList: Score?): MatchesCustomModel {
        // Builds the score row for data.scores[i]; scoreList is that same entry, since the parse
        // loop passes scores[i]. The row holds that side's players, seven set cells, a serving
        // marker, total games and a winner flag.
        val matchesCustomModel = MatchesCustomModel()
        val data = matchesDTO.data
        val scores = matchesDTO.data.scores
        // A score's id is a team id, so the lookup returns the players getParticipantsListForTeam
        // stored for that side; an id with no entry leaves the player fields empty.
        val key = data?.scores?.get(i)?.id
        val participantList: ArrayList<Participant>? = participantsMap?.get(key)
        val score: Score = matchesDTO.data.scores[i]
        // The opponent is scores[1] for row 0 and scores[0] for any other row. With a single
        // score, row 0 is compared with itself, so its winner flag stays false.
        val opponent: Score? = if ((i == 0) && (matchesDTO.data.scores.size > 1)) {
            matchesDTO.data.scores[i + 1]
        } else {
            matchesDTO.data.scores[0]
        }
        val gameScoreArrayList: ArrayList<GameScoreModel> = ArrayList()
        matchesCustomModel.serving = score.isServing
        if (participantList != null) {
            // In a score row the first-team fields describe this side; a doubles partner goes into
            // the first-team second-player fields through fillSecondTeamData.
            fillFirstTeamData(participantList.getOrNull(0), matchesCustomModel)
        }
        if (isDoubleItem == true && participantList != null && participantList.size > 1) {
            fillSecondTeamData(participantList[1], matchesCustomModel)
        }
        var i1 = 0
        // There are always seven cells when scoreList is present, filled from the front. With
        // three sets played, cells 0 to 2 get scores and cells 3 to 6 stay blank, with neither a
        // score nor a winner mark.
        while (i1 < 7) {
            if (scoreList != null) {
                val gameScoreCount: Int = scoreList.scoreList!!.size
                val gameScoreModel = GameScoreModel()
                if (i1 < gameScoreCount) {
                    // index points to the other side: 1 for row 0 and 0 for every later row, so
                    // each later row is compared with the first one.
                    val index = if (i == 0) 1 else 0
                    // If there is only one score, or the opponent has no entry at i1, the get
                    // throws. The error is logged and the cell simply gets no winner mark.
                    try {
                        if (scores.size > 0) {
                            val firstTeamScoreCount = scores[i].scoreList
                            val secondTeamScoreCount = scores[index].scoreList
                            if (!firstTeamScoreCount.isNullOrEmpty() && !secondTeamScoreCount.isNullOrEmpty() && scores[i] != null && scores[index] != null) {
                                // A cell wins only when its value is strictly greater; a tied set
                                // marks neither side.
                                if (scores[i].scoreList.get(i1) > scores[index].scoreList.get(i1)) {
                                    gameScoreModel.winner = true
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    gameScoreModel.score = score.scoreList?.get(i1).toString()
                }
                gameScoreArrayList.add(gameScoreModel)
            }
            i1++
        }
        // Winner when both gamesWon strings are non-empty and this side's parsed value is larger,
        // for example "2" against "1"; a tie or a missing value leaves it false.
        if (!score.gamesWon.isNullOrEmpty() && !opponent?.gamesWon.isNullOrEmpty() && score.gamesWon!!.toInt() > opponent?.gamesWon!!.toInt()) matchesCustomModel.winner = true
        // A missing games-won value is shown as "0".
        if (score.gamesWon.isNullOrEmpty()) matchesCustomModel.totalPoints = "0" else matchesCustomModel.totalPoints = score.gamesWon.toString()
        matchesCustomModel.scoresArrayList = gameScoreArrayList
        if (isDoubleItem == true) matchesCustomModel.doublesScoreComponent = true else matchesCustomModel.scoreComponent = true
        // false marks a row of the current match; rows built for past matches set true.
        matchesCustomModel.pastScoreObject = false
        return matchesCustomModel
    }

    //create table components object
    private fun createTableObject(matchesDTO: MatchesDTO): MatchesCustomModel {
        // Venue row built from data.detail (table, city, country, venue). When detail is null the
        // row is still added, with those fields unset.
        val matchesCustomModel = MatchesCustomModel()
        val detail: Detail? = matchesDTO.data.detail
        if (detail != null) {
            matchesCustomModel.tableName = detail.table
            matchesCustomModel.tableCity = detail.city
            matchesCustomModel.tableCountry = detail.country
            matchesCustomModel.tablePlace = detail.venue
        }
        matchesCustomModel.tableEventComponent = true
        return matchesCustomModel
    }

    //create head 2 head object
    private fun createHeadToHeadTableComponent(matchesDTO: MatchesDTO, matchesList: ArrayList<MatchesCustomModel>,
                                               firstTeamName: String?, lastTeamName: String?
    ) {
        // Always appends all eight head-to-head stat rows in the same fixed order, with "-" where
        // a figure is missing. firstTeamName is the first team id from the sorted scores and
        // decides which headToHead entry belongs to which side.
        val headToHeadList = matchesDTO.data.headToHead
        var firstTeamTotalScore = "-"
        var secondTeamTotalScore = "-"
        var firstTeamWonOnOwnServeScore = "-"
        var secondTeamWonOnOwnServeScore = "-"
        var firstTeamLostOnOwnServeScore = "-"
        var secondTeamLostOnOwnServeScore = "-"
        var firstTeamWonOnOpponentServeScore = "-"
        var secondTeamWonOnOpponentServe = "-"
        var firstTeamLostOnOpponentServe = "-"
        var secondTeamLostOnOpponentServe = "-"
        var firstTeamLongestPointStreakScore = "-"
        var secondTeamLongestPointStreakScore = "-"
        var firstTeamBiggestLeadScore = "-"
        var secondTeamBiggestLeadScore = "-"
        var firstTeamGreatestDeficitOvercomeScore = "-"
        var secondTeamGreatestDeficitOvercomeScore = "-"
        // With fewer than two entries every figure stays "-"; entries past index 1 are never read.
        if (headToHeadList != null && headToHeadList.size >= 2) {
            var firstTeamObject: HeadToHead? = null
            var secondTeamObject: HeadToHead? = null
            // Each pass makes the same choice, so the result depends only on entry 0. If its id
            // equals firstTeamName it is the first team; otherwise, including when its id is null,
            // the entries are swapped. For example, ids B then A with firstTeamName A give first =
            // entry 1 and second = entry 0.
            for (i in 0 until headToHeadList.size) {
                if (headToHeadList[0].id != null && headToHeadList[0].id == firstTeamName) {
                    firstTeamObject = headToHeadList[0]
                    secondTeamObject = headToHeadList[1]
                } else {
                    firstTeamObject = headToHeadList[1]
                    secondTeamObject = headToHeadList[0]
                }
            }
            // For every stat but the last, both sides keep "-" unless the first team's value is
            // present, and a missing second-team value shows "-" too; the deficit row checks each
            // side on its own.
            if (firstTeamObject?.totalPoint != null) {
                firstTeamTotalScore = firstTeamObject.totalPoint.toString()
                secondTeamTotalScore =  secondTeamObject?.totalPoint?.toString() ?: "-"
            }
            if (firstTeamObject?.wonServe != null) {
                firstTeamWonOnOwnServeScore = firstTeamObject.wonServe.toString()
                secondTeamWonOnOwnServeScore = secondTeamObject?.wonServe?.toString() ?: "-"
            }
            if (firstTeamObject?.lostServe != null) {
                firstTeamLostOnOwnServeScore = firstTeamObject.lostServe.toString()
                secondTeamLostOnOwnServeScore = secondTeamObject?.lostServe?.toString() ?: "-"
            }
            if (firstTeamObject?.wonOpponentServe != null) {
                firstTeamWonOnOpponentServeScore = firstTeamObject.wonOpponentServe.toString()
                secondTeamWonOnOpponentServe = secondTeamObject?.wonOpponentServe?.toString() ?: "-"
            }
            if (firstTeamObject?.lostOpponentServe != null) {
                firstTeamLostOnOpponentServe = firstTeamObject.lostOpponentServe.toString()
                secondTeamLostOnOpponentServe = secondTeamObject?.lostOpponentServe?.toString() ?: "-"
            }
            if (firstTeamObject?.longestStrike != null) {
                firstTeamLongestPointStreakScore = firstTeamObject.longestStrike.toString()
                secondTeamLongestPointStreakScore = secondTeamObject?.longestStrike?.toString() ?: "-"
            }
            if (firstTeamObject?.biggestLead != null) {
                firstTeamBiggestLeadScore = firstTeamObject.biggestLead.toString()
                secondTeamBiggestLeadScore = secondTeamObject?.biggestLead?.toString() ?: "-"
            }
            if (firstTeamObject?.deficitOverCome != null) firstTeamGreatestDeficitOvercomeScore = firstTeamObject.deficitOverCome.toString()
            if (secondTeamObject?.deficitOverCome != null) secondTeamGreatestDeficitOvercomeScore = secondTeamObject.deficitOverCome.toString()
        }
        // Each stat becomes a HeadToHeadTableComponent wrapped in its own MatchesCustomModel with
        // the 17dp flag and colorCode. parseMatchResponse reports the index of the first of these
        // rows as matchStatsFirstItemIndexForAppSync.
        val headToHeadTableComponent = HeadToHeadTableComponent()
        headToHeadTableComponent.label = "Total points"
        headToHeadTableComponent.firstTeamScore = firstTeamTotalScore
        headToHeadTableComponent.secondTeamScore = secondTeamTotalScore
        val firstComponent = MatchesCustomModel()
        firstComponent.headToHead17dpTableComponent = true
        firstComponent.headToHeadTableComponent = headToHeadTableComponent
        firstComponent.colorCode = colorCode;
        matchesList.add(firstComponent)
        val secondTableComponent = HeadToHeadTableComponent()
        secondTableComponent.label = "Won on own serve"
        secondTableComponent.firstTeamScore = firstTeamWonOnOwnServeScore
        secondTableComponent.secondTeamScore = secondTeamWonOnOwnServeScore
        val secondComponent = MatchesCustomModel()
        secondComponent.headToHead17dpTableComponent = true
        secondComponent.headToHeadTableComponent = secondTableComponent
        secondComponent.colorCode = colorCode;
        matchesList.add(secondComponent)
        val thirdTableComponent = HeadToHeadTableComponent()
        thirdTableComponent.label = "Lost on own serve"
        thirdTableComponent.firstTeamScore = firstTeamLostOnOwnServeScore
        thirdTableComponent.secondTeamScore = secondTeamLostOnOwnServeScore
        val thirdComponent = MatchesCustomModel()
        thirdComponent.headToHead17dpTableComponent = true
        thirdComponent.headToHeadTableComponent = thirdTableComponent
        thirdComponent.colorCode = colorCode;
        matchesList.add(thirdComponent)
        val fourthTableComponent = HeadToHeadTableComponent()
        fourthTableComponent.label = "Won on opponent serve"
        fourthTableComponent.firstTeamScore = firstTeamWonOnOpponentServeScore
        fourthTableComponent.secondTeamScore = secondTeamWonOnOpponentServe
        val fourthComponent = MatchesCustomModel()
        fourthComponent.headToHead17dpTableComponent = true
        fourthComponent.headToHeadTableComponent = fourthTableComponent
        fourthComponent.colorCode = colorCode;
        matchesList.add(fourthComponent)
        val fifthTableComponent = HeadToHeadTableComponent()
        fifthTableComponent.label = "Lost on opponent serve"
        fifthTableComponent.firstTeamScore = firstTeamLostOnOpponentServe
        fifthTableComponent.secondTeamScore = secondTeamLostOnOpponentServe
        val fifthComponent = MatchesCustomModel()
        fifthComponent.headToHead17dpTableComponent = true
        fifthComponent.headToHeadTableComponent = fifthTableComponent
        fifthComponent.colorCode = colorCode;
        matchesList.add(fifthComponent)
        val sixtTableComponent = HeadToHeadTableComponent()
        sixtTableComponent.label = "Longest point streak"
        sixtTableComponent.firstTeamScore = firstTeamLongestPointStreakScore
        sixtTableComponent.secondTeamScore = secondTeamLongestPointStreakScore
        val sixtComponent = MatchesCustomModel()
        sixtComponent.headToHead17dpTableComponent = true
        sixtComponent.headToHeadTableComponent = sixtTableComponent
        sixtComponent.colorCode = colorCode;
        matchesList.add(sixtComponent)
        val seventhTableComponent = HeadToHeadTableComponent()
        seventhTableComponent.label = "Biggest lead"
        seventhTableComponent.firstTeamScore = firstTeamBiggestLeadScore
        seventhTableComponent.secondTeamScore = secondTeamBiggestLeadScore
        val seventhComponent = MatchesCustomModel()
        seventhComponent.headToHead17dpTableComponent = true
        seventhComponent.headToHeadTableComponent = seventhTableComponent
        seventhComponent.colorCode = colorCode;
        matchesList.add(seventhComponent)

        val eightTableComponent = HeadToHeadTableComponent()
        eightTableComponent.label = "Greatest deficit overcome"
        eightTableComponent.firstTeamScore = firstTeamGreatestDeficitOvercomeScore
        eightTableComponent.secondTeamScore = secondTeamGreatestDeficitOvercomeScore
        val eightComponent = MatchesCustomModel()
        eightComponent.headToHead17dpTableComponent = true
        eightComponent.headToHeadTableComponent = eightTableComponent
        eightComponent.colorCode = colorCode;
        matchesList.add(eightComponent)
    }

    //create past matches component object
    private fun createPastMatchesComponent(matchesList: ArrayList<MatchesCustomModel>, matchesDTO: MatchesDTO, doubles: Boolean?) {
        // After one static section header, appends for each previous match a header row with name
        // and title, a past score header, one score row per score entry and a venue row. Nothing
        // is added when the list is null or empty.
        val pastMatches = matchesDTO.data.previousMatches
        if (pastMatches?.isNotEmpty() == true && pastMatches.size >= 1) {
            val staticPastGameHeaderCell = MatchesCustomModel()
            staticPastGameHeaderCell.staticPastGameHeader = true
            // The section title follows the doubles argument, which parseMatchResponse passes as
            // isDoubleItem; null gives the singles text.
            if (doubles == true) staticPastGameHeaderCell.staticPastHeaderText = "PAST DOUBLES MATCHES" else staticPastGameHeaderCell.staticPastHeaderText = "PAST SINGLE MATCHES"
            matchesList.add(staticPastGameHeaderCell)
            for (i in pastMatches.indices) {
                val previousMatch = pastMatches[i]
                val matchesCustomModel = MatchesCustomModel()
                matchesCustomModel.pastGameHeaderObject = true
                matchesCustomModel.mainHeaderText = previousMatch?.detail?.name
                matchesCustomModel.subHeaderText = previousMatch?.detail?.matchTitleToRender
                matchesList.add(matchesCustomModel)
                val scoreComponentCell = MatchesCustomModel()
                scoreComponentCell.scoreHeaderComponentForPastGame = true
                matchesList.add(scoreComponentCell)
                for (j in previousMatch.scores.indices) {
                    val score: Score_? = previousMatch.scores.get(j)
                    val matchesCustomModel1 = MatchesCustomModel()
                    val pastMatch = matchesDTO.data.previousMatches[i]
                    // The lookup uses participantsMap, which holds only the current match's two
                    // team ids. A past row therefore gets player names only when its score id
                    // equals one of those; otherwise the lookup is null and the player fields stay
                    // empty.
                    var key: String = matchesDTO.data.previousMatches[i].scores?.get(j)?.id ?: ""

                    val participantList: ArrayList<Participant>? = participantsMap?.get(key)
                    val scores = pastMatch.scores
                    val score1 = pastMatch.scores[j]
                    // Opponent for the total games comparison: scores[1] for the first entry and
                    // scores[0] for the rest.
                    val score2: Score_? = if (j == 0) pastMatch.scores[1] else pastMatch.scores[0]
                    val gameScoreArrayList = ArrayList<GameScoreModel>()
                    fillFirstTeamData(participantList?.get(0), matchesCustomModel1)
                    if (isDoubleItem == true) {
                        // The partner is taken from index 1 of the same team list and goes into
                        // the first-team second-player fields.
                        fillSecondTeamData(participantList?.get(1), matchesCustomModel1)
                    }
                    // Same seven-cell layout as the current rows: cells past this side's set count
                    // stay blank, and a null score entry adds no cells at all.
                    for (k in 0..6) {
                        if (score != null) {
                            val gameScoreModel = GameScoreModel()
                            if (k < score.scoreList!!.size) {
                                val index = if (j == 0) 1 else 0
                                // A cell wins only when there are two scores, the opponent has a
                                // value at k, and this side's Int value is strictly larger, for
                                // example 11 against 9; ties mark neither side.
                                if (scores.size >= 2 && scores[index].scoreList.size > k) {
                                    if (scores[index].scoreList[k] != null && scores[j].scoreList[k] != null) {
                                        if (scores[j].scoreList[k].toInt() > scores[index].scoreList[k].toInt()) {
                                            gameScoreModel.winner = true
                                        }
                                    }
                                }
                                if (score1.scoreList.size > k) {
                                    gameScoreModel.score = score1.scoreList?.get(k).toString()
                                }
                            }
                            gameScoreArrayList.add(gameScoreModel)
                        }
                    }
                    // Same totals rule as the current rows: a larger parsed gamesWon sets winner,
                    // and a missing gamesWon shows "0".
                    if (!score1?.gamesWon.isNullOrEmpty() && !score2?.gamesWon.isNullOrEmpty() && score1?.gamesWon!!.toInt() > score2?.gamesWon!!.toInt()) matchesCustomModel1.winner=true
                    if (score1?.gamesWon.isNullOrEmpty()) matchesCustomModel1.totalPoints = "0"
                    else matchesCustomModel1.totalPoints = score1?.gamesWon.toString()
                    matchesCustomModel1.scoresArrayList = gameScoreArrayList
                    if (isDoubleItem == true) matchesCustomModel1.doublesScoreComponent = true;
                    else matchesCustomModel1.scoreComponent = true;
                    // true separates past rows from the current match's rows, which set false.
                    matchesCustomModel1.pastScoreObject = true;
                    matchesList.add(matchesCustomModel1);
                }
                // Venue row for this past match; city goes through toString and the other fields
                // are copied as they are.
                val tableEventComponent = MatchesCustomModel();
                val detail = previousMatch.detail;
                if (detail != null) {
                    tableEventComponent.tableName = detail.table;
                    tableEventComponent.tableCity = detail.city?.toString();
                    tableEventComponent.tableCountry = detail.country;
                    tableEventComponent.tablePlace = detail.venue;
                }
                tableEventComponent.tableEventComponent = true;
                matchesList.add(tableEventComponent);

            }
        }

    }

    //create head 2 head player header object(double/single)
    private fun createHeadToHeaderPlayerHeaderComponent(matchesDTO: MatchesDTO, participantHomeT: ArrayList<Participant>, participantHomeAwayT: ArrayList<Participant>): MatchesCustomModel {
        // Builds the player header shown above the head-to-head stats. Any index past 0 writes the
        // second-player fields, so with more than two players the last one wins. Each player gets
        // its own flag lookup, which stays "" when the code is not found.
        val headToHeadComponent = MatchesCustomModel()
        // !! throws if isDoubleItem is null at this point.
        headToHeadComponent.doubleItem = isDoubleItem!!
        for (i in participantHomeT.indices) {
            val firstTeamPlayer: Participant = participantHomeT[i]
            val isFirstPlayer: Boolean = i == 0
            //the name parts are not used further
            val splitted = firstTeamPlayer.name?.split(" ") as ArrayList<String>
            if (splitted.isNotEmpty()) {
                val firstName = splitted[0]
                if (splitted.size > 1) {
                    val lastName = splitted[1]
                }
            }
            // First-team players have no rtt branch here; their flag comes only from the country
            // lookup.
            val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(firstTeamPlayer.countryCode)

            var thumbFlagUrl: String? = ""
            if (countryIndex != -1) thumbFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
            if (isFirstPlayer) {
                headToHeadComponent.firstTeam_firstPlayerFirstName = firstTeamPlayer.playerGivenName
                headToHeadComponent.firstTeam_firstPlayerLastName = firstTeamPlayer.playerFamilyName
                headToHeadComponent.firstTeam_firstPlayerDisplayName = firstTeamPlayer.name
                headToHeadComponent.firstTeam_FirstPlayerCountryCode = firstTeamPlayer.countryCode
                headToHeadComponent.firstTeam_FirstPlayerCompleteFlagURL = thumbFlagUrl
            } else {
                headToHeadComponent.firstTeam_secondPlayerFirstName = firstTeamPlayer.playerGivenName
                headToHeadComponent.firstTeam_secondPlayerLastName = firstTeamPlayer.playerFamilyName
                headToHeadComponent.firstTeam_secondPlayerDisplayName = firstTeamPlayer.name
                headToHeadComponent.firstTeam_secondPlayerCountryCode = firstTeamPlayer.countryCode
                headToHeadComponent.firstTeam_secondPlayerCompleteFlagURL = thumbFlagUrl
            }
        }
        for (j in participantHomeAwayT.indices) {
            val isFirstPlayer: Boolean = j == 0
            val participant: Participant = participantHomeAwayT[j]
            var thumbFlagUrl: String? = ""
            // Second-team players use the rtt resource string for that code, as the match header
            // does.
            if (participant.countryCode != null && participant.countryCode.equals("rtt", true)) {
                thumbFlagUrl = context?.getString(R.string.rtt_flag)!!
            } else {
                val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participant.countryCode)
                if (countryIndex != -1) thumbFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!!
            }
            if (isFirstPlayer) {
                headToHeadComponent.secondTeam_firstPlayerFirstName = participant.playerGivenName
                headToHeadComponent.secondTeam_firstPlayerLastName = participant.playerFamilyName
                headToHeadComponent.secondTeam_firstPlayerDisplayName = participant.name
                headToHeadComponent.secondTeam_firstPlayerCountryCode = participant.countryCode
                headToHeadComponent.secondTeam_firstPlayerCompleteFlagURL = thumbFlagUrl
            } else {
                headToHeadComponent.secondTeam_secondPlayerFirstName = participant.playerGivenName
                headToHeadComponent.secondTeam_secondPlayerLastName = participant.playerFamilyName
                headToHeadComponent.secondTeam_secondPlayerDisplayName = participant.name
                headToHeadComponent.secondTeam_secondPlayerCountryCode = participant.countryCode
                headToHeadComponent.secondTeam_secondPlayerCompleteFlagURL = thumbFlagUrl
            }
        }
        // One of the two content flags is set according to isDoubleItem, which doubleItem above
        // also carries.
        if (isDoubleItem == true) headToHeadComponent.isHeadToHeadComponentWithDoublesPlayersData = true else headToHeadComponent.isHeadToHeadComponentWithSinglePlayersData = true
        return headToHeadComponent
    }

    //create Head 2 Head header label
    private fun createHeadToHeadHeaderLabel(headToHeadList: List<HeadToHead>): MatchesCustomModel {
        // Label row for the head-to-head block. totalGamesLabel comes from the first entry's game
        // through GlobalObjects.generateGameTitleForMatchStats; with an empty list or a null or
        // empty game it stays unset.
        val headToHeadComponentLabelModel = MatchesCustomModel()
        headToHeadComponentLabelModel.isHeadToHeadHeaderComponent = true

        if (headToHeadList.isNotEmpty() && null != headToHeadList[0].game) {
            val game = headToHeadList[0].game
            if (!game.isNullOrEmpty())
                headToHeadComponentLabelModel.totalGamesLabel = GlobalObjects.generateGameTitleForMatchStats(headToHeadList[0].game)
        }
        return headToHeadComponentLabelModel
    }

    //get participants list according to team id
    private fun getParticipantsListForTeam(teamId: String, participants: List<Participant>, differentiatorCode: String?): ArrayList<Participant> {
        // Collects the players whose id equals teamId, in the order they appear, stores the list
        // in participantsMap under teamId and returns it. A team id that matches no player gives
        // an empty list, which is still stored.
        val teamParticipants: ArrayList<Participant> = ArrayList()
        for (j in participants.indices) {
            if (participants[j].id.equals(teamId)) {
                // Any differentiatorCode other than OK, in any case, is appended to each matched
                // player's family name; code W, for example, adds " (W)". The change is made on
                // the Participant itself, so the header, head-to-head header and score rows all
                // show the suffix. Each parse decodes fresh objects, so the suffix is not added
                // twice.
                if (!differentiatorCode.equals("OK", true)) {
                    participants[j].playerFamilyName = participants[j].playerFamilyName + " (" + differentiatorCode + ")"
                }
                teamParticipants.add(participants[j])
            }
        }
        // parseMatchResponse replaces participantsMap just before these calls, so the entry lands
        // in this parse's map.
        participantsMap?.put(teamId, teamParticipants)
        return teamParticipants
    }

    //error state for matches feed (nothing to prepare)
    internal fun initErrorObjectForMatchesFeed() {
    }

    //call match feed api
    fun callMatchService(isRefreshRequired: Boolean, eventId: String?, matchId: String?, isDoubleItem: Boolean?) {
        // These fields outlive the call. The parse reads isDoubleItem, and onServiceResponse
        // builds the cache key from eventId and matchId when the reply arrives, so a second call
        // made before the first reply files that reply under the newer ids.
        this.eventId = eventId
        this.matchId = matchId
        this.isDoubleItem = isDoubleItem
        val data = JsonObject()
        // isRefreshRequired skips the cache. The key joins event and match ids, so each match has
        // its own entry. If the synchronous cache read throws, an error response is posted, as for
        // a failed request.
        if (!isRefreshRequired && cacheManager != null && cacheManager!!.isCacheIsValid(java.lang.Long.valueOf(matchCacheTime), matchPrefKey + eventId + matchId)) {
            try {
                parseMatchResponse(cacheManager?.getJSONObject(matchPrefKey + eventId + matchId))
            } catch (e: Exception) {
                e.printStackTrace()
                matchResponseLiveData.value = MatchResponseObject().apply { success = false }
            }
        } else {
            // Network path: the request goes to match_url/eventId/matchId with an empty JsonObject
            // as data. The reply arrives later through onServiceResponse or onServiceError under
            // matchCallbackTag.
            matchUrl = context?.getString(R.string.match_url)
            val networkUtility = NetworkUtility(this, matchCallbackTag)
            networkUtility.hitService(matchUrl + "/" + eventId + "/" + matchId, data, 0)
        }
    }

    //call match video service api
    fun callMatchVideoService(eventIdArray: JsonArray?) {
        // The video cache uses one key for every event. A valid entry goes to loadLiveVideos on a
        // Default-dispatcher coroutine, with "" if the read returns null, and a failed read posts
        // true at once. Otherwise the request body is {"eventIds": ...} built from
        // GlobalObjects.getIDsForAllEventsHappeningToday(), and the reply comes back under
        // videoCallbackTag.
        if (cacheManager != null && cacheManager!!.isCacheIsValid(java.lang.Long.valueOf(videoCacheTime), videoPrefKey)) {
            try {
                val cachedVideos = cacheManager?.getJSONObject(videoPrefKey)
                CoroutineScope(Dispatchers.Default).launch { loadLiveVideos(cachedVideos ?: "", this@MatchesViewModel) }
            } catch (e: Exception) {
                e.printStackTrace()
                liveVideoLiveData.value = true
            }
        } else {
            val url = context?.getString(R.string.match_generate_video_url)
            val networkUtility = NetworkUtility(this, videoCallbackTag)
            val genericMetaData = JsonObject()
            genericMetaData.add("eventIds", GlobalObjects.getIDsForAllEventsHappeningToday())
            networkUtility.hitService(url, genericMetaData, 1)
        }
    }

    //fill first team data
    fun fillFirstTeamData(participants: Participant?, matchesCustomModel: MatchesCustomModel) {
        // Fills the first-team first-player fields of a row from one participant; null leaves the
        // row untouched. The flag is the rtt resource string for that code, else the
        // CountriesModel flag URL, or "" when the code is not found.
        if (participants != null) {
            var countrFlagUrl: String? = null
            if (participants.countryCode != null && participants.countryCode.equals("rtt", true)) {
                countrFlagUrl = context?.getString(R.string.rtt_flag)!!
            } else {
                val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participants.countryCode)

                if (countryIndex != -1) countrFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!! else countrFlagUrl = ""
            }
            matchesCustomModel.firstTeam_firstPlayerFirstName = participants.playerGivenName
            matchesCustomModel.firstTeam_firstPlayerLastName = participants.playerFamilyName
            matchesCustomModel.firstTeam_firstPlayerDisplayName = participants.name
            matchesCustomModel.firstTeam_FirstPlayerCountryCode = participants.countryCode
            matchesCustomModel.firstTeam_FirstPlayerCompleteFlagURL = countrFlagUrl
        }
    }


    //fill second team data
    fun fillSecondTeamData(participants: Participant?, matchesCustomModel: MatchesCustomModel) {
        // Writes the first-team second-player fields, the partner shown on the same row as
        // fillFirstTeamData's player; null leaves the row untouched. The flag rule is the same as
        // in fillFirstTeamData.
        if (participants != null) {
            //the name parts are not used further
            val playerName = participants.name?.split(" ") as ArrayList<String>
            if (playerName.isNotEmpty()) {
                val firstName = playerName[0]
                if (playerName.size > 1) {
                    val lastName = playerName[1]
                }
            }
            var countrFlagUrl: String? = null

            if (participants.countryCode != null && participants.countryCode.equals("rtt", true)) {
                countrFlagUrl = context?.getString(R.string.rtt_flag)!!
            } else {
                val countryIndex: Int = CountriesModel.getCountryIndexFromCountryCode(participants.countryCode)

                if (countryIndex != -1) countrFlagUrl = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL!! else countrFlagUrl = ""
            }

            matchesCustomModel.firstTeam_secondPlayerFirstName = participants.playerGivenName
            matchesCustomModel.firstTeam_secondPlayerLastName = participants.playerFamilyName
            matchesCustomModel.firstTeam_secondPlayerDisplayName = participants.name
            matchesCustomModel.firstTeam_secondPlayerCountryCode = participants.countryCode
            matchesCustomModel.firstTeam_secondPlayerCompleteFlagURL = countrFlagUrl
        }
    }



    //parse player video response
    fun parseVideoResponse(response: String?) {
        // The map is replaced before decoding, so a response that fails to decode leaves it empty.
        // The entry key is the eventId from the latest callMatchService, or "" when that is null.
        // true is posted on the main thread in every case once decoding ends.
        CoroutineScope(Dispatchers.Default).launch {
            liveVideosMap = LinkedHashMap()
            try {
                val liveVideosData = Gson().fromJson(response, LiveVideosData::class.java)
                if (liveVideosData != null) liveVideosMap?.put(eventId ?: "", liveVideosData)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                liveVideoLiveData.value = true
            }
        }
    }

    //parse match feed response
    fun parseMatchResponse(response: String?) {
        // Runs on a new Default-dispatcher coroutine, so callers return before any rows exist and
        // the result arrives only through matchResponseLiveData. Row order: optional match header,
        // score header, one row per score, venue row, then for matches that aren't upcoming the
        // head-to-head label, player header and eight stat rows, and finally past matches.
        CoroutineScope(Dispatchers.Default).launch {
            isLiveGame = false

            // Row indexes reported to the screen. They stay 0 when the matching rows are not
            // built, as the head-to-head indexes do for an upcoming match.
            var firstTeamSameHandPosition = 0
            var secondTeamSameHandPosition = 0
            var headToHeadComponentPosition = 0
            var headToHeadLabelComponentPosition = 0
            val matchResponse = MatchResponseObject()
            val matchesList = ArrayList<MatchesCustomModel>()
            var matchesDTO: MatchesDTO? = null
            val gson = Gson()

            // A Gson failure is swallowed and leaves matchesDTO null.
            try {
                matchesDTO = gson.fromJson(response, MatchesDTO::class.java)
            } catch (ignore: Exception) {
            }

            // For a null DTO or null data, initErrorObjectForMatchesFeed runs on the main thread
            // and the coroutine returns. That method does nothing, so no value is posted and
            // observers keep the previous one.
            if (matchesDTO == null) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForMatchesFeed()
                }
                return@launch
            }
            if (matchesDTO.data == null) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForMatchesFeed()
                }
                return@launch
            }

            var isUpcomingGame = false

            if (matchesDTO.data.detail != null) {
                val detail = matchesDTO.data.detail
                if (!detail.status.isNullOrEmpty()) {
                    // Status is compared ignoring case: LIVE marks a live game, UPCOMING skips the
                    // head-to-head block, and COMPLETED or any other value changes nothing.
                    if (detail.status.equals("LIVE", true)) isLiveGame = true else if (detail.status.equals("UPCOMING", true)) isUpcomingGame = true else if (detail.status.equals("COMPLETED", true)) {
                    }
                }
            }
            var hasVideo = false
            // Only a live match with a non-empty detail url counts as having video. That url goes
            // into the response, and the match header row is then left out.
            if (isLiveGame && null != matchesDTO.data.detail.url) {
                val url: String = matchesDTO.data.detail.url
                if (url.isNotEmpty()) {
                    hasVideo = true
                    matchResponse.liveVideoURL=matchesDTO.data.detail.url
                }
            }
            var firstTeamUniqueId: String? = ""
            var secondTeamUniqueId: String? = ""
            var firstTeamIrm: String? = ""
            var secondTeamIrm: String? = ""
            // Fresh map for this parse; getParticipantsListForTeam fills it, and the score and
            // past-match builders read it.
            participantsMap = HashMap()
            val scoresT = matchesDTO.data.scores
            if (scoresT != null) {
                // Sorts data.scores in place by Score's own ordering, so the ids read here and the
                // score rows built later share one order: entry 0 is the first team and entry 1
                // the second.
                scoresT.sort()
                val scoreList: List<Score>? = matchesDTO.data.scores
                if (scoreList != null && scoreList.isNotEmpty() && scoreList.size >= 1) {
                    firstTeamUniqueId = scoreList[0].id
                    firstTeamIrm = scoreList[0].irm
                    if (scoreList.size >= 2) {
                        secondTeamUniqueId = scoreList[1].id
                        secondTeamIrm = scoreList[1].irm
                    }
                }
            }
            var participantHomeT: ArrayList<Participant> = ArrayList()
            var participantHomeAwayT: ArrayList<Participant> = ArrayList()
            // Each team id filters the full participants list, and a null participants list counts
            // as empty. The irm value of that team's score decides the family name suffix.
            if (!firstTeamUniqueId.isNullOrEmpty()) {
                val list = getParticipantsListForTeam(firstTeamUniqueId, matchesDTO.data.participants ?: emptyList(), firstTeamIrm)
                participantHomeT = list
            }
            if (!secondTeamUniqueId.isNullOrEmpty()) {
                val list = getParticipantsListForTeam(secondTeamUniqueId, matchesDTO.data.participants ?: emptyList(), secondTeamIrm)
                participantHomeAwayT = list
            }
            // Sorted by Participant's own ordering, so index 0 is the player who fills the
            // first-player fields.
            participantHomeT.sort()
            participantHomeAwayT.sort()

            if (!hasVideo) {
                val matchHeader = createHeaderObject(participantHomeT, participantHomeAwayT, matchesDTO)
                matchesList.add(matchHeader)
            }



            run {
                val scoreHeader = createScoreHeaderObject()
                matchesList.add(scoreHeader)
            }
            val scores = matchesDTO.data.scores

            if (scores?.isNotEmpty() == true) {
                for (i in matchesDTO.data.scores.indices) {
                    val rowObject = generateRowForScoreObject(matchesDTO, i, matchesDTO.data.scores[i])
                    matchesList.add(rowObject)
                    // Row 0's index becomes scoreIndexForTeam1 and each later row's index
                    // overwrites scoreIndexForTeam2, so with three or more scores the last row
                    // wins. With the header at 0, the score header at 1 and two scores, the values
                    // are 2 and 3; with a live video and no header they are 1 and 2.
                    if (i == 0) firstTeamSameHandPosition = matchesList.size - 1 else secondTeamSameHandPosition = matchesList.size - 1
                }
            }
            val tableComponent = createTableObject(matchesDTO)
            matchesList.add(tableComponent)
            // The list size after the venue row is the index the next row will take; with header,
            // score header, two score rows and venue it is 5.
            matchResponse.videoPosition = matchesList.size
            if (!isUpcomingGame) {
                val finalHeadToHead = matchesDTO.data.headToHead
                val headToHeadLabel = createHeadToHeadHeaderLabel(finalHeadToHead ?: emptyList())
                matchesList.add(headToHeadLabel)
                // In the example above the label sits at 5, the player header at 6, and
                // headToHeadComponentPosition is 7, the first of the eight stat rows.
                headToHeadLabelComponentPosition = matchesList.size - 1
                val headToHeadPlayersHeader = createHeadToHeaderPlayerHeaderComponent(matchesDTO, participantHomeT, participantHomeAwayT)
                matchesList.add(headToHeadPlayersHeader)
                headToHeadComponentPosition = matchesList.size
                createHeadToHeadTableComponent(matchesDTO, matchesList, firstTeamUniqueId, secondTeamUniqueId)
            }
            // Past matches are appended whatever the status, after the head-to-head block when
            // there is one.
            createPastMatchesComponent(matchesList, matchesDTO, isDoubleItem)

            // All result fields are set and posted together on the main thread, where
            // LiveData.setValue has to run.
            withContext(Dispatchers.Main) {
                matchResponse.success = true
                matchResponse.gameLive = isLiveGame
                matchResponse.matchDataList = matchesList
                matchResponse.scoreIndexForTeam1 = firstTeamSameHandPosition
                matchResponse.scoreIndexForTeam2 = secondTeamSameHandPosition
                matchResponse.matchStatsFirstItemIndexForAppSync = headToHeadComponentPosition
                matchResponse.headToHeadHeaderIndexForAppSync = headToHeadLabelComponentPosition
                matchResponse.firstTeamID = firstTeamUniqueId
                matchResponse.secondTeamID = secondTeamUniqueId
                matchResponseLiveData.value = matchResponse
            }
        }
    }

    /**
     * The two tags are checked separately. A match failure posts success = false; a video failure
     * posts true, the same finished signal a successful video parse gives.
     */
    override fun onServiceError(serviceTag: String?) {

        if (serviceTag.equals(matchCallbackTag)) {
            val errorResponse = MatchResponseObject()
            errorResponse.success=false
            matchResponseLiveData.value = errorResponse
        }
        if (serviceTag.equals(videoCallbackTag)) {
            liveVideoLiveData.value = true
        }
    }

    /**
     * The raw body is stored with the current time before parsing, whatever it contains, and the
     * match key uses the eventId and matchId held when the reply arrives. The video body is stored
     * under the shared key and handed to loadLiveVideos on a Default coroutine, with "" in place
     * of a null body.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag.equals(matchCallbackTag)) {
            cacheManager?.saveObjectToPreference(matchPrefKey + eventId + matchId, response, System.currentTimeMillis())
            parseMatchResponse(response)
        } else if (serviceTag.equals(videoCallbackTag)) {
            cacheManager?.saveObjectToPreference(videoPrefKey, response, System.currentTimeMillis())
            CoroutineScope(Dispatchers.Default).launch { loadLiveVideos(response ?: "", this@MatchesViewModel) }
        }
    }
}
