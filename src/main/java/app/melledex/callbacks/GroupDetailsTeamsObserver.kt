/*
 * Applies a group-details result to GroupDetailsTeamsActivity in the same way as the non-team
 * observer, except that the header is cut to start at its first uppercase 'G'. A success with a
 * list sets that title and gives the list, with the activity's codes, to the adapter. A failure
 * shows a toast. Both outcomes stop the loaders.
 */
package app.melledex.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsTeamsActivity
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

class GroupDetailsTeamsObserver(
    private val activity: GroupDetailsTeamsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value, or any value that is not a GroupDetailsCustomModel, makes this cast throw.
        val groupDetailsCustomModel: GroupDetailsCustomModel =
            t as GroupDetailsCustomModel
        if (groupDetailsCustomModel.isSuccess) {
            activity.progressBar?.visibility = View.GONE
            activity.swipeRefresh?.isRefreshing = false
            val groups_list = groupDetailsCustomModel.groupsList
            if (groups_list != null) {
                // Show the header title starting from its first 'G'
                val headerTitle = groupDetailsCustomModel.headerTitle
                // Without an uppercase 'G' the whole title is shown, since the search is case-sensitive
                // and takes the first match. For example, "Main Draw Group 3" becomes "Group 3".
                val startPos = headerTitle.indexOf('G')
                val endPos = groupDetailsCustomModel.headerTitle.length
                // indexOf returns -1 when there is no 'G'; coercing it to 0 keeps substring from
                // throwing and yields the full title.
                val title = groupDetailsCustomModel.headerTitle.substring(startPos.coerceAtLeast(0))
                activity.groupTitle?.text = title
                activity.adapter?.setIsDoubles(activity.isTeamEvent)
                activity.adapter?.setData(
                    groups_list,
                    activity.colorCode,
                    activity.eventId,
                    activity.subEventCode,
                    activity.categoryCode,
                    activity.ageCategory,
                    null
                )
                // The adapter is attached again after every load that brings a list, so the list
                // appears even when the RecyclerView had no adapter before.
                activity.recyclerView?.adapter = activity.adapter
            }
        } else {
            activity.progressBar?.visibility = View.GONE
            activity.swipeRefresh?.isRefreshing = false
            Toast.makeText(
                activity,
                "Something went wrong. Please try again later.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
