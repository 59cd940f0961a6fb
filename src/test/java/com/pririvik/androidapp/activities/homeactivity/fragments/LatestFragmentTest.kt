/*
 * Tests the Latest tab of HomeActivity against the server. launch writes the sign-in prompt
 * preference, builds Home and waits until both the score strip and the feed have items. Cards and
 * rows are checked by binding them by hand through their adapter at a fixed width and collecting
 * their visible texts, so no scrolling is needed. Clicks are followed through Robolectric's queue
 * of started intents, and some target activities are built from those intents to check what they
 * load. Live updates are posted to the server's publish endpoint, whose reply counts the
 * subscriptions reached.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.articledetailactivity.ArticleDetailActivity
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.exoplayer.VideoPlayerActivity
import com.pririvik.androidapp.activities.gallerydetailactivity.GalleryDetailActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.signinsplashactivity.PrineRenActivity
import com.pririvik.androidapp.activities.youtubeplayer.YoutubePlayerActivity
import com.pririvik.androidapp.testing.AppHost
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset

/** The Latest tab as the start shows it: score strip, news feed, the screens its rows open, live updates. */
@RunWith(RobolectricTestRunner::class)
class LatestFragmentTest {
    private lateinit var server: StandInServer
    /**
     * Lateinit and set only in launch, so every getter below needs launch to have run.
     */
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()
    /**
     * Getters, so each use looks the view up again in the current activity.
     */
    private val strip get() = home.findViewById<RecyclerView>(R.id.scoreBugLayout)
    private val feed get() = home.findViewById<RecyclerView>(R.id.rvLatestItems)

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Home as the splash opens it, once the strip and the feed are shown; the sign-in prompt counts as seen. */
    private fun launch(promptSeen: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // Committed before the activity is built so the start reads it; false makes the first feed
        // load start the sign-in prompt.
        app.getSharedPreferences("FIRST_LOGIN_PREF", 0).edit().putBoolean("SplashScreenShowed", promptSeen).commit()
        controller = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        // itemCount counts as 0 while an adapter is unset, so the wait needs both lists to be
        // filled.
        assertTrue(AppHost.idleUntil(20) { (feed.adapter?.itemCount ?: 0) > 0 && (strip.adapter?.itemCount ?: 0) > 0 })
    }

    /** The row or card at the position as the app's adapter binds it. */
    private fun bound(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // A new holder is created and bound on each call, apart from what the list laid out, so
        // any position works without scrolling.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        // Width exactly 1080; a spec of 0 is UNSPECIFIED with size 0, so the row takes its own
        // height.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        holder.itemView.layout(0, 0, 1080, holder.itemView.measuredHeight)
        return holder.itemView
    }

    /**
     * Walks the tree depth first in child order, so texts come in layout order. Hidden or empty
     * TextViews are skipped: a title with a GONE subtitle gives only the title.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /**
     * The next started intent off the activity's queue, or null when none is left.
     */
    private fun started(from: android.app.Activity = home): Intent = shadowOf(from).nextStartedActivity

    private fun requests(prefix: String) = server.requests().count { it.startsWith(prefix) }

    /** Publishes a match update through the stand-in server; the number of subscriptions it reached. */
    private fun publish(update: String): Int {
        // A plain HTTP POST made outside the app. The reply is scanned with a regex for the count:
        // "delivered":2 gives 2.
        val c = URL(server.host() + "/appsync/publish").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write(update.toByteArray()) }
        return Regex("\"delivered\":(\\d+)").find(c.inputStream.reader().readText())!!.groupValues[1].toInt()
    }

    /** Publishes the update until the condition holds: a subscription the app opened may still be connecting. */
    private fun publishUntil(update: String, condition: () -> Boolean) =
        AppHost.idleUntil(15) { publish(update); AppHost.idleUntil(1, condition) }

    /**
     * An update for match 101 of event 2629; first and second are the two sides' gamesWon, while
     * the per-game scores stay fixed.
     */
    private fun score101(status: String, first: Int, second: Int) =
        """{"eventId":"2629","matchId":"101","matchStatus":"$status","score":[
            {"id":"1001","gamesWon":$first,"order":1,"scoreList":[11,9,11]},
            {"id":"1002","gamesWon":$second,"order":2,"scoreList":[5,11,7]}]}"""

    @Test
    fun scoreStripShowsTodaysMatchesWithACardPerStatus() {
        launch()
        // The strip asks for today's matches by UTC date, so the whole body can be matched.
        assertTrue(server.requests().contains("POST matches/scorebug {\"date\":\"${LocalDate.now(ZoneOffset.UTC)}\"}"))
        // match 104 was yesterday: not on the strip
        val cards = (0 until strip.adapter!!.itemCount).map { texts(bound(strip, it)) }
        assertEquals(3, cards.size)
        // live with a stream: games won, LIVE, WATCH LIVE
        assertTrue(cards[0].toString(), cards[0].containsAll(listOf("LIVE", "MA", "2", "HARIMOTO", "1", "WATCH LIVE")))
        // A completed match shows its start time and Highlights.
        assertTrue(cards[1].toString(), cards[1].containsAll(listOf("Today 08:00", "SUN", "3", "ITO", "1", "Highlights")))
        // upcoming doubles: both names of each side, ranks
        assertTrue(cards[2].toString(), cards[2].containsAll(listOf("Today 11:30", "MA/LIN", "#1", "HARIMOTO/JANG", "#2", "Match-Up")))
    }

    @Test
    fun cardsOpenTheMatchCentreAndALiveStreamAsksForSignIn() {
        launch()
        // The button on the completed card opens the match screen with match and event ids, a
        // singles flag and the tab colour. The flag's default is true, so the false must come from
        // the extra.
        bound(strip, 1).findViewById<View>(R.id.match_btn_live).performClick()
        val completed = started()
        assertEquals(EventMatchActivity::class.java.name, completed.component!!.className)
        assertEquals(listOf("102", "2629", false, "#FF7F00"), listOf(completed.getStringExtra("MATCH_ID"),
            completed.getStringExtra("EVENT_ID"), completed.getBooleanExtra("IS_DOUBLE_ITEM", true), completed.getStringExtra("colorCode")))
        bound(strip, 2).findViewById<View>(R.id.more_match_layout).performClick()
        // The default here is false, so true shows that the doubles card sets the flag.
        assertTrue(started().getBooleanExtra("IS_DOUBLE_ITEM", false))

        // match 101 has a live stream and nobody is signed in
        bound(strip, 0).findViewById<View>(R.id.match_btn_live).performClick()
        // No screen starts; the latest AlertDialog carries the login message instead.
        assertNull(shadowOf(home).nextStartedActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("You need to login to view live video.", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The looper is idled so that anything the button posts runs before the next started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val login = started()
        // Login is reached by starting Home again with a route extra.
        assertEquals(HomeActivity::class.java.name, login.component!!.className)
        assertEquals("ROUTE_TO_LOGIN", login.getStringExtra("NAVIGATION_ROUTE"))
    }

    @Test
    fun feedShowsARowPerItemTypeWithoutMatchHighlights() {
        launch()
        // One request for page 1 at 20 items per page.
        assertEquals(1, requests("POST feed/aggregated/20/1 {\"timeOfRequest\":"))
        val types = (0 until feed.adapter!!.itemCount).map { feed.adapter!!.getItemViewType(it) }
        // NEWS_XL, _L, _M, _S, NEWS_XL_VIDEO, NEWS_M_VIDEO, VIDEO, QUOTE, QUOTE_VIDEO, GALLERY of 3, GALLERY of 1;
        // the "Match Highlights" item is left out
        assertEquals(listOf(0, 1, 2, 3, 5, 6, 4, 9, 7, 10, 13), types)
        val row = texts(bound(feed, 0))
        assertEquals("News", row[0])
        // The second text is a relative age, so only its form is checked: digits, then m or h,
        // then " ago".
        assertTrue(row[1], row[1].matches(Regex("\\d+[mh] ago")))
        assertEquals(listOf("Ma Long powers into the quarterfinals", "The veteran needed only four games in Singapore.",
            "Ma", "Long ", "Dang", "Qiu ", "1 min"), row.drop(2))
        // tagged players' flags come from the country list
        assertTrue(AppHost.idleUntil(5) { requests("GET flags/ger.png") > 0 })
        // Index 1, the row's age, is dropped before comparing.
        assertEquals(listOf("News", "Day two in pictures", "3 "), texts(bound(feed, 9)).filterIndexed { i, _ -> i != 1 }.take(3))
    }

    @Test
    fun scrollingToTheEndAppendsTheNextPage() {
        // Twelve copies of item 3 with older dates give the server 24 items. Page 1 returns 20,
        // one of them the highlights item that is left out, so 19 rows; page 2 adds the last 4,
        // giving 23.
        val older = server.collection("feed").get(3).asJsonObject
        for (day in 10..21) {
            server.collection("feed").add(older.deepCopy().apply { addProperty("date", "2020-01-${day}T00:00:00.000") })
        }
        launch()
        val adapter = feed.adapter!!
        assertEquals(19, adapter.itemCount)
        val first = texts(bound(feed, 0))[2]
        // Scrolling to the last row triggers the page-2 load.
        feed.scrollToPosition(18)
        assertTrue(AppHost.idleUntil(10) { adapter.itemCount == 23 })
        assertEquals(1, requests("POST feed/aggregated/20/2"))
        // The same adapter object and the same first row show that the page was appended to the
        // list in place.
        assertTrue(feed.adapter === adapter)
        assertEquals(first, texts(bound(feed, 0))[2])
    }

    private fun connected(internet: Boolean) {
        val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // newInstance gives capabilities with nothing set, so adding INTERNET or not decides
        // whether the active network counts as online.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun pullToRefreshReloadsAndOfflineShowsTheRefreshButton() {
        launch()
        connected(true)
        val layout = home.findViewById<SwipeRefreshLayout>(R.id.latestSwipeRefreshLayout)
        // The refresh listener is private, so it is read by reflection and called directly.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        assertTrue(AppHost.idleUntil(10) { requests("POST feed/aggregated/20/1") == 2 })

        connected(false)
        // Set first, so the check below shows that the offline path clears it.
        layout.isRefreshing = true
        pull.onRefresh()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutNoInternet).visibility)
        assertFalse(layout.isRefreshing)
        AppHost.idleUntil(1) { false }
        // Offline, no request follows: the page-1 count stays at 2.
        assertEquals(2, requests("POST feed/aggregated/20/1"))
        connected(true)
        home.findViewById<View>(R.id.btnRefresh).performClick()
        // Back online, the retry button loads page 1 a third time.
        assertTrue(AppHost.idleUntil(10) { requests("POST feed/aggregated/20/1") == 3 })
    }

    @Test
    fun newsRowOpensTheArticleWithItsPlayersAndShareLink() {
        launch()
        // Row 0 is the large news row.
        bound(feed, 0).performClick()
        val open = started()
        assertEquals(ArticleDetailActivity::class.java.name, open.component!!.className)
        val article = Robolectric.buildActivity(ArticleDetailActivity::class.java, open).setup().get()
        assertTrue(AppHost.idleUntil(10) {
            article.findViewById<TextView>(R.id.articleDetail_tvTitle).text == "Ma Long powers into the quarterfinals" })
        // The article screen fetches the item by its id once.
        assertEquals(1, requests("GET feed/news/5001"))
        assertEquals("Tour Media", article.findViewById<TextView>(R.id.articleDetail_tvAuthor).text)
        assertEquals(2, article.findViewById<RecyclerView>(R.id.articlesDetail_rvPlayers).adapter!!.itemCount)
        // ctlParent is the share tap; the started intent is a chooser, and its wrapped intent
        // carries the link in EXTRA_TEXT.
        article.findViewById<View>(R.id.ctlParent).performClick()
        val share = started(article).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://pririvik.com/description?artId=5001", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun videoRowsAndAnArticlesVideoOpenThePlayerTheUrlNeeds() {
        launch()
        // Row 6 is the VIDEO row in the type list, and row 4, the large news video, opens the
        // YouTube player from its image.
        bound(feed, 6).performClick()
        val highlight = started()
        assertEquals(VideoPlayerActivity::class.java.name, highlight.component!!.className)
        assertEquals(listOf("https://videos.example/highlights-102.mp4", "5007", "Women's Singles quarterfinal."),
            listOf(highlight.getStringExtra("videoURL"), highlight.getStringExtra("VIDEO_ID"), highlight.getStringExtra("description")))
        bound(feed, 4).findViewById<View>(R.id.ivLatestImage).performClick()
        val youtube = started()
        assertEquals(YoutubePlayerActivity::class.java.name, youtube.component!!.className)
        assertEquals("Moregard: best shots", youtube.getStringExtra("VIDEO_TITLE"))

        // a video row whose post is an article opens the article, and the article's image plays the video
        bound(feed, 5).findViewById<View>(R.id.videoMedium_ReadMoreLayout).performClick()
        val article = Robolectric.buildActivity(ArticleDetailActivity::class.java, started()).setup().get()
        // Row 5's post is fetched as article 5006 before its image can play the video.
        assertTrue(AppHost.idleUntil(10) { requests("GET feed/news/5006") == 1 })
        article.findViewById<View>(R.id.articleDetail_ivImageContent).performClick()
        val video = started(article)
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        assertEquals("https://videos.example/lin-shidong-interview.mp4", video.getStringExtra("videoURL"))
    }

    @Test
    fun galleryRowOpensThePhotosWithCaptions() {
        launch()
        // Row 9 is the gallery of three photos.
        bound(feed, 9).performClick()
        val gallery = Robolectric.buildActivity(GalleryDetailActivity::class.java, started()).setup().get()
        val photos = gallery.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, photos.adapter!!.itemCount)
        // The photo at position 1 shows its caption.
        assertTrue(texts(bound(photos, 1)).contains("Harimoto celebrates"))
    }

    @Test
    fun taggedPlayerOpensThePlayerProfile() {
        launch()
        // The tagged players form a nested list in the row, bound the same way; position 1 is the
        // second player.
        val players = bound(feed, 0).findViewById<RecyclerView>(R.id.rvPlayers)
        bound(players, 1).performClick()
        val profile = started()
        assertEquals(PlayerProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1006", profile.getStringExtra("PLAYER_ID"))
    }

    @Test
    fun firstFeedShowsTheSignInPromptOnce() {
        launch(promptSeen = false)
        // With the preference false, the first feed load starts the prompt screen.
        val prompt = started()
        assertEquals(PrineRenActivity::class.java.name, prompt.component!!.className)
        val signIn = Robolectric.buildActivity(PrineRenActivity::class.java, prompt).setup().get()
        signIn.findViewById<View>(R.id.tvMayBeLater).performClick()
        assertTrue(signIn.isFinishing)
        // the next feed load does not show it again
        home.findViewById<View>(R.id.btnRefresh).performClick()
        assertTrue(AppHost.idleUntil(10) { requests("POST feed/aggregated/20/1") == 2 })
        AppHost.idleUntil(1) { false }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun publishedUpdatesChangeTheLiveCardAndAChangeOfStateReloadsTheStrip() {
        launch()
        // The status stays Live, so the card is patched and the strip is not requested again.
        assertTrue(publishUntil(score101("Live", 3, 1)) { texts(bound(strip, 0)).containsAll(listOf("MA", "3", "HARIMOTO", "1")) })
        assertEquals(1, requests("POST matches/scorebug"))

        publish(score101("Completed", 4, 1))
        // The change to Completed makes the app request the strip again, and the reloaded card
        // shows the final games and Highlights.
        assertTrue(AppHost.idleUntil(10) { requests("POST matches/scorebug") == 2 })
        assertTrue(AppHost.idleUntil(5) { texts(bound(strip, 0)).containsAll(listOf("4", "1", "Highlights")) })
    }

    @Test
    fun anUpdateWithoutAStatusPatchesTheLiveCard() {
        launch()
        // replace removes the status key together with its comma, so the JSON stays valid.
        assertTrue(publishUntil(score101("Live", 3, 1).replace("\"matchStatus\":\"Live\",", "")) {
            texts(bound(strip, 0)).containsAll(listOf("MA", "3", "HARIMOTO", "1")) })
        assertEquals(1, requests("POST matches/scorebug"))
    }

    @Test
    fun pausingCancelsEverySubscription() {
        // two live matches: the strip subscribes to both, the live-video list again to 101
        server.collection("scorebug").forEach {
            val match = it.asJsonObject.getAsJsonObject("matchDetails")
            if (match.get("matchId").asString == "103") match.addProperty("status", "live")
        }
        launch()
        assertTrue(publishUntil(score101("Live", 3, 1)) { texts(bound(strip, 0)).contains("3") })
        // Pausing the activity should close every subscription the strip and the video list
        // opened.
        controller.pause()
        // a closed subscription leaves the server when it next writes to it
        assertTrue(AppHost.idleUntil(10) { Thread.sleep(200); publish(score101("Live", 3, 1)) == 0 })
    }
}
