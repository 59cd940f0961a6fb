/*
 * Forwards to the model's initErrorObjectForMatchesFeed, adding no other work or dispatcher
 * switch.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

internal suspend fun initErrorObjectForFeed(model: MatchesViewModel) {
    model.initErrorObjectForMatchesFeed()
}
