/*
 * Reformats an article's creation stamp through the view model and publishes the article to its
 * LiveData.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.articledetailactivity.dto.ArticleDetailModel

class CreationStampUpdater(
    private val article: ArticleDetailModel?,
    private val viewModel: HomeViewModel
) {
    fun update() {
        if (!article?.data?.creationStamp.isNullOrEmpty()) {
            article?.data?.creationStamp =
                viewModel.calculateDateForLatestFeed(
                    article?.data?.creationStamp!!
                )
        }
        // Runs even when the article is null or has no stamp, publishing it unchanged; needs the
        // main thread.
        viewModel.articleDetailLiveData.value = article
    }
}
