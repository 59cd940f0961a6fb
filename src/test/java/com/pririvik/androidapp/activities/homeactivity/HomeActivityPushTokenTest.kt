/*
 * Builds HomeActivity three times and checks that it copies the system notification setting into a
 * flag in the fcm shared preferences file. The Firebase token is posted to the server only while
 * notifications are on. All three starts share one server and one preferences file, so the count
 * carries over: one send after the first start, still one after the disabled start, and two after
 * re-enabling.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.pririvik.androidapp.testing.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityPushTokenTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun homeFollowsTheNotificationSettingAndSendsThePushToken() {
        val app = RuntimeEnvironment.getApplication()
        // Both lambdas read again on every call, so each check sees the latest preferences and
        // request log.
        val flag = { app.getSharedPreferences("com.pririvik.androidapp.fcm", Context.MODE_PRIVATE).getString("NOTIFICATION_ENABLED_FLAG", "") }
        val sent = { server.requests().count { it.startsWith("POST devices/push-token") } }
        // The token Firebase returns in this environment; the server must store exactly this
        // value.
        val token = FirebaseMessaging.getInstance().token.result

        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Waits until one stored row holds this token, which shows the whole send completed.
        assertTrue(AppHost.idleUntil { server.select("push_tokens") { StandInServer.text(it, "pnToken") == token }.size() == 1 })
        assertEquals("true", flag())
        assertEquals(1, sent())

        // notifications turned off in the system settings: the flag follows, nothing is sent
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Affects only the activity built next; the flag is read again on that start.
        notifications.setNotificationsEnabled(false)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // With nothing to wait for, the looper runs for a bounded time before checking that no
        // second send happened.
        AppHost.idleUntil(1) { false }
        assertEquals("false", flag())
        assertEquals(1, sent())

        // turned on again: the token is sent again
        notifications.setNotificationsEnabled(true)
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Re-enabling sends again even though the token is the same.
        assertTrue(AppHost.idleUntil { sent() == 2 })
        assertEquals("true", flag())
    }
}
