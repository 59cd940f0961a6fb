/*
 * Toggles the category panel on the standings screen. A click hides it when it is visible;
 * otherwise it refreshes the category adapter and shows it.
 */
package app.melledex.callbacks

import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.MelleDexActivity

class MelleDexToggleListener (private val activity: MelleDexActivity) : View.OnClickListener{
    override fun onClick(v: View) {
        // When categoriesLayout is null, the safe call yields null and !! throws
        // NullPointerException.
        if(activity.categoriesLayout?.run { visibility == View.VISIBLE }!!){
            activity.categoriesLayout?.visibility = View.GONE
        }
        else{
            // All rows are rebound before the panel is made visible.
            activity.categoriesAdapter?.notifyDataSetChanged()
            activity.categoriesLayout?.visibility = View.VISIBLE
        }
    }
}
