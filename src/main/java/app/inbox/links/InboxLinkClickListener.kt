/*
 * Opens the link of one notification inbox item when its view is clicked, using the adapter's data
 * list and context for the item at the fixed position.
 */
package app.inbox.links

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.zalverix.mavs.notificationinbox.adapters.NotificationInboxAdapter
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

// Opens the link of the inbox item at [position] in a Custom Tab, prefixing "http://" when the link has no scheme
class InboxLinkClickListener(
    private val adapter: NotificationInboxAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        var url = adapter.mDataList?.get(position)?.link

        if (null != url && !url.contains("http://")) {
            if (!url.contains("https://")) {
                url = "http://" + url
            }
        }
        try {
            val customTabsIntent = CustomTabsIntent.Builder()
                .addDefaultShareMenuItem()
                .setShowTitle(true)
                .build()
            // WebViewFallback opens the URL when no Custom Tabs provider is available.
            CustomTabsHelper.openCustomTab(
                adapter.context,
                customTabsIntent,
                Uri.parse(url),
                WebViewFallback()
            )
        } catch (e: Exception) {
            // Any failure is logged, and the user sees a long toast instead of a crash.
            e.printStackTrace()
            Toast.makeText(
                adapter.context,
                "Something went wrong.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
