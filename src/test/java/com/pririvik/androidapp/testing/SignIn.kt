package com.pririvik.androidapp.testing

import android.content.Intent
import com.microsoft.identity.client.PublicClientApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.fragments.ProfileFragment
import com.pririvik.androidapp.utils.UserSessionPreference
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer

/**
 * Signing in as a user of the stand-in server, the way the app does it: the MSAL stand-in names the
 * account (its ID-token claims), and the Login tab of Home signs in and lands on the Profile tab.
 */
object SignIn {

    /** Makes the MSAL stand-in sign in the account with this e-mail (null: nobody signs in). */
    fun account(email: String?, subject: String = "oid-" + email) {
        if (email == null) System.clearProperty(PublicClientApplication.CLAIMS_PROPERTY)
        else System.setProperty(PublicClientApplication.CLAIMS_PROPERTY,
            "{\"sub\":\"$subject\",\"emails\":[\"$email\"],\"given_name\":\"Signed\"}")
    }

    /** Forgets the session the singletons of the app keep between tests of one run. */
    fun reset() {
        account(null)
        UserSessionPreference.getInstance().profileModels = null
        UserSessionPreference.getInstance().b2cUsers = null
        UserSessionPreference.getInstance().additionalAttributes = null
    }

    /** Runs the main looper until the app has sent no request to the server for half a second. */
    fun settle(server: StandInServer) {
        var count = -1
        var quietSince = System.nanoTime()
        AppHost.idleUntil {
            val now = server.requests().size
            if (now != count) {
                count = now
                quietSince = System.nanoTime()
            }
            System.nanoTime() - quietSince > 500_000_000L
        }
    }

    /** Opens Home on the Login tab (as the routes of other screens do). */
    fun homeOnLoginTab(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
                .putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN")).setup()

    /**
     * Signs in as the user with this e-mail through the Login tab and returns Home showing the Profile tab,
     * once the tab's own requests are answered.
     */
    fun asUser(server: StandInServer, email: String = "player.one@example.com"): ActivityController<HomeActivity> {
        account(email)
        val home = homeOnLoginTab()
        AppHost.idleUntil { home.get().findViewById<android.view.View>(R.id.btnSignIn) != null }
        home.get().findViewById<android.view.View>(R.id.btnSignIn).performClick()
        assertTrue("signed in", AppHost.idleUntil {
            home.get().supportFragmentManager.findFragmentById(R.id.frame) is ProfileFragment
        })
        settle(server)
        return home
    }
}
