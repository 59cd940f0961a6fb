/*
 * Finishes the teams group details activity on any click, returning to the screen beneath it.
 */
package app.melledex.callbacks

import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupDetailsActivity

class TeamsGroupDetailsCloseListener (private val activity: TeamsGroupDetailsActivity) : View.OnClickListener{
    override fun onClick(v: View) {
        activity.finish()
    }
}
