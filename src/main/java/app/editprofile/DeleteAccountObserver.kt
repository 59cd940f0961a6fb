/*
 * Reacts to a Boolean result. True starts the delete-account call on appHubProfileViewModel. False
 * shows a dialog that can't be dismissed by back or by an outside tap, and hides the progress bar.
 */
package app.editprofile

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class DeleteAccountObserver(private val activity: EditProfileActivity) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        // The value must be a Boolean; any other type throws ClassCastException here.
        val succeeded = value as Boolean
        if (succeeded) {
            activity.appHubProfileViewModel.callPJDeleteAccountAPI()
        } else {
            val builderSingle = AlertDialog.Builder(
                activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
            )
            builderSingle.setMessage("Something went wrong. Please try again later.")
                .setCancelable(false).setPositiveButton(
                    activity.getString(R.string.ok_button),
                    ErrorOkListener.instance
                )
            val dialog = builderSingle.create()
            dialog.show()
            dialog.setCancelable(false)
            activity.progressBar?.visibility = View.GONE
        }
    }
}
