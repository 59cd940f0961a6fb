/*
 * Closes the edit-profile activity on click; the activity must be non-null.
 */
package app.editprofile

import android.view.View
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class CloseActivityClickListener(private val activity: EditProfileActivity?) : View.OnClickListener {
    override fun onClick(v: View) {
        activity!!.finish()
    }
}
