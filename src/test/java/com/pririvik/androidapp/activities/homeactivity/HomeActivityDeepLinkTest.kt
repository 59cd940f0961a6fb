/*
 * Starts HomeActivity with view intents and with notification extras, then checks which screens it
 * launches. started drains Robolectric's queue of started intents, so each call returns only what
 * was started since the previous call, and the tests filter that list by target class. Article,
 * player-profile and event links are passed on with their URI unchanged. A video link instead
 * waits for the video detail from the video view model before it opens the player and closes home.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.GlobalConstants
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
class HomeActivityDeepLinkTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /** Every activity the home screen started so far. */
    private fun started(home: HomeActivity): List<Intent> =
        generateSequence { shadowOf(home).nextStartedActivity }.toList()

    @Test
    fun articlePlayerAndEventLinksOpenTheirScreens() {
        val targets = mapOf(
            "https://pririvik.com/description?artId=9001" to ArticleDetailActivity::class.java,
            "https://pririvik.com/playerProfile?playerId=1001" to PlayerProfileActivity::class.java,
            "https://pririvik.com/eventInfo?eventId=2751" to EventDetailIntermediateActivity::class.java,
        )
        for ((url, screen) in targets) {
            // A fresh HomeActivity for each link, so each check sees only the intents that link
            // started.
            val home = Robolectric.buildActivity(HomeActivity::class.java, link(url)).setup().get()
            val opened = started(home).filter { it.component?.className == screen.name }
            // The url serves as the failure message to name the failing link; exactly one intent
            // is expected per target.
            assertEquals(url, 1, opened.size)
            assertEquals(Uri.parse(url), opened[0].data)
        }
    }

    @Test
    fun videoLinkLoadsTheVideoAndOpensThePlayer() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, link("https://pririvik.com/headervideo?vid=424242")).setup().get()
        // The bottom navigation stays hidden while a video link is being resolved.
        assertEquals(View.GONE, home.findViewById<View>(R.id.navigation).visibility)
        // the detail of a video the server does not have: the home screen sets up instead
        assertTrue(AppHost.idleUntil { server.requests().contains("GET videos/deeplink/424242") })
        // Home then carries on with its normal load, seen as the candidates POST, and starts no
        // player.
        assertTrue(AppHost.idleUntil { server.requests().any { it.startsWith("POST players/favorites/candidates") } })
        assertTrue(started(home).none { it.component?.className == VideoPlayerActivity::class.java.name })

        // a video detail reply: the player opens, marked as launched from a link, and home closes
        val video = Gson().fromJson("""{"category":"Highlights","videosList":[{"id":424242,"title":"Final highlights",
            "slug":"https://media.example/final.ism/manifest","createdAt":"2026-03-10T10:00:00.000","teaser":"The final."}]}""",
            VideosDataModel::class.java)
        // Setting the detail on the LiveData directly runs the same observer a successful reply
        // would.
        home.videoViewModel.observeVideoDetails().value = video
        // single fails if the player was started zero times or more than once.
        val player = started(home).single { it.component?.className == VideoPlayerActivity::class.java.name }
        assertEquals("https://media.example/final.ism/manifest", player.getStringExtra("videoURL"))
        assertEquals("Final highlights", player.getStringExtra(GlobalConstants.VIDEO_TITLE))
        assertEquals("424242", player.getStringExtra(GlobalConstants.VIDEO_ID))
        assertEquals("The final.", player.getStringExtra("description"))
        assertTrue(player.getBooleanExtra("isActivityLaunchedFromDeepLink", false))
        assertTrue(home.isFinishing)
    }

    @Test
    fun notificationExtrasOpenTheLinkAndTrackTheMessage() {
        // urlToOpen is opened in a view intent, and messageGuid is reported to the tracking
        // endpoint.
        val intent = Intent().putExtra("urlToOpen", "https://pririvik.com/news").putExtra("messageGuid", "guid-1")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        assertTrue(started(home).any { it.action == Intent.ACTION_VIEW && it.data == Uri.parse("https://pririvik.com/news") })
        // Tracking is asynchronous, so this waits for the record to appear in the server
        // collection.
        assertTrue(AppHost.idleUntil { server.collection("notification_tracks").size() == 1 })
        assertTrue(server.requests().contains("POST notifications/track {\"messageGuid\":\"guid-1\",\"userId\":\"\"}"))
    }
}
