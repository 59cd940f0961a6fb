/*
 * Opens the app's store page from a dialog button, trying the market scheme first.
 */
package app.async

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.pririvik.androidapp.activities.homeactivity.HomeActivity

class PlayStoreListener(private val activity: HomeActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.appPackageName)
                )
            )
        } catch (ignored: ActivityNotFoundException) {
            // When no activity handles market links, startActivity throws
            // ActivityNotFoundException and the same page is opened over https instead; a failure
            // here is not caught.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.appPackageName)
                )
            )
        }
    }
}
