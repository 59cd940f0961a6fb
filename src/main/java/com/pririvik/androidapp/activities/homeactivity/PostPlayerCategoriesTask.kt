/*
 * Sets the view model's eventCategoriesLiveData to the given model; a null model is skipped, so
 * the previous value stays.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.models.PlayersCategoriesCustomModel

class PostPlayerCategoriesTask(
    private val model: PlayersCategoriesCustomModel?,
    private val viewModel: HomeViewModel
) {
    fun post() {
        if (model != null) {
            viewModel.eventCategoriesLiveData.value = model
        }
    }
}
