/*
 * Tests the home screen's Videos tab under Robolectric against a local server that each test
 * starts and stops. Every test builds HomeActivity, taps the Videos item of the bottom navigation
 * and waits for an exact number of category sections. Helpers then scroll rows into view to read
 * each section's title and the thumbnails of its horizontal strip. Taps are checked through the
 * next started intent and its extras. The server's request log is compared as method, path and
 * body strings. Sign-in state and the favourite-refresh flag are globals, so setUp resets them
 * before any test opens the tab.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.homeactivity.AllVideosActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.testing.Session
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {
    /**
     * Started in setUp and stopped in tearDown, so every test runs against its own server instance
     * and request log.
     */
    private lateinit var server: StandInServer
    /**
     * Kept beside the activity so the favourites test can pause and stop the same HomeActivity and
     * later restart it.
     */
    private lateinit var homeController: ActivityController<HomeActivity>
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // Every test begins signed out. The favourites section and the live-video dialog depend on
        // this, so tests that need a user call Session.signIn themselves.
        Session.signOut()
        // This global outlives a single test, so it is set to false before any tab is opened.
        GlobalConstants.IS_FAVORITE_VIDEO_API_REFRESH_REQUIRED = false
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Home from its start, then the Videos item of the bottom navigation. */
    private fun openVideosTab(sections: Int) {
        // Robolectric's setup() runs create, start and resume and makes the activity visible, so
        // its views exist and accept clicks.
        homeController = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup()
        home = homeController.get()
        home.findViewById<View>(R.id.bottom_navigation_video).performClick()
        // The expected count includes the Favourites section when signed in: 2 sections signed out
        // and 3 signed in, with this data.
        assertTrue(AppHost.idleUntil { list().adapter?.itemCount == sections })
    }

    private fun list() = home.findViewById<RecyclerView>(R.id.rvVideoItems)

    /** The row at the position, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // A RecyclerView only lays out rows near the visible area, so an off-screen position has
        // no view until it is scrolled to. The wait lets the layout pass run before the view is
        // fetched.
        list.scrollToPosition(position)
        AppHost.idleUntil { list.layoutManager!!.findViewByPosition(position) != null }
        return list.layoutManager!!.findViewByPosition(position)!!
    }

    /**
     * Reads every section title in adapter order, scrolling each row into view in turn, so
     * sections below the screen are included.
     */
    private fun sectionTitles() = (0 until list().adapter!!.itemCount).map {
        row(list(), it).findViewById<TextView>(R.id.tvTitle).text.toString()
    }

    /**
     * Each section row holds its own nested RecyclerView of thumbnails. The same row helper
     * scrolls and reads that inner list.
     */
    private fun strip(section: Int) = row(list(), section).findViewById<RecyclerView>(R.id.rvItems)

    private fun thumbnailTitles(section: Int): List<String> {
        val strip = strip(section)
        return (0 until strip.adapter!!.itemCount).map {
            // Thumbnail titles come from the description text view of each strip item, not from a
            // title view.
            row(strip, it).findViewById<TextView>(R.id.tvDescription).text.toString()
        }
    }

    private fun search(text: String) {
        // Passing true as the submit flag fires the query-submitted callback, as the search key
        // would.
        home.findViewById<SearchView>(R.id.searchView).setQuery(text, true)
        // the reply has been shown once the tab no longer waits for it
        val tab = home.supportFragmentManager.findFragmentByTag("VIDEO_FRAGMENT_TAG") as VideoFragment
        assertTrue(AppHost.idleUntil { tab.isSearching == false })
        // Only the most recent feed request is compared, so the load made when the tab opened does
        // not interfere. It proves the query reached the server as the searchtext parameter.
        assertEquals("GET videos/feed?searchtext=$text", server.requests().last { it.startsWith("GET videos/feed") })
    }

    @Test
    fun tabShowsOneSectionPerCategoryAndSearches() {
        // Signed out, so only the two category sections appear and Favourites is absent.
        openVideosTab(2)
        assertEquals(listOf("Highlights", "Interviews"), sectionTitles())
        val highlights = row(list(), 0)
        assertEquals("All Videos", highlights.findViewById<TextView>(R.id.tvIntermediateNormal).text.toString())
        assertEquals(
            listOf("Ma Long vs Tomokazu Harimoto | MS Semi-final Preview", "Sun Yingsha vs Mima Ito | WS Highlights",
                "LIVE: Ma Long vs Tomokazu Harimoto"), thumbnailTitles(0)
        )
        // The duration shown is the feed's playback time as given, here 02:45.
        assertEquals("02:45", row(strip(0), 0).findViewById<TextView>(R.id.tvTime).text.toString())

        // Searching narrows both the sections and each strip: only the Highlights section and its
        // one matching video remain.
        search("Ito")
        assertEquals(listOf("Highlights"), sectionTitles())
        assertEquals(listOf("Sun Yingsha vs Mima Ito | WS Highlights"), thumbnailTitles(0))

        // clearing the search restores the full list
        home.findViewById<View>(R.id.search_close_btn).performClick()
        // Idling the main looper runs the work posted by the close button before the list is read
        // again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Highlights", "Interviews"), sectionTitles())

        // no match: a message, and the full list stays
        search("zzz")
        assertEquals("No videos found.", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Highlights", "Interviews"), sectionTitles())
    }

    @Test
    fun signedInTabShowsFavouritesFirstAndAllVideosLinksOpenTheirLists() {
        Session.signIn()
        // a live video is known (the start loads them), while the tab's live section stays switched off
        GlobalObjects.getLiveVideosHashMap()!!["2629101"] = LiveVideosData().apply { eventId = 2629; matchId = "101" }
        openVideosTab(3)
        // The favourites request carries the signed-in session's id in its path.
        assertTrue(server.requests().contains("GET users/favorite-videos/${Session.AD_ID}"))
        assertEquals(listOf("Favourites", "Highlights", "Interviews"), sectionTitles())
        assertEquals(listOf("Truls Moregard on his road to Singapore"), thumbnailTitles(0))

        // Section 1 is Highlights, because Favourites takes position 0 when signed in.
        row(list(), 1).findViewById<View>(R.id.allVideoLayout).performClick()
        val category = shadowOf(home).nextStartedActivity
        assertEquals(AllVideosActivity::class.java.name, category.component!!.className)
        // The category id and the type travel inside a Bundle extra named bundle, not as top-level
        // extras.
        assertEquals("7", category.getBundleExtra("bundle")!!.getString("categoryId"))
        assertEquals("Videos", category.getBundleExtra("bundle")!!.getString("type"))

        // The Favourites link sends FAVORITES as the category. Building AllVideosActivity from
        // that same intent shows that it loads the one favourite.
        row(list(), 0).findViewById<View>(R.id.allVideoLayout).performClick()
        val favourites = shadowOf(home).nextStartedActivity
        assertEquals("FAVORITES", favourites.getBundleExtra("bundle")!!.getString("category"))
        val screen = Robolectric.buildActivity(AllVideosActivity::class.java, favourites).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rvVideoItems)
        assertTrue(AppHost.idleUntil { rows.childCount == 1 })
        assertEquals("Truls Moregard on his road to Singapore", rows.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun favouriteAddedInThePlayerShowsInTheFavouritesSection() {
        Session.signIn()
        openVideosTab(3)
        // Strip 1 is the Highlights section here. Its first thumbnail is video 11, the id in the
        // PUT checked below.
        row(strip(1), 0).performClick()
        val opened = shadowOf(home).nextStartedActivity
        // Home is paused and stopped, as it would be behind the player, so the later restart runs
        // its return path.
        homeController.pause().stop()

        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, opened).setup()
        assertEquals("Add to Favourites", player.get().findViewById<TextView>(R.id.tv_addToFavorite).text.toString())
        // Tapping the icon sends the PUT and, once the reply arrives, changes the label to
        // Favorited.
        player.get().findViewById<View>(R.id.favoriteIcon).performClick()
        assertTrue(AppHost.idleUntil { player.get().findViewById<TextView>(R.id.tv_addToFavorite).text.toString() == "Favorited" })
        // The PUT sends the flag, the session id and the video id as query parameters, with an
        // empty JSON body.
        assertTrue(server.requests().contains(
            "PUT users/favorite-videos/update?isFavourite=true&user_adid=${Session.AD_ID}&videoID=11 {}"))
        player.pause().stop().destroy()

        // On restart and resume the tab reloads the favourites. The wait expects the Favourites
        // strip to grow from one thumbnail to two, with the new one last.
        homeController.restart().start().resume()
        assertTrue(AppHost.idleUntil { strip(0).adapter!!.itemCount == 2 })
        assertEquals(listOf("Truls Moregard on his road to Singapore", "Ma Long vs Tomokazu Harimoto | MS Semi-final Preview"),
            thumbnailTitles(0))
    }

    @Test
    fun pullToRefreshAndRefreshButtonReloadTheList() {
        openVideosTab(2)
        val pull = home.findViewById<SwipeRefreshLayout>(R.id.latestSwipeRefreshLayout)
        // The listener is a private field of SwipeRefreshLayout. It is read by reflection so the
        // test can fire a refresh without a swipe gesture.
        val onRefresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener
        val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // the host's network has no internet capability until it is given one
        fun connected(on: Boolean) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            if (on) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // Installs the capabilities on the active network. Without the internet capability the
            // tab treats the device as offline.
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        }
        fun feedRequests() = server.requests().count { it.startsWith("GET videos/feed") }
        // Baseline count, so the offline refresh can be shown to send no feed request.
        val requests = feedRequests()

        connected(false)
        // Set to refreshing first, as a real pull would, so the assertion below shows that the
        // offline path stops the spinner.
        pull.isRefreshing = true
        onRefresh.onRefresh()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutNoInternet).visibility)
        assertFalse(pull.isRefreshing)
        assertEquals(requests, feedRequests())

        connected(true)
        // A video in a new category, Features with id 9, adds a third section after the reload.
        server.collection("videos").add(JsonParser.parseString(
            """{"id": 31, "webId": 31, "category": "Features", "categoryId": "9", "title": "Feature", "slug": "videos/media/v31.ism/manifest",
               "playbacktime": "01:00", "defaultImage": {"slug": "videos/thumbnails/v31.png"}, "liveVideo": false}"""))
        // The refresh button reloads the list once the network is back, picking up the added
        // video.
        home.findViewById<View>(R.id.btnRefresh).performClick()
        assertTrue(AppHost.idleUntil { list().adapter!!.itemCount == 3 })
        assertEquals(listOf("Highlights", "Interviews", "Features"), sectionTitles())

        // Removing the last video and pulling again brings the list back to two sections and hides
        // the offline layout.
        server.collection("videos").remove(server.collection("videos").size() - 1)
        onRefresh.onRefresh()
        assertTrue(AppHost.idleUntil { list().adapter!!.itemCount == 2 })
        assertEquals(View.GONE, home.findViewById<View>(R.id.layoutNoInternet).visibility)
    }

    @Test
    fun thumbnailsOpenTheDashOrTheYoutubePlayer() {
        openVideosTab(2)
        // The first thumbnail has a media slug, so the player URL is the server host plus the
        // service path plus that slug.
        row(strip(0), 0).performClick()
        val dash = shadowOf(home).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, dash.component!!.className)
        assertEquals(server.host() + "/api/services/v1/videos/media/v11.ism/manifest", dash.getStringExtra("videoURL"))
        assertEquals("Ma Long vs Tomokazu Harimoto | MS Semi-final Preview", dash.getStringExtra(GlobalConstants.VIDEO_TITLE))
        assertEquals("11", dash.getStringExtra(GlobalConstants.VIDEO_ID))
        // Only the end of the date extra is compared, so the check does not depend on the date
        // part.
        assertTrue(dash.getStringExtra("dateTime")!!.endsWith("T08:30:00"))
        assertTrue(dash.getStringExtra("description")!!.contains("meet again in Singapore"))

        row(strip(0), 1).performClick()
        val youtube = shadowOf(home).nextStartedActivity
        assertEquals(YoutubePlayerActivity::class.java.name, youtube.component!!.className)
        // The second thumbnail opens the YouTube player with a watch URL and its own video id, 12.
        assertEquals("https://www.youtube.com/watch?v=wtt12ws", youtube.getStringExtra("videoURL"))
        assertEquals("12", youtube.getStringExtra(GlobalConstants.VIDEO_ID))
    }

    @Test
    fun liveThumbnailAsksToSignInOrOpensTheMatchCentre() {
        openVideosTab(2)
        // Position 2 is the live thumbnail. Signed out, it shows a sign-in dialog instead of
        // opening the match.
        row(strip(0), 2).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("You need to login to view live video.", shadowOf(dialog).message.toString())
        // Accepting the dialog restarts HomeActivity with the login route and leaves the live
        // match's id in a global constant.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(home).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, login.component!!.className)
        assertEquals("ROUTE_TO_LOGIN", login.getStringExtra("NAVIGATION_ROUTE"))
        assertEquals("101", GlobalConstants.LOGIN_MATCH_ID)

        Session.signIn()
        // Signed in, the same tap opens the match centre with the match and event ids of that live
        // video.
        row(strip(0), 2).performClick()
        val match = shadowOf(home).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, match.component!!.className)
        assertEquals("101", match.getStringExtra("MATCH_ID"))
        assertEquals("2629", match.getStringExtra("EVENT_ID"))
    }
}
