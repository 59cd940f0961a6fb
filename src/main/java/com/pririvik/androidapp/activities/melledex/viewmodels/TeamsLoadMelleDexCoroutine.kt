/*
 * Parses group-details JSON with Gson and publishes it to the view model as one flat row list.
 * Unparseable input, missing data, an explicit false success flag and missing groups each stop the
 * load with an error notification on the main thread. Otherwise every group adds a header, its
 * participant rows and a footer, and the finished model goes to the LiveData that isV2 selects.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.google.gson.Gson
import com.pririvik.androidapp.activities.melledex.dto.GroupDetailsDto
import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamsLoadMelleDexCoroutine(private val gson: Gson, private val json: String?, private val viewModel: TeamsMelleDexViewModel, private val isV2: Boolean) {

    suspend operator fun invoke() {
        // Any parsing exception, such as malformed JSON, is handled the same as a null result.
        val dto = try {
            gson.fromJson(json, GroupDetailsDto::class.java)
        } catch (e: Exception) {
            null
        }

        if (dto == null) {
            withContext(Dispatchers.Main) {
                viewModel.notifyGroupDetailsError(isV2)
            }
            return
        }
        if (dto.data == null) {
            withContext(Dispatchers.Main) {
                viewModel.notifyGroupDetailsError(isV2)
            }
            return
        }
        // A null success flag passes this check; only an explicit false is rejected.
        if (dto.success == false) {
            withContext(Dispatchers.Main) {
                viewModel.notifyGroupDetailsError(isV2)
            }
            return
        }

        if (dto.data?.event?.groups == null) {
            withContext(Dispatchers.Main) {
                viewModel.notifyGroupDetailsError(isV2)
            }
            return
        }
        val participants = ArrayList<GroupData>()

        // Each group becomes a header row, its participant rows and a footer row
        dto.data?.event?.groups?.forEach {

            val headerItem = GroupData()
            headerItem.setHeaderItem(true)
            headerItem.headerText = it?.groupFullName
            participants.add(headerItem)

            viewModel.generateParticipantsData(it?.participants, participants)

            val footerItem = GroupData()
            footerItem.setFooterItem(true)
            footerItem.groupCode = it?.type
            participants.add(footerItem)
        }

        // LiveData.value may only be set on the main thread, hence the switch.
        withContext(Dispatchers.Main) {
            val melleDex = GroupDetailsCustomModel().apply {
                this.success = true
                this.groupsList = participants
            }
            // The same isV2 flag that is passed to the error callback picks the target here.
            if (isV2)
                viewModel.groupDetailsV2LiveData.value = melleDex
            else
                viewModel.groupDetailsLiveData.value = melleDex

        }
    }
}
