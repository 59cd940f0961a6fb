/*
 * After a save, re-enables the action buttons, clears the saving flag and closes the screen three
 * seconds later.
 */
package app.editprofile

import android.os.Handler
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class ProfileSavedObserver(private val activity: EditProfileActivity?) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        Handler().postDelayed(HideProgressRunnable(activity!!), 3000)
        activity!!.enableActionButtons()
        activity.saving = false
        // Posted after HideProgressRunnable with the same delay, so it runs second.
        Handler().postDelayed(ProfileFinishRunnable(activity), 3000)
    }
}
