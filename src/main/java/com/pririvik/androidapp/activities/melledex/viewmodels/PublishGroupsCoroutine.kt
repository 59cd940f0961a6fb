package com.pririvik.androidapp.activities.melledex.viewmodels

import com.pririvik.androidapp.activities.melledex.models.GroupData
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

/**
 * PublishGroupsCoroutine is a final step in the data pipeline.
 * It wraps the fully structured
 * list in a success-tagged model
 * and emits it to the appropriate LiveData stream.
 */
class PublishGroupsCoroutine(
    private val groups: ArrayList<GroupData>,
    private val flag: Boolean,
    private val model: MelleDexViewModel
) {
    /**
     * Must run on the main thread, since LiveData's value setter requires it. The flag chooses the
     * team stream or the group stream, matching the loader's flag.
     */
    suspend fun run() {
        val groupDetails = GroupDetailsCustomModel()
        groupDetails.isSuccess = true
        groupDetails.groupsList = groups

        if (flag) {
            model.teamGroupsLiveData.value = groupDetails
        } else {
            model.groupDetailsLiveData.value = groupDetails
        }
    }
}
