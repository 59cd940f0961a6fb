/*
 * Redraws the category rows and makes the categories panel visible again when the attached view is
 * clicked.
 */
package app.draws.listeners

import android.view.View
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity

class TeamsDrawsRefreshClickListener(private val activity: TeamsDrawsActivity) : View.OnClickListener {

    override fun onClick(p0: View?) {
        activity.categoriesAdapter?.notifyDataSetChanged()
        activity.categoriesLayout?.setVisibility(View.VISIBLE)
    }
}
