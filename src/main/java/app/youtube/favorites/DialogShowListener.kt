package app.youtube.favorites

import android.app.AlertDialog
import android.content.DialogInterface

// Turns off all-caps on the dialog's positive and negative buttons
object DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // The buttons exist once the dialog is shown; the cast fails for a dialog that is not an
        // AlertDialog.
        val btn = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        btn.setAllCaps(false)
        val btn2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        btn2.setAllCaps(false)
    }
}
