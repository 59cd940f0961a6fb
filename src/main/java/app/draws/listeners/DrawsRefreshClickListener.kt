/*
 * Re-shows the categories panel and tells its adapter to redraw its rows when the attached view is
 * clicked.
 */
package app.draws.listeners

import android.view.View
import com.pririvik.androidapp.activities.draws.DrawsActivity

class DrawsRefreshClickListener(private val activity: DrawsActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.categoriesAdapter?.notifyDataSetChanged()
        activity.categoriesLayout?.setVisibility(View.VISIBLE)
    }
}
