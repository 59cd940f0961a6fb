/*
 * Fetches a tournament's bracket draws, either from a cached response or from the bracket service,
 * and turns the response JSON into per-round columns of two-match bracket items that a screen
 * observes through LiveData. Requests go out through NetworkUtility under one callback tag, and
 * the answer comes back through the IServiceResponse callbacks, which hand it to parseDraws.
 * parseDraws runs on a background dispatcher under a mutex. It writes the current match's status,
 * id, date and table into fields, then calls createDataSetForEachMatch and fillDataSet, which read
 * those fields to fill one BracketsCustomDataSet. The finished model, or an error model with empty
 * lists, is set on the LiveData on the main thread.
 */
package com.pririvik.androidapp.activities.bracketsactivity

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomModel
import com.pririvik.androidapp.activities.bracketsactivity.model.TableData
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketMatchData
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.Participant
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.Score
import com.pririvik.androidapp.activities.draws.dto.DrawsDTO
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.WTTDateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * Acts as its own network callback: NetworkUtility is given this instance, so every request made
 * here ends in onServiceResponse or onServiceError.
 */
class BracketViewModel(application: Application) : AndroidViewModel(application), IServiceResponse {
    /**
     * Rebuilt by initTableObjectForFirstMatch for every bracket item and attached only to that
     * item's first match, so it must be set before createDataSetForEachMatch runs for the item.
     */
    private var tableData: TableData? = null
    private var bracketServiceUrl: String? = null
    /**
     * Set through setColorCode and copied into every item parseDraws builds; it stays null until
     * set.
     */
    private var colorCode: String? = null
    /**
     * Passed as a string to the cache age check in both request methods; a cached response is only
     * reused while the cache manager reports it within this limit.
     */
    private val cacheTimeout: String = "900000"
    var cacheManager: CacheManager? = CacheManager(getApplication())
    /**
     * These four tags are compared in fillDataSet to pick which match and team slots of
     * BracketsCustomDataSet get written; createDataSetForEachMatch picks the tag from the match
     * flag and the score index.
     */
    private var firstMatchFirstTeamTag: String = "FIRSTMATCH_FIRST_TEAM"
    private var firstMatchSecondTeamTag: String = "FIRSTMATCH_SECOND_TEAM"
    private var secondMatchFirstTeamTag: String = "SECONDMATCH_FIRST_TEAM"
    private var secondMatchSecondTeamTag: String = "SECONDMATCH_SECOND_TEAM"
    /**
     * The single output of the view model: each successful parse or error sets a new
     * BracketsCustomModel here, and observeBracketsAPI hands out this same object.
     */
    private var bracketsLiveData: MutableLiveData<BracketsCustomModel> = MutableLiveData()
    /**
     * These fields carry the first and second match of the item being built from parseDraws into
     * fillDataSet; only the first-team tag of each match reads them, so they must be assigned
     * before that call.
     */
    private var matchStatus: String = ""
    private var secondMatchStatus: String = ""
    private var matchId: String = ""
    private var secondMatchId: String = ""
    private var matchDate: String? = ""
    private var secondMatchDate: String? = ""
    /**
     * When true, fillDataSet also fills a second player per team, and parseDraws marks each item
     * as a double item.
     */
    var isDoubleRequest: Boolean? = false
    /**
     * Kept because parseDraws copies it into every item it builds.
     */
    var eventId: String? = ""
    private val callbackTag: String = "BRACKETS_SERVICE_CALLBACK"
    /**
     * The application context, used here only to read string resources.
     */
    private var context: Context? = application.applicationContext
    private var dateUtils: WTTDateUtils? = WTTDateUtils()
    /**
     * Serialises parseDraws runs, so two responses parsed at once cannot interleave their writes
     * to the shared match fields and tableData.
     */
    private val parseMutex = Mutex()
    /**
     * Loads the bracket. It uses the cached response when no refresh is asked for and the cache
     * manager reports the tag within cacheTimeout. Otherwise it posts a request whose answer
     * arrives later in onServiceResponse.
     */
    fun callBracketsService(
        isRefreshRequired: Boolean,
        eventId: String?,
        filterCode: String?,
        ageCategory: String?,
        isDoubleRequestInProgress: Boolean,
        isQualifierItem: Boolean,
        documentCode: String?
    ) {
        // Stored before the cache check, so a parse of cached data also uses the new doubles flag.
        isDoubleRequest = isDoubleRequestInProgress
        this.eventId = eventId
        if (!isRefreshRequired && this.cacheManager != null && cacheManager!!.isThisTagExistsAndLessThanTheCacheTime(
                cacheTimeout.toString(),
                callbackTag
            )
        ) {
            // A failure while reading the cache or starting the parse goes through showError, the
            // same path a service error takes.
            try {
                parseDraws(cacheManager?.getJSONObject(callbackTag))
            } catch (ex: Exception) {
                ex.printStackTrace()
                showError()
            }

        } else {
            // The request body holds eventId, ageCategory and isQualifier as plain properties, and
            // subEvent as a one-element array holding filterCode.
            val jsonObject = JsonObject()
            jsonObject.addProperty("eventId", eventId)
            jsonObject.addProperty("ageCategory", ageCategory)
            jsonObject.addProperty("isQualifier", isQualifierItem)
            val jsonArray = JsonArray()
            jsonArray.add(filterCode)
            jsonObject.add("subEvent", jsonArray)
            bracketServiceUrl = context?.getString(R.string.bracket_service)
            // The tag given here is what onServiceResponse and onServiceError check before acting,
            // so it must stay equal to callbackTag.
            val networkUtility = NetworkUtility(this, callbackTag)
            networkUtility.hitService(bracketServiceUrl, jsonObject, 1)
        }
    }

    /**
     * Follows the same cache-or-request flow as callBracketsService, but the body always sends
     * ageCategory "SEN" and isQualifier false, and isDoubleRequest keeps the value it already had.
     */
    fun callTeamsBracketsService(
        isRefreshRequired: Boolean,
        eventId: String?,
        filterCode: String?
    ) {
        isDoubleRequest = isDoubleRequest
        this.eventId = eventId
        if (!isRefreshRequired && this.cacheManager != null && cacheManager!!.isThisTagExistsAndLessThanTheCacheTime(
                cacheTimeout.toString(),
                callbackTag
            )
        ) {
            try {
                parseDraws(cacheManager?.getJSONObject(callbackTag))
            } catch (ex: Exception) {
                ex.printStackTrace()
                showError()
            }

        } else {
            val jsonObject = JsonObject()
            jsonObject.addProperty("eventId", eventId)
            jsonObject.addProperty("ageCategory", "SEN")
            jsonObject.addProperty("isQualifier", false)
            val jsonArray = JsonArray()
            jsonArray.add(filterCode)
            jsonObject.add("subEvent", jsonArray)
            bracketServiceUrl = context?.getString(R.string.bracket_service)
            val networkUtility = NetworkUtility(this, callbackTag)
            networkUtility.hitService(bracketServiceUrl, jsonObject, 1)
        }
    }


    /**
     * Writes one match of a bracket item into mediumModel. The scores are sorted first; the score
     * at index 0 becomes the first team and every later score the second team, and each team's
     * participants are looked up in map by the score's id. A null or empty score list leaves the
     * match's slots untouched, which is how a missing second match stays blank.
     */
    private fun createDataSetForEachMatch(
        isFirstMatch: Boolean,
        mediumModel: BracketsCustomDataSet,
        scoreList: List<Score>?,
        map: HashMap<String?, ArrayList<Participant>>?
    ) {
        if (scoreList != null && !scoreList.isEmpty()) {
            // Sorting uses Score's own ordering and reorders the list passed in. The team ids were
            // read before this sort, but the map is keyed by id, so lookups still match.
            // fillDataSet's opponent index also refers to this sorted order.
            Collections.sort(scoreList)

            val scoreSize = scoreList.size

            for (k in 0 until scoreSize) {
                val players = map?.get(scoreList[k].id)
                // Participant's own ordering decides which player lands at index 0, the one
                // fillDataSet shows first.
                players?.sort()
                if (isFirstMatch) {
                    // With more than two scores, each index from 1 upward writes the same
                    // second-team slots, so the last one written is what remains.
                    if (k == 0) {
                        fillDataSet(
                            mediumModel,
                            players,
                            scoreList[k],
                            scoreList,
                            k,
                            firstMatchFirstTeamTag
                        )
                    } else {
                        fillDataSet(
                            mediumModel,
                            players,
                            scoreList[k],
                            scoreList,
                            k,
                            firstMatchSecondTeamTag
                        )
                    }
                } else {
                    if (k == 0) {
                        fillDataSet(
                            mediumModel,
                            players,
                            scoreList[k],
                            scoreList,
                            k,
                            secondMatchFirstTeamTag
                        )
                    } else {
                        fillDataSet(
                            mediumModel,
                            players,
                            scoreList[k],
                            scoreList,
                            k,
                            secondMatchSecondTeamTag
                        )
                    }
                }
            }
        }

    }

    /**
     * Splits one match's participants into two lists, one per team id, and keys them in the
     * returned map by those ids. Participants with an empty id, or an id matching neither team,
     * are left out. participants must not be null, since its size is read with !!.
     */
    private fun generateParticipantsMap(
        participants: List<Participant>?,
        firstTeamId: String?,
        secondTeamId: String?
    ): HashMap<String?, ArrayList<Participant>> {
        val firstTeamList = ArrayList<Participant>()
        val secondTeamList = ArrayList<Participant>()
        val participantSize = participants!!.size
        val map = HashMap<String?, ArrayList<Participant>>()
        for (l in 0 until participantSize) {
            val participantObject = participants[l]
            val participantId = participantObject.id
            if (!participantId.isNullOrEmpty()) {
                if (isDoubleRequest == true) {
                    if (participantId == firstTeamId) {
                        firstTeamList.add(participants[l])
                    } else if (participantId == secondTeamId) {
                        secondTeamList.add(participants[l])
                    }
                } else {
                    if (GlobalConstants.isTeamsBrackets) {
                        if (participantId == firstTeamId) {
                            firstTeamList.add(participants[l])
                        } else if (participantId == secondTeamId) {
                            secondTeamList.add(participants[l])
                        }
                    } else {
                        if (participantId == firstTeamId) {
                            firstTeamList.add(participants[l])
                        } else if (participantId == secondTeamId) {
                            secondTeamList.add(participants[l])
                        }
                    }
                }
            }
        }
        // If both ids are equal, the second put replaces the first, so that key maps to the second
        // team's list.
        map[firstTeamId] = firstTeamList
        map[secondTeamId] = secondTeamList
        return map
    }

    /**
     * Returns the id of the first or second score entry, which parseDraws uses as a team id. It
     * gives "" when the list is null or empty, and also for the second team when the list has only
     * one entry.
     */
    private fun getMatchIdFromScoreObject(
        scoreObject: List<Score>?,
        isFirstTeamId: Boolean
    ): String? {
        var firstTeamId: String? = ""
        var secondTeamId: String? = ""
        if (scoreObject != null && !scoreObject.isEmpty()) {
            firstTeamId = scoreObject[0].id
            if (scoreObject.size >= 2) {
                secondTeamId = scoreObject[1].id
            }
        }
        return if (isFirstTeamId) firstTeamId else secondTeamId
    }

    /**
     * Both draw branches call this for the first match of each pair before its items are
     * filled.
     */
    private fun initTableObjectForFirstMatch(data: BracketMatchData?) {
        tableData = TableData()
        tableData!!.tableName = data?.table
        // The table time is parsed only when a match date is present; otherwise tableMatchTime
        // keeps TableData's default.
        if (!data?.matchDate.isNullOrEmpty()) {
            tableData?.tableMatchTime =
                dateUtils?.parseEventDetailsTableDate(data?.matchDate)
        }
    }


    /**
     * Fills one team's slots of medium from its players and score: display name, flag URL, rank, a
     * second player for doubles, a suffix for a special result, seven game scores with winner
     * flags, and the games-won total. tagValue chooses which slots get written. Only the
     * first-team tags also copy the match status, id, date and table from the view model's fields.
     */
    private fun fillDataSet(
        medium: BracketsCustomDataSet,
        players: ArrayList<Participant>?,
        scoreObject: Score?,
        scoreList: List<Score?>,
        indexOfScoreItem: Int,
        tagValue: String?
    ) {
        var footerObject: String? = ""
        var player1IDStr: String? = ""
        var player1CompleteFlagURL = ""
        var player2IDStr = ""
        var player2CompleteFlagURL = ""
        var players_Rank = ""
        val gameScoreArrayList = ArrayList<GameScoreModel>()
        // A missing games-won value is shown as "-".
        var total_wins = scoreObject?.gamesWon
        if (total_wins.isNullOrEmpty()) {
            total_wins = "-"
        }

        // Placeholder labels for a bye, a qualifier or an undecided entry; they only stand when
        // the team has no participants, because a found player's name replaces them below.
        if (scoreObject?.id.equals("BYE", true)) player1IDStr =
            GlobalApplication.appContext?.getString(R.string._bye_)!!

        if (scoreObject?.type.equals("QUAL", true)) {
            player1IDStr = context?.getString(R.string.qualifier)
        }
        if (scoreObject?.type.equals("TBD", true)) {
            player1IDStr = context?.getString(R.string.tbd)
        }
        if (players != null && players.size >= 1) {
            val player1 = players[0]
            player1IDStr = player1.name
            player1CompleteFlagURL = getCountryFlagUrl(player1.countryCode)
            players_Rank = player1.rank ?: ""
            // A second player is filled only for doubles and only when the team has at least two
            // participants; otherwise the second-player fields stay empty strings.
            if (isDoubleRequest == true && players.size >= 2) {
                val player2 = players[1]
                player2IDStr = player2.name
                player2CompleteFlagURL = getCountryFlagUrl(player2.countryCode)
            }
        } else {
            if (scoreObject?.id.equals("BYE", true)) player1IDStr =
                GlobalApplication.appContext?.getString(R.string._bye_)!!
            if (scoreObject?.type.equals("QUAL", true)) {
                player1IDStr = GlobalApplication.appContext?.getString(R.string.qualifier)!!
            }
            if (scoreObject?.type.equals("TBD", true)) {
                player1IDStr = GlobalApplication.appContext?.getString(R.string.tbd)!!
            }
            player1CompleteFlagURL = ""
            player2IDStr = ""
            player2CompleteFlagURL = ""
            players_Rank = ""
        }
        // The irm values INJ, DSQ, RET and WO are matched ignoring case and shown as a suffix in
        // their stored casing, for example "wo" gives " (wo)". Any other value leaves the suffix
        // empty. The suffix ends up in the first player's last-name slot.
        var returnedByString = ""
        if (scoreObject?.irm.equals("INJ", true)) returnedByString =
            returnedByString + " (" + scoreObject?.irm + ")"
        if (scoreObject?.irm.equals("DSQ", true)) returnedByString =
            returnedByString + " (" + scoreObject?.irm + ")"
        if (scoreObject?.irm.equals("RET", true)) returnedByString =
            returnedByString + " (" + scoreObject?.irm + ")"
        if (scoreObject?.irm.equals("WO", true)) returnedByString =
            returnedByString + " (" + scoreObject!!.irm + ")"
        footerObject = returnedByString
        // When scoreObject is present, this always builds seven GameScoreModel entries per team,
        // one per possible game, so both teams' lists line up. Entries past the team's played
        // games keep GameScoreModel's defaults.
        for (h in 0..6) {
            if (scoreObject != null) {
                val gameScoreList = scoreObject.scoreList
                val gameScoreSize = gameScoreList?.size!!
                val gameScoreModel = GameScoreModel()
                if (h < gameScoreSize) {
                    // The opponent is the other side of a two-score match: index 0 compares with
                    // 1, and any other index with 0. For games 11-7, 9-11 and 11-5, the team at
                    // index 0 gets winner flags for games 1 and 3, and the team at index 1 gets a
                    // flag for game 2.
                    val scoreToCompare = if (indexOfScoreItem == 0) {
                        1
                    } else {
                        0
                    }
                    // a game is marked as won when this side scored more points than the opponent
                    if (scoreList[indexOfScoreItem]?.scoreList != null && scoreList[scoreToCompare]?.scoreList != null) {
                        if (scoreList[indexOfScoreItem]?.scoreList?.size!! > h) {
                            if (scoreList[scoreToCompare]?.scoreList?.size!! > h) {
                                // Game scores are parsed with toInt, so a non-numeric game score
                                // throws here.
                                val ownScore = scoreList[indexOfScoreItem]?.scoreList?.get(h)?.toInt()!!
                                val opponentScore = scoreList[scoreToCompare]?.scoreList?.get(h)?.toInt()!!
                                if (ownScore > opponentScore) {
                                    gameScoreModel.isWinner = true
                                }
                            }
                        }
                    }
                    // The shown score is the raw value's toString, and it is set only for games
                    // that exist.
                    gameScoreModel.score = scoreObject.scoreList?.get(h).toString()
                }
                gameScoreArrayList.add(gameScoreModel)
            }
        }

        // The first-team branch of each match also sets the match-level fields. A status of "live"
        // or "completed", in any case, sets the live or past flag; anything else, including an
        // empty status, marks the game incomplete.
        if (tagValue == firstMatchFirstTeamTag) {
            if (!player1IDStr.equals(
                    GlobalApplication.appContext?.getString(R.string._bye_)
                )
            ) medium.firstMatch_firstTeam_firstPlayerFirstName =
                player1IDStr else medium.firstMatch_firstTeam_firstPlayerFirstName =
                player1IDStr
            medium.firstMatch_firstTeam_firstPlayerLastName = footerObject
            medium.firstMatch_firstTeam_FirstPlayerCompleteFlagURL = player1CompleteFlagURL
            medium.firstMatch_firstTeamPlayerRank = players_Rank

            medium.firstMatch_firstTeam_secondPlayerFirstName = player2IDStr
            medium.firstMatch_firstTeam_secondPlayerLastName = ""
            medium.firstMatch_firstTeam_secondPlayerCompleteFlagURL = player2CompleteFlagURL
            medium.firstMatch_firstTeamScoreArrayList = gameScoreArrayList
            medium.firstMatch_firstTeam_totalWins = total_wins
            if (matchStatus.equals("live", true)) medium.firstMatch_LiveGame =
                true else if (matchStatus.equals(
                    "completed",
                    true
                )
            ) medium.firstMatch_PastGame = true else medium.firstMatch_InCompleteGame = true
            medium.firstMatch_table = tableData
            medium.firstMatch_matchID = matchId
            medium.firstMatchDate = matchDate

        } else if (tagValue == firstMatchSecondTeamTag) {
            if (!player1IDStr.equals(
                    GlobalApplication.appContext?.getString(R.string._bye_)
                )
            ) medium.firstMatch_secondTeam_firstPlayerFirstName =
                player1IDStr else medium.firstMatch_secondTeam_firstPlayerFirstName =
                player1IDStr
            medium.firstMatch_secondTeam_firstPlayerLastName =
                footerObject
            medium.firstMatch_secondTeam_firstPlayerCompleteFlagURL =
                player1CompleteFlagURL
            medium.firstMatch_secondTeamPlayerRank =
                players_Rank

            medium.firstMatch_secondTeam_secondPlayerFirstName = player2IDStr
            medium.firstMatch_secondTeam_secondPlayerLastName = ""
            medium.firstMatch_secondTeam_secondPlayerCompleteFlagURL = player2CompleteFlagURL
            medium.firstMatch_secondTeamScoreArrayList = gameScoreArrayList
            medium.firstMatch_secondTeam_totalWins = total_wins

        } else if (tagValue == secondMatchFirstTeamTag) {
            if (!player1IDStr.equals(
                    GlobalApplication.appContext?.getString(R.string._bye_)
                )
            ) medium.secondGame_firstTeam_firstPlayerFirstName =
                player1IDStr else medium.secondGame_firstTeam_firstPlayerFirstName =
                player1IDStr
            medium.secondGame_firstTeam_firstPlayerLastName = footerObject
            medium.secondGame_firstTeam_FirstPlayerCompleteFlagURL = player1CompleteFlagURL
            medium.secondGame_firstTeamPlayerRank = players_Rank

            medium.secondGame_firstTeam_secondPlayerFirstName = player2IDStr
            medium.secondGame_firstTeam_secondPlayerLastName = ""
            medium.secondGame_firstTeam_secondPlayerCompleteFlagURL = player2CompleteFlagURL
            medium.secondMatch_firstTeamScoreArrayList = gameScoreArrayList
            medium.secondMatch_firstTeam_totalWins = total_wins
            if (secondMatchStatus.equals("live", true)) medium.secondMatch_LiveGame =
                true else if (secondMatchStatus.equals(
                    "completed",
                    true
                )
            ) medium.secondMatch_PastGame = true else medium.secondMatch_InCompleteGame = true
            // The second match never carries a table; only the first match of the item gets
            // tableData.
            medium.secondMatch_table = null
            medium.secondMatch_matchID = secondMatchId
            medium.secondMatchDate = secondMatchDate

        } else if (tagValue == secondMatchSecondTeamTag) {
            if (!player1IDStr.equals(
                    GlobalApplication.appContext?.getString(R.string._bye_)
                )
            ) medium.secondGame_secondTeam_firstPlayerFirstName =
                player1IDStr else medium.secondGame_secondTeam_firstPlayerFirstName =
                player1IDStr
            medium.secondGame_secondTeam_firstPlayerLastName = footerObject
            medium.secondGame_secondTeam_firstPlayerCompleteFlagURL = player1CompleteFlagURL
            medium.secondGame_secondTeamPlayerRank = players_Rank

            medium.secondGame_secondTeam_secondPlayerFirstName = player2IDStr
            medium.secondGame_secondTeam_secondPlayerLastName = ""
            medium.secondGame_secondTeam_secondPlayerCompleteFlagURL = player2CompleteFlagURL
            medium.secondMatch_secondTeamScoreArrayList = gameScoreArrayList
            medium.secondMatch_secondTeam_totalWins = total_wins
        }
    }

    /**
     * Resolves a country code to a flag URL. "rtt" in any case maps to a fixed string resource, a
     * code CountriesModel cannot find gives "", and a found code gives that country's
     * completeFlagURL.
     */
    private fun getCountryFlagUrl(countryCode: String?): String {
        var completeFlagURL: String? = null
        if (countryCode != null && countryCode.equals("rtt", true)) {
            return context?.getString(R.string.rtt_flag)!!
        }
        val countryIndexFromCountryCode = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        if (countryIndexFromCountryCode != -1) {
            val countryList = CountriesModel.getCountryDataList()
            if (countryList != null) {
                val countryObject = countryList[countryIndexFromCountryCode]
                if (countryObject != null) {
                    completeFlagURL = countryObject.completeFlagURL
                }
            }
            return completeFlagURL!!
        }
        return ""
    }

    /**
     * Posts an unsuccessful model. It sets LiveData.value directly, so callers must be on the main
     * thread, which is why parseDraws and onServiceError switch to it first.
     */
    fun showError() {
        val bracketDrawsModel = BracketsCustomModel()
        bracketDrawsModel.isSuccess = false
        // Empty lists, so that the screens show their no-data text.
        bracketDrawsModel.mainDrawList = ArrayList()
        bracketDrawsModel.qualificationList = ArrayList()
        bracketsLiveData.value = bracketDrawsModel
    }

    /**
     * Copied into every item built by later parses; items already posted keep the colour they were
     * built with.
     */
    fun setColorCode(colorCode: String) {
        this.colorCode = colorCode
    }

    /**
     * Parses a draws response off the main thread and sets the result on the LiveData from the
     * main thread. A response Gson cannot read, or one without data, ends in showError. Each data
     * entry whose type is exactly "Main Draw" or "Qualifying Draw" is walked category by category
     * and round by round, and each round becomes one BracketsColumnData column. Entries of any
     * other type are skipped.
     */
    fun parseDraws(response: String?) {
        // The mutex is held for the whole parse, so a second response waits until the first has
        // posted its model.
        CoroutineScope(Dispatchers.Default).launch { parseMutex.withLock {
            val gson = GsonBuilder().serializeNulls().create()
            val mainDrawList = ArrayList<BracketsColumnData>()
            var subEventList: ArrayList<BracketsCustomDataSet> = ArrayList()
            val qualificationList = ArrayList<BracketsColumnData>()
            var drawsDto: DrawsDTO?
            drawsDto = try {
                // Gson returns null for a null response string, so that case also takes the error
                // path below.
                gson.fromJson(response, DrawsDTO::class.java)
            } catch (ex: Exception) {
                null
            }

            if (drawsDto == null) {
                withContext(Dispatchers.Main) {
                    showError()
                }
                return@launch
            }
            val data = drawsDto.data

            if (data == null) {
                withContext(Dispatchers.Main) {
                    showError()
                }
                return@launch
            }

            val subEventSize = data.size


            for (it in 0 until subEventSize) {
                val list = data[it]
                // A null entry or a null type compares as false here, so such entries fall through
                // both draw branches.
                if (list?.type.equals("Main Draw")) {
                    val catgeorySize = list?.drawsData?.size

                    for (k in 0 until catgeorySize!!) {
                        val categoryObject = list?.drawsData?.get(k)
                        val subEventName = categoryObject?.subEvent
                        val categoryMatchObject = categoryObject?.data
                        val matchesSize = categoryMatchObject?.size!!
                        for (m in 0 until matchesSize) {
                            subEventList = ArrayList()
                            val subEventObject = categoryMatchObject[m]
                            val roundNo = subEventObject.round
                            var roundName = subEventObject.roundTitle
                            val order = subEventObject.order
                            val matchArr = subEventObject.data
                            val isOnlyWinnerItem: Boolean
                            val matchItemSize: Int
                            // A round with a single match, such as a final, makes one item marked
                            // as the last in its list. Otherwise matches are paired two per item
                            // with integer division, so 8 matches give 4 items.
                            if (matchArr.size == 1) {
                                isOnlyWinnerItem = true
                                matchItemSize = matchArr.size
                            } else {
                                isOnlyWinnerItem = false
                                matchItemSize = matchArr.size / 2
                            }
                            // each item pairs two consecutive matches of the round
                            var indexForTeam1 = 0
                            var indexForTeam2 = 1
                            for (n in 0 until matchItemSize) {
                                val mediumModel = BracketsCustomDataSet()
                                mediumModel.roundTitle = roundName
                                mediumModel.eventID = eventId
                                var firstMatchList: List<Participant>?
                                var firstMatchScoreList: List<Score>?
                                var secondMatchList: List<Participant>?
                                var secondMatchScoreList: List<Score>?

                                firstMatchList = matchArr[indexForTeam1].participants
                                firstMatchScoreList = matchArr[indexForTeam1].scores
                                // Stored in fields rather than locals because fillDataSet reads
                                // them when it writes the first match's first team.
                                matchStatus = matchArr[indexForTeam1].matchStatus
                                matchId = matchArr[indexForTeam1].matchId
                                matchDate = matchArr[indexForTeam1].matchDate
                                initTableObjectForFirstMatch(matchArr[indexForTeam1])
                                if (n < matchItemSize && !isOnlyWinnerItem) {
                                    secondMatchList = matchArr[indexForTeam2].participants
                                    secondMatchScoreList = matchArr[indexForTeam2].scores
                                    secondMatchStatus = matchArr[indexForTeam2].matchStatus
                                    secondMatchId = matchArr[indexForTeam2].matchId
                                    secondMatchDate = matchArr[indexForTeam2].matchDate
                                } else {
                                    // For a single-match round the second match stays null, so
                                    // createDataSetForEachMatch leaves its slots empty.
                                    secondMatchList = null
                                    secondMatchScoreList = null
                                }

                                if (isOnlyWinnerItem) {
                                    mediumModel.isLastItemInTheList = true
                                }
                                var firstMatchFirstTeamId: String?
                                var firstMatchSecondTeamId: String?
                                var secondMatchFirstTeamId: String?
                                var secondMatchSecondTeamId: String?
                                firstMatchFirstTeamId = getMatchIdFromScoreObject(
                                    firstMatchScoreList,
                                    true
                                )
                                firstMatchSecondTeamId = getMatchIdFromScoreObject(
                                    firstMatchScoreList,
                                    false
                                )
                                secondMatchFirstTeamId = getMatchIdFromScoreObject(
                                    secondMatchScoreList,
                                    true
                                )
                                secondMatchSecondTeamId = getMatchIdFromScoreObject(
                                    secondMatchScoreList,
                                    false
                                )

                                // Participants are grouped per team before the datasets are built;
                                // the second match gets a map only when it exists.
                                var firstMatchIdsMap: HashMap<String?, ArrayList<Participant>>?
                                firstMatchIdsMap =
                                    generateParticipantsMap(
                                        firstMatchList,
                                        firstMatchFirstTeamId,
                                        firstMatchSecondTeamId
                                    )
                                var secondMatchIdsMap1: HashMap<String?, ArrayList<Participant>>? = null
                                if (secondMatchList != null) {
                                    secondMatchIdsMap1 =
                                        generateParticipantsMap(
                                            secondMatchList,
                                            secondMatchFirstTeamId,
                                            secondMatchSecondTeamId
                                        )
                                }

                                //first match creation from service response


                                createDataSetForEachMatch(
                                    true,
                                    mediumModel,
                                    firstMatchScoreList,
                                    firstMatchIdsMap
                                )

                                //second match creation from service response

                                createDataSetForEachMatch(
                                    false,
                                    mediumModel,
                                    secondMatchScoreList,
                                    secondMatchIdsMap1
                                )

                                //sub event prepared

                                if (isDoubleRequest == true) mediumModel.isDoubleItem = true
                                // colorCode and the doubles flag are set after both matches are
                                // filled, and the item then joins this round's column.
                                mediumModel.colorCode = colorCode
                                subEventList.add(mediumModel)
                                // Advances both indices by two, so item n reads matches 2n and
                                // 2n+1; for example, item 2 reads matches 4 and 5.
                                indexForTeam1 += 2
                                indexForTeam2 += 2

                            }

                            //grouping with for each round

                            mainDrawList.add(BracketsColumnData(subEventList))
                        }
                    }
                } else if (list?.type.equals("Qualifying Draw")) {
                    val catgeorySize = list?.drawsData?.size

                    for (k in 0 until catgeorySize!!) {
                        val categoryObject = list?.drawsData?.get(k)
                        val subEventName = categoryObject?.subEvent
                        val categoryMatchObject = categoryObject?.data
                        val matchesSize = categoryMatchObject?.size!!
                        for (m in 0 until matchesSize) {
                            subEventList = ArrayList()
                            val subEventObject = categoryMatchObject[m]
                            val roundNo = subEventObject.round
                            var roundName = subEventObject.roundTitle
                            val order = subEventObject.order
                            val matchArr = subEventObject.data
                            val isOnlyWinnerItem: Boolean
                            var matchItemSize: Int
                            // Unlike the main draw, an odd match count rounds up here: 5 matches
                            // give 3 items. The last item, with indexForTeam1 at 4 and
                            // indexForTeam2 at 5, has no second match because indexForTeam2 equals
                            // the size.
                            if (matchArr.size == 1) {
                                isOnlyWinnerItem = true
                                matchItemSize = matchArr.size
                            } else {
                                isOnlyWinnerItem = false
                                matchItemSize = matchArr.size / 2
                                if (matchArr.size % 2 > 0) {
                                    matchItemSize += 1
                                }

                            }
                            // each item pairs two consecutive matches of the round
                            var indexForTeam1 = 0
                            var indexForTeam2 = 1
                            for (n in 0 until matchItemSize) {
                                val mediumModel = BracketsCustomDataSet()
                                mediumModel.roundTitle = roundName
                                mediumModel.eventID = eventId
                                var firstMatchList: List<Participant>?
                                var firstMatchScoreList: List<Score>?
                                var secondMatchList: List<Participant>?
                                var secondMatchScoreList: List<Score>?

                                firstMatchList = matchArr[indexForTeam1].participants
                                firstMatchScoreList = matchArr[indexForTeam1].scores
                                matchStatus = matchArr[indexForTeam1].matchStatus
                                matchId = matchArr[indexForTeam1].matchId
                                matchDate = matchArr[indexForTeam1].matchDate
                                initTableObjectForFirstMatch(matchArr[indexForTeam1])
                                // The size check keeps the last item of an odd round from reading
                                // past the end of matchArr.
                                if (n < matchItemSize && !isOnlyWinnerItem && matchArr.size != indexForTeam2) {
                                    secondMatchList = matchArr[indexForTeam2].participants
                                    secondMatchScoreList = matchArr[indexForTeam2].scores
                                    secondMatchStatus = matchArr[indexForTeam2].matchStatus
                                    secondMatchId = matchArr[indexForTeam2].matchId
                                    secondMatchDate = matchArr[indexForTeam2].matchDate
                                } else {
                                    secondMatchScoreList = null
                                    secondMatchList = null
                                }

                                if (isOnlyWinnerItem) {
                                    mediumModel.isLastItemInTheList = true
                                }
                                var firstMatchFirstTeamId: String?
                                var firstMatchSecondTeamId: String?
                                var secondMatchFirstTeamId: String?
                                var secondMatchSecondTeamId: String?
                                firstMatchFirstTeamId = getMatchIdFromScoreObject(
                                    firstMatchScoreList,
                                    true
                                )
                                firstMatchSecondTeamId = getMatchIdFromScoreObject(
                                    firstMatchScoreList,
                                    false
                                )
                                // The same end-of-round case gives empty second-team ids, since
                                // there is no second match to read them from.
                                if (matchArr.size == indexForTeam2) {
                                    secondMatchFirstTeamId = ""
                                    secondMatchSecondTeamId = ""
                                } else {
                                    secondMatchFirstTeamId = getMatchIdFromScoreObject(
                                        secondMatchScoreList,
                                        true
                                    )
                                    secondMatchSecondTeamId = getMatchIdFromScoreObject(
                                        secondMatchScoreList,
                                        false
                                    )
                                }

                                var firstMatchIdsMap: HashMap<String?, ArrayList<Participant>>?
                                firstMatchIdsMap =
                                    generateParticipantsMap(
                                        firstMatchList,
                                        firstMatchFirstTeamId,
                                        firstMatchSecondTeamId
                                    )
                                var secondMatchIdsMap1: HashMap<String?, ArrayList<Participant>>? = null
                                //first match creation from service response
                                createDataSetForEachMatch(
                                    true,
                                    mediumModel,
                                    firstMatchScoreList,
                                    firstMatchIdsMap
                                )

                                //second match creation from service response

                                if (secondMatchList != null) {
                                    // Here the second match's map and dataset are both built only
                                    // when that match exists, after the first match has been
                                    // written.
                                    secondMatchIdsMap1 =
                                        generateParticipantsMap(
                                            secondMatchList,
                                            secondMatchFirstTeamId,
                                            secondMatchSecondTeamId
                                        )
                                    createDataSetForEachMatch(
                                        false,
                                        mediumModel,
                                        secondMatchScoreList,
                                        secondMatchIdsMap1
                                    )
                                }

                                //sub event prepared

                                if (isDoubleRequest == true) mediumModel.isDoubleItem = true
                                mediumModel.colorCode = colorCode
                                subEventList.add(mediumModel)
                                indexForTeam1 += 2
                                indexForTeam2 += 2

                            }

                            //grouping with for each round

                            qualificationList.add(BracketsColumnData(subEventList))
                        }
                    }
                }
            }

            // Both lists go on a fresh model set on the main thread, as LiveData.value requires;
            // isSuccess is not touched on this path.
            withContext(Dispatchers.Main) {
                val bracketDrawsModel = BracketsCustomModel()
                bracketDrawsModel.mainDrawList = mainDrawList
                bracketDrawsModel.qualificationList = qualificationList
                bracketsLiveData.value = bracketDrawsModel
            }
        } }
    }

    /**
     * Returns the mutable LiveData itself, not a read-only view of it.
     */
    fun observeBracketsAPI(): MutableLiveData<BracketsCustomModel> {
        return bracketsLiveData
    }

    /**
     * A service error posts an error model on the main thread, so observers learn of it.
     */
    override fun onServiceError(serviceTag: String?) {
        if (serviceTag.equals(callbackTag)) {
            CoroutineScope(Dispatchers.Main).launch { showError() }
        }
    }

    /**
     * Responses under other tags are ignored. A matching one is parsed off the main thread, so
     * this method returns before the model is posted.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag.equals(callbackTag)) {
            parseDraws(response)
        }
    }


}
