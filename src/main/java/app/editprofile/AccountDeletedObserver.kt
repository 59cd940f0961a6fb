/*
 * Reacts to a finished account deletion by clearing the stored session and showing a dialog that
 * closes only through its OK button, which hands off to NavigateHomeClickListener.
 */
package app.editprofile

import android.app.AlertDialog
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.utils.UserSessionPreference

class AccountDeletedObserver(private val activity: EditProfileActivity?) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        UserSessionPreference.getInstance().clearSessionData()
        val builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setMessage("Your account deleted successfully.")
            .setCancelable(false).setPositiveButton(
                activity!!.getString(R.string.ok_button),
                NavigateHomeClickListener(activity)
            )
        val dialog = builder.create()
        dialog.show()

        // Set again on the built dialog as well as on the builder.
        dialog.setCancelable(false)
    }
}
