/*
 * Handles each new set of event dates. On success with at least one date, it stores the dates and
 * the month index map on the fragment, attaches a calendar adapter and a layout manager, picks
 * which date to load, asks eventsViewModel for that date's event details, and shows that date's
 * formatted label in monthDropDown. An empty list shows the no-schedule text instead, and an error
 * shows a toast. Both of these hide the progress bar.
 */
package app.eventsdetail.listeners

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.adapters.CalenderDateRecyclerAdapter
import com.pririvik.androidapp.activities.eventsdetail.models.EventDatesCustomModel
import com.pririvik.androidapp.utils.WTTDateUtils

/**
 * Observer for schedule dates LiveData changes.
 */
class ScheduleDatesObserver(
    private val fragment: ScheduleAndResultsFragment
) : Observer<EventDatesCustomModel> {

    override fun onChanged(eventDatesCustomModel: EventDatesCustomModel) {
        if (!eventDatesCustomModel.isErrorOccurred()) {
            fragment.dates = eventDatesCustomModel.eventsDatesList
            // The size check guards the indexing of the first and last entries below;
            // fragment.dates is the same list just read from the model.
            if (fragment.dates != null && fragment.dates!!.size >= 1) {
                fragment.monthIndexMap = eventDatesCustomModel.datesMapIndex

                // Set Adapter for Calender Dates
                fragment.calendarDateAdapter = CalenderDateRecyclerAdapter(fragment.requireContext(), fragment)
                (fragment.calendarDateAdapter as CalenderDateRecyclerAdapter).setData(fragment.dates)

                // The layout manager is created with only a context, so the date list scrolls
                // vertically.
                fragment.linearLayoutManager = LinearLayoutManager(fragment.requireContext())
                fragment.datesRecyclerView?.layoutManager = fragment.linearLayoutManager

                fragment.datesRecyclerView?.adapter = fragment.calendarDateAdapter
                // endDateString, the last entry's actual value, becomes the date to load when no
                // entry matches today.
                val lastDateIndex: Int = eventDatesCustomModel.eventsDatesList.size - 1
                val startDateString: String? = eventDatesCustomModel.eventsDatesList[0].actual
                val endDateString: String? = eventDatesCustomModel.eventsDatesList[lastDateIndex].actual
                Log.d("SCORE_BUG_ITEM", fragment.isScoreBug.toString())

                // Default to the last date, then select today's date if the event has one
                fragment.currentDate = ""
                if (fragment.dates != null) {
                    if (fragment.dates!!.size > 0) {
                        // The selection defaults to the last index, so five dates give
                        // selectedPosition 4.
                        fragment.selectedPosition = fragment.dates!!.size - 1
                    }
                }
                // Scans for the first entry whose actual date equals today according to
                // WTTDateUtils. A match selects that index, increments dayCount and ends the loop.
                for (i in 0 until eventDatesCustomModel.eventsDatesList.size) {
                    var startDate: String? = null
                    if (eventDatesCustomModel.eventsDatesList[i] != null) {
                        startDate = eventDatesCustomModel.eventsDatesList[i]!!.actual
                    }
                    var endDate: String? = null
                    if (eventDatesCustomModel.eventsDatesList[i] != null) {
                        endDate = eventDatesCustomModel.eventsDatesList[i]!!.draw
                    }
                    // For example, if the third entry matches today, currentDate becomes its
                    // actual value and selectedPosition becomes 2.
                    if (WTTDateUtils.isGameDateEqualsToCurrentDate(startDate)) {
                        fragment.currentDate = startDate
                        fragment.selectedPosition = i
                        fragment.dayCount++
                        break
                    }
                }
                
                // With no match, currentDate is still empty, so the last date is loaded. This
                // agrees with the default selectedPosition.
                if (fragment.currentDate == null || fragment.currentDate!!.isEmpty()) {
                    fragment.currentDate = endDateString
                }
                // The `!!` throws if eventsViewModel is null. The request uses the chosen date and
                // the fragment's event ID and isQualifier.
                fragment.eventsViewModel!!.callEventsDetailService(true, fragment.eventData?.eventId, fragment.currentDate, false, fragment.isQualifier)

                // Show the selected date on the month display
                if (eventDatesCustomModel.eventsDatesList.size >= 1) {
                    // The early return skips only the label; the details request has already been
                    // sent.
                    if (fragment.monthDropDown == null) {
                        return
                    }
                    // Shows the formatted text of the selected entry, for example dates[4] when
                    // the last of five dates is chosen.
                    fragment.monthDropDown?.text = if (fragment.dates != null) fragment.dates!![fragment.selectedPosition]?.formatted else null
                } else if (fragment.dates != null) {
                    if (fragment.monthDropDown == null) {
                        return
                    }
                    val lastPostion: Int = fragment.dates!!.size - 1
                    fragment.monthDropDown?.text = if (fragment.dates != null) fragment.dates!![lastPostion]?.formatted else null
                }
            } else {
                // No dates: the spinner is hidden and the no-schedule message is shown.
                if (fragment.progressBar != null) {
                    fragment.progressBar?.visibility = View.GONE
                }
                fragment.noScheduleTextView?.visibility = View.VISIBLE
            }
        } else {
            // On error only a toast appears and the spinner is hidden; the no-schedule text is
            // left unchanged.
            Toast.makeText(fragment.context, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            if (fragment.progressBar != null) {
                fragment.progressBar?.visibility = View.GONE
            }
        }
    }
}
