/*
 * Drives VideoPlayerActivity under Robolectric against the server from AppHost. It checks how the
 * player is prepared, the labels filled from intent extras, the full-screen toggle, sharing, the
 * favourite heart signed out and signed in, and what back does after a deep link. Each test gets a
 * fresh server and a signed-out session in setUp. It then builds the activity through openVideo11
 * or through HomeActivity's link handling, and tearDown stops the server. Assertions read the
 * server's request log and collections, for example to prove that no PUT was sent.
 */
package com.pririvik.androidapp.activities.exoplayer

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.Session
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoPlayerActivityTest {
    /**
     * Replaced in setUp for every test and stopped in tearDown; its requests() log and collections
     * are what the assertions read.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // Every test starts signed out; the deep-link test signs in itself, and the heart's
        // behaviour depends on this reset.
        Session.signOut()
    }

    @After
    fun tearDown() {
        // Stopping it here keeps one test's server from answering the next test's requests.
        server.stop()
    }

    /** The player as a thumbnail of the Videos tab starts it (VideoOpenClickListener). */
    private fun openVideo11(): VideoPlayerActivity {
        // The URL is built on the local server's host so the player's media request reaches it;
        // dateTime is an ISO local date-time and description is HTML, which the screen shows as
        // plain text.
        val intent = Intent()
            .putExtra("videoURL", server.host() + "/api/services/v1/videos/media/v11.ism/manifest")
            .putExtra(GlobalConstants.VIDEO_TITLE, "Ma Long vs Tomokazu Harimoto | MS Semi-final Preview")
            .putExtra(GlobalConstants.VIDEO_ID, "11")
            .putExtra("dateTime", "2026-12-15T08:30:00")
            .putExtra("description", "<p>Ma Long and Tomokazu Harimoto meet again in Singapore.</p>")
        // setup() runs create, start and resume, so the player has been built and prepared by the
        // time this returns.
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
    }

    private fun text(player: VideoPlayerActivity, id: Int) = player.findViewById<TextView>(id).text.toString()

    @Test
    fun playerPreparesTheDashItemShowsTheVideoTogglesFullScreenAndShares() {
        val player = openVideo11()
        val exo = player.playerV2!!
        // The screen appends the DASH format suffix to the manifest URL it was given, so the
        // expected URI is the videoURL extra followed by (format=mpd-time-csf).
        assertEquals(
            Uri.parse(server.host() + "/api/services/v1/videos/media/v11.ism/manifest(format=mpd-time-csf)"),
            exo.currentMediaItem!!.localConfiguration!!.uri
        )
        // A state other than idle shows prepare() was called; with playWhenReady set, playback
        // begins by itself once media is ready.
        assertNotEquals(Player.STATE_IDLE, exo.playbackState)
        assertTrue(exo.playWhenReady)
        assertEquals("Ma Long vs Tomokazu Harimoto | MS Semi-final Preview", text(player, R.id.title))
        // The ISO date-time extra is split in two: the date is shown as day, full month name and
        // year, and the time as a two-digit 12-hour clock with AM/PM and no space.
        assertEquals("15 December 2026", text(player, R.id.date))
        assertEquals("08:30AM", text(player, R.id.tv_time))
        // trim() because converting the HTML paragraph to text can leave whitespace around it.
        assertEquals("Ma Long and Tomokazu Harimoto meet again in Singapore.", text(player, R.id.description).trim())
        // Signed out, the label starts in its not-favourited wording.
        assertEquals("Add to Favourites", text(player, R.id.tv_addToFavorite))

        // One button toggles both ways: the first click asks for landscape and full-screen mode,
        // the second returns to portrait and leaves full screen.
        player.findViewById<android.view.View>(R.id.iv_full_screen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        assertTrue(player.isFullScreenMode)
        player.findViewById<android.view.View>(R.id.iv_full_screen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertFalse(player.isFullScreenMode)

        // Sharing starts a chooser that wraps the real share intent, so the link is read from the
        // chooser's EXTRA_INTENT; it carries the video id as the vid parameter.
        player.findViewById<android.view.View>(R.id.shareBtn).performClick()
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://pririvik.com/headervideo?vid=11", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp")
    fun fullScreenButtonLeavesTheDurationShown() {
        val player = openVideo11()
        // The controller must be shown before its views are laid out; the short idle lets layout
        // run before anything is measured.
        player.exoPlayerView!!.showController()
        AppHost.idleUntil(1) { false }
        val duration = player.findViewById<TextView>(com.google.android.exoplayer2.ui.R.id.exo_duration)
        val shown = Rect()
        val button = Rect()
        assertTrue(duration.getGlobalVisibleRect(shown))
        // A visible width equal to the view's own width means the duration text is not clipped.
        assertEquals(duration.width, shown.width())
        assertTrue(player.findViewById<android.view.View>(R.id.iv_full_screen).getGlobalVisibleRect(button))
        // Both rectangles go into the failure message to show where they overlap.
        assertFalse("$button over $shown", Rect.intersects(shown, button))
    }

    @Test
    fun signedOutHeartAsksToSignIn() {
        val player = openVideo11()
        // Signed out, the heart sends nothing to the server and shows a dialog offering sign-in
        // instead.
        player.findViewById<android.view.View>(R.id.favoriteIcon).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Favourite Videos", shadowOf(dialog).title.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button's work is posted to the main looper, so the looper is drained before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(player).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, login.component!!.className)
        assertEquals("ROUTE_TO_LOGIN_ADB2C", login.getStringExtra("NAVIGATION_ROUTE"))
        // The video id is kept in a global for use after login, and no PUT in the log proves
        // nothing was written while signed out.
        assertEquals("11", GlobalConstants.VIDEO_ID_FOR_CALL)
        assertFalse(server.requests().any { it.startsWith("PUT") })
    }

    @Test
    fun deepLinkOpensThePlayerWhoseHeartRemovesTheFavouriteAndBackReturnsHome() {
        // Signed in, HomeActivity fetches the favourites of Session.AD_ID; the server data marks
        // video 21 as a favourite, so the player opens showing Favorited.
        Session.signIn()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pririvik.com/headervideo?vid=21"))
        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        // Link handling is asynchronous: it fetches the favourites and the video detail, then
        // starts the player, so this waits for a started intent.
        assertTrue(AppHost.idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        assertTrue(server.requests().containsAll(listOf("GET users/favorite-videos/${Session.AD_ID}", "GET videos/deeplink/21")))
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, opened.component!!.className)
        // This flag changes what back does in the player, as checked at the end.
        assertTrue(opened.getBooleanExtra("isActivityLaunchedFromDeepLink", false))

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, opened).setup().get()
        assertEquals("Truls Moregard on his road to Singapore", text(player, R.id.title))
        assertEquals("Favorited", text(player, R.id.tv_addToFavorite))
        // Tapping a favourited heart sends isFavourite=false; the label flips only once the reply
        // arrives, hence the wait, and the server collection ends empty.
        player.findViewById<android.view.View>(R.id.favoriteIcon).performClick()
        assertTrue(AppHost.idleUntil { text(player, R.id.tv_addToFavorite) == "Add to Favourites" })
        assertTrue(server.requests().contains(
            "PUT users/favorite-videos/update?isFavourite=false&user_adid=${Session.AD_ID}&videoID=21 {}"))
        assertEquals(0, server.collection("favorite_videos").size())

        // Opened from a link, back starts HomeActivity and finishes the player rather than only
        // closing it.
        player.onBackPressed()
        assertEquals(HomeActivity::class.java.name, shadowOf(player).nextStartedActivity.component!!.className)
        assertTrue(player.isFinishing)
    }
}
