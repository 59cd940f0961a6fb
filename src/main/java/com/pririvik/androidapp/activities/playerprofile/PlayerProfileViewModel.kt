/*
 * Turns a player-profile JSON response into an ordered list of display sections and publishes it
 * through profileLiveData. callPlayerProfileService builds a cache key from the player id and
 * optional codes, then either parses a cached copy or requests the feed; onServiceResponse saves
 * the fresh response under the same key and parses it. parseProfile works on a background
 * coroutine, runs the section builders and hands the finished model to the main thread. The
 * recent-matches builders share mutable state: participantsMap, colorCode, the winner flags and
 * the running singlesHeight and doublesHeight totals, which parseProfile resets before each build.
 */
package com.pririvik.androidapp.activities.playerprofile

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.playerprofile.dto.MatchDetail
import com.pririvik.androidapp.activities.playerprofile.dto.MatchDetail_
import com.pririvik.androidapp.activities.playerprofile.dto.Participant
import com.pririvik.androidapp.activities.playerprofile.dto.PlayerProfileDTO
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.activities.playerprofile.models.PlayerProfileModel
import com.pririvik.androidapp.activities.playerprofile.models.PlayerStatsCustomModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.networkutility.NetworkUtility
import com.pririvik.androidapp.networkutility.interfaces.IAzureServiceResponse
import com.pririvik.androidapp.networkutility.interfaces.IServiceResponse
import com.pririvik.androidapp.utils.CacheManager
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.WTTDateUtils
import common.outline.helper.cache.Outline
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as both the view model and the network listener. NetworkUtility is created with this
 * instance, so answers come back through onServiceResponse or onServiceError.
 */
class PlayerProfileViewModel(application: Application) : AndroidViewModel(application), IServiceResponse,IAzureServiceResponse {
    /**
     * Receives either a built profile model or an error model. Every value is set on the main
     * thread, either inside a Dispatchers.Main coroutine or through showError called from the main
     * thread.
     */
    val profileLiveData: MutableLiveData<PlayerProfileModel> = MutableLiveData()
    /**
     * Passed to NetworkUtility with each request and compared case-insensitively in
     * onServiceResponse; responses with any other tag are ignored.
     */
    private val feedTag = "PLAYER_PROFILE_FEED_CALLBACK"
    private var cacheManager: CacheManager? = CacheManager(getApplication())
    private val calendar = Calendar.getInstance()
    private var tempDate: Date = calendar.time
    /**
     * Set by callPlayerProfileService and read again by onServiceResponse to rebuild the cache
     * key.
     */
    private var playerId:String = ""
    /**
     * Set to true by callPlayerProfileService for a doubles request. When true, parseProfile skips
     * the description item and the recent-matches builder leaves out the Singles list.
     */
    private var isDoubles:Boolean = false

    private val prefKeyPrefix = "PLAYER_PROFILE_PREF_"
    /**
     * Instance fields reset at the start of every singles match and read when each score row's
     * isWinner is set.
     */
    var isFirstPlayerWinner = false
    var isSecondPlayerWinner = false
    /**
     * Running totals of the heights of rows added to the singles and doubles lists. Example: a
     * singles match with two score rows adds 52 + 30 + 46 + 46 + 68 = 242 to singlesHeight.
     */
    private var singlesHeight = 0
    private var doublesHeight = 0
    /**
     * Per-row heights added to the totals: main header, sub header, singles score row, doubles
     * score row and table row.
     */
    private val mainHeaderHeight = 52
    private val subHeaderHeight = 30
    private val scoreHeight = 46
    private val doublesScoreHeight = 68
    private val tableHeight = 68
    /**
     * Set by parseProfile before any builder runs; the builders read it with !! and copy it onto
     * every row they create.
     */
    private var colorCode : String? = null
    /**
     * Maps a score id to the participants carrying that id. parseProfile installs a new empty map
     * for each parse; while it is null, getParticipantsList stores nothing.
     */
    private var participantsMap : HashMap<String,ArrayList<Participant>>? = null
    /**
     * Kept so onServiceResponse can rebuild the cache key that callPlayerProfileService checked.
     */
    private var savedSubEventCode: String? = ""
    private var savedCategoryCode: String? = ""
    private lateinit var context : Context
    private var wttDateUtils=WTTDateUtils()
    /**
     * The application context is used for the profile URL and the flag string resources.
     */
    init {
        context = application.applicationContext
    }


    /**
     * Builds the description section. The first player's date of birth is formatted and written
     * back onto that DTO entry, which the item shares through model.data; if formatting throws,
     * formattedDOB stays empty.
     */
    private fun playerDescriptionItem(dto : PlayerProfileDTO?): PlayerProfileDTO {
        val model = PlayerProfileDTO()
        var formattedDOB = ""
        try {
            val dob = dto?.data?.playerDetails?.get(0)?.dob
            formattedDOB = wttDateUtils.formatPlayerDOB(dob)

        }catch (e: Exception) {
            e.printStackTrace()
        }

        dto?.data?.playerDetails?.get(0)?.formattedDOB = formattedDOB

        model.descriptionItem = true
        model.data = dto?.data
        model.doublesItem = isDoubles
        return model
    }



    /**
     * Builds the header section. Flag URLs for the first player and, when there are at least two
     * player entries, the second are stored on the shared DTO entries rather than on the item.
     */
    private fun playerHeaderItem(dto : PlayerProfileDTO?, isDoubles: Boolean): PlayerProfileDTO {
        val model = PlayerProfileDTO()
        val playerOneCountryCode = dto?.data?.playerDetails?.get(0)?.countryCode
        val playerOneFlag = getFlagUrlForCountryCode(playerOneCountryCode)


        //for doubles player
        if(!dto?.data?.playerDetails.isNullOrEmpty() && (dto?.data?.playerDetails?.size ?: 0 > 1)){
            val playerTwoCountryCode = dto?.data?.playerDetails?.get(1)?.countryCode
            val playerTwoFlag = getFlagUrlForCountryCode(playerTwoCountryCode)
            dto?.data?.playerDetails?.get(1)?.secondPlayerCompleteURL = playerTwoFlag
        }

        model.headerItem = true
        model.doublesItem = isDoubles
        dto?.data?.playerDetails?.get(0)?.completeCountryURL = playerOneFlag
        model.data = dto?.data
        return model
    }

    /**
     * Flattens recent matches into two row lists stored in recentMatchesMap under "Singles" and
     * "Doubles". Each match adds, in order, a main header row with its event title, a sub header
     * row, one score row per entry in scores and a table row. Every row also adds its height
     * constant to singlesHeight or doublesHeight.
     */
    private fun playerRecentMatchesItem(dto : PlayerProfileDTO?, isDoubles: Boolean): PlayerProfileDTO {
        val model = PlayerProfileDTO()
        val map = HashMap<String,ArrayList<RecentMatchesModel>>()
        var list = ArrayList<RecentMatchesModel>()
        var list1 = ArrayList<RecentMatchesModel>()
        val playerSinglesMatchesData = dto?.data?.recentMatches?.singles
        val playerDoublesMatchesData = dto?.data?.recentMatches?.doubles

        if(!isDoubles) {
        if(playerSinglesMatchesData != null){
            // A main header is added for every match, not once per event, so an event with three
            // matches yields three header rows with the same title.
            for(eventPosition in playerSinglesMatchesData.indices){

                for(matchPosition in playerSinglesMatchesData[eventPosition].matchDetails.indices){
                    val mainHeader = playerSinglesMatchesData[eventPosition].matchTitle.toString()
                    val mainHeaderComponent = RecentMatchesModel()
                    mainHeaderComponent.mainHeaderItem = true
                    mainHeaderComponent.mainHeaderText = playerSinglesMatchesData[eventPosition].matchTitle
                    singlesHeight += mainHeaderHeight
                    mainHeaderComponent.colorCode = colorCode!!
                    list.add(mainHeaderComponent)

                    //adding subheader
                    val matchModel = playerSinglesMatchesData[eventPosition].matchDetails[matchPosition]

                    // Reset here because the flags are instance fields and still hold the previous
                    // match's result.
                    isFirstPlayerWinner = false
                    isSecondPlayerWinner = false

                    // getParticipantsList stores the participants whose participantId equals this
                    // score's id in participantsMap; the score rows below read them back from
                    // there.
                    val playerId1 = matchModel.scores[0].id.toString()
                    getParticipantsList(playerId1,matchModel.participants)
                    val gamesWon1 = matchModel.scores[0].gamesWon
                    val gamesWon1Int : Int = gamesWon1.toInt()
                    // With only one score, the second side counts as 0 games.
                    var gamesWon2Int = 0
                    if(matchModel.scores.size > 1){
                        val playerId2 = matchModel.scores[1].id.toString()
                        getParticipantsList(playerId2,matchModel.participants)
                        val gamesWon2 = matchModel.scores[1].gamesWon
                        gamesWon2Int = gamesWon2.toInt()
                    }

                    // A tie counts as a win for the second player. Example: 3 to 1 sets
                    // isFirstPlayerWinner, and 2 to 2 sets isSecondPlayerWinner.
                    if(gamesWon1Int > gamesWon2Int){
                        isFirstPlayerWinner = true
                    }else{
                        isSecondPlayerWinner = true
                    }

                    addSubHeader(list,matchModel)

                        // Sorted in place by the score type's natural ordering, so the rows follow
                        // that order rather than the order in the response.
                        matchModel.scores.sort()
                        for (i in matchModel.scores.indices) {
                            val scoreData = matchModel.scores
                            val scoreMap = participantsMap
                            val model1 = RecentMatchesModel()
                            val scoreArrayList : ArrayList<GameScoreModel> = ArrayList()

                            val score = scoreData[i]
                            val playerId = score.id
                            //flag,name,rank,countryCode
                            var participantsList: ArrayList<Participant>? = null
                            // A missing id leaves participantsList null, and the row falls back to
                            // dashes.
                            if (scoreMap != null && scoreMap.containsKey(playerId)) {
                                participantsList = scoreMap[playerId]
                            }

                            if(participantsList != null){
                                // Singles rows put the full player name in the last-name field and
                                // leave the first name empty.
                                model1.playerFirstName = ""
                                model1.playerLastName = participantsList[0].playerName
                                model1.playerCountryCode = participantsList[0].countryCode
                                // An empty or null rank shows as "-".
                                model1.playerRank = if(participantsList[0].rank.isNullOrEmpty())"-"
                                else participantsList[0].rank
                                model1.completeFlagURL = ""

                            }else{
                                model1.playerFirstName = "-"
                                model1.playerLastName = "-"
                                model1.playerCountryCode = "-"
                                model1.playerRank = "-"

                                val countryIndex = CountriesModel.getCountryIndexFromCountryCode(
                                    model1.playerCountryCode
                                )
                                if (countryIndex != -1) {
                                    model1.completeFlagURL = CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL.toString()
                                }
                            }
                            // Seven set cells are created for every row, so all rows have the same
                            // width; cells past the number of sets played stay empty.
                            for (j in 0..6) {
                                val setsCount = score.scoreList!!.size

                                val gameScoreModel = GameScoreModel()

                                if(j < setsCount){
                                    // The opponent is row 1 for the first row and row 0 for any
                                    // other. With a single score the index is out of range and no
                                    // cell is marked. Example: row 0 with sets 11 and 9 against
                                    // row 1 with 8 and 11 marks only the first set as won.
                                    val index = if (i == 0) 1 else 0
                                    //score
                                    if (index < scoreData.size && scoreData[i].scoreList!!.get(j) > scoreData[index].scoreList!![j])
                                        gameScoreModel.winner = true
                                    gameScoreModel.score = score.scoreList?.get(j).toString()
                                }

                                scoreArrayList.add(gameScoreModel)

                            }

                            //total score
                            model1.totalPoints = if(score.gamesWon.isNullOrEmpty()) "0" else score.gamesWon

                            // Matched by id because playerId1 was read before sorting, so the
                            // first-scored player may no longer be row 0.
                            model1.isWinner = if (score.id.toString() == playerId1) isFirstPlayerWinner else isSecondPlayerWinner

                            // Runs after both branches above and replaces whatever flag URL they
                            // set, so the row's flag always comes from its country code.
                            model1.completeFlagURL = getFlagUrlForCountryCode(model1.playerCountryCode)
                            model1.colorCode = colorCode!!
                            model1.scoresArrayList = scoreArrayList
                            model1.scoreComponent = true
                            list.add(model1)
                            singlesHeight+=scoreHeight
                        }


                    // A null doubles model makes addTableComponent use the singles fields and grow
                    // singlesHeight.
                    addTableComponent(list,matchModel,null)
                }
            }
        }
    }

        // The doubles list is built whether or not isDoubles is set.
        if(playerDoublesMatchesData != null){
            for(eventPosition in playerDoublesMatchesData.indices){

                for(matchPosition in playerDoublesMatchesData[eventPosition].matchDetails.indices){
                    val detailsModel = playerDoublesMatchesData[eventPosition]
                    val mainHeader = detailsModel.matchTitle.toString()
                    val mainHeaderComponent = RecentMatchesModel()
                    mainHeaderComponent.mainHeaderItem = true
                    mainHeaderComponent.mainHeaderText = detailsModel.matchTitle
                    doublesHeight += mainHeaderHeight
                    mainHeaderComponent.colorCode = colorCode!!
                    list1.add(mainHeaderComponent)

                    //adding subheader
                    val matchModel1 = playerDoublesMatchesData[eventPosition].matchDetails[matchPosition]
                    // With list and matchModel null and a doubles match given, addSubHeader takes
                    // its doubles branch and adds the row to list1.
                    addSubHeader(null,null,list1,matchModel1)

                        matchModel1.scores.sort()
                        for (i in matchModel1.scores.indices) {
                            //flag,name,rank countrycode first player
                            val playerId1 = matchModel1.scores[0].id.toString()
                            // Both sides are looked up again on every row; each call replaces the
                            // map entry with a freshly filtered list for the same id.
                            getParticipantsList(playerId1,matchModel1.participants)
                            //flag,name,rank countrycode second player
                            if(matchModel1.scores.size > 1){
                                val playerId2 = matchModel1.scores[1].id.toString()
                                getParticipantsList(playerId2,matchModel1.participants)
                            }

                            val scoreData = matchModel1.scores
                            val scoreMap = participantsMap
                            val score = scoreData[i]
                            val model1 = RecentMatchesModel()
                            val scoreArrayList : ArrayList<GameScoreModel> = ArrayList()


                            val playerId = score.id
                            var participantsList: ArrayList<Participant>? = null
                            if (scoreMap != null && scoreMap.containsKey(playerId)) {
                                participantsList = scoreMap[playerId]
                            }

                            if(participantsList != null){
                                // The pair is put in the participant type's natural order: the
                                // first becomes the row's main player and the second the partner.
                                participantsList.sort()
                            }

                            val irm = score.irm
                            // Any status other than OK, in any case, is added in parentheses to
                            // both partners' names. Example: irm "X" turns "Name" into "Name (X)".
                            val irmStr = if(irm.equals("OK", ignoreCase = true)) "" else irm.toString()

                            // Only the first two participants fill the row; any further entries
                            // are looped over but not shown.
                            for (k in participantsList!!.indices) {
                                var pName = participantsList[k].playerName
                                val nameArray = pName?.split(" ") as ArrayList<String>?
                                var fName = ""
                                var lName = ""
                                if (nameArray!!.isNotEmpty()) {
                                    fName = nameArray[0]

                                    if (nameArray.size > 1) {
                                        lName = nameArray[1]
                                    }

                                }
                                if (k == 0){

                                    model1.playerFirstName = ""

                                    model1.playerLastName = if (irmStr.isNotEmpty()) "${participantsList[k].playerName} ($irmStr)"
                                    else participantsList[k].playerName

                                    model1.playerCountryCode = participantsList[k].countryCode
                                    model1.playerRank = participantsList[k].rank

                                }
                                else if(k == 1){

                                    model1.secondPlayerFirstName = ""

                                    model1.secondPlayerLastName = if (irmStr.isNotEmpty()) "${participantsList[k].playerName} ($irmStr)"
                                    else participantsList[k].playerName

                                    model1.secondPlayerCountryCode = participantsList[k].countryCode
                                    model1.secondPlayerRank = participantsList[k].rank
                                    model1.secondPlayerCompleteFlagURL = getFlagUrlForCountryCode(participantsList[k].countryCode)
                                }

                            }

                            // The main player's flag is set here, after the loop, from the first
                            // participant's code; the partner's flag was set inside the loop.
                            model1.completeFlagURL = getFlagUrlForCountryCode(model1.playerCountryCode)

                            //total score
                            model1.totalPoints = score.gamesWon

                            // Same seven-cell set comparison as for the singles rows.
                            for (j in 0..6) {
                                val setsCount = score.scoreList!!.size

                                val gameScoreModel = GameScoreModel()

                                if(j < setsCount){
                                    val index = if (i == 0) 1 else 0

                                    //score
                                    if (index < scoreData.size && scoreData[i].scoreList!!.get(j) > scoreData[index].scoreList!![j])
                                        gameScoreModel.winner = true
                                    gameScoreModel.score = score.scoreList?.get(j).toString()
                                }

                                scoreArrayList.add(gameScoreModel)

                            }
                            // Doubles rows are counted with doublesScoreHeight, which is taller
                            // than the singles score row.
                            model1.colorCode = colorCode!!
                            model1.scoresArrayList = scoreArrayList
                            model1.doublesScoreComponent = true
                            list1.add(model1)
                            doublesHeight+=doublesScoreHeight
                        }

                    addTableComponent(list1,null,matchModel1)
                }
            }
        }

        // The Singles key is present only when isDoubles is false; Doubles is always present,
        // possibly with an empty list.
        if(!isDoubles){
            map["Singles"] = list
        }
        map["Doubles"] = list1

        // With no rows in either list, the tab, description and more-results flags are all false;
        // otherwise only the tab flag is set.
        if(list.isEmpty() && list1.isEmpty()){
            model.recentMatchTabItem = false
            model.descriptionItem = false
            model.moreMatchResultsItem =false
        }else{
            model.recentMatchTabItem = true
        }
        model.recentMatchesMap = map



        return model
    }

    /**
     * Builds the stats section from the first stats entry. The lists named singles and doubles
     * hold career and year-to-date rows, stored under "Careers" and "YearsToDate"; any missing
     * value shows as "-".
     */
    private fun playerStatsItem(dto : PlayerProfileDTO?): PlayerProfileDTO {
        val model = PlayerProfileDTO()
        val singles = ArrayList<PlayerStatsCustomModel>()
        val doubles = ArrayList<PlayerStatsCustomModel>()
        val statsMap = HashMap<String,ArrayList<PlayerStatsCustomModel>>()


        val playerStatsCareersData = dto?.data?.stats?.get(0)?.career
        val playerStatsYearToDateData = dto?.data?.stats?.get(0)?.yearToDate

        //career
        run {
            val playerStatsCustomModel = PlayerStatsCustomModel()
            playerStatsCustomModel.label = "Matches won"
            // The matches-won row carries two values: matchesWonPercentage in value and
            // matchesWonValue in secondValue.
            playerStatsCustomModel.value = playerStatsCareersData?.matchesWonPercentage ?: "-"
            playerStatsCustomModel.secondValue = playerStatsCareersData?.matchesWonValue ?: "-"
            singles.add(playerStatsCustomModel)
        }
        run {
            val playerStatsCustomModel = PlayerStatsCustomModel()
            playerStatsCustomModel.label = "Matches played"
            playerStatsCustomModel.value = playerStatsCareersData?.matchesPlayed ?: "-"
            singles.add(playerStatsCustomModel)
        }
        run {
            val playerStatsCustomModel = PlayerStatsCustomModel()
            playerStatsCustomModel.label = "Events Won"
            playerStatsCustomModel.value = playerStatsCareersData?.titlesWon ?: "-"
            singles.add(playerStatsCustomModel)
        }

        //year to date
        run {
            val playerStatsCustomModel = PlayerStatsCustomModel()
            playerStatsCustomModel.label = "Matches won"
            playerStatsCustomModel.value = playerStatsYearToDateData?.matchesWonPercentage ?: "-"
            playerStatsCustomModel.secondValue = playerStatsYearToDateData?.matchesWonValue ?: "-"
            doubles.add(playerStatsCustomModel)
        }
        run {
            val playerStatsCustomModel = PlayerStatsCustomModel()
            playerStatsCustomModel.label = "Matches played"
            playerStatsCustomModel.value = playerStatsYearToDateData?.matchesPlayed ?: "-"
            doubles.add(playerStatsCustomModel)
        }
        run {
            val playerStatsCustomModel = PlayerStatsCustomModel()
            playerStatsCustomModel.label = "Events Won"
            playerStatsCustomModel.value = playerStatsYearToDateData?.titlesWon ?: "-"
            doubles.add(playerStatsCustomModel)
        }

        statsMap["Careers"] = singles
        statsMap["YearsToDate"] = doubles

        model.statsMap = statsMap
        model.statsTabItem = true

        return model
    }




    /**
     * Records the request, then parses the cached response for its key if Outline.isCacheValid
     * accepts it; otherwise it requests the feed, whose answer arrives through onServiceResponse
     * or onServiceError.
     */
    fun callPlayerProfileService(playerID: String?, isDoubleType: Boolean, subEventCode: String?, categoryCode: String?) {
        // playerID must not be null; !! throws otherwise.
        playerId = playerID!!
        if(isDoubleType){
            isDoubles = true
        }
        // Both codes must be non-empty to become part of the key; otherwise the key holds the
        // player alone. Example: player "42" with codes "A" and "B" gives
        // "PLAYER_PROFILE_PREF_42AB", and player "42" with a null code gives
        // "PLAYER_PROFILE_PREF_42".
        // onServiceResponse rebuilds the cache key from these saved codes, so the key used to
        // save the response has to match the one checked here.
        savedCategoryCode = categoryCode
        savedSubEventCode = subEventCode
        val cacheKey: String= if(subEventCode.isNullOrEmpty() || categoryCode.isNullOrEmpty())
            prefKeyPrefix + playerId
        else {
            prefKeyPrefix + playerId + subEventCode + categoryCode
        }

        // A null cacheManager skips the cache check and goes straight to the network request.
        if (cacheManager != null && Outline.isCacheValid("300000", "valueOf(cacheTime)", cacheManager, cacheKey)) {
            try {
                parseProfile(cacheManager?.getJSONObject(cacheKey))
            } catch (e: Exception) {
                showError()
            }
        } else {
            var url = context.getString(R.string.player_profile_url)
            // The URL follows the same rule as the key: the player id alone, or the id, sub event
            // code and category code joined by slashes. Example: player "7" with codes "S" and "C"
            // appends "7/S/C".
            url = if(subEventCode.isNullOrEmpty() || categoryCode.isNullOrEmpty())
                url + playerID
            else url + playerID + "/" + subEventCode + "/" + categoryCode
            // This instance is the listener, and feedTag marks the response so onServiceResponse
            // accepts it.
            val request = NetworkUtility(this, feedTag)
            request.hitService(url, null, 0)
        }
    }

    /**
     * Adds one sub header row showing the match's matchTitleToRender. A non-null matchModel1
     * selects the doubles path, adding to list1 and doublesHeight; otherwise matchModel is read
     * and the row goes to list with singlesHeight.
     */
    private fun addSubHeader(list: ArrayList<RecentMatchesModel>?,matchModel: MatchDetail?,list1: ArrayList<RecentMatchesModel>? = null,matchModel1: MatchDetail_? = null){
        val roundTitle: String?
        val matchTitle: String?
        val matchTitleToRender: String?
        if(matchModel1 == null){
            val matchType = matchModel?.matchType
            roundTitle = matchModel?.roundTitle
            matchTitleToRender = matchModel?.matchTitleToRender
        }else{
            val matchType = matchModel1.matchType
            roundTitle = matchModel1.roundTitle
            matchTitleToRender = matchModel1.matchTitleToRender
        }

        matchTitle = matchTitleToRender

        val subHeaderModel = RecentMatchesModel()
        subHeaderModel.subHeaderText = matchTitle
        subHeaderModel.subHeaderItem = true
        subHeaderModel.colorCode = colorCode!!
        if(matchModel1 == null){
            list?.add(subHeaderModel)
            singlesHeight+=subHeaderHeight
        }
        else {
            list1?.add(subHeaderModel)
            doublesHeight+=subHeaderHeight
        }
    }

    /**
     * Adds the table row with table name, location, city and country from whichever match model is
     * given. A non-null matchModel1 grows doublesHeight, otherwise singlesHeight grows; either way
     * the row goes into list.
     */
    private fun addTableComponent(list: ArrayList<RecentMatchesModel>,matchModel: MatchDetail?,matchModel1: MatchDetail_? = null){
        val tableModel = RecentMatchesModel()
        tableModel.tablePlayersComponent = true
        if(matchModel1 == null){
            tableModel.tableName = matchModel?.table
            tableModel.tablePlace = matchModel?.location
            tableModel.tableCity = matchModel?.city
            tableModel.tableCountry = matchModel?.country
            singlesHeight+=tableHeight
        }else{
            tableModel.tableName = matchModel1.table
            tableModel.tablePlace = matchModel1.location
            tableModel.tableCity = matchModel1.city
            tableModel.tableCountry = matchModel1.country
            doublesHeight+=tableHeight
        }
        tableModel.colorCode = colorCode!!

        list.add(tableModel)
    }

    /**
     * The code "rtt", in any case, maps to a string resource; other codes are looked up in
     * CountriesModel, and a code it doesn't find (index -1) gives an empty string.
     */
    private fun getFlagUrlForCountryCode(countryCode: String?): String {
        var flagUrl = ""
        if (countryCode.equals("rtt", ignoreCase = true)) {
            flagUrl = context.getString(R.string.rtt_flag)
        } else {
            val countryIndex = CountriesModel.getCountryIndexFromCountryCode(countryCode)
            if (countryIndex != -1) {
                flagUrl =
                    CountriesModel.getCountryDataList()?.get(countryIndex)?.completeFlagURL.toString()
            }
        }
        return flagUrl
    }

    /**
     * Keeps the participants whose participantId equals playerId, stores that list in
     * participantsMap under playerId, replacing any earlier entry, and returns it.
     */
    private fun getParticipantsList(playerId: String,participants: List<Participant>):ArrayList<Participant>{
        val participantsList = ArrayList<Participant>()
        for(i in participants.indices){
            if(participants[i].participantId.equals(playerId)){
                participantsList.add(participants[i])
            }
        }
        participantsMap?.put(playerId,participantsList)
        return participantsList
    }

    /**
     * Parses the JSON and builds the sections on Dispatchers.Default, then posts the result on
     * Dispatchers.Main. colorCode is set first because every row builder reads it with !!.
     */
    private fun parseProfile(cachedResponse: String?) {
    CoroutineScope(Dispatchers.Default).launch {
        val gson = GsonBuilder().create()
        var playerProfileDTO: PlayerProfileDTO? = null
        colorCode = "#ff7f00"

            // If parsing throws, the error is shown on the main thread and no model is built.
            // The builders below read the DTO through safe calls.
            playerProfileDTO = try {
                gson.fromJson(cachedResponse, PlayerProfileDTO::class.java)
            } catch (e: Exception) {
                CoroutineScope(Dispatchers.Main).launch{
                showError()}
                return@launch
            }



        val playerProfileArr = ArrayList<PlayerProfileDTO>()

        // A fresh map and zeroed totals for each parse, so nothing from an earlier parse carries
        // over into this one.
        participantsMap = HashMap()
        singlesHeight = 0
        doublesHeight = 0
        // Items are added in display order: header, description for singles only, stats, then
        // recent matches.
        try {

            //creating header item
            val headerItem = playerHeaderItem(playerProfileDTO,isDoubles)
            playerProfileArr.add(headerItem)


            //creating description item
            if(!isDoubles){
                val descriptionItem = playerDescriptionItem(playerProfileDTO)
                playerProfileArr.add(descriptionItem)
            }

            //creating stats item
            val statsItem = playerStatsItem(playerProfileDTO)
            playerProfileArr.add(statsItem)


            //creating recent matches item
            val recentMatchItem = playerRecentMatchesItem(playerProfileDTO,isDoubles)
            playerProfileArr.add(recentMatchItem)
        } catch (e: Exception) {
            e.printStackTrace()
            CoroutineScope(Dispatchers.Main).launch{
            showError()
            }
        }

        val model = PlayerProfileModel()
        model.setDidErrorOccurred(false)
        model.setMessage(playerProfileDTO?.message)
        model.playerDataList = playerProfileArr

        // Both section heights are stored on the first item, which is the header item when
        // building succeeded.
        if(model.playerDataList.size >= 1 ){
            model.playerDataList.get(0).recentMatchHeightForSingles = singlesHeight
        }
        if(model.playerDataList.size >= 1 ){
            model.playerDataList.get(0).recentMatchHeightForDoubles = doublesHeight
        }

        // LiveData.value may only be set on the main thread, hence the switch to Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            profileLiveData.value = model
        }
    }
    }

    /**
     * Publishes an error model with a fixed message. It uses setValue, so it must run on the main
     * thread; parseProfile calls it from Dispatchers.Main coroutines.
     */
    private fun showError() {
        val model = PlayerProfileModel()
        model.setDidErrorOccurred(true)
        model.setMessage("Something went wrong.")
        profileLiveData.setValue(model)
    }

    /**
     * Returns the same LiveData instance as profileLiveData.
     */
    fun observePlayerProfile(): MutableLiveData<PlayerProfileModel> {
        return profileLiveData
    }

    /**
     * Only responses with feedTag are handled. The response is saved with the current time before
     * parsing, so a later call for the same player and codes can be served from the cache.
     */
    override fun onServiceResponse(response: String?, serviceTag: String?) {
        if (serviceTag.equals(feedTag, ignoreCase = true)) {
            val cacheKey: String= if(savedSubEventCode.isNullOrEmpty() || savedCategoryCode.isNullOrEmpty())
                prefKeyPrefix + playerId
            else prefKeyPrefix + playerId + savedSubEventCode + savedCategoryCode
            cacheManager?.saveObjectToPreference(cacheKey, response, System.currentTimeMillis())
            try {
                parseProfile(response)
            } catch (e: Exception) {
                showError()
            }
        }
    }

    /**
     * Any service error, whatever its tag, publishes the error model.
     */
    override fun onServiceError(serviceTag: String?) {
        showError()
    }

    /**
     * Required by IAzureServiceResponse; both Azure callbacks do nothing here.
     */
    override fun onAzureServiceResponse(response: String?, serviceTag: String?) {
    }

    override fun onAzureServiceError(serviceTag: String?) {
    }

}
