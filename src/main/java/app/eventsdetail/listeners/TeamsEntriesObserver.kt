/*
 * Receives entries data for the teams schedule fragment and either reports a server error or
 * installs a fresh entries adapter and layout manager on the score list. On both paths it then
 * hides the progress bar and re-enables the filter controls, undoing the loading state that
 * TeamsProgressShowRunnable shows.
 */
package app.eventsdetail.listeners

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventEntriesAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.EntriesCustomModel

class TeamsEntriesObserver(
    private val fragment: TeamsScheduleAndResultsFragment
) : Observer<Any?> {
    override fun onChanged(modelTemp: Any?) {
        // Any value that is not an EntriesCustomModel, including null, makes this cast throw.
        val model = modelTemp as EntriesCustomModel
        if (model.isServerOccurred) {
            fragment.showNoEntriesDialog()
            Toast.makeText(fragment.context, model.message, Toast.LENGTH_LONG).show()
        } else {
            fragment.entriesAdapter =
                EventEntriesAdapter(fragment.requireContext())
            fragment.entriesAdapter.setData(model.dataList)
            fragment.entriesAdapter.setEventDetailObject(fragment.eventDetails)
            fragment.eventLayoutManager = LinearLayoutManager(fragment.requireContext())
            fragment.scoreRecyclerView?.layoutManager = fragment.eventLayoutManager
            fragment.scoreRecyclerView?.adapter = fragment.entriesAdapter
            fragment.datesRecyclerView?.visibility = View.GONE
            fragment.calendarLayout?.visibility = View.GONE
            fragment.entriesHeaderLayout?.visibility = View.GONE
            fragment.entriesLayout?.visibility = View.GONE
            // A list of one item is treated like an empty one: the adapter still receives it, but
            // the no-entries dialog is shown as well.
            if (model.dataList.isNullOrEmpty() || model.dataList.size == 1) {
                fragment.showNoEntriesDialog()
            }
        }
        fragment.progressBar?.visibility = View.GONE
        fragment.enableFilterControls()
    }
}
