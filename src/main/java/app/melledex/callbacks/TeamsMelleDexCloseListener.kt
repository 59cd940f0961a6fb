/*
 * Closes the teams standings screen by finishing the activity when the bound view is tapped.
 */
package app.melledex.callbacks

import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.TeamsMelleDexActivity

class TeamsMelleDexCloseListener(val activity: TeamsMelleDexActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
