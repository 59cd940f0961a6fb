/*
 * Tests the profile tab of HomeActivity for a signed-in user under Robolectric, against a local
 * server that is started and stopped around each test, with SignIn reset on both sides. The tests
 * check the shown details and favourite players, the refresh limit kept in the
 * PROFILE_REFRESH_TIME_PREF preferences, the screens and links each action opens, and sign-out
 * back to the login tab. They also follow a gallery photo from the permission dialog through
 * cropping to the upload, the server record and the stored session.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.microsoft.identity.client.PublicClientApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.editprofileactivity.EditProfileActivity
import com.pririvik.androidapp.activities.favoriteplayeractivity.MelvoZoActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.notificationinbox.NotificationInboxActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.SignIn
import com.pririvik.androidapp.utils.UserSessionPreference
import com.yalantis.ucrop.UCropActivity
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
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.Period

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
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

    /**
     * This reads the view of the given ID as a TextView, so it fails with a cast error on any
     * other kind of view.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun profileTabShowsTheSignedInUser() {
        // the countries the start loads name the residence
        AppHost.loadCountries()
        val home = SignIn.asUser(server).get()
        // The user has two favourite players on the server, and a count of two in the adapter
        // marks that they have loaded.
        AppHost.idleUntil { home.findViewById<RecyclerView>(R.id.rvFavoritePlayers).adapter?.itemCount == 2 }

        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvDetailsFirstName).visibility)
        assertEquals("Ann", text(home, R.id.tvDetailsFirstName))
        assertEquals("Player", text(home, R.id.tvDetailsLastName))
        assertEquals("Female", text(home, R.id.tvGender))
        // The age is computed from the birth date in the same way, so the expectation holds
        // whatever the date of the run.
        assertEquals(Period.between(LocalDate.of(1995, 4, 12), LocalDate.now()).years.toString(), text(home, R.id.tvAge))
        assertEquals("Singapore", text(home, R.id.tvResidence))
        // The add button is shown because the user has no photo yet; the photo test checks that it
        // hides once one is stored.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.btnAddProfilePicture).visibility)
        // the favourite players of the user (get_updated_favorite_players_list)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutMelvoZoSelected).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.layoutMelvoZoNotSelected).visibility)
        assertEquals("Favourite Players", text(home, R.id.tvLabel))
        assertTrue(server.requests().contains("GET users/favorite-players/ad-0001"))
    }

    @Test
    fun profileRefreshesAtMostEvery5sAndShowsTheNameFormat() {
        val controller = SignIn.asUser(server)
        // Only profile fetches by email are counted; other requests do not change this number.
        val byEmail = { server.requests().count { it == "GET users/by-email/player.one@example.com" } }
        val fetched = byEmail()

        // within 5 s of the last refresh: no new request
        controller.pause().resume()
        AppHost.idleUntil(1) { false }
        assertEquals(fetched, byEmail())

        // the server's profile and favourites changed; 6 s later the tab fetches them
        server.find("users", "email", "player.one@example.com").addProperty("nameFormat", "LastNameFirst")
        server.collection("user_favorite_players").remove(0)
        server.collection("user_favorite_players").remove(0)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PROFILE_REFRESH_TIME_PREF", Context.MODE_PRIVATE)
        // Moving the stored refresh time back by 6000 ms puts the last refresh outside the 5 s
        // limit, so the next resume must fetch.
        prefs.edit().putLong("REFRESH_TIME", System.currentTimeMillis() - 6000).commit()
        controller.pause().resume()
        assertTrue(AppHost.idleUntil { UserSessionPreference.getInstance().profileObject[0].nameFormat == "LastNameFirst" })
        // Exactly one new fetch was made, even though the tab was resumed twice.
        assertEquals(fetched + 1, byEmail())
        // no favourite players: the "choose" prompt
        assertTrue(AppHost.idleUntil { controller.get().findViewById<View>(R.id.layoutMelvoZoNotSelected).visibility == View.VISIBLE })
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.layoutMelvoZoSelected).visibility)

        // shown last name first
        controller.pause().resume()
        val home = controller.get()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tvLastName_lastNameFirstCondition).visibility)
        // The first-name view is INVISIBLE, not GONE, while the last-name-first views are shown.
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.tvDetailsFirstName).visibility)
        assertEquals("Player", text(home, R.id.tvLastName_lastNameFirstCondition))
        assertEquals("Ann", text(home, R.id.tvFirstName_lastNameFirstCondition))
    }

    @Test
    fun actionsOpenTheirScreens() {
        val home = SignIn.asUser(server).get()
        // Each call clicks a view and takes the next started intent, so the calls must run in this
        // order.
        val opened = { id: Int -> home.findViewById<View>(id).performClick(); shadowOf(home).nextStartedActivity }

        assertEquals(EditProfileActivity::class.java.name, opened(R.id.tvEdit).component!!.className)
        assertEquals(MelvoZoActivity::class.java.name, opened(R.id.tvEditMelvoZo).component!!.className)
        assertEquals(NotificationInboxActivity::class.java.name, opened(R.id.tvNotificationHistory).component!!.className)
        val settings = opened(R.id.tvNotificationSettings)
        // Notification settings open the system screen for this app's package.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(home.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertEquals("https://signup-portal.example/terms", opened(R.id.tvTermsofUse).dataString)
        assertEquals("https://signup-portal.example/privacy", opened(R.id.tvPrivacyPolicy).dataString)
    }

    @Test
    fun signOutRestartsHomeWithTheLoginTab() {
        val home = SignIn.asUser(server).get()
        home.findViewById<View>(R.id.tvLogout).performClick()
        // The condition never holds, so this call only lets sign-out finish its queued work.
        AppHost.idleUntil(2) { false }

        val restart = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, restart.component!!.className)
        // The restart clears the activities above Home, and the old instance finishes.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(home.isFinishing)
        assertFalse(UserSessionPreference.getInstance().isSessionActive())
        // the MSAL account is signed out too
        val accounts = home.getSharedPreferences("com.microsoft.identity.client.standin.accounts", Context.MODE_PRIVATE)
        assertTrue(AppHost.idleUntil { accounts.all.isEmpty() })

        // The restarted Home opens on the login tab even though the profile item is tapped,
        // because no session remains.
        val again = Robolectric.buildActivity(HomeActivity::class.java, restart).setup().get()
        again.findViewById<View>(R.id.bottom_navigation_profile).performClick()
        AppHost.idleUntil(1) { false }
        assertTrue(again.supportFragmentManager.findFragmentById(R.id.frame) is LoginFragment)
    }

    @Test
    fun galleryPhotoIsCroppedUploadedAndStoredOnTheProfile() {
        val home = SignIn.asUser(server).get()
        // The permission is granted ahead of time, so the dialog's positive button goes straight
        // to the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        home.findViewById<View>(R.id.btnAddProfilePicture).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.idleUntil(1) { false }
        val pick = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)

        // the gallery hands back a picture
        val picture = File(home.cacheDir, "picked.png")
        // The picked image is a real 40 by 30 PNG written to the cache, so the cropper has a file
        // it can decode.
        FileOutputStream(picture).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        AppHost.idleUntil(1) { false }
        val crop = shadowOf(home).nextStartedActivity
        assertEquals(UCropActivity::class.java.name, crop.component!!.className)
        // The crop screen is run from its own intent, and its result is handed back to Home as if
        // the user had confirmed it.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(home).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)

        val user = server.find("users", "aD_ID", "ad-0001")
        // The upload is asynchronous, so the test waits until the user record on the server has a
        // photo URL.
        assertTrue(AppHost.idleUntil { StandInServer.text(user, "photo").isNotEmpty() })
        val url = StandInServer.text(user, "photo")
        // The URL points at the avatar path on this server, and exactly one avatar is stored.
        assertTrue(url, url.startsWith(server.host() + "/api/services/v1/profile/avatar/"))
        assertEquals(1, server.collection("avatars").size())
        // The upload body names the user by the same ID that the profile uses in aD_ID.
        assertTrue(server.requests().any { it.startsWith("POST profile/avatar ") && it.contains("\"adb2cUserId\":\"ad-0001\"") })
        // The session copy of the profile takes the same URL, and the add button then hides.
        assertTrue(AppHost.idleUntil { UserSessionPreference.getInstance().profileObject[0].photo == url })
        assertEquals(View.GONE, home.findViewById<View>(R.id.btnAddProfilePicture).visibility)
    }
}
