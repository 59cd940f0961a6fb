/*
 * Responds to a profile-loaded change. Unless profilePicEditable is set, it hides the progress bar
 * and requests the profile picture for the AD_ID of the user at index 0. In both cases it then
 * clears profilePicEditable, so one setting of the flag skips exactly one result.
 */
package app.home.observers

import android.view.View
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import session.user.shared.store.UserStore

class ProfileLoadedObserver(private val fragment: ProfileFragment) : Observer<Any?> {
    
    override fun onChanged(aBoolean: Any?) {
        if (!fragment.profilePicEditable) {
            if (fragment.progressBar != null) fragment.progressBar!!.visibility = View.GONE
            fragment.appHubProfileViewModel!!.callGetProfilePictureFromAppHub((UserStore.getUserAt(0) as UsersModel).AD_ID)
        }
        fragment.profilePicEditable = false
    }
}
