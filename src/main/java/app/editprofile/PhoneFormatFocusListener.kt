/*
 * Strips display formatting from the phone field when it gains focus, so the user edits bare
 * digits. Losing focus does nothing.
 */
package app.editprofile

import android.view.View
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class PhoneFormatFocusListener(private val activity: EditProfileActivity?) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, focus: Boolean) {
        if (focus) {
            // The watcher is detached around setText so it does not react to this rewrite, then
            // attached again.
            if (activity!!.phoneNumberField != null) activity.phoneNumberField!!.removeTextChangedListener(
                activity.phoneTextWatcher
            )
            if (activity.phoneNumberField != null) {
                // Example: (12) 345-67 becomes 1234567.
                activity.phoneNumberField!!.setText(
                    activity.phoneNumberField!!.text.toString()
                        .replace("(", "")
                        .replace(")", "")
                        .replace("-", "")
                        .replace(" ", "")
                )
            }
            if (activity.phoneNumberField != null) activity.phoneNumberField!!.addTextChangedListener(
                activity.phoneTextWatcher
            )
        }
    }
}
