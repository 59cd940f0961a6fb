/*
 * Opens a dark holo date picker set to today's date, caps the latest selectable birth date, and
 * passes the choice to the supplied listener.
 */
package app.signup.fields

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.View
import com.pririvik.androidapp.activities.signupactivity.fragments.FirstDOBFragment
import java.util.Calendar

class DobPickerClickListener(
    private val fragment: FirstDOBFragment,
    private val dateSetListener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Latest selectable birth date is 16 years before today
        calendar[currentYear - 16, currentMonth] = currentDay
        // Without the sign-up activity, the click does nothing.
        val datePickerDialog = DatePickerDialog(fragment.signUpActivity ?: return,
            AlertDialog.THEME_HOLO_DARK,
            dateSetListener, currentYear, currentMonth, currentDay)
        val datePicker = datePickerDialog.datePicker
        // The calendar keeps the current time of day, so the cap is this exact moment sixteen
        // years ago.
        datePicker.maxDate = calendar.timeInMillis
        datePickerDialog.show()
    }
}
