/*
 * Robolectric test of ForceUpgradeActivity's upgrade dialog, which cannot be cancelled: pressing
 * OK starts a view of the app's store page and finishes the activity. A second instance registers
 * a browser that resolves the web store URL and turns on activity checking. There, the store
 * intent cannot be resolved, and OK falls back to opening the web page.
 */
package com.pririvik.androidapp.activities

import android.app.AlertDialog
import android.os.Looper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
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
class ForceUpgradeActivityTest {

    /**
     * Takes the most recently shown dialog and asserts that it cannot be cancelled, which leaves
     * OK as its only way out.
     */
    private fun okOfDialog(): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(false, shadowOf(dialog).isCancelable)
        return dialog
    }

    @Test
    fun okOpensTheStorePageOrElseTheWebPageAndFinishes() {
        val activity = Robolectric.buildActivity(ForceUpgradeActivity::class.java).setup().get()
        val dialog = okOfDialog()
        assertEquals(activity.getString(R.string.forced_upgrade_message), shadowOf(dialog).message.toString())
        assertEquals(activity.getString(R.string.thank_you), shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted to the main looper before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("market://details?id=com.pririvik.androidapp"), shadowOf(activity).nextStartedActivity.data)
        assertTrue(activity.isFinishing)

        // without a store app the web page opens
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pririvik.androidapp"))
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        val second = Robolectric.buildActivity(ForceUpgradeActivity::class.java).setup().get()
        shadowOf(second.packageManager).addResolveInfoForIntent(web, browser)
        // With checkActivities on, starting an intent that no activity resolves throws. The store
        // intent therefore fails, and the web intent, resolved by the browser entry, is the one
        // started.
        shadowOf(second.application).checkActivities(true)
        okOfDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(web.data, shadowOf(second).nextStartedActivity.data)
        assertTrue(second.isFinishing)
    }
}
