/*
 * Turns each entries result into the list shown on screen: an error shows the unavailable dialog
 * and the server message, and a success builds a new adapter and layout manager for the fragment's
 * recycler view and hides the calendar and filter sections. The adapter and layout manager are
 * stored on the fragment, so later code there works with the instances made here.
 */
package app.eventsdetail.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventEntriesAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.EntriesCustomModel

/**
 * Observer for entries data.
 *
 * @param fragment The parent fragment.
 */
class EntriesObserver(
    private val fragment: ScheduleAndResultsFragment
) : Observer<EntriesCustomModel> {

    /**
     * Callback when entries data changes.
     *
     * @param entriesModel Custom model containing entries data.
     */
    override fun onChanged(entriesModel: EntriesCustomModel) {
        // On this path no adapter is built, so the recycler view keeps whatever it showed before.
        if (entriesModel.isServerOccurred) {
            fragment.showEntriesUnavailableDialog()
            Toast.makeText(fragment.context, entriesModel.message, Toast.LENGTH_LONG).show()
        } else {
            val entriesList = entriesModel.dataList

            EventEntriesAdapter(fragment.requireContext()).apply {
                fragment.entriesAdapter = this
                setData(entriesList)
                setEventDetailObject(fragment.eventDetails)
            }

            val layoutManager = LinearLayoutManager(fragment.requireContext()).apply {
                fragment.linearLayoutManager = this
            }

            fragment.scheduleRecyclerView?.apply {
                this.layoutManager = layoutManager
                this.adapter = fragment.entriesAdapter
            }

            fragment.filterResultsLayout?.visibility = View.GONE
            fragment.calendarLayout?.visibility = View.GONE
            fragment.entriesHeaderLayout?.visibility = View.GONE
            fragment.calendarEntriesLayout?.visibility = View.GONE

            // A list of one entry also counts as unavailable. For example, size 1 shows the dialog
            // and size 2 does not. The list is still attached in both cases.
            entriesModel.dataList.let { entriesList ->
                if (entriesList.isNullOrEmpty() || entriesList.size == 1) {
                    fragment.showEntriesUnavailableDialog()
                }
            }
        }

        // Runs after both branches, so a failed load also hides the progress bar and unlocks the
        // filter controls.
        fragment.progressBar?.visibility = View.GONE
        fragment.enableFilterControls()
    }
}
