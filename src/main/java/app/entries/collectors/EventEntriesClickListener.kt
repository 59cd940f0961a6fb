/*
 * Click handler that refreshes the categories adapter and then shows the categories layout on the
 * event entries screen, skipping either one when it is null.
 */
package app.entries.collectors

import android.view.View
import com.pririvik.androidapp.activities.entries.EventEntriesActivity

class EventEntriesClickListener(private val activity: EventEntriesActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.categoriesAdapter?.notifyDataSetChanged()
        activity.categoriesLayout?.visibility = View.VISIBLE
    }
}
