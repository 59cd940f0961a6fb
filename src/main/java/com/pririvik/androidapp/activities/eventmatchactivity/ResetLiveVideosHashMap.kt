package com.pririvik.androidapp.activities.eventmatchactivity

/**
 * Sets liveVideoLiveData to true; it does not touch any map.
 */
internal suspend fun resetLiveVideosHashMap(model: MatchesViewModel) {
    model.liveVideoLiveData.value = true
}
