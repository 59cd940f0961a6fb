/*
 * Observer for the event dates response that fills the fragment's date list, picks a date and
 * requests that date's schedule. On success it stores the dates and index map and wires a new
 * calendar adapter into the recycler view. It then selects today's date if the event has it, or
 * else the last date, and calls callEventsDetailService. An empty list shows the no-schedule text,
 * and an error response shows a toast.
 */
package app.eventsdetail.listeners

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.adapters.CalenderDateRecyclerAdapter
import com.pririvik.androidapp.activities.eventsdetail.models.EventDatesCustomModel
import com.pririvik.androidapp.utils.WTTDateUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class EventDatesObserver(private val fragment: TeamsScheduleAndResultsFragment) : Observer<Any> {
    override fun onChanged(response: Any) {
        // The unchecked cast throws ClassCastException if anything other than an
        // EventDatesCustomModel is emitted.
        val eventDatesCustomModel = response as EventDatesCustomModel
        if (!eventDatesCustomModel.isErrorOccurred) {
            fragment.calendarDates = eventDatesCustomModel.eventsDatesList
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val now = LocalDateTime.now()
            val current = now.format(formatter)
            val totalDaysfromCalendar = eventDatesCustomModel.eventsDatesList.size
            // calendarDates is the same list as eventsDatesList after the assignment above, so an
            // empty response returns here before any date is chosen or service call is made.
            if (fragment.calendarDates != null && fragment.calendarDates!!.size >= 1) {
                fragment.dateIndexes = eventDatesCustomModel.datesMapIndex
                // The adapter is given the fragment itself, and it gets its data before the
                // recycler view receives its layout manager and adapter.
                fragment.calendarAdapter = CalenderDateRecyclerAdapter(fragment.requireContext(), fragment)
                fragment.calendarAdapter.setData(fragment.calendarDates!!)
                fragment.eventLayoutManager = LinearLayoutManager(fragment.requireContext())
                fragment.datesRecyclerView?.layoutManager = fragment.eventLayoutManager
                fragment.datesRecyclerView?.adapter = fragment.calendarAdapter
            } else {
                fragment.progressBar?.visibility = View.GONE
                fragment.noScheduleText?.visibility = View.VISIBLE
                return
            }
            if (eventDatesCustomModel.eventsDatesList.size >= 1) {
                val startDate = eventDatesCustomModel.eventsDatesList[0].actual
                val endDate = eventDatesCustomModel.eventsDatesList[totalDaysfromCalendar - 1].actual
                Log.d("SCORE_BUG_ITEM", fragment.isScoreBugItem.toString())
                fragment.selectedDate = ""
                if (fragment.calendarDates != null) {
                    if (fragment.calendarDates!!.size > 0) {
                        // Defaults to the last date: for a three-date event, selectedPosition
                        // becomes 2 unless the loop below finds today.
                        fragment.selectedPosition = fragment.calendarDates!!.size - 1
                    }
                }
                // Prefer today's date when the event is running, otherwise fall back to the last date
                for (i in 0 until eventDatesCustomModel.eventsDatesList.size) {
                    // Stops at the first date that matches the current date, so its index replaces
                    // the default position.
                    if (WTTDateUtils.isGameDateEqualsToCurrentDate(eventDatesCustomModel.eventsDatesList[i]?.actual)) {
                        fragment.selectedDate = eventDatesCustomModel.eventsDatesList[i]?.actual
                        fragment.selectedPosition = i
                        break
                    }
                }
                // selectedDate was reset to an empty string above, so an empty value here means no
                // date matched today and endDate is used.
                if (fragment.selectedDate == null || fragment.selectedDate!!.length == 0) fragment.selectedDate = endDate
                // selectedDate and selectedPosition point to the same date, so the requested
                // schedule matches the highlighted entry.
                fragment.eventsViewModel.callEventsDetailService(true, fragment.eventsData?.eventId, fragment.selectedDate, false, fragment.isQualifierItem)
                if (eventDatesCustomModel.eventsDatesList.size >= 1) {
                    // The label shows the formatted text of the entry at selectedPosition, the
                    // same date that was requested.
                    fragment.monthDropDown?.text = fragment.calendarDates?.get(fragment.selectedPosition)?.formatted
                } else if (fragment.calendarDates != null) {
                    val lastDatePosition = fragment.calendarDates!!.size - 1
                    fragment.monthDropDown?.text = fragment.calendarDates?.get(lastDatePosition)?.formatted
                }
            }
        } else {
            // The error path only shows a message and hides the progress bar; the fragment's date
            // fields keep their earlier values.
            Toast.makeText(fragment.context, fragment.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            fragment.progressBar?.visibility = View.GONE
        }
    }
}
