/*
 * Parses an article JSON string into an ArticleDetailModel and has the view model fill in the
 * player name and flag URL. It then sets one layout flag from data.type. On the main thread the
 * result goes to CreationStampUpdater, while any failure clears the article LiveData through
 * ClearArticleState.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.google.gson.GsonBuilder
import com.pririvik.androidapp.activities.articledetailactivity.dto.ArticleDetailModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ArticleParser(
    private val articleJson: String,
    private val viewModel: HomeViewModel
) {
    /**
     * Parses on the caller's dispatcher and switches to Dispatchers.Main only for the steps that
     * set LiveData.
     */
    suspend fun parse() {
        try {
            val gson = GsonBuilder().create()
            val articleDetailModel = gson.fromJson(articleJson, ArticleDetailModel::class.java)

            viewModel.generatePlayerFirstAndLastNameForArticle(articleDetailModel)
            viewModel.generatePlayerCountryFlagURLForArticle(articleDetailModel)

            // A null type throws here and ends in the catch. For example, NEWS_L_VIDEO sets
            // video_L_XL_Type, and an unlisted type sets no flag.
            if (articleDetailModel.data.type!! == "NEWS_XL") {
                articleDetailModel.data.data!!.news_XL_Type = true
            } else if (articleDetailModel.data.type == "NEWS_L") {
                articleDetailModel.data.data!!.NEW_L_Type = true
            } else if (articleDetailModel.data.type == "NEWS_M") {
                articleDetailModel.data.data!!.news_M_Type = true
            } else if (articleDetailModel.data.type == "NEWS_S") {
                articleDetailModel.data.data!!.news_S_Type = true
            } else if (articleDetailModel.data.type == "NEWS_XL_VIDEO" || articleDetailModel.data.type == "NEWS_L_VIDEO") {
                articleDetailModel.data.data!!.video_L_XL_Type = true
            } else if (articleDetailModel.data.type == "NEWS_M_VIDEO" || articleDetailModel.data.type == "NEWS_S_VIDEO") {
                articleDetailModel.data.data!!.video_M_Type = true
            }

            withContext(Dispatchers.Main) {
                CreationStampUpdater(articleDetailModel, viewModel).update()
            }
        } catch (e: Exception) {
            // Any exception, from bad JSON or a null field, publishes null instead of a partly
            // built article.
            withContext(Dispatchers.Main) {
                ClearArticleState(viewModel).clear()
            }
        }
    }
}
