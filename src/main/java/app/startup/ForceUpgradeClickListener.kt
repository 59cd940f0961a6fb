/*
 * Handles the force-upgrade dialog button by sending the user to the app's store listing and then
 * closing ForceUpgradeActivity.
 */
package app.startup

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.pririvik.androidapp.activities.ForceUpgradeActivity

// Opens the app's store page, falling back to the Play Store website, then closes the activity
class ForceUpgradeClickListener(private val activity: ForceUpgradeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val ZERO = ForceUpgradeActivity.DEFAULT_INT
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.APP_PACKAGE_NAME}")))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.APP_PACKAGE_NAME}")))
        }
        // Runs after either branch, so the activity closes whether the store app or the browser
        // was used.
        activity.finish()
    }
}
