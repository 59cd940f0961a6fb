/*
 * Handles a profile-edit access result on MelvoZoActivity. A success closes the screen. A failure
 * shows a login prompt whose OK button clears the session and goes to HomeActivity through
 * LoginRedirectClickListener. The progress bar is hidden in either case.
 */
package app.melvozo.listeners

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.homeactivity.dto.pjplayerprofile.PJProfileAttributes

class ProfileEditAccessObserver(
    private val activity: MelvoZoActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val pjAttributes = t as PJProfileAttributes
        if (pjAttributes.success) {
            activity.finish()
        } else {
            val builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
            // The dialog is cancelable, so it can be dismissed without pressing OK, which leaves
            // the session and the screen unchanged.
            builder.setMessage("Please log in to Edit Profile..")
                .setCancelable(true).setPositiveButton(
                    activity.getString(R.string.ok_button),
                    LoginRedirectClickListener(activity)
                )
            val alert = builder.create()
            alert.show()
        }
        activity.progressBar?.visibility = View.GONE
    }
}
