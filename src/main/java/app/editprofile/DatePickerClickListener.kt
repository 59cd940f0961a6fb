/*
 * Shows a date picker that opens on today but allows no date later than sixteen years ago, and
 * reports the choice to the given listener.
 */
package app.editprofile

import android.app.DatePickerDialog
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import java.util.Calendar

class DatePickerClickListener(
    private val activity: EditProfileActivity?,
    private val dateListener: DatePickerDialog.OnDateSetListener?
) : View.OnClickListener {
    override fun onClick(pickerView: View) {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        // Moves the calendar back sixteen years with the same month and day, so today in year Y
        // caps the picker at that day in year Y-16.
        calendar[year - 16, month] = day
        val datePickerDialog = DatePickerDialog(
            activity!!, R.style.my_dialog_theme, dateListener!!, year, month, day
        )
        if (datePickerDialog.datePicker != null) datePickerDialog.datePicker.maxDate =
            calendar.timeInMillis
        datePickerDialog.show()
    }
}
