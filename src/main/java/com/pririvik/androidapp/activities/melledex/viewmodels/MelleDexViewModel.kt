/*
 * Loads event group data, group standings, team match lists and team sub-matches, and turns them
 * into flat GroupData rows for list screens. Each call* method stores its request parameters in
 * fields. It then either re-parses a cached response that CacheManager holds under a key built
 * from those parameters, or sends a request through NetworkUtility with a callback tag.
 * onServiceResponse and onServiceError route by that tag: a response is cached under the same key
 * and handed to a parse* method, which works on Dispatchers.Default and builds rows with the add*
 * helpers. Results and failure objects reach screens through the LiveData that the observe*
 * methods return.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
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
import app.common.EntriesKeyBuilder
import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import kotlinx.coroutines.withContext

/**
 * Acts as its own IServiceResponse, so every NetworkUtility it creates reports back to
 * onServiceResponse or onServiceError of this instance.
 */
class MelleDexViewModel(application: Application) : AndroidViewModel(application),IServiceResponse {
    /**
     * Endpoint URLs are read from string resources at request time; each stays null until its
     * call* method first sends a request.
     */
    var teamSubMatchesUrl: String? = null
    var groupDetailsUrl: String? = null
    var groupTeamMatchesUrl: String? = null
    var groupListUrl: String? = null
     /**
      * Maps a team id to that team's participants for the match being built. GroupDetailsLoader
      * replaces it with a new map under groupDetailsLock, and addScoreRow reads it to fill the
      * player columns.
      */
     var participantsByTeam: HashMap<String, ArrayList<Participant>>?=null
    /**
     * Starts null and is never assigned in this class, so
     * getParticipantsListForIndividualMatchesTeam stores into it only after a caller has set a
     * map; addScoreRowIndividualMatches reads it.
     */
    var individualParticipantsByTeam: HashMap<String, ArrayList<IndividualMatchesParticipant>>?=null
    /**
     * Guards the rebuild of participantsByTeam, firstTeamName and secondTeamName in
     * GroupDetailsLoader, which can run on several Default threads at once when parses overlap.
     */
    private val groupDetailsLock = Any()

    /**
     * Last request parameters. onServiceResponse reads them again to rebuild the cache key, so
     * they must still hold the values of the request whose response arrives.
     */
    private var eventId: String? = null
    private var subEventCode: String? = null
    private var ageCategory: String? = null
    private var categoryCode: String? = null
    private var groupCode: String? = null
    private var teamMatchId:String? = null
    var countryOneRank: String? = null
    var countryTwoRank: String? = null
    private var subEventsUrl: String? = null
    var teamGroupsUrl: String? = null
    /**
     * Stores responses together with their save time. Every call* checks it for null before using
     * the cache, and saving through the safe call is skipped when it is null.
     */
    private var cacheManager: CacheManager? = CacheManager(getApplication<Application>())
    /**
     * Passed as text to EntriesKeyBuilder.isCacheLoadReq with a cache key; the same value applies
     * to all seven cache checks in this class.
     */
    private val cacheTime = "300000"
    /**
     * Each callback tag pairs with a cache key prefix. The full key appends the request
     * parameters, e.g. subEventsCacheKey + eventId, so each event has its own entry.
     */
    private val subEventsCallbackTag = "GROUPS_STANDING_SUBEVENTS_CALLBACK"
    private val subEventsCacheKey = "GROUPS_STANDING_SUBEVENTS_LIST"
    private var subEventsLiveData: MutableLiveData<GroupStandingSubeventsCustomModel> =
        MutableLiveData()

    /**
     * Team groups and the group list share parseTeamGroups but post to different LiveData: team
     * groups go to teamGroupsLiveData, and the group list goes to groupDetailsLiveData.
     */
    private val teamGroupsCallbackTag = "GROUPS_STANDING_GROUPS_CALLBACK"
    private val teamGroupsCacheKey = "GROUPS_STANDING_GROUPS"
    internal var teamGroupsLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()

    private val groupListCallbackTag = "GROUP_LIST_CALLBACK"
    private val groupListCacheKey = "GROUP_LIST"

    /**
     * Both tags serve one endpoint. The V2 tag and key are used when a groupCode is sent, and that
     * key then also ends with the groupCode.
     */
    private val groupDetailsCallbackTag = "GROUPS_STANDING_GROUPS_DETAILS_CALLBACK"
    private val groupDetailsV2CallbackTag = "GROUPS_STANDING_GROUPS_DETAILS_V2_CALLBACK"
    private val groupDetailCacheKey = "GROUPS_STANDING_GROUP_DETAIL"
    private val groupDetailV2CacheKey = "GROUPS_STANDING_GROUP_DETAIL_V2"

    /**
     * Keyed by eventId, subEventCode and groupCode only; ageCategory and categoryCode play no
     * part.
     */
    private val groupTeamMatchesCacheKey = "GROUP_TEAM_MATCHES"
    private val groupTeamMatchesCallbackTag = "GROUP_TEAM_MATCHES_CALLBACK"

    /**
     * Keyed by eventId and teamMatchId.
     */
    private val teamSubMatchesCallbackTag = "GROUPS_TEAM_SUBMATCHES_CALLBACK"
    private val teamSubMatchesCacheKey = "GROUPS_TEAM_SUBMATCHES"
    var teamSubMatchesLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()

    internal var groupDetailsLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()
    internal var groupTeamMatchesLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()
    /**
     * Team ids of the first two scores of the match currently being built. GroupDetailsLoader
     * writes them and getParticipantsListForTeam reads them at once.
     */
    var firstTeamName: String = ""
    var secondTeamName: String = ""

    var teamOneDisplayName: String? = ""
    var secondTeamDisplayName: String? = ""

    /**
     * Country names written by addScoreRowForTeam: position 0 fills the first, and any other
     * position fills the second.
     */
    var firstTeamCountryName:String? =""
    var secondTeamCountryName:String? =""

    /**
     * Application context, used only to read string resources such as endpoint URLs and the rtt
     * flag.
     */
    private var appContext: Context? = application.applicationContext
    private var wttDateUtils:WTTDateUtils= WTTDateUtils()

    internal fun addMatchComponentForIndividualMatches(
        matchDetails: MatchDetails?,
        match: Match?,
        isSingleRequestInProgress: Boolean
    ): GroupData {
        // Builds the header row of an individual match inside a team tie, copying the match number
        // and ids and passing the in-progress flag through unchanged.
        val groupData = GroupData()
        groupData.matchComponent = true
        groupData.matchNumber = matchDetails?.matchNum
        groupData.matchID = matchDetails?.matchId
        groupData.eventID = match?.eventId
        groupData.singleRequestInProgress = isSingleRequestInProgress
        // The result button shows only for status "completed" in any letter case; a null status
        // compares unequal, so the button stays hidden.
        if (matchDetails?.status.equals("completed", true)) {
            groupData.matchResultButtonHidden = false
        } else {
            groupData.matchResultButtonHidden = true
        }
        return groupData
    }

    /**
     * Builds one player row of a group match. index selects this side's entry in match.scores and,
     * by swap, the opposite side for game comparison, while score.teamId picks the players from
     * participantsByTeam. isSingles decides between one player and two.
     */
    private fun addScoreRow(match: Match?, index: Int?, score: Score?, isSingles: Boolean): GroupData {
        val groupData = GroupData()
        val scoreComponentModel = ScoreComponentModel()
        // Null when participantsByTeam holds no list for this team, which leaves the first
        // player's fields empty.
        val participantArrayList = participantsByTeam?.get(score?.teamId)
        val scoresList = match?.scores
        // index must be non-null whenever the match has scores; it is the position of score within
        // match.scores.
        val currentScore = if (scoresList == null) null else scoresList.get(index!!)
        val gameScoreList = ArrayList<GameScoreModel>()
        // Sorts the list stored in participantsByTeam in place, so positions 0 and 1 follow
        // Participant's natural order for every later row of that team.
        participantArrayList?.sort()
        val firstTeamFirstPlayerCountryCode: String
        if (participantArrayList != null) {
            val participant = participantArrayList.get(0)
            // Refugee team players use a dedicated flag instead of a country flag
            val flagUrl: String = if (participant?.countryCode != null && participant.countryCode.equals("rtt", true)) {
                appContext?.getString(R.string.rtt_flag)!!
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
            // Every player in the row shows the team's sortIndex as rank; a null sortIndex shows
            // "-".
            if (score?.sortIndex == null) {
                scoreComponentModel.firstTeam_firstPlayerRank = "-"
            } else {
                scoreComponentModel.firstTeam_firstPlayerRank = score?.sortIndex.toString()
            }
            // Append the irregular result code (injury, disqualification, retirement, walkover)
            if (score?.irm.equals("INJ", true) || score?.irm.equals("DSQ", true)
                || score?.irm.equals("RET", true) || score?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_firstPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_firstPlayerDisplayName} (${score?.irm})"
            }
            // The country code is kept for the doubles check at the end, where a missing code
            // counts as empty.
            if (scoreComponentModel.firstTeam_firstPlayerCountryCode != null) {
                firstTeamFirstPlayerCountryCode = scoreComponentModel.firstTeam_firstPlayerCountryCode!!
            } else {
                firstTeamFirstPlayerCountryCode = ""
            }
        } else {
            firstTeamFirstPlayerCountryCode = ""
        }
        val firstTeamSecondPlayerCountryCode: String
        // Doubles rows take the second player from position 1 of the same sorted team list and
        // repeat the flag, rank and result-code steps.
        if (!isSingles) {
            val participant = participantArrayList?.get(1)
            val flagUrl: String = if (participant?.countryCode != null && participant.countryCode.equals("rtt", true)) {
                appContext?.getString(R.string.rtt_flag)!!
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
            // Both partners get the same result-code suffix, because it comes from the team score
            // and not from the player.
            if (score?.irm.equals("INJ", true) || score?.irm.equals("DSQ", true)
                || score?.irm.equals("RET", true) || score?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_secondPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_secondPlayerDisplayName} (${score?.irm})"
            }
            if (scoreComponentModel.firstTeam_secondPlayerCountryCode != null) {
                firstTeamSecondPlayerCountryCode = scoreComponentModel.firstTeam_secondPlayerCountryCode!!
            } else {
                firstTeamSecondPlayerCountryCode = ""
            }
        } else {
            firstTeamSecondPlayerCountryCode = ""
        }
        // Always yields seven game cells; cells past the games played are blank.
        for (i in 0 until 7) {
            // A missing currentScore or scoreList counts as no games, so all seven cells stay blank.
            val scoreCount = currentScore?.scoreList?.size ?: 0
            val gameScoreModel = GameScoreModel()
            if (i < scoreCount) {
                // Picks the opponent entry: index 0 compares with 1, and any other index compares
                // with 0.
                val otherIndex = if (index == 0) 1 else 0
                if (scoresList!!.size > 0) {
                    // A cell is marked winner only when both sides have game lists and this side's
                    // number is strictly greater. Example: own games 11,7,11 against 9,11,5 mark
                    // cells 0 and 2, and cells 3 to 6 stay blank. A tie such as 10 against 10
                    // marks neither side.
                    if (!scoresList[index!!].scoreList.isNullOrEmpty() && !scoresList[otherIndex].scoreList.isNullOrEmpty()) {
                        val ownGameScore = Integer.valueOf(scoresList[index].scoreList?.get(i))!!
                        if (ownGameScore > Integer.valueOf(scoresList[otherIndex].scoreList?.get(i)!!)) {
                            gameScoreModel.winner = true
                        }
                    }
                }
                gameScoreModel.score = currentScore!!.scoreList?.get(i).toString()
            } else {
                gameScoreModel.score = ""
            }
            gameScoreList.add(gameScoreModel)
        }
        // A null gamesWon gives "0"; any other value is shown through its text form.
        if (currentScore?.gamesWon?.toString().isNullOrEmpty()) {
            scoreComponentModel.totalPoints = "0"
        } else {
            scoreComponentModel.totalPoints = currentScore?.gamesWon.toString()
        }
        scoreComponentModel.scoreArrayList = gameScoreList
        // Row type is one of three: singles, doubles with both partners from the same country
        // (codes compared ignoring case), or doubles from different countries. Two missing codes
        // both become empty and count as the same country.
        if (isSingles) {
            groupData.scoreComponent = true
        } else if (firstTeamFirstPlayerCountryCode.equals(firstTeamSecondPlayerCountryCode, true)) {
            groupData.doubleSameCountryScoreComponent = true
        } else {
            groupData.doubleDifferentCountryScoreComponent = true
        }
        groupData.playerDataModel = scoreComponentModel
        return groupData
    }

    /**
     * Builds a team row for a team tie. The rank comes from sortIndex and the points from
     * gamesWon, and teamName also serves as the country code for the name lookup. As a side effect
     * on this ViewModel, position 0 fills firstTeamCountryName and any other position fills
     * secondTeamCountryName.
     */
    internal fun addScoreRowForTeam(match: Match?, position: Int, score: Score?): GroupData {
        val groupData = GroupData()
        val scoreComponentModel = ScoreComponentModel()
        groupData.teamMatchesScoreComponent = true
        if (score?.sortIndex == null) {
            scoreComponentModel.teamRank = "-"
        } else {
            scoreComponentModel.teamRank = score?.sortIndex.toString()
        }
        scoreComponentModel.totalPoints = score?.gamesWon
        scoreComponentModel.teamName = score?.teamName
        scoreComponentModel.teamCountryCode = score?.teamName
        scoreComponentModel.teamID = score?.teamId
        // An unknown code gives index -1 and leaves the country name null.
        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(score?.teamName)
        val countryName = if (countryIndex != -1) CountriesModel.getCountryDataList()?.get(countryIndex)?.countryName else null
        scoreComponentModel.teamCountryName = countryName
        if (position == 0) {
            firstTeamCountryName = countryName
        } else {
            secondTeamCountryName = countryName
        }
        // The flag comes from organization, not teamName. "rtt" in any case uses the string
        // resource and returns early, skipping the country lookup.
        if (score?.organization != null && score.organization.equals("rtt", true)) {
            scoreComponentModel.fistTeam_firstPlayerCompleteFlagURL = appContext?.getString(R.string.rtt_flag)!!
            groupData.playerDataModel = scoreComponentModel
            return groupData
        }
        val organizationIndex = CountriesModel.getCountryIndexFromCountryCode(score?.organization)
        if (organizationIndex != -1) {
            scoreComponentModel.fistTeam_firstPlayerCompleteFlagURL =
                CountriesModel.getCountryDataList()?.get(organizationIndex)?.completeFlagURL!!
        } else {
            scoreComponentModel.fistTeam_firstPlayerCompleteFlagURL = ""
        }
        groupData.playerDataModel = scoreComponentModel
        return groupData
    }

    /**
     * Same row layout as addScoreRow, for the individual matches of a team tie, with three
     * differences. Players come from individualParticipantsByTeam, and no rank is shown
     * (rankHidden). When this side has no game list, the score list stays empty instead of holding
     * seven blank cells.
     */
    internal fun addScoreRowIndividualMatches(
        matchDetails: MatchDetails?,
        index: Int?,
        score: IndividualMatchesScores?,
        isSingles: Boolean
    ): GroupData {
        val groupData = GroupData()
        val scoreComponentModel = ScoreComponentModel()
        groupData.rankHidden = true
        val participantArrayList = individualParticipantsByTeam?.get(score?.teamId)
        val scoresList = matchDetails?.scores
        // index must be non-null when scores are present; it selects this side and, by a 0/1 swap,
        // the opponent.
        val currentScore = if (scoresList == null) null else scoresList.get(index!!)
        val gameScoreList = ArrayList<GameScoreModel>()
        participantArrayList?.sort()
        val firstTeamFirstPlayerCountryCode: String
        if (participantArrayList != null) {
            val participant = participantArrayList.get(0)
            val flagUrl: String = if (participant?.countryCode != null && participant.countryCode.equals("rtt", true)) {
                appContext?.getString(R.string.rtt_flag)!!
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
            if (score?.irm.equals("INJ", true) || score?.irm.equals("DSQ", true)
                || score?.irm.equals("RET", true) || score?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_firstPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_firstPlayerDisplayName} (${score?.irm})"
            }
            if (scoreComponentModel.firstTeam_firstPlayerCountryCode != null) {
                firstTeamFirstPlayerCountryCode = scoreComponentModel.firstTeam_firstPlayerCountryCode!!
            } else {
                firstTeamFirstPlayerCountryCode = ""
            }
        } else {
            firstTeamFirstPlayerCountryCode = ""
        }
        val firstTeamSecondPlayerCountryCode: String
        if (!isSingles) {
            val participant = participantArrayList?.get(1)
            val flagUrl: String = if (participant?.countryCode != null && participant.countryCode.equals("rtt", true)) {
                appContext?.getString(R.string.rtt_flag)!!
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
            if (score?.irm.equals("INJ", true) || score?.irm.equals("DSQ", true)
                || score?.irm.equals("RET", true) || score?.irm.equals("WO", true)
            ) {
                scoreComponentModel.firstTeam_secondPlayerDisplayName =
                    "${scoreComponentModel.firstTeam_secondPlayerDisplayName} (${score?.irm})"
            }
            if (scoreComponentModel.firstTeam_secondPlayerCountryCode != null) {
                firstTeamSecondPlayerCountryCode = scoreComponentModel.firstTeam_secondPlayerCountryCode!!
            } else {
                firstTeamSecondPlayerCountryCode = ""
            }
        } else {
            firstTeamSecondPlayerCountryCode = ""
        }
        // Game cells are built only when this side has at least one game. Seven cells are then
        // made as in addScoreRow, with a strictly greater number marking the winner.
        if (currentScore?.scoreList != null) {
            if (currentScore?.scoreList?.size!! > 0) {
                for (i in 0 until 7) {
                    val scoreCount = currentScore?.scoreList?.size!!
                    val gameScoreModel = GameScoreModel()
                    if (i < scoreCount) {
                        val otherIndex = if (index == 0) 1 else 0
                        if (scoresList!!.size > 0) {
                            if (!scoresList[index!!].scoreList.isNullOrEmpty() && !scoresList[otherIndex].scoreList.isNullOrEmpty()) {
                                if (scoresList[index].scoreList?.get(i)!!.toInt() > scoresList[otherIndex].scoreList?.get(i)!!.toInt()) {
                                    gameScoreModel.winner = true
                                }
                            }
                        }
                        gameScoreModel.score = currentScore!!.scoreList?.get(i).toString()
                    } else {
                        gameScoreModel.score = ""
                    }
                    gameScoreList.add(gameScoreModel)
                }
            }
        }
        // A null gamesWon becomes "0", as in addScoreRow.
        if (currentScore?.gamesWon?.toString().isNullOrEmpty()) {
            scoreComponentModel.totalPoints = "0"
        } else {
            scoreComponentModel.totalPoints = currentScore?.gamesWon.toString()
        }
        scoreComponentModel.scoreArrayList = gameScoreList
        if (isSingles) {
            groupData.scoreComponent = true
        } else if (firstTeamFirstPlayerCountryCode.equals(firstTeamSecondPlayerCountryCode, true)) {
            groupData.doubleSameCountryScoreComponent = true
        } else {
            groupData.doubleDifferentCountryScoreComponent = true
        }
        groupData.playerDataModel = scoreComponentModel
        return groupData
    }

    /**
     * Builds the table and time row placed before the score rows of a group match; isSingles picks
     * the singles or doubles table style.
     */
    private fun addTableComponent(match: Match?, isSingles: Boolean): GroupData {
        val groupData = GroupData()
        if (isSingles) {
            groupData.singleMatchTable = true
        } else {
            groupData.doubleMatchTable = true
        }
        // The date comes from formattedDateForTeamMatches. A null startTime appears as the text
        // "null" after the space, since string templates print null that way.
        val formattedDate = wttDateUtils.formattedDateForTeamMatches(match?.startData)
        groupData.tableDateTime = "$formattedDate ${match?.startTime}"
        // tableNumber is used when non-empty; otherwise table is used, even when it is null too.
        if (!match?.tableNumber.isNullOrEmpty()) {
            groupData.tableNumber = match?.tableNumber
        } else {
            groupData.tableNumber = match?.table
        }
        groupData.matchID = match?.matchId
        groupData.eventID = match?.eventId
        groupData.colorCode = ""
        if (match?.status.equals("completed", true)) {
            groupData.tableResultButtonHidden = false
        } else {
            groupData.tableResultButtonHidden = true
        }
        return groupData
    }

    /**
     * Team-tie version of the table row. The caller decides whether the result button is hidden,
     * and the sides' ranks are copied only when it shows.
     */
    internal fun addTableComponentForTeam(match: Match?, isResultButtonHidden: Boolean): GroupData {
        val groupData = GroupData()
        groupData.tableComponentForTeam = true
        groupData.tableResultButtonHidden = isResultButtonHidden
        val formattedDate = wttDateUtils.formattedDateForTeamMatches(match?.startData)
        groupData.tableDateTime = "$formattedDate ${match?.startTime}"
        if (!match?.tableNumber.isNullOrEmpty()) {
            groupData.tableNumber = match?.tableNumber
        } else {
            groupData.tableNumber = match?.table
        }
        groupData.matchID = match?.matchId
        groupData.eventID = match?.eventId
        groupData.colorCode = ""
        if (!isResultButtonHidden) {
            // Needs non-null scores when the button shows. Index 0 fills countryOneRank and every
            // later index fills countryTwoRank, so with three entries the third wins. A null
            // sortIndex becomes the text "null".
            val size = match?.scores!!.size
            for (i in 0 until size) {
                val score = match?.scores?.get(i)
                if (i == 0) {
                    groupData.countryOneRank = score?.sortIndex.toString()
                } else {
                    groupData.countryTwoRank = score?.sortIndex.toString()
                }
            }
        }
        return groupData
    }

    /**
     * Appends one participant row per entry to groupDataList, choosing a singles or doubles
     * layout. Null match counters are set to 0 on the participant objects themselves, so the
     * objects in the caller's list change.
     */
    internal fun generateParticipantsData(participants: List<Participant>?, groupDataList: ArrayList<GroupData>) {
        val size = participants!!.size
        for (i in 0 until size) {
            val groupData = GroupData()
            if (participants[i]?.givenName2 != null) {
                // The second given name comes back as the text "null" for singles entries
                if (!participants[i]?.givenName2.equals("null")) {
                    // Partners count as same-country only when organization and organization2 are
                    // equal with letter case respected; two nulls also compare equal.
                    if (participants[i]?.organization.equals(participants[i]?.organization2)) {
                        groupData.doubleSameCountryParticipantItem = true
                    } else {
                        groupData.doubleDifferentCountryParticipantItem = true
                    }
                } else {
                    groupData.singleParticipantItem = true
                }
            } else {
                groupData.singleParticipantItem = true
            }
            // Null counters are replaced by 0 so the rows can show numbers; existing values are
            // left as they are.
            if (participants[i].matchLost == null) {
                participants[i].matchLost = 0
            }
            if (participants[i].matchWon == null) {
                participants[i].matchWon = 0
            }
            if (participants[i].matchPlayed == null) {
                participants[i].matchPlayed = 0
            }
            groupData.participant = participants[i]
            groupDataList.add(groupData)
        }
    }

    /**
     * Collects the participants whose teamId equals teamId exactly and returns them typed as Any,
     * so callers must cast. A null or empty teamId yields an empty list and stores nothing.
     */
    internal fun getParticipantsListForIndividualMatchesTeam(
        teamId: String?,
        participants: List<IndividualMatchesParticipant>
    ): Any {
        val participantArrayList = ArrayList<IndividualMatchesParticipant>()
        for (i in 0 until participants.size) {
            if (!teamId.isNullOrEmpty()) {
                if (participants[i]?.teamId != null) {
                    if (participants[i]?.teamId.equals(teamId)) {
                        participantArrayList.add(participants[i])
                    }
                }
            }
        }
        if (!teamId.isNullOrEmpty()) {
            individualParticipantsByTeam?.put(teamId, participantArrayList)
        }
        return participantArrayList
    }

    /**
     * Filters one match's participants by teamId and stores the list in participantsByTeam,
     * replacing any earlier list for that team. GroupDetailsLoader calls it for both teams of each
     * match before the score rows read the map.
     */
    private fun getParticipantsListForTeam(teamId: String, participants: List<Participant>): Any {
        val participantArrayList = ArrayList<Participant>()
        for (i in 0 until participants.size) {
            if (participants[i].teamId.equals(teamId)) {
                participantArrayList.add(participants[i])
            }
        }
        participantsByTeam?.put(teamId, participantArrayList)
        return participantArrayList
    }

    /**
     * LiveData.setValue needs the main thread, so this method and the other error builders must be
     * called there.
     */
    private fun initErrorObjectForGroupStandingSubEvents() {
        val groupStandingSubeventsCustomModel = GroupStandingSubeventsCustomModel()
        groupStandingSubeventsCustomModel.success = false
        subEventsLiveData.value = groupStandingSubeventsCustomModel
    }

    internal fun initErrorObjectForGroupTeamMatches() {
        val groupDetailsCustomModel = GroupDetailsCustomModel()
        groupDetailsCustomModel.success = false
        groupTeamMatchesLiveData.value = groupDetailsCustomModel
    }

    internal fun initErrorObjectForGroupTeamSubMatches() {
        val groupDetailsCustomModel = GroupDetailsCustomModel()
        groupDetailsCustomModel.success = false
        teamSubMatchesLiveData.value = groupDetailsCustomModel
    }

    /**
     * Team-groups failures go to teamGroupsLiveData; group list and group details failures go to
     * groupDetailsLiveData.
     */
    internal fun emitGroupDetailsError(isTeamGroups: Boolean){
        val groupDetailsCustomModel = GroupDetailsCustomModel()
        groupDetailsCustomModel.success = false
        if(isTeamGroups)
            teamGroupsLiveData.value = groupDetailsCustomModel
        else
            groupDetailsLiveData.value = groupDetailsCustomModel
    }
    /**
     * Loads the team groups of a category. Without a forced refresh and with a fresh cache entry,
     * the cached text is parsed and no request goes out. Otherwise the request sends only eventId
     * and subEventCode, while the cache key also includes ageCategory and categoryCode.
     */
    fun callGetTeamGroups(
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
        if (!isRefreshRequired && cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                cacheTime,
                "valueOf(cacheTime)",
                cacheManager,
                teamGroupsCacheKey + eventId + subEventCode + ageCategory + categoryCode
            )
        ) {
            // Errors thrown while the cache is read or the parse is started are only logged, and
            // the method returns without posting an error or sending a request.
            try {
                parseTeamGroups(
                    cacheManager?.getJSONObject(teamGroupsCacheKey + eventId + subEventCode + ageCategory + categoryCode),true
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        teamGroupsUrl = appContext?.getString(R.string.get_team_groups)
        NetworkUtility(this, teamGroupsCallbackTag)
            .hitService(teamGroupsUrl, jsonObject, 1)
    }

    /**
     * Loads group standings and matches. A non-empty groupCode selects the V2 key and tag and adds
     * groupCode to the request; both variants end in groupDetailsLiveData.
     */
    fun callGroupDetails(
        eventId: String?,
        subEventCode: String?,
        ageCategory: String?,
        categoryCode: String?,
        groupCode: String?,
        isRefreshRequired:Boolean
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode
        this.groupCode = groupCode
        // A true isRefreshRequired skips the cache lookup entirely and always sends a request.
        if (!isRefreshRequired) {
            if (!groupCode.isNullOrEmpty()) {
                if (cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                        cacheTime,
                        "valueOf(cacheTime)",
                        cacheManager,
                        groupDetailV2CacheKey + eventId + subEventCode + ageCategory + categoryCode + groupCode
                    )
                ) {
                    try {
                        parseGroupDetails(cacheManager?.getJSONObject(groupDetailV2CacheKey + eventId + subEventCode + ageCategory + categoryCode + groupCode),false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            } else {
                if (cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                        cacheTime,
                        "valueOf(cacheTime)",
                        cacheManager,
                        groupDetailCacheKey + eventId + subEventCode + ageCategory + categoryCode
                    )
                ) {
                    try {
                        // Without a groupCode the cached payload holds every group of the category
                        // and is built the same way, posting to groupDetailsLiveData.
                        parseGroupDetails(cacheManager?.getJSONObject(groupDetailCacheKey + eventId + subEventCode + ageCategory + categoryCode),false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return
                }
            }
        }
        val jsonObject = JsonObject()
        // The tag chosen here tells onServiceResponse which key to save under, so it must match
        // the key checked above.
        var callback=groupDetailsCallbackTag
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        jsonObject.addProperty("ageCategory", ageCategory)
        jsonObject.addProperty("categoryCode", categoryCode)
        if (!groupCode.isNullOrEmpty()) {
            jsonObject.addProperty("groupCode", groupCode)
            callback= groupDetailsV2CallbackTag
        }
        groupDetailsUrl = appContext?.getString(R.string.get_groups_detail)
        NetworkUtility(this, callback)
            .hitService(groupDetailsUrl, jsonObject, 1)
    }

    /**
     * Loads the list of groups through the same parser as team groups but into the group stream,
     * sending all four category parameters.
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
        if (!isRefreshRequired && cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                cacheTime,
                "valueOf(cacheTime)",
                cacheManager,
                groupListCacheKey + eventId + subEventCode + ageCategory + categoryCode
            ) ) {
            try {
                parseTeamGroups(
                    cacheManager?.getJSONObject(groupListCacheKey + eventId + subEventCode + ageCategory + categoryCode),false
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        jsonObject.addProperty("ageCategory", ageCategory)
        jsonObject.addProperty("categoryCode", categoryCode)
        groupListUrl = appContext?.getString(R.string.get_groups_list)
        NetworkUtility(this, groupListCallbackTag)
            .hitService(groupListUrl, jsonObject, 1)
    }

    /**
     * Loads the matches of one group of a team event; cache hits go straight to parseTeamMatches.
     */
    fun callGroupTeamMatches(
        eventId: String,
        subEventCode: String,
        groupCode: String,
        isRefreshRequired: Boolean
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.groupCode = groupCode
        if (!isRefreshRequired && cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                cacheTime,
                "valueOf(cacheTime)",
                cacheManager,
                groupTeamMatchesCacheKey + eventId + subEventCode + groupCode
            ) ) {
            try {
                parseTeamMatches(cacheManager?.getJSONObject(groupTeamMatchesCacheKey + eventId + subEventCode + groupCode))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("subEventCode", subEventCode)
        jsonObject.addProperty("groupCode", groupCode)
        groupTeamMatchesUrl = appContext?.getString(R.string.get_group_team_matches)

        NetworkUtility(this, groupTeamMatchesCallbackTag)
            .hitService(groupTeamMatchesUrl, jsonObject, 1)
    }

   /**
    * Loads the individual matches of one team tie. The two ranks are stored before the cache
    * check, so they are set whether the data comes from the cache or the network.
    */
   fun callGroupTeamMatchesIndividual(eventId: String, teamMatchId: String,isRefreshRequired: Boolean,countryOneRank: String?,countryTwoRank: String?) {
        this.eventId = eventId
        this.teamMatchId = teamMatchId
       this.countryOneRank=countryOneRank
       this.countryTwoRank=countryTwoRank
        if (!isRefreshRequired && cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                cacheTime,
                "valueOf(cacheTime)",
                cacheManager,
                teamSubMatchesCacheKey + eventId + teamMatchId
            ) ) {
            try {
                parseTeamSubMatches(cacheManager?.getJSONObject(teamSubMatchesCacheKey + eventId + teamMatchId) )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty("eventId", eventId)
        jsonObject.addProperty("teamMatchId", teamMatchId)
        teamSubMatchesUrl = appContext?.getString(R.string.get_group_team_submatches)
        NetworkUtility(this, teamSubMatchesCallbackTag).hitService(
            teamSubMatchesUrl, jsonObject, 1
        )

    }

    /**
     * Loads the sub-events of an event. Without a refresh only the cache is consulted, and a stale
     * or missing entry returns with nothing posted. A request goes out only when isRefreshRequired
     * is true, with eventId appended to the URL path, a null body and 0 as the last argument,
     * unlike the other requests.
     */
    fun callGroupsStandingSubEventsList(isRefreshRequired: Boolean, eventId: String?) {
        this.eventId = eventId

        if (!isRefreshRequired) {
            if (cacheManager != null && EntriesKeyBuilder.isCacheLoadReq(
                    cacheTime,
                    "valueOf(cacheTime)",
                    cacheManager,
                    subEventsCacheKey + eventId
                ) ) {
                try {
                    parseSubEvents(cacheManager?.getJSONObject(subEventsCacheKey + eventId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return
        }
        subEventsUrl = appContext?.getString(R.string.subevents_groups)
        NetworkUtility(this, subEventsCallbackTag)
            .hitService("$subEventsUrl/$eventId", null, 0)
    }


    /**
     * Runs on Dispatchers.Default; LoadMelleDexCoroutine builds the standings rows (header,
     * participants and footer of each group) and delivers them on the main thread. The flag picks
     * the team-groups stream or the group stream.
     */
    fun parseTeamGroups(responseData: String?,isTeamGroups:Boolean) {
        val gson = EntriesKeyBuilder.newGson()
        // Each call starts its own scope, so overlapping parses can finish in either order, and
        // the one that finishes later sets the LiveData last.
        val job = CoroutineScope(Dispatchers.Default).launch {
            LoadMelleDexCoroutine(gson, responseData, this@MelleDexViewModel, isTeamGroups).run()
        }

    }

    /**
     * Both details variants arrive here, from the cache and from the network. isTeamGroups is
     * passed as false, so the result always goes to groupDetailsLiveData.
     */
    fun parseGroupDetails(responseData: String?,isRefresh:Boolean) {
        val gson = EntriesKeyBuilder.newGson()
        val job = CoroutineScope(Dispatchers.Default).launch {
            GroupDetailsLoader(responseData, gson, false)
        }

    }

    /**
     * Runs SubEventsFetchLambda on Dispatchers.Default. SubEventsListPublisher and the
     * InitErrorTask methods call setValue directly, so whatever calls them must switch to the main
     * thread first.
     */
    private fun parseSubEvents(responseData: String?) {
        val gson = EntriesKeyBuilder.newGson()
        CoroutineScope(Dispatchers.Default).launch {
            SubEventsFetchLambda(gson, responseData)
        }

    }

    fun parseTeamMatches(responseData: String?) {
        val gson = EntriesKeyBuilder.newGson()
        CoroutineScope(Dispatchers.Default).launch {
            GroupDetailsFetchLambda(gson, responseData)
        }
    }

    fun parseTeamSubMatches(responseData: String?) {
        val gson = EntriesKeyBuilder.newGson()
        CoroutineScope(Dispatchers.Default).launch {
            loadMelleDexCoroutine2(gson, responseData)
        }
    }

    /**
     * Returns the same LiveData as observeGroupDetails, so observers of either receive the results
     * of both request variants.
     */
    fun observeGroupDetailsV2() : MutableLiveData<GroupDetailsCustomModel> {
        return groupDetailsLiveData
    }

    fun observeGroupDetails() : MutableLiveData<GroupDetailsCustomModel> {
        return groupDetailsLiveData
    }

    fun observeGroupStandingSubEvents(): MutableLiveData<GroupStandingSubeventsCustomModel> {
        return subEventsLiveData
    }

    fun observeGroupTeamMatches(): MutableLiveData<GroupDetailsCustomModel> {
        return groupTeamMatchesLiveData
    }
    fun observeGroupTeamSubMatches(): MutableLiveData<GroupDetailsCustomModel> {
        return teamSubMatchesLiveData
    }
fun observeTeamGroups(): MutableLiveData<GroupDetailsCustomModel> {
        return teamGroupsLiveData
    }


    /**
     * Posts a failure object to the stream the tag belongs to; unknown tags are ignored. It calls
     * setValue directly, so this callback must arrive on the main thread.
     */
    override fun onServiceError(serviceTag: String?) {
        if(serviceTag == subEventsCallbackTag){
            val groupStandingSubeventsCustomModel = GroupStandingSubeventsCustomModel()
            groupStandingSubeventsCustomModel.success = false
            subEventsLiveData.value = groupStandingSubeventsCustomModel
        } else if(serviceTag == teamGroupsCallbackTag){
            emitGroupDetailsError(true)
        } else if(serviceTag == groupListCallbackTag){
            emitGroupDetailsError(false)
        } else if(serviceTag == groupDetailsV2CallbackTag || serviceTag == groupDetailsCallbackTag) {
            emitGroupDetailsError(false)
        } else if(serviceTag == groupTeamMatchesCallbackTag){

            val groupDetailsCustomModel = GroupDetailsCustomModel()
            groupDetailsCustomModel.success = false
            groupTeamMatchesLiveData.value = groupDetailsCustomModel
        } else if(serviceTag == teamSubMatchesCallbackTag){
            val groupDetailsCustomModel = GroupDetailsCustomModel()
            groupDetailsCustomModel.success = false
            teamSubMatchesLiveData.value = groupDetailsCustomModel
        }
    }

    /**
     * Saves the raw response text with the current time under the key the matching call* method
     * checks, then parses it. The key is rebuilt from fields, so it is right only while no other
     * call* has changed them since the request.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag == subEventsCallbackTag) {
            cacheManager?.saveObjectToPreference(subEventsCacheKey + eventId,response,System.currentTimeMillis())
            parseSubEvents(response)
        } else if(serviceTag == teamGroupsCallbackTag){
            cacheManager?.saveObjectToPreference(teamGroupsCacheKey + eventId + subEventCode + ageCategory + categoryCode,response,System.currentTimeMillis())
            parseTeamGroups(response,true)
        } else if(serviceTag == groupListCallbackTag){
            cacheManager?.saveObjectToPreference(groupListCacheKey + eventId + subEventCode + ageCategory + categoryCode,response,System.currentTimeMillis())
            parseTeamGroups(response,false)
        }else if(serviceTag == groupDetailsV2CallbackTag) {
            cacheManager?.saveObjectToPreference(groupDetailV2CacheKey + eventId + subEventCode + ageCategory + categoryCode + groupCode,response,System.currentTimeMillis())
            parseGroupDetails(response,false)
        }else if(serviceTag == groupDetailsCallbackTag) {
            cacheManager?.saveObjectToPreference(groupDetailCacheKey + eventId + subEventCode + ageCategory + categoryCode,response,System.currentTimeMillis())
            parseGroupDetails(response,false)
        } else if(serviceTag == groupTeamMatchesCallbackTag){
            cacheManager?.saveObjectToPreference(groupTeamMatchesCacheKey + eventId + subEventCode + groupCode,response,System.currentTimeMillis())
            parseTeamMatches(response)
        } else if(serviceTag == teamSubMatchesCallbackTag){
            cacheManager?.saveObjectToPreference(teamSubMatchesCacheKey + eventId + teamMatchId,response,System.currentTimeMillis())
            parseTeamSubMatches(response)
        }
    }

    /**
     * Parses a GroupDetailsDto and flattens it: for each group a standings header and participant
     * rows, then one MATCHES label, then for each match a table row and one score row per score.
     * Missing JSON, missing data or success false each end on the main thread with a
     * ResetLoadingFlag step and no LiveData update.
     */
    private suspend fun GroupDetailsLoader(
        json: String?,
        gson: Gson,
        isTeamGroups: Boolean
    ) {
        var details: GroupDetailsDto? = null
        // A null json string also makes fromJson return null, so it takes the same first exit.
        try {
            details = gson.fromJson(json, GroupDetailsDto::class.java)
        } catch (e: Exception) {
            // details stays null when parsing fails
        }

        if (details == null) {
            withContext(Dispatchers.Main) { ResetLoadingFlagCoroutineA(this@MelleDexViewModel).run() }
            return
        }
        if (details.data == null) {
            withContext(Dispatchers.Main) { ResetLoadingFlagCoroutineB(this@MelleDexViewModel).run() }
            return
        }
        // Only an explicit false stops here; a missing success flag lets parsing go on.
        if (details.success == false) {
            withContext(Dispatchers.Main) { ResetLoadingFlagCoroutineC(this@MelleDexViewModel).run() }
            return
        }

        val groups = details.data?.event?.groups
        val result = ArrayList<GroupData>()
        // Joins the event name and the first group's full name with an em dash, e.g. "Men's
        // Singles" and "Group 3" give "Men's Singles—Group 3"; a missing part prints as "null".
        val headerTitle = "${details.data?.event?.eventName}\u2014${details.data?.event?.groups?.firstOrNull()?.groupFullName}"
        // Held across the whole build so that another loader cannot replace participantsByTeam and
        // the team names while score rows read them.
        synchronized(groupDetailsLock) {
        participantsByTeam = HashMap()
        // groups must be non-null here. Every group adds its own header before its participants,
        // so the header repeats once per group.
        for (i in groups!!.indices) {
            val item = GroupData()
            item.headerItem = true
            item.headerText = "GROUP STANDINGS"
            result.add(item)
            generateParticipantsData(groups[i]?.participants, result)
        }
        // The MATCHES label is added once, and only when the first group has matches; matches of
        // later groups follow it either way.
        if (groups.size >= 1) {
            if (groups[0]?.matches != null && groups[0]?.matches!!.size >= 1) {
                val item = GroupData()
                item.isMatchHeaderitem = true
                item.labelText = "MATCHES"
                result.add(item)
            }
        }
        for (j in groups.indices) {
            // Groups without a match list are skipped.
            val matches = groups[j]?.matches ?: continue
            for (i in matches.indices) {
                val item = matches[i]!!
                // Every match gets sortedDate before sort() runs on the match list.
                item.sortedDate = WTTDateUtils.getRawDateOfBirth(item.startData)
            }
            matches.sort()
            for (i in matches.indices) {
                val item = matches[i]!!
                var changeSet1 = false
                // The exact codes MS, WS, MT and WT use the singles layout; any other code, e.g.
                // XD, gets the doubles table and two-player rows.
                if (item.subEventCode.equals("MS") || item.subEventCode.equals("WS") ||
                    item.subEventCode.equals("MT") || item.subEventCode.equals("WT")
                ) {
                    changeSet1 = true
                }
                // Scores are sorted in place before the team ids are read, so scores[0] is the
                // first team in sort order and also index 0 for addScoreRow.
                item.scores!!.sort()
                // With fewer than two scores, the team names from the previous match, or the
                // initial empty strings, are kept.
                if (item.scores != null && item.scores!!.size >= 2) {
                    firstTeamName = item.scores!![0].teamId
                    secondTeamName = item.scores!![1].teamId
                }
                // Both team lists are stored before any score row reads participantsByTeam.
                getParticipantsListForTeam(firstTeamName, item.participants!!)
                getParticipantsListForTeam(secondTeamName, item.participants!!)
                result.add(addTableComponent(item, changeSet1))
                val s = item.scores!!
                s.sort()
                // k is the position in the sorted list, which addScoreRow uses to find this side
                // and its opponent.
                for (k in s.indices) {
                    val scoreRow = s[k]
                    result.add(addScoreRow(item, k, scoreRow, changeSet1))
                }
            }
        }
        }

        // Rows are published on the main thread, and isTeamGroups picks which LiveData receives
        // them.
        withContext(Dispatchers.Main) {
            val wrapper = GroupDetailsCustomModel()
            wrapper.success = true
            wrapper.groupsList = result
            wrapper.headerTitle = headerTitle
            if (isTeamGroups) {
                teamGroupsLiveData.value = wrapper
            } else {
                groupDetailsLiveData.value = wrapper
            }
        }
    }

    /**
     * The three InitErrorTask methods all post the same sub-events failure object; they call
     * setValue, so they must run on the main thread.
     */
    internal suspend fun InitErrorTaskOne() {
        initErrorObjectForGroupStandingSubEvents()
    }

    internal suspend fun InitErrorTaskTwo() {
        initErrorObjectForGroupStandingSubEvents()
    }

    internal suspend fun InitErrorTaskThree() {
        initErrorObjectForGroupStandingSubEvents()
    }

    /**
     * Wraps the parsed sub-events in a success model and sets it; like the error tasks, it must
     * run on the main thread.
     */
    internal suspend fun SubEventsListPublisher(
        list: ArrayList<SubEventsData>
    ) {
        val result = GroupStandingSubeventsCustomModel()
        result.success = true
        result.subEventsDataList = list
        subEventsLiveData.value = result
    }
}
