/*
 * Robolectric test of the launch path. It checks that the application class is GlobalApplication,
 * that the launcher intent resolves to WTTSplashActivity, and that the splash hands over to
 * HomeActivity. The main looper is advanced by 1000 ms so that the splash's delayed work can run,
 * and Home is then built from the intent the splash started. Home counts as up once it has posted
 * its aggregated feed request to the local server and shows LatestFragment in its frame.
 */
package com.pririvik.androidapp

import android.content.Intent
import android.os.Looper
import com.pririvik.androidapp.activities.WTTSplashActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.LatestFragment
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
import java.time.Duration

/** The start as the launcher does it: the application, the splash, then Home on the Latest tab. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun launcherOpensHomeOnTheLatestTab() {
        assertTrue(RuntimeEnvironment.getApplication() is GlobalApplication)
        val launch = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertEquals(WTTSplashActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(WTTSplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Built from the intent the splash started, so any extras the splash set reach Home.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertTrue(AppHost.idleUntil { server.requests().any { it.startsWith("POST feed/aggregated/20/1") } })
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame) is LatestFragment)
    }
}
