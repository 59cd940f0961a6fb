/*
 * Handles the sub-event list result for the teams draws screen. On success it stores the list,
 * builds the category list and shows it. If the event has a saved selection, it requests team
 * brackets using only the event ID and the saved sub-event code. Otherwise it toggles the empty
 * view. On error it shows a toast and hides the progress bar.
 */
package app.draws.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import com.pririvik.androidapp.utils.PreferenceUtils

class TeamsDrawsDataObserver(private val activity: TeamsDrawsActivity) : Observer<Any> {

    override fun onChanged(t: Any?) {
        val resultResponse = t as EntriesSubEventCustomModel
        if (!resultResponse.isErrorOccurred) {
            activity.subEvents = resultResponse.dataList

            activity.setupCategoriesList()
            activity.categoriesLayout?.setVisibility(View.VISIBLE)
            // A bracket fetch starts only when this event already has a saved selection.
            if (activity.isEventSelected(activity.eventId!!)) {
                val label = activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!)
                val drawsCategory_code = PreferenceUtils.getDrawsCategoryCode(
                    "CAT_CODE_" + activity.eventId!!,
                    activity
                )
                val isQualifier = PreferenceUtils.getDrawsUserPrefferedisQualifier(
                    "ENTRIES_ISQUALIFIER_" + activity.eventId!!,
                    activity
                )

                // Doubles is true only for the exact codes "XD", "MD" or "WD". A null label
                // becomes "null" and gives false.
                activity.isDoublesCategory =
                    label.toString().equals("XD") || label.toString().equals("MD") || label.toString().equals("WD")

                activity.bracketViewModel?.callTeamsBracketsService(
                    false, activity.eventId,
                    label.toString()
                )
                // The spinner is shown while the team bracket request is pending.
                activity.progressBar?.visibility = View.VISIBLE

            } else {
                // A null or empty list hides the spinner and shows the empty
                // view.
                if (activity.subEvents.isNullOrEmpty()) {
                    activity.progressBar?.visibility = View.GONE
                    activity.emptyView?.visibility = View.VISIBLE
                } else {
                    activity.emptyView?.visibility = View.GONE
                }
            }

        } else {
            // On an error the list and the category state stay as they were. The user only sees
            // the toast.
            Toast.makeText(
                activity,
                activity.getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()

            activity.progressBar?.visibility = View.GONE
        }
    }
}
