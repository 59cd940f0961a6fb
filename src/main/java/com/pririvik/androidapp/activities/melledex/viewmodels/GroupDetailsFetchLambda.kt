/*
 * Parses a group-details JSON string and builds a flat list of display rows from the event's first
 * group. A parse failure, missing data or a false success flag each goes to its own error handler.
 * Otherwise the rows are built in a fixed order: the standings header, the participant rows, the
 * matches label, then each match's table row followed by its score rows. Handlers and the final
 * publish through GroupDetailsPostLambda run on the main dispatcher.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.Group
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import com.pririvik.androidapp.utils.WTTDateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MelleDexViewModel.GroupDetailsFetchLambda(gson: Gson, response: String?) {
    // Gson exceptions are turned into null, so malformed JSON takes the same path as a null
    // response.
    val groupDetailsDto = try {
        gson.fromJson(response, GroupDetailsDto::class.java)
    } catch (e: Exception) {
        null
    }

    if (groupDetailsDto == null) {
        withContext(Dispatchers.Main) { GroupDetailsNullResponseLambda() }
    } else if (groupDetailsDto.data == null) {
        withContext(Dispatchers.Main) { GroupDetailsNullDataLambda() }
    } else if (groupDetailsDto.success == false) {
        withContext(Dispatchers.Main) { GroupDetailsFailureLambda() }
    } else {
        val groups: MutableList<Group>?
        val finalResponse = GroupDetailsCustomModel()
        val modifiedTimeList = arrayListOf<GroupData>()
        groups = groupDetailsDto.data?.event?.groups
        // Only the first group is rendered and any later groups are ignored. A null or empty list
        // sets success to false.
        if (groups != null && groups.size >= 1) {


            // For example, eventName "Cup" and groupFullName "Group A" give "Cup—Group A"; a
            // missing part shows as "null".
            var title = """${groupDetailsDto.data?.event?.eventName}—${groups[0]?.groupFullName}"""
            val participants = groups[0]?.participants
            val matches = groups[0]?.matches

            val heading = GroupData()
            heading.headerItem = true
            heading.headerText = "GROUP STANDINGS"
            modifiedTimeList.add(heading)

            participants?.let {
                generateParticipantsData(it, modifiedTimeList)
            }

            val team_matches = GroupData()
            team_matches.isMatchHeaderitem = true
            team_matches.labelText = "TEAM MATCHES"
            modifiedTimeList.add(team_matches)

            // Skipped if the first group has no matches; sortedDate is set on every match before
            // the sort below.
            matches?.forEach {
                it.sortedDate =
                    WTTDateUtils.getRawDateOfBirth(it?.startData)
            }
            while (true) {
                // Sorts the matches in place, after every match has had its sortedDate set.
                matches?.sort()
                break
            }

            matches?.forEach {
                // Scores are sorted before their rows are added, so index i matches the sorted
                // order.
                it.scores.sort()
                modifiedTimeList.add(
                    addTableComponentForTeam(
                        it, false
                    )
                )
                // Adds one row per score, each with its index; three scores give indices 0, 1 and
                // 2.
                for (i in 0 until it?.scores?.size!!) {
                    modifiedTimeList.add(
                        addScoreRowForTeam(
                            it, i, it.scores!![i]
                        )
                    )
                }
            }
            finalResponse.success = true
            finalResponse.headerTitle = title
            finalResponse.groupsList = modifiedTimeList

        } else {
            // The title and list keep their defaults, yet the model is still posted below.
            finalResponse.success = false
        }

        // Both branches publish here, so observers get a model even when no groups exist.
        withContext(Dispatchers.Main) {
            GroupDetailsPostLambda(finalResponse)
        }
    }
}
