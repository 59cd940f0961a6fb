/*
 * Passes a newly uploaded avatar URL on to the app hub once the upload reports success; failed
 * results are ignored.
 */
package app.editprofile

import androidx.lifecycle.Observer
import app.common.EntriesKeyBuilder
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.homeactivity.dto.pjdprofilepicture.PJDProfilePictureModel
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel

class ProfilePictureObserver(private val activity: EditProfileActivity?) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val model = o as PJDProfilePictureModel
        val pictureUrl = model.avatarUrl
        if (model.success) {
            // The user id comes from profile entry 0, which must be a UsersModel or the cast
            // throws.
            activity!!.appHubProfileViewModel.callAddProfilePictureOnAppHub(
                pictureUrl, (EntriesKeyBuilder.getProfileEntry(0) as UsersModel).aD_ID
            )
        }
    }
}
