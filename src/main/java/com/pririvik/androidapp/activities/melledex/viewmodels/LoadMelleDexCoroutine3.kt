/*
 * Parses a JSON string into a team match and its individual matches, turns it into a flat list of
 * display rows, and posts the result on the main thread. A parse failure, missing data or an
 * explicit failed flag each stop early with their own error callback on Main. Otherwise the list
 * holds the team component and one row per team score, then a fixed header row, then each
 * individual match followed by its score rows. The code reads countryOneRank, countryTwoRank and
 * the two country names from the view model, replaces individualParticipantsMap and overwrites
 * placeholderThree and placeholderFour.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupTeamSubMatchesDto
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("LocalVariableName", "ComplexCondition", "LoopWithTooManyJumpStatements")
internal suspend fun TeamsMelleDexViewModel.loadMelleDexCoroutine3(
    gson: Gson,
    params: String?
) {
    var groupTeamSubMatchesDto: GroupTeamSubMatchesDto? = null
    // Any exception from Gson, such as malformed JSON, is swallowed and leaves the DTO null. A
    // null params string also yields null, so both cases go to the no-data error.
    try {
        groupTeamSubMatchesDto = gson.fromJson(params, GroupTeamSubMatchesDto::class.java)
    } catch (_: Exception) {
    }
    if (groupTeamSubMatchesDto == null) {
        withContext(Dispatchers.Main) {
            initErrorNoDataCoroutine()
        }
        return
    }
    if (groupTeamSubMatchesDto.data == null) {
        withContext(Dispatchers.Main) {
            initErrorNoGroupsCoroutine()
        }
        return
    }
    // The flag is compared to false, so a null success flag is treated as success.
    if (groupTeamSubMatchesDto.success == false) {
        // failed response
        withContext(Dispatchers.Main) {
            initErrorFailedCoroutine()
        }
        return
    }
    //now Store data for Group Standings Details
    val groupDetailsCustomModel = GroupDetailsCustomModel()
    var groupModels: ArrayList<GroupData> = arrayListOf()
    //create a group row for country
    val teamMatch = groupTeamSubMatchesDto.data?.teamMatch
    if (teamMatch != null) {
        teamMatch.tableNumber = teamMatch.table
    }
    val individualMatches = groupTeamSubMatchesDto.data?.individualMatches
    // The map is replaced with an empty one on every load, before the participant lookups below
    // run.
    individualParticipantsMap = HashMap()
    // If either part is missing, no error callback runs; instead a model with success false is
    // still posted at the end.
    if (teamMatch == null || individualMatches == null) {
        groupDetailsCustomModel.success = false
    } else {
        teamMatch.scores?.sort()
        val teamTableComponent = addTableComponentForTeam(teamMatch, true)
        groupModels.add(teamTableComponent)
        // The first sorted score gets countryOneRank and every later one gets countryTwoRank. With
        // two scores, index 0 takes rank one and index 1 takes rank two.
        for (i in teamMatch.scores!!.indices) {
            val score = teamMatch.scores!![i]
            if (i == 0) {
                score.sortIndex = countryOneRank?.toInt()
            } else {
                score.sortIndex = countryTwoRank?.toInt()
            }
            val teamScoreComponent = addScoreRowForTeam(teamMatch, i, score)
            groupModels.add(teamScoreComponent)
        }
        // set header for INDIVIDUAL MATCHES
        val individualMatchesHeader = GroupData()
        individualMatchesHeader.isMatchHeaderitem = true
        individualMatchesHeader.labelText = "INDIVIDUAL MATCHES"
        groupModels.add(individualMatchesHeader)
        for (indIndex in individualMatches.indices) {
            val currentIndividualMatch = individualMatches[indIndex]
            val matchDetails = currentIndividualMatch?.matchDetails
            val individualSubEventCode = matchDetails?.individualSubEventCode
            // The codes must match exactly and case-sensitively. A null code matches none of them,
            // so the match is treated as not singles.
            val isSinglesEvent =
                individualSubEventCode.equals("MS", ignoreCase = false) ||
                        individualSubEventCode.equals("WS", ignoreCase = false) ||
                        individualSubEventCode.equals("MT", ignoreCase = false) ||
                        individualSubEventCode.equals("WT", ignoreCase = false)
            matchDetails?.scores?.sort()
            val scoreList = matchDetails?.scores
            // Placeholders change only when scores exist. A match with one score keeps
            // placeholderFour from the previous match or an earlier load.
            if (scoreList != null && scoreList.size >= 1) {
                placeholderThree = scoreList[0]?.teamId
                if (scoreList.size > 1) {
                    placeholderFour = scoreList[1]?.teamId
                }
            }
            getParticipantsListForIndividualMatchesTeam(
                placeholderThree,
                matchDetails!!.participants
            )
            getParticipantsListForIndividualMatchesTeam(
                placeholderFour,
                matchDetails.participants
            )
            val individualMatchComponent =
                addMatchComponentForIndividualMatches(matchDetails, teamMatch, isSinglesEvent)
            groupModels.add(individualMatchComponent)
            matchDetails.scores?.sort()
            // Null scores give a range of 0, so no score rows are added for that match.
            for (subMatchNo in 0 until (matchDetails.scores?.size ?: 0)) {
                val currentScore = matchDetails.scores!![subMatchNo]
                var individualScoreComponent: GroupData
                individualScoreComponent =
                    addScoreRowIndividualMatches(matchDetails, subMatchNo, currentScore, isSinglesEvent)

                groupModels.add(individualScoreComponent)
            }
        }
        groupDetailsCustomModel.success = true
        // Two names such as A and B give the title "A v B".
        groupDetailsCustomModel.headerTitle = "$countryNameOne v $countryNameTwo"
        groupDetailsCustomModel.groupsList = groupModels
    }
    withContext(Dispatchers.Main) {
        postGroupModelCoroutine(groupDetailsCustomModel)
    }
}
