/*
 * Handles a Boolean update result. A false value shows a toast. In either case the profile is
 * fetched again with the first saved user's email and token, passing true.
 */
package app.editprofile

import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.EntriesKeyBuilder
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel

class ProfileRefreshObserver(private val activity: EditProfileActivity) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        val succeeded = value as Boolean
        if (!succeeded) {
            Toast.makeText(activity, "Something went wrong, Please try again.", Toast.LENGTH_LONG).show()
        }
        val model = EntriesKeyBuilder.getSavedUser(0) as UsersModel?
        activity.appHubProfileViewModel.callGetProfileByEmail(
            model?.email, model?.accessToken, true
        )
    }
}
