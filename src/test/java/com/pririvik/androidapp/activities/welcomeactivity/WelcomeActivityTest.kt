/*
 * Checks the welcome screen that follows sign-up against a freshly started StandInServer: a
 * signed-in user's first name shows in the name view, and the return-home button starts the home
 * screen and finishes the welcome screen.
 */
package com.pririvik.androidapp.activities.welcomeactivity

import android.view.View
import android.widget.TextView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // Reset here and again in tearDown, so no test starts with a user left signed in by
        // another.
        SignIn.reset()
    }

    @After
    fun tearDown() {
        SignIn.reset()
        server.stop()
    }

    @Test
    fun welcomeShowsTheFirstNameAndReturnsHome() {
        // Signing in comes before building the activity, because the name is checked straight
        // after setup() with no idling in between.
        SignIn.asUser(server)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertEquals("Ann", welcome.findViewById<TextView>(R.id.tvName).text.toString())
        welcome.findViewById<View>(R.id.signupCompleted_btnReturnHome).performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
