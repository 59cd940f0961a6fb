/*
 * Deferred step that hides the progress bar, when present, and then closes the edit-profile
 * activity.
 */
package app.editprofile

import android.view.View
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class ProfileFinishRunnable(private val activity: EditProfileActivity?) : Runnable {
    override fun run() {
        if (activity!!.progressBar != null) activity.progressBar!!.visibility =
            View.GONE
        activity.finish()
    }
}
