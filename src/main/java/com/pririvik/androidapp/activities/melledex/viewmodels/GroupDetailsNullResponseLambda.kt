/*
 * Sends an unparseable or null group-details response to the team-matches error initialiser.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

internal fun MelleDexViewModel.GroupDetailsNullResponseLambda() {
    initErrorObjectForGroupTeamMatches()
}
