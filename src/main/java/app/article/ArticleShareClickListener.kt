/*
 * Handles the share button by sending the article's web link as plain text through the system
 * chooser.
 */
package app.article

import android.view.View
import androidx.core.app.ShareCompat
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity

// Shares the article's web link, building it first if it is still empty
class ArticleShareClickListener(private val articleActivity: ArticleDetailActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val ZERO = ArticleDetailActivity.ZERO
        // pendingText stays empty until ArticleDetailObserver sets it after a successful load, so
        // a tap before then builds the link here and stores it.
        if (articleActivity.pendingText.length == 0) {
            articleActivity.pendingText = articleActivity.buildWebUrl()
        }
        val shareData = articleActivity.pendingText
        ShareCompat.IntentBuilder.from(articleActivity)
            .setType("text/plain")
            .setChooserTitle("Share via")
            .setText(shareData)
            .startChooser()
    }
}
