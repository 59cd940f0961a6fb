/*
 * Publishes a prepared group details model to groupTeamMatchesLiveData when invoked.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

class PostGroupDetailsLambda(
    private val model: TeamsMelleDexViewModel,
    private val detailsModel: GroupDetailsCustomModel,
) {
    suspend fun invoke() {
        // This sets the value directly, so invoke must run on the main thread.
        model.groupTeamMatchesLiveData.value = detailsModel
    }
}
