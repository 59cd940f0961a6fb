/*
 * Exercises AllVideosActivity, the full list behind a section's All Videos link, against feeds
 * served by the local server. open builds the screen from the Bundle a section passes and waits
 * until the adapter holds the expected number of rows. In the cases shown, the feed query carries
 * categoryid, plus eventid and matchid when those are given. Helpers scroll a row into view before
 * reading or tapping it, because RecyclerView lays out only visible rows; tap returns the next
 * started activity, or null. The tests cover search, narrowing by event and match, and the screen
 * each kind of row opens, signed out and signed in.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventmatchactivity.FullScreenLiveVideoExoPlayer
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.Session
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AllVideosActivityTest {
    private lateinit var server: StandInServer
    /**
     * Replaced by each call to open, so a test can open several screens one after another.
     */
    private lateinit var screen: AllVideosActivity

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // Live rows behave differently when signed in, so each test starts signed out and signs in
        // only where it needs to.
        Session.signOut()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The screen as the "All Videos" link of a section starts it (VideosRecyclerAdapter.openVideosScreen). */
    private fun open(categoryId: String, type: String, eventId: String, matchId: String, rows: Int) {
        // The same keys the section link puts in its Bundle, nested under the bundle extra.
        val bundle = Bundle()
        bundle.putString("categoryId", categoryId)
        bundle.putString("categoryName", "Highlights")
        bundle.putString("type", type)
        bundle.putString("eventId", eventId)
        bundle.putString("matchId", matchId)
        bundle.putBoolean("isLiveVideoItem", false)
        val intent = Intent().putExtra("bundle", bundle)
        screen = Robolectric.buildActivity(AllVideosActivity::class.java, intent).setup().get()
        // adapter?. because the adapter may still be unset before the first reply arrives.
        assertTrue(AppHost.idleUntil { list().adapter?.itemCount == rows })
    }

    /**
     * Takes the last matching request, so after a search it shows the latest query.
     */
    private fun lastFeedRequest() = server.requests().last { it.startsWith("GET videos/feed") }

    private fun list() = screen.findViewById<RecyclerView>(R.id.rvVideoItems)

    private fun row(position: Int): View {
        list().scrollToPosition(position)
        // The wait's result is ignored; the !! below fails if the row never appears.
        AppHost.idleUntil { list().layoutManager!!.findViewByPosition(position) != null }
        return list().layoutManager!!.findViewByPosition(position)!!
    }

    /**
     * Reads every row's title and falls back to tvDescription for row layouts without tvTitle;
     * scrolling to each position lets this work past the first screenful.
     */
    private fun titles() = (0 until list().adapter!!.itemCount).map {
        val row = row(it)
        (row.findViewById<TextView>(R.id.tvTitle) ?: row.findViewById(R.id.tvDescription)).text.toString()
    }

    private fun tap(position: Int): Intent? {
        row(position).findViewById<View>(R.id.baseLayout).performClick()
        // Click handlers may post work, so the main looper is drained before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(screen).nextStartedActivity
    }

    private fun search(text: String, request: String) {
        screen.findViewById<SearchView>(R.id.searchView).setQuery(text, true)
        // Waits first for the request and then for the spinner to hide, so the list has been
        // updated before titles are read.
        assertTrue(AppHost.idleUntil { lastFeedRequest() == request })
        assertTrue(AppHost.idleUntil { screen.findViewById<View>(R.id.progressBar).visibility == View.GONE })
    }

    @Test
    fun categoryListShowsItsVideosAndSearchesWithin() {
        open("7", "Videos", "", "", 3)
        // With empty event and match ids, only the category goes into the query.
        assertEquals("GET videos/feed?categoryid=7", lastFeedRequest())
        val all = listOf("Ma Long vs Tomokazu Harimoto | MS Semi-final Preview", "Sun Yingsha vs Mima Ito | WS Highlights",
            "LIVE: Ma Long vs Tomokazu Harimoto")
        assertEquals(all, titles())
        assertEquals("02:45", row(0).findViewById<TextView>(R.id.tvTime).text.toString())

        search("Ito", "GET videos/feed?categoryid=7&searchtext=Ito")
        assertEquals(listOf("Sun Yingsha vs Mima Ito | WS Highlights"), titles())

        // Closing the search is expected to bring back all three titles.
        screen.findViewById<View>(R.id.search_close_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(all, titles())

        // A search with no results shows a toast and leaves the previous list in place instead of
        // emptying it.
        search("zzz", "GET videos/feed?categoryid=7&searchtext=zzz")
        assertEquals("No videos found.", ShadowToast.getTextOfLatestToast())
        assertEquals(all, titles())
    }

    @Test
    fun eventAndMatchScreensNarrowTheList() {
        // The Events type adds eventid to the query, and the Matches type below adds both eventid
        // and matchid.
        open("8", "Events", "2629", "", 1)
        assertEquals("GET videos/feed?categoryid=8&eventid=2629", lastFeedRequest())
        assertEquals(listOf("Truls Moregard on his road to Singapore"), titles())

        open("7", "Matches", "2629", "101", 2)
        assertEquals("GET videos/feed?categoryid=7&eventid=2629&matchid=101", lastFeedRequest())
        assertEquals(listOf("Ma Long vs Tomokazu Harimoto | MS Semi-final Preview", "LIVE: Ma Long vs Tomokazu Harimoto"), titles())
    }

    @Test
    fun rowsOpenThePlayerOrTheLiveMatch() {
        // A live video whose liveVideosData has no match id; it is the fourth row, used below to
        // reach the stream player.
        server.collection("videos").add(JsonParser.parseString(
            """{"id": 14, "webId": 14, "category": "Highlights", "categoryId": "7", "title": "LIVE: Table 2", "slug": "",
               "eventId": "", "matchId": "", "liveVideo": true, "defaultImage": {"slug": "videos/thumbnails/v14.png"},
               "liveVideosData": {"EventId": 0, "MatchId": "", "Title": "LIVE: Table 2", "StreamingUrl": "videos/live/t2/index.m3u8"}}"""))
        open("7", "Videos", "", "", 4)

        // Row 0 is a media-service video: it opens VideoPlayerActivity with a manifest URL built
        // on the server host and its id; row 1 opens the YouTube player.
        val dash = tap(0)!!
        assertEquals(VideoPlayerActivity::class.java.name, dash.component!!.className)
        assertEquals(server.host() + "/api/services/v1/videos/media/v11.ism/manifest", dash.getStringExtra("videoURL"))
        assertEquals("11", dash.getStringExtra(GlobalConstants.VIDEO_ID))
        assertEquals(YoutubePlayerActivity::class.java.name, tap(1)!!.component!!.className)

        // a live row, signed out: the login dialog leads to the login route
        assertEquals(null, tap(2))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("You need to login to view live video.", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, login.component!!.className)
        assertEquals("ROUTE_TO_LOGIN", login.getStringExtra("NAVIGATION_ROUTE"))
        // The live row's match id is kept in a global for use after login.
        assertEquals("101", GlobalConstants.LOGIN_MATCH_ID)

        // signed in: the match centre of a live match, the live player of a stream without a match
        Session.signIn()
        // The match centre receives the match id and a fixed colour code extra.
        val match = tap(2)!!
        assertEquals(EventMatchActivity::class.java.name, match.component!!.className)
        assertEquals("101", match.getStringExtra("MATCH_ID"))
        assertEquals("#00A3E0", match.getStringExtra("colorCode"))
        val stream = tap(3)!!
        assertEquals(FullScreenLiveVideoExoPlayer::class.java.name, stream.component!!.className)
        // The relative StreamingUrl is resolved against the server's API base.
        assertEquals(server.host() + "/api/services/v1/videos/live/t2/index.m3u8", stream.getStringExtra("STREAMING_URL"))
    }
}
