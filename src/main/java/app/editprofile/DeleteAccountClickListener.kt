/*
 * Asks the user to confirm permanent account deletion in a dialog that cannot be cancelled.
 */
package app.editprofile

import android.app.AlertDialog
import android.view.View
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity

class DeleteAccountClickListener(private val activity: EditProfileActivity?) : View.OnClickListener {
    override fun onClick(view: View) {
        val builder = AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        // Delete hands off to DeleteAccountConfirmListener, which starts the deletion, and Cancel
        // goes to the shared EditProfileCancelListener instance. Touching outside does not close
        // the dialog.
        builder.setMessage("Are you sure you want to permanently delete your account.")
            .setCancelable(false)
            .setPositiveButton(
                activity!!.getString(R.string.delete_button),
                DeleteAccountConfirmListener(activity)
            )
        builder.setNegativeButton(
            activity.getString(R.string.cancel), EditProfileCancelListener.INSTANCE
        )
        val dialog = builder.create()
        dialog.show()
    }
}
