/*
 * Turns a date chosen in a DatePickerDialog into two strings on the edit-profile screen: one is
 * shown in dobField and the other is stored in birthDate for the service. It builds a zero-padded
 * year-month-day text and parses it with the DateFormatServices pattern. It then formats the
 * parsed Date with the send pattern and the display pattern.
 */
package app.editprofile

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateSetListener(private val activity: EditProfileActivity) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val monthString: String
        val dayString: String

        // DatePicker months count from 0, so March arrives as 2 and becomes 3.
        val monthInt = monthOfYear + 1

        // Pads single digits to two characters, so 3 becomes "03" while 11 stays "11".
        monthString = if (monthInt < 10) "0$monthInt" else "" + monthInt
        dayString = if (dayOfMonth < 10) "0$dayOfMonth" else "" + dayOfMonth

        // For example, year 2001, month 3 and day 5 give "2001-03-05".
        val dobInformat = "$year-$monthString-$dayString"
        val locale = Locale.US
        val sdf = SimpleDateFormat(activity.getString(R.string.DateFormatServices), locale)
        val df = SimpleDateFormat(
            activity.getString(R.string.DateFormatServices),
            locale
        )
        val ppf = SimpleDateFormat(
            activity.getString(R.string.dateFormatToSendDOBToService),
            locale
        )
        val print = SimpleDateFormat(activity.getString(R.string.DateFormatDisplay), locale)
        var dob: Date? = null

        try {
            dob = sdf.parse(dobInformat)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val dateFormat = ppf.format(dob)
        val dobDisplayFormat = print.format(dob)

        activity.dobField?.setText(dobDisplayFormat)

        activity.birthDate = dateFormat
        activity.dobField?.error = null

    }
}
