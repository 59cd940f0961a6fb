/*
 * Publishes null to the article LiveData, which needs the main thread.
 */
package com.pririvik.androidapp.activities.homeactivity

class ClearArticleState(
    private val viewModel: HomeViewModel
) {
    fun clear() {
        viewModel.articleDetailLiveData.value = null
    }
}
