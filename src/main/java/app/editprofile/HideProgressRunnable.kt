/*
 * Hides the edit-profile progress bar when run, so it can be posted as a delayed task.
 */
package app.editprofile

import android.view.View
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class HideProgressRunnable(private val activity: EditProfileActivity) :
    Runnable {
    override fun run() {
        activity.progressBar?.visibility = View.GONE
    }
}
