/*
 * Suspending job that calls initErrorObjectForGroupTeamMatches on the shared view model each time.
 */
package com.pririvik.androidapp.activities.melledex.viewmodels

class InitErrorObjectJob(private val model: TeamsMelleDexViewModel) {
    suspend fun invoke() {
        model.initErrorObjectForGroupTeamMatches()
    }
}
