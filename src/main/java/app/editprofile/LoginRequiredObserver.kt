/*
 * Handles the profile-attributes reply. On success it reloads the profile using the first saved
 * user's email and access token. Otherwise it shows a log-in prompt whose OK button is handled by
 * LogoutDialogListener. Both paths end by clearing saving.
 */
package app.editprofile

import android.app.AlertDialog
import android.os.Handler
import androidx.lifecycle.Observer
import app.common.EntriesKeyBuilder
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel

class LoginRequiredObserver(private val activity: EditProfileActivity) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val pjProfileResponse =
            o as PJProfileAttributes

        if (pjProfileResponse.success) {
            // With no saved user, both arguments are null but the call still runs.
            val profile = EntriesKeyBuilder.getSavedUser(0) as UsersModel?
            activity.appHubProfileViewModel.callGetProfileByEmail(
                profile?.email,
                profile?.accessToken, true
            )
        } else {
            val crewDialogWeb = AlertDialog.Builder(
                activity,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT
            )
            crewDialogWeb.setMessage("Please log in to Edit Profile.")
                .setCancelable(true).setPositiveButton(
                    activity.getString(R.string.ok_button),
                    LogoutDialogListener(activity)
                )
            val alertDlg = crewDialogWeb.create()
            alertDlg.show()

            // Handler() binds to the calling thread's Looper, and the spinner is hidden 3000 ms
            // after the dialog appears.
            Handler().postDelayed(
                HideProgressRunnable(activity),
                3000
            )
        }

        activity.saving = false
    }
}
