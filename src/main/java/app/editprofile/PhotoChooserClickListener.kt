/*
 * Offers three choices for a new profile photo in a dialog that cannot be cancelled. Gallery goes
 * to GalleryPermissionClickListener, Camera to CameraDialogListener, and Cancel to the shared
 * EditProfileOkListener instance.
 */
package app.editprofile

import android.app.AlertDialog
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class PhotoChooserClickListener(private val activity: EditProfileActivity?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder.setMessage(activity!!.getString(R.string.Choose_option))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.Gallery), GalleryPermissionClickListener(activity))
        // Camera takes the neutral slot, so all three buttons can be shown at once.
        builder.setNeutralButton(
            activity.getString(R.string.Camera),
            CameraDialogListener(activity)
        )
        builder.setNegativeButton(
            activity.getString(R.string.cancel),
            EditProfileOkListener.INSTANCE
        )
        val dialog = builder.create()
        dialog.show()
    }
}
