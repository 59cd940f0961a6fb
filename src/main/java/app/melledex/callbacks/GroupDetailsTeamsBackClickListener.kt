/*
 * Closes GroupDetailsTeamsActivity with finish() when the view it is attached to is clicked.
 */
package app.melledex.callbacks

import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsTeamsActivity

class GroupDetailsTeamsBackClickListener(
    private val activity: GroupDetailsTeamsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
