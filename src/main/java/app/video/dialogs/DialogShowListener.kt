/*
 * Turns off all-caps text on an AlertDialog's positive and negative buttons.
 */
package app.video.dialogs

import android.app.AlertDialog
import android.content.DialogInterface

/**
 * Runs on show because getButton returns null before the dialog has been created.
 */
object DialogShowListener : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as AlertDialog
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positiveButton.isAllCaps = false
        cancelButton.isAllCaps = false
    }
}
