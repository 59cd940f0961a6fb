/*
 * Closes the team group match info screen by finishing its activity when the bound view is
 * clicked.
 */
package app.melledex.callbacks

import android.view.View
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity

class TeamsGroupMatchInfoCloseListener(val activity: TeamsGroupMatchInfoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
