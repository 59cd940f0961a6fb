/*
 * Reacts to each article load result by filling ArticleDetailActivity's views, or closing the
 * screen when the result is null. A non-null result is cast to ArticleDetailModel. Its inner data
 * supplies the title, category, author and header image. Its body is shown either in the
 * activity's WebView with inline styling or as parsed HTML in a TextView, and the other view is
 * hidden. The share and video listeners later read pendingText, latestData and showPlayButton from
 * the activity.
 */
package app.article

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.WebSettings
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity
import com.pririvik.androidapp.activities.articledetailactivity.ArticleWebChromeClient
import com.pririvik.androidapp.activities.articledetailactivity.dto.ArticleDetailModel
import app.text.StringUtils

// Shows a loaded article in ArticleDetailActivity; if loading fails for a link opened from outside, hands the link to Chrome
class ArticleDetailObserver(private val articleActivity: ArticleDetailActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val ZERO = ArticleDetailActivity.ZERO
        // A value of any other type makes this cast throw ClassCastException, so only null reaches
        // the failure branch below.
        val articleDetailModel = it as ArticleDetailModel?
        if (articleDetailModel != null) {
            // For a screen opened from a link, the activity's latestData and articleWebId are
            // filled from this result before the details are bound and the players list is
            // updated.
            if (articleActivity.isFromUri) {
                articleActivity.latestData = articleDetailModel.data.data
                articleActivity.articleWebId = articleDetailModel.data.data.webId

                articleActivity.latestData?.apply {
                    // Video M, video L/XL and quote-with-news items get the play button, which
                    // ArticleVideoClickListener checks through showPlayButton before starting
                    // playback.
                    if (isVideo_M_Type() || isVideo_L_XL_Type() || isQuote_withNewsType()) {
                        articleActivity.showPlayButton = true
                        articleActivity.ivPlayButton?.visibility = View.VISIBLE
                    }
                }
                articleActivity.bindArticleDetails()
                articleActivity.updatePlayersList()
            }
            // Stored so ArticleShareClickListener can share it without rebuilding it; that
            // listener builds the link itself only while it is still empty.
            articleActivity.pendingText = articleActivity.buildWebUrl()
            articleActivity.tvTitle?.text = articleDetailModel.data.data.title

            articleActivity.dataKey = articleDetailModel.data.body
            // Makes links clickable when the body is shown in the TextView as parsed HTML.
            articleActivity.tvContent?.movementMethod = LinkMovementMethod.getInstance()
            if (StringUtils.equals(
                    "true",
                    "true",
                    true
                )
            ) {
                articleActivity.webView!!.settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    javaScriptEnabled = true
                    allowFileAccess = false
                    allowContentAccess = false
                    domStorageEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    loadsImagesAutomatically = true
                    // getDimension returns pixels as a float, which is truncated to Int for the
                    // WebView's default font size.
                    defaultFontSize = articleActivity.resources.getDimension(R.dimen.web_view_text_size).toInt()
                }
                val cssData =
                    "<html><style>body{color: #FFFFFF; background-color: #000000; text-align: justify;}font-face{font-family:MyFont; src:url(\"file:///android_res/font/ringsidenarrow_medium.otf\")}img{width: 100%; height: auto; border-radius: 8px; margin-right: auto; margin-left: auto; display: block;}</style>"
                // The page is the style header, then the raw article body, then the closing tags.
                val dataTest =
                    cssData + articleActivity.dataKey + "</body></html>"
                articleActivity.webView?.loadDataWithBaseURL("", dataTest, "text/html", "UTF-8", null)
                articleActivity.webView?.webChromeClient = ArticleWebChromeClient()

                articleActivity.tvContent?.visibility = View.GONE
                articleActivity.webView?.visibility = View.VISIBLE
            } else {
                // Android N and later take a mode flag, and FROM_HTML_MODE_LEGACY keeps the older
                // spacing between block elements; below N the single-argument form is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    articleActivity.tvContent?.text = Html.fromHtml(articleActivity.dataKey, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    articleActivity.tvContent?.text = Html.fromHtml(articleActivity.dataKey)
                }
                articleActivity.tvContent?.visibility = View.VISIBLE
                articleActivity.webView?.visibility = View.GONE
            }
            Glide.with(articleActivity)
                .load(articleDetailModel.data.data.defaultImage.slug)
                .into(articleActivity.ivBackgroundImage!!)
            articleActivity.tvContentType?.text = articleDetailModel.data.data.category.name
            // With no author name, the "by" label is hidden instead of showing an empty name.
            if (!articleDetailModel.data?.data?.author?.name.isNullOrEmpty()) {
                articleActivity.tvAuthor?.text = articleDetailModel.data?.data?.author?.name
            } else {
                articleActivity.tvLabelBy?.visibility = View.GONE
            }
            articleActivity.progressBar?.visibility = View.GONE
        } else {
            // A null result means loading failed, and the spinner is hidden in both branches.
            articleActivity.progressBar?.visibility = View.GONE
            if (articleActivity.isFromUri) {
                try {
                    val intentr = Intent(Intent.ACTION_VIEW, Uri.parse(articleActivity.intentDataUri))
                    intentr.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Restricts the intent to Chrome. resolveActivity returns null when Chrome is
                    // not installed; then nothing is started, but the screen is still closed.
                    intentr.setPackage("com.android.chrome")
                    val pm = articleActivity.packageManager
                    if (intentr.resolveActivity(pm) != null) articleActivity.startActivity(intentr)
                    articleActivity.finish()
                } catch (e2: Exception) {
                    // A failure while building or starting the intent is only logged, and finish
                    // is then skipped.
                    e2.printStackTrace()
                }
            }
        }
    }
}
