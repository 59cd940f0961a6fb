/*
 * Routes a tap on the item at position: a postType of "article", in any letter case, opens the
 * article detail, and any other type, including a null one, starts the video player.
 */
package app.adapter.listeners

import android.view.View
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter

class ArticleOrDetailClickListener(val adapter: LatestRecyclerAdapter, val position: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        if (adapter.items?.get(position)?.data?.postType != null && ("article".equals(adapter.items?.get(position)?.data?.postType, ignoreCase = true)))
            adapter.openArticleDetail(adapter.items?.get(position), position)
        else
            adapter.startVideoPlayerFromVideo(adapter.items?.get(position))
    }
}
