/*
 * Checks push-notification handling. A message delivered to the app's FirebaseMessagingService
 * becomes a notification on the General Channel. Tapping it opens the message's link, or the
 * splash screen when there is none. The splash then forwards the link and message id to the home
 * screen. The deliver helper sends one message the way the push service does and returns the
 * single notification it posted.
 */
package com.pririvik.androidapp.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.pririvik.androidapp.activities.WTTSplashActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.testing.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceTest {

    /**
     * Delivers a push message to the app's service as the push service does; the notification it posts is the only
     * one (ids come from the clock and the shadow keeps its notifications unordered).
     */
    private fun deliver(data: Bundle): Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Earlier notifications are cancelled first, so single() below sees only the one this
        // delivery posts.
        manager.cancelAll()
        // The caller's bundle is copied and given the same title and body under the
        // gcm.notification keys, the form in which the Firebase messaging library reads
        // notification fields from intent extras.
        val message = Bundle(data).apply {
            putString("gcm.notification.title", "Finals tonight")
            putString("gcm.notification.body", "Ma Long plays Tomokazu Harimoto at 19:00.")
        }
        Robolectric.buildService(FirebaseMessagingService::class.java,
            Intent("com.google.firebase.MESSAGING_EVENT").putExtras(message)).create().startCommand(0, 1)
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun messageShowsANotificationThatOpensItsLinkOrTheSplash() {
        val withLink = deliver(Bundle().apply {
            putString("subtitle", "WTT Star Contender Singapore")
            putString("urlToOpen", "pririvik.com/eventInfo?eventId=2751")
        })
        assertEquals("General Channel", withLink.channelId)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("General Channel", manager.getNotificationChannel("General Channel").name)
        assertEquals("Finals tonight", withLink.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString())
        assertEquals("Ma Long plays Tomokazu Harimoto at 19:00.", withLink.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("WTT Star Contender Singapore", withLink.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())
        // the link without a scheme opens as http
        val open = shadowOf(withLink.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("http://pririvik.com/eventInfo?eventId=2751"), open.data)

        val plain = deliver(Bundle())
        assertEquals(WTTSplashActivity::class.java.name, shadowOf(plain.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun splashHandsTheNotificationsExtrasToHome() {
        val server = AppHost.startServer()
        val tap = Intent().putExtra("urlToOpen", "pririvik.com/news").putExtra("messageGuid", "guid-7")
        val splash = Robolectric.buildActivity(WTTSplashActivity::class.java, tap).setup().get()
        // Advancing the main looper by 1100 ms lets the splash screen's delay pass before it
        // starts Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val home = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home receives the link with http already added, just as the notification's own link gets
        // it.
        assertEquals("http://pririvik.com/news", home.getStringExtra("urlToOpen"))
        assertEquals("guid-7", home.getStringExtra("messageGuid"))
        server.stop()
    }
}
