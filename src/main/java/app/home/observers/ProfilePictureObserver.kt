/*
 * Follows up a profile picture result. On success it asks the view model to add the returned
 * avatar URL to the profile of the user at index 0. Otherwise it shows a generic error toast.
 */
package app.home.observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.pririvik.androidapp.activities.homeactivity.dto.pjdprofilepicture.PJDProfilePictureModel
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import session.user.shared.store.UserStore

class ProfilePictureObserver(private val fragment: ProfileFragment) : Observer<Any?> {
    
    override fun onChanged(response: Any?) {
        val pjdProfilePictureModel = response as PJDProfilePictureModel
        // The stored user at index 0 must be a UsersModel for the AD_ID lookup; the avatar URL is
        // passed as its string form.
        if (pjdProfilePictureModel.success) fragment.appHubProfileViewModel!!.callAddProfilePictureOnAppHub(
            pjdProfilePictureModel.avatarUrl.toString(),
            (UserStore.getUserAt(0) as UsersModel).AD_ID
        ) else Toast.makeText(
            fragment.activity,
            "Something went wrong. Please try again.",
            Toast.LENGTH_LONG
        ).show()
    }
}
