/*
 * Calls initErrorObjectForEventsCategories on the view model, on the calling thread.
 */
package com.pririvik.androidapp.activities.homeactivity

class InitErrorObjectAsync(
    private val viewModel: HomeViewModel
) {
    fun run() {
        viewModel.initErrorObjectForEventsCategories()
    }
}
