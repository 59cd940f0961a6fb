/*
 * Refreshing only asks the view model to report a details error.
 */
package com.pririvik.androidapp.activities.eventsdetail

suspend fun RefreshEvents(viewModel: EventsViewModel) {
    viewModel.notifyDetailsError()
}
