package com.pririvik.androidapp.activities.eventmatchactivity

/**
 * Called on the main thread when the data list is null; this only sets the flag.
 */
internal suspend fun notifyLiveVideosLoaded(model: MatchesViewModel) {
    model.liveVideoLiveData.value = true
}
