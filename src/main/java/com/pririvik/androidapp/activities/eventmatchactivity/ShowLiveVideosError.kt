package com.pririvik.androidapp.activities.eventmatchactivity

/**
 * Sets liveVideoLiveData to true, the same value as a successful load.
 */
internal suspend fun showLiveVideosError(model: MatchesViewModel) {
    model.liveVideoLiveData.value = true
}
