/*
 * Replaces the profile picture with the default silhouette, marks the photo as changed and pending
 * for the app hub, and starts the upload.
 */
package app.editprofile

import android.view.View
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class SilhouetteResetClickListener(private val activity: EditProfileActivity?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        Glide.with(activity!!)
            .load(
                activity.resources
                    .getDrawable(R.drawable.silhouette)
            )
            .into(activity.profileImageView!!)
        if (activity.profileImageView != null) activity.profileImageView!!.setImageResource(
            R.drawable.silhouette
        )
        // The flags are set before uploadProfilePicture, so they already hold when it runs.
        activity.appHubPhotoPending = true
        activity.photoChanged = true
        activity.uploadProfilePicture()
    }
}
