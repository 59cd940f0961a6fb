/*
 * Robolectric test that ServerMaintenanceActivity shows its maintenance message in a dialog that
 * cannot be cancelled, and that pressing OK finishes the activity once the main looper has run the
 * click.
 */
package com.pririvik.androidapp.activities

import android.app.AlertDialog
import android.os.Looper
import com.pririvik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ServerMaintenanceActivityTest {

    @Test
    fun okClosesTheMaintenanceScreen() {
        val activity = Robolectric.buildActivity(ServerMaintenanceActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.server_maintenance_message), shadowOf(dialog).message.toString())
        // Since the dialog cannot be cancelled, OK is the only way to leave the screen.
        assertEquals(false, shadowOf(dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
