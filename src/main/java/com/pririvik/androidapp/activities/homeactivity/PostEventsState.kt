/*
 * Routes the built events model to the first-page or later-page LiveData via setValue, so callers
 * must already be on the main thread.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.models.EventsCustomModel

fun PostEventsState(
    firstPage: Boolean,
    homeViewModel: HomeViewModel,
    eventsCustomModel: EventsCustomModel
) {
    if (firstPage) {
        homeViewModel.eventsFeedLiveData.value = eventsCustomModel
    } else {
        homeViewModel.eventsFeedPage2LiveData.value = eventsCustomModel
    }
}
