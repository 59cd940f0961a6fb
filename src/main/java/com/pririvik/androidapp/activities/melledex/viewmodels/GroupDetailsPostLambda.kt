/*
 * Publishes the built group-details model with LiveData setValue, which must be called on the main
 * thread.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

internal fun MelleDexViewModel.GroupDetailsPostLambda(result: GroupDetailsCustomModel) {
    groupTeamMatchesLiveData.value = result
}
