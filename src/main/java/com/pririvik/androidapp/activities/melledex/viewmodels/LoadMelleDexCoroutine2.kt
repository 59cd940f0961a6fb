/*
 * Turns a JSON response into the team sub-match screen model and publishes it to
 * teamSubMatchesLiveData on the main thread. A bad parse, missing data or an explicit failure flag
 * calls initErrorObjectForGroupTeamSubMatches instead, and nothing is posted. A good response
 * becomes one flat list of rows: the team table, one score row per team score, an "INDIVIDUAL
 * MATCHES" header, then a component and its score rows for each individual match. The team
 * display-name fields are written inside the loop and read by the participant lookups.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupTeamSubMatchesDto
import com.pririvik.androidapp.activities.melledex.dto.IndividualMatch
import com.pririvik.androidapp.activities.melledex.dto.Match
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MelleDexViewModel.loadMelleDexCoroutine2(gson: Gson, responseData: String?) {
    // Any exception thrown while parsing becomes null, so malformed JSON takes the same error path
    // as a null result.
    val searchJsonData = try {
        gson.fromJson(responseData, GroupTeamSubMatchesDto::class.java)
    } catch (e: Exception) {
        null
    }
    // Each of the three guards sets up the error object on Main and returns early, so
    // teamSubMatchesLiveData keeps its previous value.
    if (searchJsonData == null) {
        withContext(Dispatchers.Main) {
            initErrorObjectForGroupTeamSubMatches()
        }
        return
    }

    if (searchJsonData.data == null) {
        withContext(Dispatchers.Main) {
            initErrorObjectForGroupTeamSubMatches()
        }
        return
    }

    if (searchJsonData.success == false) {
        withContext(Dispatchers.Main) {
            initErrorObjectForGroupTeamSubMatches()
        }
        return
    }

    val groupDetailsCustomModel = GroupDetailsCustomModel()

    val groupsList = arrayListOf<GroupData?>()

    //team match
    val teamMatch: Match? = searchJsonData.data?.teamMatch
    // Copies table into tableNumber before any row is built; this does nothing when teamMatch is
    // null.
    teamMatch?.tableNumber = teamMatch?.table

    //individual match
    val individualMatchesList: List<IndividualMatch>? =
        searchJsonData.data?.individualMatches
    // Reset on every call before the loop below looks up participants for each team.
    individualParticipantsByTeam = hashMapOf()

    // If either part is missing, a model with success = false is posted rather than the error
    // object.
    if (teamMatch != null && individualMatchesList != null) {
        //Team Match
        teamMatch.scores?.let {
            it.sort()
        }


        groupsList.add(
            addTableComponentForTeam(
                teamMatch,
                true
            )
        )
        // Scores are already sorted, so the sorted order decides the ranks. Index 0 gets
        // countryOneRank, and index 1 and any later index get countryTwoRank.
        teamMatch.scores?.forEachIndexed { index, score ->
            if (index == 0) {
                score.sortIndex = countryOneRank?.toInt()
            } else {
                score.sortIndex = countryTwoRank?.toInt()
            }
            groupsList.add(
                addScoreRowForTeam(
                    teamMatch,
                    index,
                    score
                )
            )
        }

        //Individual Matches Score Card
        val groupData = GroupData()
        groupData.isMatchHeaderitem = true
        groupData.labelText = "INDIVIDUAL MATCHES"
        groupsList.add(groupData)
        individualMatchesList.forEachIndexed { i, individualMatch ->
            var isDoubleType = false

            val individualMatchObj = individualMatch?.matchDetails
            val eventCode = individualMatchObj?.individualSubEventCode
            // These four codes mark the match as double type. A null eventCode compares unequal,
            // so it leaves the flag false.
            if (eventCode.equals("MS") || eventCode.equals("WS") || eventCode.equals("MT") || eventCode.equals(
                    "WT"
                )
            ) {
                isDoubleType = true
            }

            individualMatchObj?.scores?.let {
                it.sort()
            }

            val scoresList = individualMatchObj?.scores
            scoresList?.let {
                // With only one score, secondTeamDisplayName keeps its value from an earlier
                // match. An empty or null list leaves both names unchanged.
                if (scoresList.size >= 1) {
                    teamOneDisplayName = scoresList[0]?.teamId
                    if (scoresList.size > 1) {
                        secondTeamDisplayName = scoresList[1]?.teamId
                    }
                }
            }

            // Every individual match must have matchDetails, or the !! throws and the coroutine
            // ends without posting anything.
            getParticipantsListForIndividualMatchesTeam(
                teamOneDisplayName,
                individualMatchObj!!.participants
            )

            getParticipantsListForIndividualMatchesTeam(
                secondTeamDisplayName,
                individualMatchObj.participants
            )

            groupsList.add(
                addMatchComponentForIndividualMatches(
                    individualMatchObj,
                    teamMatch,
                    isDoubleType
                )
            )
            individualMatchObj.scores?.let { it.sort() }
            individualMatchObj.scores?.forEachIndexed { index, scores ->
                groupsList.add(
                    addScoreRowIndividualMatches(
                        individualMatchObj,
                        index,
                        scores,
                        isDoubleType
                    )
                )
            }
        }

        groupDetailsCustomModel.success = true
        // Uses country-name fields from the view model, which this function does not set.
        groupDetailsCustomModel.headerTitle = "$firstTeamCountryName v $secondTeamCountryName"
        groupDetailsCustomModel.groupsList = groupsList
    } else {
        groupDetailsCustomModel.success = false
    }

    // LiveData.value may only be assigned on the main thread.
    withContext(Dispatchers.Main) {
        teamSubMatchesLiveData.value = groupDetailsCustomModel
    }
}
