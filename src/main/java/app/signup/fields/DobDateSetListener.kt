/*
 * Turns the date chosen in the dialog into localized text for the birth date field and a
 * service-format string stored as dobValue.
 */
package app.signup.fields

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.signupactivity.fragments.FirstDOBFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DobDateSetListener(private val fragment: FirstDOBFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(dpView: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // DatePicker months are zero-based, so January arrives as 0 and is shifted to 1.
        val month = monthOfYear + 1
        val selectedMonth = "" + month
        val selectedDay = "" + dayOfMonth
        // Zero-pads month and day to two digits: month 3 and day 7 become "03" and "07", while 11
        // stays "11".
        val selectedDate = "$year-${if (month < 10) "0$month" else selectedMonth.toString()}-${if (dayOfMonth < 10) "0$dayOfMonth" else selectedDay.toString()}"

        // The built string is parsed with the services pattern, so that resource must describe the
        // year-month-day layout assembled above.
        val localFormat = SimpleDateFormat(fragment.getString(R.string.DateFormatServices), Locale.US)
        val serviceFormat = SimpleDateFormat(fragment.getString(R.string.DateFormatServices), Locale.US)
        val outputFormat = SimpleDateFormat(fragment.getString(R.string.dateFormatToSendDOBToService), Locale.US)
        // Only the display format follows the device locale.
        val displayFormat = SimpleDateFormat(fragment.getString(R.string.DateFormatDisplay), Locale.getDefault())

        var parsedDate: Date? = null
        try {
            parsedDate = localFormat.parse(selectedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val outputDate = outputFormat.format(parsedDate)
        val displayDate = displayFormat.format(parsedDate)
        fragment.dobField?.setText(displayDate)
        fragment.dobValue = outputDate
        fragment.dobField?.error = null
        fragment.dividerLine?.visibility = View.VISIBLE
    }
}
