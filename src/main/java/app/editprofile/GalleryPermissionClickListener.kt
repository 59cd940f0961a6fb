/*
 * Asks for gallery read access when the dialog button is pressed, and opens the gallery only when
 * getPermissions returns true. Android 13 (TIRAMISU) and newer use READ_MEDIA_IMAGES, and older
 * versions use READ_EXTERNAL_STORAGE, both with galleryPermissionRequest.
 */
package app.editprofile

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class GalleryPermissionClickListener(private val activity: EditProfileActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // From API 33, READ_EXTERNAL_STORAGE no longer grants access to images, so the media
        // permission is needed there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val isGalleryWritePermission = activity.getPermissions(
                Manifest.permission.READ_MEDIA_IMAGES,
                activity.galleryPermissionRequest
            )
            if (isGalleryWritePermission) {
                activity.openGallary()
            }
        } else {
            val isGalleryWritePermission = activity.getPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                activity.galleryPermissionRequest
            )
            if (isGalleryWritePermission) {
                activity.openGallary()
            }
        }
    }
}
