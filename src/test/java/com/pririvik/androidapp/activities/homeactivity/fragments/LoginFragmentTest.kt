/*
 * Exercises the login tab of the home screen under Robolectric against a local StandInServer that
 * is started before each test and stopped after it. SignIn is reset on both sides of every test,
 * so no chosen account or session carries over from one test to the next. Each test signs in, or
 * fails to, through SignIn, then checks the stored session, the views on screen, the requests the
 * server recorded and the activity Home started next. Together the tests cover a successful
 * sign-in, the order in which a pending match and a pending stream open, and the failing,
 * cancelled and register paths.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.SignIn
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.UserSessionPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    /**
     * Assigned in setUp and stopped in tearDown, so it exists only for the span of one test.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // Resetting here as well as in tearDown means a test starts with no chosen account,
        // whatever ran before it.
        SignIn.reset()
    }

    @After
    fun tearDown() {
        SignIn.reset()
        server.stop()
    }

    @Test
    fun signInOnTheLoginTabLandsOnTheProfileTab() {
        // The assertions below read the session straight away, so they rely on the activity from
        // asUser coming back only after sign-in and the profile fetch have settled.
        val home = SignIn.asUser(server).get()

        assertTrue(UserSessionPreference.getInstance().isSessionActive())
        // The session keeps the profile as a list, and the signed-in user is its first entry.
        val profile = UserSessionPreference.getInstance().profileObject[0]
        assertEquals("u-0001", profile.userId)
        assertEquals("ad-0001", profile.aD_ID)
        assertEquals("Ann", home.findViewById<TextView>(R.id.tvDetailsFirstName).text.toString())
        val requests = server.requests()
        // The picture request uses the same ID that the first call's profile carries in aD_ID,
        // which shows that the second call is built from the first call's answer.
        assertTrue(requests.contains("GET users/by-email/player.one@example.com"))
        assertTrue(requests.contains("GET users/picture/ad-0001"))
        assertFalse(home.isFinishing)
    }

    @Test
    fun pendingMatchOpensBeforeAPendingStream() {
        // All three globals are set before sign-in so that both a match and a stream are pending
        // at once; the match must win.
        GlobalConstants.LOGIN_MATCH_ID = "101"
        GlobalConstants.LOGIN_EVENT_ID = "2629"
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = "http://stream.example/101.m3u8"
        var opened = shadowOf(SignIn.asUser(server).get()).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, opened.component!!.className)
        assertEquals("101", opened.getStringExtra("MATCH_ID"))
        assertEquals("2629", opened.getStringExtra("EVENT_ID"))
        // The match ID is emptied once it is used, so a later sign-in does not open the same match
        // again.
        assertEquals("", GlobalConstants.LOGIN_MATCH_ID)

        // with no match pending, the stream opens; the ROUTE_TO_LOGIN_ADB2C route signs in by itself
        UserSessionPreference.getInstance().clearSessionData()
        // Both values are set again so that this half depends only on its own setup and not on
        // what the first sign-in left in the globals.
        GlobalConstants.LIVE_VIDEO_STREAMING_URL = "http://stream.example/101.m3u8"
        GlobalConstants.LOGIN_EVENT_ID = "2629"
        // No test helper drives the sign-in here; the NAVIGATION_ROUTE extra makes Home sign in by
        // itself.
        val forced = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
            .putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN_ADB2C")).setup().get()
        // The ProfileFragment appearing in the frame marks the end of that sign-in, and only then
        // is the stream expected to have been started.
        assertTrue(AppHost.idleUntil { forced.supportFragmentManager.findFragmentById(R.id.frame) is ProfileFragment })
        opened = shadowOf(forced).nextStartedActivity
        assertEquals(FullScreenLiveVideoExoPlayer::class.java.name, opened.component!!.className)
        assertEquals("http://stream.example/101.m3u8", opened.getStringExtra("STREAMING_URL"))
        // The stream URL is consumed in the same way as the match ID, so the stream opens only
        // once.
        assertEquals("", GlobalConstants.LIVE_VIDEO_STREAMING_URL)
    }

    @Test
    fun signInWithoutAProfileStaysOnTheLoginTabAndRegisterOpensSignUp() {
        // an account the server does not know: the profile call fails
        SignIn.account("nobody@example.com")
        // Home starts on the login tab without anyone signed in; the click below starts sign-in
        // with the account chosen above.
        val home = SignIn.homeOnLoginTab().get()
        home.findViewById<View>(R.id.btnSignIn).performClick()
        // The failure arrives asynchronously, so the test waits for any toast before reading its
        // text.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Something went wrong, Please try again.", ShadowToast.getTextOfLatestToast())
        // A failed sign-in must put the tab back into a usable state: the button is enabled again
        // and the progress bar is gone.
        assertTrue(home.findViewById<View>(R.id.btnSignIn).isEnabled)
        assertEquals(View.GONE, home.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.frame) is LoginFragment)
        assertFalse(UserSessionPreference.getInstance().isSessionActive())

        // nobody signs in (cancelled): the tab is idle again and nothing is asked of the server
        SignIn.account(null)
        // The request count is recorded before the click, so the check below looks only at
        // requests made after it.
        val before = server.requests().size
        home.findViewById<View>(R.id.btnSignIn).performClick()
        // The condition never holds, so this call only lets queued work run until its limit; a
        // cancelled sign-in gives nothing to wait for.
        AppHost.idleUntil(2) { false }
        assertTrue(home.findViewById<View>(R.id.btnRegister).isEnabled)
        // Any user lookup after a cancelled sign-in would show up here as a GET under users/.
        assertTrue(server.requests().subList(before, server.requests().size).none { it.startsWith("GET users/") })

        // Register opens sign-up
        home.findViewById<View>(R.id.btnRegister).performClick()
        // Register starts SignUpActivity directly, with no sign-in.
        assertEquals(SignUpActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
