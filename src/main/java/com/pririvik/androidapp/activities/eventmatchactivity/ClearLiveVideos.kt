/*
 * Sets the model's live-video flag to true; loadLiveVideos calls it on Dispatchers.Main.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

internal suspend fun clearLiveVideos(model: MatchesViewModel) {
    model.liveVideoLiveData.value = true
}
