/*
 * Updates the profile picture area when an upload result arrives. It picks the gradient
 * placeholder or a stored photo, clears profilePictureChanged, and schedules
 * ProfileHideProgressRunnable so the progress bar hides later.
 */
package app.home.observers

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.common.EntriesKeyBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel

/**
 * Observer that shows the profile picture or its placeholder and hides the progress bar after a delay.
 */
class ProfileImageObserver(val fragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(isUploaded: Boolean) {
        val userSession = com.pririvik.androidapp.utils.UserSessionPreference.getInstance()
        val profileList = userSession.profileObject

        // The first profile's photo is read only when the flag is true and a profile list exists;
        // otherwise the URL stays null.
        val photoUrl = if (isUploaded && profileList != null) {
            profileList[0].photo
        } else null

        // A null URL and an empty URL are handled alike, showing the add-picture button over the
        // gradient.
        if (photoUrl.isNullOrEmpty()) {
            fragment.addProfilePictureButton?.visibility = View.VISIBLE

            Glide.with(fragment)
                .load(fragment.resources.getDrawable(R.drawable.gradient_for_profile))
                .apply(RequestOptions.fitCenterTransform())
                .into(fragment.profileImageView!!)
        } else {
            fragment.addProfilePictureButton?.visibility = View.GONE
            fragment.profilePicPlaceholderView?.visibility = View.GONE

            // With a URL present, the photo is loaded only if profilePicUploaded is set; otherwise
            // the image view is left unchanged.
            if (fragment.profilePicUploaded) {
                Glide.with(fragment)
                    .load((EntriesKeyBuilder.getProfileObjectForPosition(0) as UsersModel).photo)
                    .apply(RequestOptions.fitCenterTransform())
                    .into(fragment.profileImageView!!)
            }
        }

        fragment.profilePictureChanged = false

        // Runs in both branches, so the progress bar always stays visible for five more seconds.
        Handler().postDelayed(
            ProfileHideProgressRunnable(fragment),
            5000
        )

        Log.e("apphubcall", "done")
    }
}
