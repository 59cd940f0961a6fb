/*
 * Suspending wrapper that runs the view model's initErrorObjectForGroupTeamMatches on each invoke.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class InitErrorObjectAltJob(private val model: TeamsMelleDexViewModel) {
    suspend fun invoke() {
        model.initErrorObjectForGroupTeamMatches()
    }
}
