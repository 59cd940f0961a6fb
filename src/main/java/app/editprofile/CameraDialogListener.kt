/*
 * Dialog button handler that asks the edit-profile activity to launch the camera; the button index
 * is ignored.
 */
package app.editprofile

import android.content.DialogInterface
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class CameraDialogListener(private val activity: EditProfileActivity?) :
    DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        activity!!.launchCamera()
    }
}
