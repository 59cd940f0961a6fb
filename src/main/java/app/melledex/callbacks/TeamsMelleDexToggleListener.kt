/*
 * Shows or hides the category list of the teams standings screen on each tap.
 */
package app.melledex.callbacks

import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.TeamsMelleDexActivity

class TeamsMelleDexToggleListener(val activity: TeamsMelleDexActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null categoriesLayout gives a null isVisible, which the !! below rejects with an
        // exception.
        val isVisible = if (null == activity.categoriesLayout) null else activity.categoriesLayout!!.visibility == View.VISIBLE
        if (isVisible!!) {
            if (null != activity.categoriesLayout) {
                activity.categoriesLayout!!.visibility = View.GONE
            }
        } else {
            // The adapter is refreshed before the list is shown again.
            activity.categoriesAdapter?.notifyDataSetChanged()
            if (null != activity.categoriesLayout) {
                activity.categoriesLayout!!.visibility = View.VISIBLE
            }
        }
    }
}
