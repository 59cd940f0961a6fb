package com.pririvik.androidapp.activities.eventmatchactivity

/**
 * Sets liveVideoLiveData to true after a feed that has at least one item.
 */
internal suspend fun setLiveVideosFlagTrue(model: MatchesViewModel) {
    model.liveVideoLiveData.value = true
}
