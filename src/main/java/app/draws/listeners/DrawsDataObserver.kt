/*
 * Handles the sub-event list result for the draws screen. On success it stores the list, builds
 * the category list and shows it. If a saved category state applies for the event, it asks the
 * bracket view model for brackets with the saved sub-event code, category code and qualifier flag.
 * Otherwise it only toggles the empty view. On error it shows a toast and hides the progress bar.
 */
package app.draws.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.draws.DrawsActivity
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import com.pririvik.androidapp.utils.PreferenceUtils

class DrawsDataObserver(private val activity: DrawsActivity) : Observer<Any> {

     override fun onChanged(t: Any?) {
        val resultResponse = t as EntriesSubEventCustomModel
        if (!resultResponse.isErrorOccurred) {
            activity.subEventsList = resultResponse.dataList
            activity.setupCategoriesRecycler()
            activity.categoriesLayout?.setVisibility(View.VISIBLE)
            // Only a saved selection for this event triggers a bracket fetch. Without one, the
            // user must pick a category first.
            if (activity.applySavedCategoryState(activity.eventId!!)) {
                val label = activity.getSavedSubEventCode("SUB_EVENT_CODE_" + activity.eventId!!)
                val drawsCategory_code = PreferenceUtils.getDrawsCategoryCode(
                    "CAT_CODE_" + activity.eventId!!,
                    activity
                )
                val isQualifier = PreferenceUtils.getDrawsUserPrefferedisQualifier(
                    "ENTRIES_ISQUALIFIER_" + activity.eventId!!,
                    activity
                )

                // Doubles is set when the code is exactly "XD", "MD" or "WD". For example, "MD"
                // gives true, while "MS" or a null label (which becomes "null") gives false.
                activity.isDoubles =
                    label.toString().equals("XD") || label.toString().equals("MD") || label.toString().equals("WD")

                activity.bracketViewModel?.callBracketsService(
                    false, activity.eventId,
                    label.toString(),
                    drawsCategory_code.toString(),
                    activity.isDoubles,
                    isQualifier,
                    ""
                )
                // The spinner stays visible while the bracket request runs. The brackets observer
                // hides it once pages are built.
                activity.progressBar?.visibility = View.VISIBLE

            } else {
                // An empty list hides the spinner and shows the empty view. A non-empty list only
                // hides the empty view.
                if (activity.subEventsList!!.isNullOrEmpty()) {
                    activity.progressBar?.visibility = View.GONE
                    activity.emptyView?.visibility = View.VISIBLE
                } else {
                    activity.emptyView?.visibility = View.GONE
                }
            }

        } else {
            Toast.makeText(
                activity,
                activity.getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            ).show()

            activity.progressBar?.visibility = View.GONE
        }
    }
}
