/*
 * Sends a group-details response that has no data block to the team-matches error initialiser.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

internal fun MelleDexViewModel.GroupDetailsNullDataLambda() {
    initErrorObjectForGroupTeamMatches()
}
