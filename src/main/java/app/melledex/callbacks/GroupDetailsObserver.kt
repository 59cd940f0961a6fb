/*
 * Renders a group-details result on GroupDetailsActivity. A success with a list sets the header
 * text and hands the list, with the activity's event codes, to its adapter. A failure shows a
 * toast. Both outcomes hide the progress bar and stop the pull-to-refresh spinner.
 */
package app.melledex.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.melledex.activities.GroupDetailsActivity
import com.pririvik.androidapp.activities.melledex.models.GroupDetailsCustomModel

class GroupDetailsObserver(
    private val activity: GroupDetailsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null value, or any type other than GroupDetailsCustomModel, makes this cast throw.
        val groupDetailsCustomModel: GroupDetailsCustomModel =
            t as GroupDetailsCustomModel
        if (groupDetailsCustomModel.isSuccess) {
            activity.progressBar?.visibility = View.GONE
            activity.swipeRefresh?.isRefreshing = false
            val groupArrayList = groupDetailsCustomModel.groupsList
            // A success with a null list leaves the title and the adapter as they were, and only
            // the loaders are cleared.
            if (groupArrayList != null) {
                activity.groupTitle?.text = groupDetailsCustomModel.headerTitle
                activity.adapter?.setIsDoubles(activity.isTeamEvent)
                activity.adapter?.setData(
                    groupArrayList,
                    activity.colorCode,
                    activity.eventId,
                    activity.subEventCode,
                    activity.categoryCode,
                    activity.ageCategory,
                    null
                )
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
