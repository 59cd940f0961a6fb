package ui.playerprofile.listeners

import android.app.AlertDialog
import android.content.DialogInterface

/**
 *
 * A listener that turns off the all caps text of the positive and negative dialog buttons.
 *
 *
 */
object DialogAllCapsListener : DialogInterface.OnShowListener {
    /**
     * Must run on show because the buttons exist only then. The dialog must be an
     * android.app.AlertDialog with both buttons.
     */
    override fun onShow(di: DialogInterface) {
        val alertDialog = di as AlertDialog
        var nbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        nbutton.isAllCaps = false
        nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        nbutton.isAllCaps = false
    }
}
