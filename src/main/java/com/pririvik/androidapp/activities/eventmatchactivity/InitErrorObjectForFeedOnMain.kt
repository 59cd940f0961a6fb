/*
 * Makes the same single model call as initErrorObjectForFeed, with no dispatcher switch.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

internal suspend fun initErrorObjectForFeedOnMain(model: MatchesViewModel) {
    model.initErrorObjectForMatchesFeed()
}
