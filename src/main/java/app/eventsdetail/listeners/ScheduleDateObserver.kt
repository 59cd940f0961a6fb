package app.eventsdetail.listeners

import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment

/**
 * Observer for schedule date changes.
 *
 * @param fragment Reference to the ScheduleAndResultsFragment.
 */
class ScheduleDateObserver(
    private val fragment: ScheduleAndResultsFragment
) : Observer<Boolean> {

    /**
     * Called when the schedule date data changes.
     * Triggers the schedule date service to fetch updated data.
     *
     * @param scheduleDataUpdated The emitted value; not used.
     */
    override fun onChanged(scheduleDataUpdated: Boolean) {
        // Any emission, true or false, starts a refetch with the first argument always false.
        // eventId and documentCode pass as null when eventsData is unset.
        fragment.eventsViewModel.callScheduleDateService(
            false,
            fragment.eventData?.eventId,
            fragment.isQualifier,
            fragment.eventData?.documentCode
        )
    }
}
