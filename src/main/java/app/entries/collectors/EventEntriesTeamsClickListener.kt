/*
 * Click handler for the teams entries screen that refreshes the categories adapter and then shows
 * the categories layout, skipping either one when it is null.
 */
package app.entries.collectors

import android.view.View
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity

class EventEntriesTeamsClickListener(private val activity: EventEntriesTeamsActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.categoriesAdapter?.notifyDataSetChanged()
        activity.categoriesLayout?.visibility = View.VISIBLE
    }
}
