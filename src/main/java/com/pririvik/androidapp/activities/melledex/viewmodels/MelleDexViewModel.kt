package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import com.pririvik.androidapp.activities.melledex.models.GroupStandingSubeventsCustomModel
import com.pririvik.androidapp.utils.WTTDateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MelleDexViewModel {

    /**
     * Parses group details JSON and publishes a flat list of headers, standings rows, match tables
     * and score rows. It returns early without publishing when the data is unusable.
     */
    private suspend fun GroupDetailsLoader(
        json: String,
        gson: Gson,
        model: MelleDexViewModel,
        isTeamGroups: Boolean
    ) {
        var details: GroupDetailsDto? = null
        try {
            details = gson.fromJson(json, GroupDetailsDto::class.java)
        } catch (e: Exception) {
            // details stays null when parsing fails
        }

        // Parse failure, missing data and success == false each reset the loading flag on the main
        // thread and stop before any list is built.
        if (details == null) {
            withContext(Dispatchers.Main) { ResetLoadingFlagCoroutineA(model) }
            return
        }
        if (details.data == null) {
            withContext(Dispatchers.Main) { ResetLoadingFlagCoroutineB(model) }
            return
        }
        if (details.success == false) {
            withContext(Dispatchers.Main) { ResetLoadingFlagCoroutineC(model) }
            return
        }

        val groups = details.data?.event?.groups
        val result = ArrayList<GroupData>()
        // The header always uses the first group's name, joined to the event name by an em dash.
        val headerTitle = "${details.data?.event?.eventName}\u2014${details.data?.event?.groups?.get(0)?.groupFullName}"
        // Cleared on each load so participants from an earlier response do not carry over.
        model.participantsByTeam = HashMap()
        for (i in groups!!.indices) {
            val item = GroupData()
            item.headerItem = true
            item.headerText = "GROUP STANDINGS"
            result.add(item)
            generateParticipantsData(model, groups[i]?.participants, result)
        }
        // A single MATCHES label is added only when the first group has at least one match.
        if (groups.size >= 1) {
            if (groups[0]?.matches != null && groups[0]?.matches!!.size >= 1) {
                val item = GroupData()
                item.matchHeaderitem = true
                item.labelText = "MATCHES"
                result.add(item)
            }
        }
        for (j in groups.indices) {
            val matches = groups[j]?.matches!!
            for (i in matches.indices) {
                val item = matches[i]!!
                // Every match gets its sortedDate before the list is sorted.
                item.sortedDate = WTTDateUtils.getRawDateOfBirth(item.startData)
            }
            matches.sort()
            for (i in matches.indices) {
                val item = matches[i]!!
                var changeSet1 = false
                // Singles and team codes (MS, WS, MT, WT) set changeSet1, which is passed to both
                // the table and its score rows.
                if (item.subEventCode.equals("MS") || item.subEventCode.equals("WS") ||
                    item.subEventCode.equals("MT") || item.subEventCode.equals("WT")
                ) {
                    changeSet1 = true
                }
                item.scores!!.sort()
                if (item.scores != null && item.scores!!.size >= 2) {
                    // With fewer than two scores, the team ids from the previous match remain in
                    // use.
                    model.firstTeamName = item.scores!![0].teamId
                    model.secondTeamName = item.scores!![1].teamId
                }
                getParticipantsListForTeam(model, model.firstTeamName, item.participants!!)
                getParticipantsListForTeam(model, model.secondTeamName, item.participants!!)
                result.add(addTableComponent(model, item, changeSet1))
                val s = item.scores!!
                s.sort()
                for (k in s.indices) {
                    val scoreRow = s[k]
                    result.add(addScoreRow(model, item, k, scoreRow, changeSet1))
                }
            }
        }

        // isTeamGroups picks which LiveData receives the result.
        withContext(Dispatchers.Main) {
            val wrapper = GroupDetailsCustomModel()
            wrapper.success = true
            wrapper.groupsList = result
            wrapper.headerTitle = headerTitle
            if (isTeamGroups) {
                model.teamGroupsLiveData.value = wrapper
            } else {
                model.groupDetailsLiveData.value = wrapper
            }
        }
    }

    private suspend fun InitErrorTaskOne(model: MelleDexViewModel) {
        initErrorObjectForGroupStandingSubEvents(model)
    }

    private suspend fun InitErrorTaskTwo(model: MelleDexViewModel) {
        initErrorObjectForGroupStandingSubEvents(model)
    }

    private suspend fun InitErrorTaskThree(model: MelleDexViewModel) {
        initErrorObjectForGroupStandingSubEvents(model)
    }

    private suspend fun SubEventsListPublisher(
        list: ArrayList<SubEventsData?>,
        model: MelleDexViewModel
    ) {
        val result = GroupStandingSubeventsCustomModel()
        result.success = true
        result.subEventsDataList = list
        // Unlike the loader, this does not switch to Dispatchers.Main before assigning the value.
        model.subEventsLiveData.value = result
    }
}
