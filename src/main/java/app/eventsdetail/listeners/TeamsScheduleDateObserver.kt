package app.eventsdetail.listeners

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment

/**
 * Observer for schedule date data updates in team mode.
 *
 * @param fragment Reference to the TeamsScheduleAndResultsFragment.
 */
class TeamsScheduleDateObserver(
    private val fragment: TeamsScheduleAndResultsFragment
) : Observer<Boolean> {

    /**
     * Called when schedule date data is updated.
     * Triggers the schedule date service to fetch updated data.
     *
     * @param scheduleDataUpdated The emitted value; not used.
     */
    override fun onChanged(scheduleDataUpdated: Boolean) {
        // Any emission, true or false, starts a refetch with the first argument always false.
        // eventId and documentCode pass as null when eventsData is unset.
        fragment.eventsViewModel.callScheduleDateService(
            false,
            fragment.eventsData?.eventId,
            fragment.isQualifierItem,
            fragment.eventsData?.documentCode
        )
    }
}
