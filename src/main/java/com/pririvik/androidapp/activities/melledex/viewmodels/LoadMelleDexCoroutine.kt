package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.models.GroupData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * LoadMelleDexCoroutine is responsible for parsing the group JSON data
 * and structuring it into flattened lists for the UI.
 *
 * It extracts participants and headers from the nested group objects.
 */
class LoadMelleDexCoroutine(
    private val gson: Gson,
    private val json: String?,
    private val model: MelleDexViewModel,
    private val flag: Boolean
) {
    /**
     * Checks run in order: parse failure, missing data, success false, then groups. A response
     * with no data and success false therefore takes the missing-data path. Every exit hands off
     * on the Main dispatcher.
     */
    suspend fun run() {
        var parsed: GroupDetailsDto? = null

        try {
            // Parse the main response DTO
            parsed = gson.fromJson(json, GroupDetailsDto::class.java)
        } catch (e: Exception) {
            // Any parse exception is handled the same as a null result.
            parsed = null
        }

        // Handle parsing failure
        if (parsed == null) {
            withContext(Dispatchers.Main) { ApplyLoadingStateCoroutine(model, flag).run() }
            return
        }

        // Handle case where 'data' block is missing
        if (parsed.data == null) {
            withContext(Dispatchers.Main) { ReportNullDataCoroutine(model, flag).run() }
            return
        }

        // Handle API-level error (success: false)
        if (parsed.success == false) {
            withContext(Dispatchers.Main) { ReportUnsuccessfulCoroutine(model, flag).run() }
            return
        }

        // Extract groups from nested DTO structure
        val groups = parsed.data?.event?.groups
        // An empty groups array still publishes an empty list; only a null array reaches the
        // no-groups report.
        if (groups != null) {
            val groupsList = arrayListOf<GroupData>()

            // Each group adds a header, its participant rows, then a footer, in that order. A null
            // group entry still adds a header and footer, with null text and code.
            for (group in groups) {
                // Add Header Item
                val header = GroupData()
                header.isHeaderItem = true
                header.headerText = group?.groupFullName
                groupsList.add(header)

                // Add participant rows
                model.generateParticipantsData(group?.participants, groupsList)

                // Add Footer Item
                val footer = GroupData()
                footer.isFooterItem = true
                footer.groupCode = group?.type
                groupsList.add(footer)
            }

            // Publish the successfully structured data
            withContext(Dispatchers.Main) { PublishGroupsCoroutine(groupsList, flag, model).run() }
            return
        }

        // Handle case where no groups are found
        withContext(Dispatchers.Main) { ReportNoGroupsCoroutine(model, flag).run() }
    }
}
