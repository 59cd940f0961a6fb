package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import com.pririvik.androidapp.utils.WTTDateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamsMelleDexViewModel : MelleDexBaseViewModel() {

    // Team ids of the match currently being processed; kept between matches
    private var placeholderOne: String = ""
    private var placeholderTwo: String = ""

    override suspend fun setLoadingCoroutine(isLoading: Boolean) {
        withContext(Dispatchers.Main) {
            notifyGroupDetailsError(isLoading)
        }
    }

    override suspend fun loadStandings(gson: Gson, response: String, isWheelChair: Boolean) {
        var groupDetailsDto: GroupDetailsDto? = null
        try {
            groupDetailsDto = gson.fromJson(response, GroupDetailsDto::class.java)
        } catch (e: Exception) {
            // an unparsable response is reported as a missing one below
        }

        // A parse failure, missing data and success == false all end here the same way: the error
        // is notified with false and neither LiveData receives a model.
        if (groupDetailsDto == null) {
            withContext(Dispatchers.Main) {
                notifyGroupDetailsError(false)
            }
            return
        }

        if (groupDetailsDto.data == null) {
            withContext(Dispatchers.Main) {
                notifyGroupDetailsError(false)
            }
            return
        }

        if (groupDetailsDto.success == false) {

            withContext(Dispatchers.Main) {
                notifyGroupDetailsError(false)
            }
            return
        }

        val event = groupDetailsDto.data?.event

        val groupDetailsList = event?.groups
        val groupsDataList = ArrayList<GroupData>()
        // Missing parts render as "null" through the string template.
        val headerTitle = "${event?.eventName}—${event?.groups?.get(0)?.groupFullName}"

        // A fresh map on each load.
        teamParticipantsMap = HashMap()

        var groupData: GroupData

        (0 until groupDetailsList?.size!!).forEach { index ->
            groupData = GroupData()
            groupData.headerItem = true
            groupData.headerText = "GROUP STANDINGS"
            groupsDataList.add(groupData)
            generateParticipantsData(groupDetailsList?.get(index)?.participants, groupsDataList)
        }

        // Only one "TEAM SCORE" header is added, and only when the first group has matches. Match
        // rows of every group follow it.
        if (groupDetailsList != null && groupDetailsList.size >= 1 &&
            groupDetailsList[0]?.matches != null && groupDetailsList[0]?.matches!!.size >= 1
        ) {
            groupData = GroupData()
            groupData.matchHeaderitem = true
            groupData.labelText = "TEAM SCORE"
            groupsDataList.add(groupData)
        }

        groupDetailsList!!.forEach { groupDetailsObject ->
            val matches = groupDetailsObject?.matches!!

            matches.forEach { match ->
                match.sortedDate = WTTDateUtils.getRawDateOfBirth(match?.startData)
            }

            // Every match has sortedDate set before this sort runs.
            matches.sort()

            matches.forEach { match ->
                val isDiscipline = match.subEventCode.equals("MS") || match.subEventCode.equals("WS") || match.subEventCode.equals("MT") || match.subEventCode.equals("WT")
                val scores = match.scores

                scores.sort()

                var scoreListData: GroupData

                // Both flags are cleared for every match so one result cannot carry into the next
                // match's rows.
                firstTeamWinner = false
                secondTeamWinner = false

                if (scores != null && scores.size >= 1) {
                    placeholderOne = scores[0].teamId!!
                    placeholderTwo = scores[1].teamId!!

                    // Equal gamesWon counts mark the second team as winner.
                    if (scores[0].gamesWon.toInt() > scores[1].gamesWon.toInt()) {
                        firstTeamWinner = true
                    } else {
                        secondTeamWinner = true
                    }
                }

                getParticipantsListForTeam(placeholderOne, match.participants)
                getParticipantsListForTeam(placeholderTwo, match.participants)

                val tableComponentData = addTableComponent(match, isDiscipline)
                groupsDataList.add(tableComponentData)

                val scoreList = match.scores

                scoreList.sort()

                scoreList.indices.forEach { index ->
                    scoreListData = addScoreRow(match, index, match.scores[index], isDiscipline)
                    groupsDataList.add(scoreListData)
                }
            }
        }

        // LiveData.value may only be set on the main thread.
        withContext(Dispatchers.Main) {
            val model = GroupDetailsCustomModel()
            model.success = true
            model.groupsList = groupsDataList
            model.headerTitle = headerTitle

            // Only one of the two LiveData objects receives the model.
            if (isWheelChair) {
                _groupDetailsV2LiveData.value = model
            } else {
                _groupDetailsLiveData.value = model
            }
        }
    }
}
