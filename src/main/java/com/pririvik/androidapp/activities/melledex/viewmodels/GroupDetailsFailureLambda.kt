/*
 * Sends a group-details response marked unsuccessful to the team-matches error initialiser.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

internal fun MelleDexViewModel.GroupDetailsFailureLambda() {
    initErrorObjectForGroupTeamMatches()
}
