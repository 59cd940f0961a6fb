/*
 * Handles a dialog button press by requesting gallery read permission with the fragment's storage
 * request code and opening the gallery only when getPermissions returns true.
 */
package app.home.observers

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment

class GalleryPermissionClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        // API level 33 and above ask for READ_MEDIA_IMAGES, while older versions ask for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            if (fragment.getPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    fragment!!.storagePermissionRequestCode
                )
            ) fragment!!.openGallary()
        } else if (fragment.getPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                fragment!!.storagePermissionRequestCode
            )
        ) fragment!!.openGallary()
    }
}
