package app.youtube.favorites

import android.content.DialogInterface

/**
 * Cancel button of the sign-in prompt: only closes the dialog.
 */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }
}
