/*
 * Robolectric tests for PrineRenActivity, the first-run sign-in prompt that HomeActivity opens.
 * SignIn.reset runs before and after every test so that no account or sign-in result carries over,
 * and SignIn.account sets up the account that the next sign-in returns. After a successful
 * sign-in, the profile ends up in UserSessionPreference and the prompt finishes; after a failed
 * one, a toast appears and the prompt stays open.
 */
package com.pririvik.androidapp.activities.signinsplashactivity

import android.content.Intent
import android.view.View
import com.microsoft.identity.client.PublicClientApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.signupactivity.SignUpActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.SignIn
import com.pririvik.androidapp.utils.UserSessionPreference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PrineRenActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        SignIn.reset()
    }

    @After
    fun tearDown() {
        SignIn.reset()
        server.stop()
    }

    @Test
    fun firstRunPromptSignsInRegistersOrCloses() {
        // Home shows the prompt on the first run only
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // configureFirshLaunch starts the prompt only the first time; the second call below starts
        // nothing.
        home.configureFirshLaunch()
        val prompt = shadowOf(home).nextStartedActivity
        assertEquals(PrineRenActivity::class.java.name, prompt.component!!.className)
        val first = Robolectric.buildActivity(PrineRenActivity::class.java, prompt).setup().get()
        home.configureFirshLaunch()
        assertNull(shadowOf(home).nextStartedActivity)

        // sign in: the profile is stored and the prompt closes
        SignIn.account("player.one@example.com")
        AppHost.idleUntil(1) { false }
        first.findViewById<View>(R.id.btnSignIn).performClick()
        // Sign-in happens off the main thread, so the test waits for finishing instead of checking
        // it right away.
        assertTrue(AppHost.idleUntil { first.isFinishing })
        assertTrue(UserSessionPreference.getInstance().isSessionActive())
        assertEquals("u-0001", UserSessionPreference.getInstance().profileObject[0].userId)

        // an account without an e-mail: the session is built from its claims, and Home opens on the Profile tab
        UserSessionPreference.getInstance().clearSessionData()
        // An empty e-mail makes the activity build the profile from the account's claims.
        SignIn.account("")
        val noEmail = Robolectric.buildActivity(PrineRenActivity::class.java, Intent(home, PrineRenActivity::class.java)).setup().get()
        AppHost.idleUntil(1) { false }
        noEmail.findViewById<View>(R.id.btnSignIn).performClick()
        assertTrue(AppHost.idleUntil { noEmail.isFinishing })
        // firstName and aD_ID come from the claims, and an account without an e-mail also leads
        // Home to open with ROUTE_TO_PROFILE.
        assertEquals("Signed", UserSessionPreference.getInstance().profileObject[0].firstName)
        assertEquals("oid-", UserSessionPreference.getInstance().profileObject[0].aD_ID)
        val profileTab = shadowOf(noEmail).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, profileTab.component!!.className)
        assertEquals("ROUTE_TO_PROFILE", profileTab.getStringExtra("NAVIGATION_ROUTE"))

        // Register opens sign-up; Maybe later closes the prompt
        val second = Robolectric.buildActivity(PrineRenActivity::class.java, Intent(home, PrineRenActivity::class.java)).setup().get()
        second.findViewById<View>(R.id.btnRegister).performClick()
        // Register starts SignUpActivity and finishes the prompt right away, without a network
        // round trip.
        assertEquals(SignUpActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertTrue(second.isFinishing)
        val third = Robolectric.buildActivity(PrineRenActivity::class.java, Intent(home, PrineRenActivity::class.java)).setup().get()
        assertEquals(View.VISIBLE, third.findViewById<View>(R.id.tvMayBeLater).visibility)
        third.findViewById<View>(R.id.tvMayBeLater).performClick()
        assertTrue(third.isFinishing)
    }

    @Test
    fun aFailedSignInSaysSoAndTheScreenStays() {
        // the sign-in page answers with an error (the stand-in's claims are no JSON object)
        System.setProperty(PublicClientApplication.CLAIMS_PROPERTY, "[]")
        val prompt = Robolectric.buildActivity(PrineRenActivity::class.java).setup().get()
        AppHost.idleUntil(1) { false }
        prompt.findViewById<View>(R.id.btnSignIn).performClick()
        // The failure shows up only as a toast; the test waits for it and then checks that the
        // prompt has not finished.
        assertTrue(AppHost.idleUntil { ShadowToast.getLatestToast() != null })
        assertFalse(prompt.isFinishing)
    }
}
