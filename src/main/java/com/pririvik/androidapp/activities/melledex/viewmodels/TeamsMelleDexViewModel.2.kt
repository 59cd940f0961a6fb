package com.pririvik.androidapp.activities.melledex.viewmodels

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.dto.Match
import com.pririvik.androidapp.activities.melledex.dto.Participant
import com.pririvik.androidapp.activities.melledex.dto.Score
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import com.pririvik.androidapp.utils.WTTDateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamsMelleDexViewModel {

    val groupTeamSubMatchesLiveData: MutableLiveData<GroupDetailsCustomModel> = MutableLiveData()

    fun parseGroupTeamSubMatches(response: String?) {
        var groupDetailsDto: GroupDetailsDto? = null
        val gson = Gson()
        // Gson parsing and list building run on the IO dispatcher. Every result is handed back on
        // Main, because LiveData.setValue must be called on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                groupDetailsDto = gson.fromJson(response, GroupDetailsDto::class.java)
            } catch (e: Exception) {
                // malformed JSON leaves the DTO null and is reported below
            }
            // A null DTO, missing data or success == false all go to the same error path. In those
            // cases nothing is posted to the LiveData here.
            if (groupDetailsDto == null) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForGroupTeamSubMatches()
                }
            } else if (groupDetailsDto?.data == null) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForGroupTeamSubMatches()
                }
            } else if (groupDetailsDto?.success == false) {
                withContext(Dispatchers.Main) {
                    initErrorObjectForGroupTeamSubMatches()
                }
            } else {
                val groupDetailsCustomModel = GroupDetailsCustomModel()
                val groupDataList = ArrayList<GroupData>()
                val groups = groupDetailsDto?.data?.event?.groups
                // Only the first group is shown. If groups is null or empty, success is set to
                // false and that model is still posted.
                if (groups != null && groups.size >= 1) {
                    val headerTitle =
                        "${groupDetailsDto?.data?.event?.eventName}\u2014${groups[0]?.groupFullName}"
                    val participants = groups[0]?.participants
                    val matches = groups[0]?.matches

                    // Rows are appended in display order: points header, participant rows, matches
                    // header, then each match followed by its score rows.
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

                    // The sorted date is filled in on every match before sort() runs, so the
                    // ordering can use each match's date.
                    for (i in 0 until matches!!.size) {
                        matches[i].setSortedDate(WTTDateUtils.getRawDateOfBirth(matches[i]?.startData))
                    }
                    matches.sort()

                    for (i in 0 until matches.size) {
                        val match = matches[i]
                        // Scores are sorted in place first, so the index j passed below is the
                        // position after sorting.
                        match.scores.sort()
                        groupDataList.add(addTableComponentForTeam(match, false))
                        for (j in 0 until match.scores.size) {
                            val score = match.scores[j]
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
                    groupTeamSubMatchesLiveData.setValue(groupDetailsCustomModel)
                }
            }
        }
    }

    private fun addScoreRowForTeam(model: Match, index: Int, score: Score): GroupData {
        throw RuntimeException("Stub!")
    }

    private fun addTableComponentForTeam(data: Match, allUp: Boolean): GroupData {
        throw RuntimeException("Stub!")
    }

    private fun generateParticipantsData(
        groupParticipants: MutableList<Participant?>,
        groupData: MutableList<GroupData>
    ) {
        throw RuntimeException("Stub!")
    }

    private fun initErrorObjectForGroupTeamSubMatches(): GroupDetailsCustomModel {
        throw RuntimeException("Stub!")
    }
}
