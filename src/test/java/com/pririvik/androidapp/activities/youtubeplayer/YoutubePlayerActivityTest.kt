/*
 * Exercises the video player as reached from a shared link. The home screen receives an
 * ACTION_VIEW intent for video 12 and forwards it, and the player shows the seeded title, date and
 * time, embeds the video in a WebView, and handles full screen, sharing and back. The second test
 * covers the heart button: it sends a signed-out user towards login and, once signed in, flips the
 * favourite on the server in both directions. Each test gets a new server and starts signed out.
 */
package com.pririvik.androidapp.activities.youtubeplayer

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.Session
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class YoutubePlayerActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        Session.signOut()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The player as the shared link of video 12 opens it: through Home's deep link. */
    private fun openSharedLink(): YoutubePlayerActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pririvik.com/headervideo?vid=12"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        // Home opens the player asynchronously, so the looper is idled until a started activity
        // appears; reading nextStartedActivity at once could find nothing.
        assertTrue(AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(YoutubePlayerActivity::class.java, opened).setup().get()
    }

    private fun text(player: YoutubePlayerActivity, id: Int) = player.findViewById<TextView>(id).text.toString()

    @Test
    fun sharedLinkOpensTheEmbeddedVideoWhichGoesFullScreenSharesAndReturnsHome() {
        val player = openSharedLink()
        assertEquals("Sun Yingsha vs Mima Ito | WS Highlights", text(player, R.id.title))
        // the seed dates the video today (UTC), shown as WTTDateUtils formats dates: "dd MMMM yyyy"
        assertEquals(LocalDate.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK)), text(player, R.id.date))
        assertEquals("12:10PM", text(player, R.id.tv_time))
        val web = shadowOf(player.findViewById<WebView>(R.id.webView))
        // The video is loaded as HTML data with a base URL rather than by URL, so the check looks
        // for the embed address inside that data.
        assertTrue(web.lastLoadDataWithBaseURL.data.contains("https://www.youtube.com/embed/wtt12ws?"))

        // the embedded player's full-screen button
        val video = View(player)
        // Calling onShowCustomView directly plays the embedded player's full-screen request; the
        // activity must turn landscape and attach the given view, and onHideCustomView must undo
        // both.
        web.webChromeClient.onShowCustomView(video, null)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        assertTrue(video.isAttachedToWindow)
        web.webChromeClient.onHideCustomView()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertNull(video.parent)

        player.findViewById<View>(R.id.shareBtn).performClick()
        // Sharing starts a chooser, so the real share intent is the one wrapped in EXTRA_INTENT,
        // and its text is the same link that opened the player.
        val share = shadowOf(player).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://pririvik.com/headervideo?vid=12", share.getStringExtra(Intent.EXTRA_TEXT))

        player.onBackPressed()
        assertEquals(HomeActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
    }

    @Test
    fun heartTogglesTheFavouriteBothWaysOrAsksToSignIn() {
        val signedOut = openSharedLink()
        signedOut.findViewById<View>(R.id.favoriteIcon).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Favourite Videos", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets whatever the positive button posted run before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ROUTE_TO_LOGIN_ADB2C", shadowOf(signedOut).nextStartedActivity.getStringExtra("NAVIGATION_ROUTE"))
        // Before leaving for login, the player keeps the video id in GlobalConstants as a string.
        assertEquals("12", GlobalConstants.VIDEO_ID_FOR_CALL)

        // A new player is opened after signing in, so the heart reflects the signed-in state; the
        // signed-out instance is not reused.
        Session.signIn()
        val player = openSharedLink()
        assertEquals("Add to Favourites", text(player, R.id.tv_addToFavorite))
        player.findViewById<View>(R.id.favoriteIcon).performClick()
        assertTrue(AppHost.idleUntil { text(player, R.id.tv_addToFavorite) == "Favorited" })
        assertTrue(server.requests().contains(
            "PUT users/favorite-videos/update?isFavourite=true&user_adid=${Session.AD_ID}&videoID=12 {}"))
        // The count goes from 2 here to 1 after the second click, so the seed must already hold
        // one favourite other than video 12.
        assertEquals(2, server.collection("favorite_videos").size())

        player.findViewById<View>(R.id.favoriteIcon).performClick()
        assertTrue(AppHost.idleUntil { text(player, R.id.tv_addToFavorite) == "Add to Favourites" })
        assertTrue(server.requests().contains(
            "PUT users/favorite-videos/update?isFavourite=false&user_adid=${Session.AD_ID}&videoID=12 {}"))
        assertEquals(1, server.collection("favorite_videos").size())
    }
}
