/*
 * Launches the profile fragment's camera on any dialog button press, whichever button was chosen.
 */
package app.home.observers

import android.content.DialogInterface
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment

class ProfileCameraClickListener(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.launchCamera()
    }
}
