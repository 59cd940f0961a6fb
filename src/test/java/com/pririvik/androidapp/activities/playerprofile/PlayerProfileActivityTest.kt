/*
 * Drives the player profile screen under Robolectric against a server that is started for each
 * test and stopped after it. It opens the screen with intent extras the way a rankings row, a
 * pair's profile or a web link does. Helpers build the intent, wait for the profile list to fill,
 * scroll an item to the top, and gather texts and tab titles from its views. Tests cover the
 * header, description, stats and match items for single and pair ids, and the header's share,
 * match and back actions. They also cover the five-minute cache, the web fallback when a profile
 * fails to load, and favourite toggling signed out, signed in and at ten favourites. A final test
 * reads which names stand whole on a 320dp screen.
 */
package com.pririvik.androidapp.activities.playerprofile

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.models.UsersModel
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.utils.UserSessionPreference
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PlayerProfileActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun texts(view: View) = ViewTexts.of(view).map { it.trim() }

    /** The views of a type under a view (not those inside one of them). */
    private fun <T : View> all(v: View, type: Class<T>): List<T> = when {
        // Walks the tree depth first in child order and stops at a match, so a matching view
        // nested inside another match is not returned.
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Tab titles of every TabLayout found, joined in tree order; a missing tab fails the !!.
     */
    private fun tabs(view: View): List<String> =
        all(view, TabLayout::class.java).flatMap { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    private fun open(vararg extras: Pair<String, Any>): PlayerProfileActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerProfileActivity::class.java)
        // Booleans go in as boolean extras and every other value as its toString, so ids reach the
        // activity as strings.
        for ((k, v) in extras) if (v is Boolean) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
        val activity = Robolectric.buildActivity(PlayerProfileActivity::class.java, intent).setup().get()
        // Fails the test if the profile list gets no child before idleUntil gives up.
        assertTrue(AppHost.idleUntil { activity.recyclerView.childCount > 0 })
        return activity
    }

    /** Brings the item at the position to the top of the profile's list. */
    private fun scrollTo(activity: PlayerProfileActivity, position: Int): View {
        // Offset 0 pins the item's top to the list's top; the view is then waited for, and the !!
        // fails if it is never laid out.
        activity.linearLayoutManager.scrollToPositionWithOffset(position, 0)
        AppHost.idleUntil { activity.linearLayoutManager.findViewByPosition(position) != null }
        return activity.linearLayoutManager.findViewByPosition(position)!!
    }

    @Test
    fun singlesProfileShowsHeaderDescriptionStatsAndRecentMatches() {
        val activity = open("PLAYER_ID" to "1001", "IS_DOUBLE_TYPE" to false)
        // Child 0 is the header item; its texts are checked as a set, so their order and any extra
        // texts don't matter.
        val header = activity.recyclerView.getChildAt(0)
        assertTrue(server.requests().contains("GET players/profile/1001"))
        assertTrue(texts(header).toString(), texts(header).containsAll(listOf("MA Long", "CHN", "#2", "9350",
            "WTT Star Contender Singapore", "vs Lin Shidong", "W", "4-1", "vs Tomokazu Harimoto")))
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.playerProfile_tvFavorite).visibility)
        assertEquals(View.GONE, activity.progressBar!!.visibility)

        // "bio & stats" brings the description to the top.
        header.findViewById<View>(R.id.playerProfile_tvBioStatsMatchups).performClick()
        // The tap scrolls rather than jumping, so the first visible position is polled until it
        // reaches the description at position 1.
        AppHost.idleUntil { activity.linearLayoutManager.findFirstVisibleItemPosition() == 1 }
        val description = activity.linearLayoutManager.findViewByPosition(1)!!
        // Age is counted in whole years up to today's UTC date, so the expected text stays right
        // as time passes.
        val age = java.time.Period.between(java.time.LocalDate.of(1988, 10, 20), java.time.LocalDate.now(java.time.ZoneOffset.UTC)).years
        assertTrue(texts(description).toString(), texts(description).containsAll(listOf("20 October 1988", "$age years old", "China", "Right",
            "Shakehand, offensive", "MA Long plays for China.")))

        val stats = scrollTo(activity, 2)
        assertEquals(listOf("Year to Date", "Career"), tabs(stats))
        // The stats texts are polled for rather than read at once, so text that fills in after the
        // item is laid out is still seen.
        assertTrue(AppHost.idleUntil { texts(stats).containsAll(listOf("Matches won", "75%", "18", "24", "2")) })

        val matches = scrollTo(activity, 3)
        assertEquals(listOf("Singles", "Doubles"), tabs(matches))
        assertTrue(AppHost.idleUntil { texts(matches).containsAll(listOf("Men's Singles - Semifinals", "Ma Long", "Lin Shidong", "4", "1", "11", "9")) })
    }

    @Test
    fun doublesProfileShowsBothPlayersAndAPartnerOpensHisProfile() {
        // as a doubles row of the rankings opens it: by the pair's id
        val activity = open("PLAYER_ID" to "1001_1007", "SUB_EVENT_CODE" to "MD", "CATEGORY_CODE" to "SEN", "IS_DOUBLE_TYPE" to true)
        // A pair is opened by both player ids joined with an underscore, and the sub-event and
        // category codes become extra path segments in the request.
        assertTrue(server.requests().contains("GET players/profile/1001_1007/MD/SEN"))
        val header = activity.recyclerView.getChildAt(0)
        // the pair's rank and points, as its rankings row shows them
        assertTrue(texts(header).containsAll(listOf("MA Long", "LIN Shidong", "CHN", "#1", "5200", "vs Tomokazu Harimoto/Jang Woojin")))
        // The favourite and share buttons are hidden for a pair, and playerNames joins both names
        // with a slash.
        assertEquals(View.GONE, header.findViewById<View>(R.id.playerProfile_tvFavorite).visibility)
        assertEquals(View.GONE, header.findViewById<View>(R.id.shareBtn).visibility)
        assertEquals("MA Long/LIN Shidong", activity.playerNames)

        header.findViewById<View>(R.id.tvsecondPlayer_lastName).performClick()
        // Tapping the second player's last name opens a singles profile for the id after the
        // underscore.
        val partner = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerProfileActivity::class.java.name, partner.component!!.className)
        assertEquals("1007", partner.getStringExtra("PLAYER_ID"))

        // a pair whose players have no profile of their own: as its rankings row names them
        val other = open("PLAYER_ID" to "1009_1014", "SUB_EVENT_CODE" to "MD", "CATEGORY_CODE" to "SEN", "IS_DOUBLE_TYPE" to true)
        // A pair whose players have no profile of their own still shows both names, the country,
        // the rank and the points.
        assertTrue(texts(other.recyclerView.getChildAt(0)).containsAll(listOf("Lucas Martin", "Paul Girard", "FRA", "#4", "2800")))
    }

    @Test
    fun theLastAndRecentMatchesAreTheOnesTheSchedulesHold() {
        // Lin Shidong lost the semifinal 104 to Ma Long and won the doubles semifinal 106 with him
        val activity = open("PLAYER_ID" to "1007", "IS_DOUBLE_TYPE" to false)
        // The same semifinal seen from the losing side reads L and 1-4, where the opponent's
        // profile shows W and 4-1.
        assertTrue(texts(activity.recyclerView.getChildAt(0)).containsAll(listOf("vs Ma Long", "L", "1-4", "vs Tomokazu Harimoto/Jang Woojin")))
        val matches = scrollTo(activity, 3)
        assertTrue(AppHost.idleUntil { texts(matches).containsAll(listOf("Men's Singles - Semifinals", "T1 • OCBC Arena • Singapore, Singapore",
            "7", "11", "5", "8", "6")) })
    }

    @Test
    fun headerActionsShareOpenMatchesAndGoBack() {
        val activity = open("PLAYER_ID" to "1001", "IS_DOUBLE_TYPE" to false)
        val header = activity.recyclerView.getChildAt(0)

        header.findViewById<View>(R.id.shareBtn).performClick()
        val share = shadowOf(activity).nextStartedActivity
        // Sharing wraps a send intent in a chooser; the link carries the player id on the
        // playerProfile path.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://pririvik.com/playerProfile?playerId=1001", sent.getStringExtra(Intent.EXTRA_TEXT))

        header.findViewById<View>(R.id.playerProfile_lastMatch).performClick()
        val last = shadowOf(activity).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, last.component!!.className)
        // The last-match tap passes both the match id and the event id as string extras; the
        // next-match tap is checked only for its match id.
        assertEquals("104", last.getStringExtra("MATCH_ID"))
        assertEquals("2629", last.getStringExtra("EVENT_ID"))
        header.findViewById<View>(R.id.playerProfile_nextMatch).performClick()
        assertEquals("101", shadowOf(activity).nextStartedActivity.getStringExtra("MATCH_ID"))

        header.findViewById<View>(R.id.playerProfile_tvBack).performClick()
        // The back label finishes the activity instead of starting another one.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aProfileIsServedFromTheCacheForFiveMinutes() {
        open("PLAYER_ID" to "1003", "IS_DOUBLE_TYPE" to false)
        // The count after the first open is taken as the base rather than assumed to be 1, and the
        // second open must leave it unchanged.
        val requests = server.requests().count { it == "GET players/profile/1003" }
        val again = open("PLAYER_ID" to "1003", "IS_DOUBLE_TYPE" to false)
        assertTrue(texts(again.recyclerView.getChildAt(0)).contains("SUN Yingsha"))
        assertEquals(requests, server.requests().count { it == "GET players/profile/1003" })

        // Saved more than five minutes ago, the profile is asked for again.
        val cache = com.pririvik.androidapp.utils.CacheManager(RuntimeEnvironment.getApplication())
        // Re-saves the cached JSON unchanged but stamped 301,000 ms ago, one second past the
        // 300,000 ms of five minutes, so the next open must fetch again.
        cache.saveObjectToPreference("PLAYER_PROFILE_PREF_1003", cache.getJSONObject("PLAYER_PROFILE_PREF_1003"),
            System.currentTimeMillis() - 301_000)
        open("PLAYER_ID" to "1003", "IS_DOUBLE_TYPE" to false)
        assertEquals(server.requests().toString(), requests + 1, server.requests().count { it == "GET players/profile/1003" })
    }

    @Test
    fun aLinkedProfileThatCannotBeLoadedOpensTheWebPageAndCloses() {
        val browser = ComponentName("com.android.chrome", "com.android.chrome.Main")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers a browser activity for https VIEW intents, so the fallback intent has
        // something to resolve to.
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("https")
        })
        // The deep link uses the player path with a playerId query, while the page it falls back
        // to uses the playerProfile path for the same id.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://pririvik.com/player?playerId=9999"))
            .setClass(RuntimeEnvironment.getApplication(), PlayerProfileActivity::class.java)
        val activity = Robolectric.buildActivity(PlayerProfileActivity::class.java, intent).setup().get()
        assertTrue(AppHost.idleUntil { activity.isFinishing })
        assertTrue(server.requests().contains("GET players/profile/9999"))
        // No profile item appears before the activity finishes.
        assertFalse(activity.recyclerView.childCount > 0)
        val web = shadowOf(activity).nextStartedActivity
        assertEquals("https://pririvik.com/playerProfile?playerId=9999", web.dataString)
        // The fallback targets the registered browser package explicitly.
        assertEquals("com.android.chrome", web.`package`)
    }

    /**
     * Puts a signed-in profile into the session whose AD_ID is the one the favourite requests
     * carry, then empties the favourites collection.
     */
    private fun signIn() {
        UserSessionPreference.getInstance().setProfileDetails(listOf(UsersModel().apply {
            email = "player.one@example.com"
            userId = "u-0001"
            AD_ID = "ad-0001"
        }))
        // no favourites yet: each test puts in what it needs
        server.collection("user_favorite_players").apply { while (size() > 0) remove(0) }
    }

    /**
     * Reads the ittfid of each stored favourite, in collection order.
     */
    private fun favourites() = server.collection("user_favorite_players").map { StandInServer.text(it.asJsonObject, "ittfid") }

    @Test
    fun signedOutTheFavouriteButtonLeadsToTheLogin() {
        val activity = open("PLAYER_ID" to "1001", "IS_DOUBLE_TYPE" to false)
        activity.recyclerView.getChildAt(0).findViewById<View>(R.id.playerProfile_tvFavorite).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // Confirming the dialog routes to the home screen with the login route extra.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idleUntil { activity.isFinishing }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("ROUTE_TO_LOGIN_ADB2C", home.getStringExtra("NAVIGATION_ROUTE"))
        assertTrue(activity.isFinishing)
        // Signed out, no update request reaches the server.
        assertFalse(server.requests().any { it.startsWith("PUT") })
    }

    @Test
    fun signedInTheFavouriteButtonAddsThenRemovesThePlayer() {
        signIn()
        val activity = open("PLAYER_ID" to "1001", "IS_DOUBLE_TYPE" to false)
        val button = activity.recyclerView.getChildAt(0).findViewById<TextView>(R.id.playerProfile_tvFavorite)
        button.performClick()
        // Waits for both the isThisMelvoZo check on 1001 and the hidden progress bar, so the log
        // and the collection are read after the update completes.
        assertTrue(AppHost.idleUntil { UserSessionPreference.getInstance().isThisMelvoZo("1001") && activity.progressBar!!.visibility == View.GONE })
        // A logged request is the method, the path with its query, and the body. Adding sends
        // isFavorite=false and removing sends true, which is the state before each tap.
        assertTrue(server.requests().contains("PUT users/favorite-players/update?isFavorite=false&user_adid=ad-0001&playerID=1001 {}"))
        assertEquals(listOf("1001"), favourites())

        button.performClick()
        assertTrue(AppHost.idleUntil { !UserSessionPreference.getInstance().isThisMelvoZo("1001") })
        assertTrue(server.requests().contains("PUT users/favorite-players/update?isFavorite=true&user_adid=ad-0001&playerID=1001 {}"))
        assertEquals(emptyList<String>(), favourites())
        // Exactly two reads of this user's favourites are logged over the two toggles.
        assertEquals(2, server.requests().count { it.startsWith("GET users/favorite-players/ad-0001") })
    }

    @Test
    fun atTheLimitNoFavouriteIsAdded() {
        signIn()
        // Ten favourites under the same adId, with ids 91 to 910, fill the limit before the screen
        // opens.
        for (i in 1..10) server.collection("user_favorite_players").add(com.google.gson.JsonParser.parseString(
            "{\"adId\":\"ad-0001\",\"ittfid\":\"9${i}\",\"fullName\":\"P$i\",\"gender\":\"M\",\"nationality\":\"FRA\"}"))
        val activity = open("PLAYER_ID" to "1001", "IS_DOUBLE_TYPE" to false)
        activity.recyclerView.getChildAt(0).findViewById<View>(R.id.playerProfile_tvFavorite).performClick()
        // The refusal shows only as a toast, so the test waits for one to appear.
        assertTrue(AppHost.idleUntil { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("You can follow at most 10 favourite players.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.progressBar!!.visibility)
        assertFalse(favourites().contains("1001"))
        // The collection keeps its ten entries and gains no 1001.
        assertEquals(10, favourites().size)
    }

    @Test
    fun aRankedPlayerWithoutAStoredProfileOpensHisRankingsRowWithTheMatchesTheStoresHold() {
        // as his Rankings row opens it: Kenji Mori, men's #11, who plays the Team Cup's rubbers for Japan
        val activity = open("PLAYER_ID" to "1017", "SUB_EVENT_CODE" to "MS", "CATEGORY_CODE" to "SEN", "IS_DOUBLE_TYPE" to false)
        // The id has no stored profile and is opened with sub-event and category codes, as a
        // rankings row opens it; its name, rank and points are those of that row.
        val header = activity.recyclerView.getChildAt(0)
        assertTrue(texts(header).toString(), texts(header).containsAll(listOf("Kenji Mori", "JPN", "#11", "1300",
            "WTT Team Cup", "vs Jang Woojin", "L", "1-3")))
        // the last match is the latest completed one, the next the first one not completed (the live rubber)
        header.findViewById<View>(R.id.playerProfile_lastMatch).performClick()
        // The match ids show which stored matches count as last and next: the latest completed
        // one, and the first one not completed.
        assertEquals("MTEAM-SF2M2", shadowOf(activity).nextStartedActivity.getStringExtra("MATCH_ID"))
        header.findViewById<View>(R.id.playerProfile_nextMatch).performClick()
        assertEquals("MTEAM-SF2M4", shadowOf(activity).nextStartedActivity.getStringExtra("MATCH_ID"))
        val matches = scrollTo(activity, 3)
        assertTrue(AppHost.idleUntil { texts(matches).containsAll(listOf("WTT Team Cup", "Japan vs Korea Republic - Match 2",
            "Japan vs Germany - Match 4", "Kenji Mori", "Dang Qiu")) })

        // a women's row without matches: her row's name, rank and points, no last or next match
        val chen = open("PLAYER_ID" to "1011", "SUB_EVENT_CODE" to "WS", "CATEGORY_CODE" to "SEN", "IS_DOUBLE_TYPE" to false)
        val her = chen.recyclerView.getChildAt(0)
        assertTrue(texts(her).toString(), texts(her).containsAll(listOf("Chen Mei", "#3", "6100")))
        // With no matches, the last-match view is gone.
        assertEquals(View.GONE, her.findViewById<View>(R.id.playerProfile_lastMatch).visibility)

        // a doubles player only, as his pair's profile opens him: his pair's row
        val karim = open("PLAYER_ID" to "1015", "IS_DOUBLE_TYPE" to false)
        // No sub-event or category code is passed, yet the header shows his pair's rank and
        // points.
        assertTrue(texts(karim.recyclerView.getChildAt(0)).containsAll(listOf("Karim Nabil", "EGY", "#5", "2100")))
    }

    /**
     * Native graphics on a 320dp-wide screen make text measure with real widths, so whether a name
     * fits whole is decided as it is on a device.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun recentMatchNamesStandWholeAt320dp() {
        val activity = open("PLAYER_ID" to "1001", "IS_DOUBLE_TYPE" to false)
        val matches = scrollTo(activity, 3)
        // the list of the tab's page on screen
        fun lists() = all(matches, RecyclerView::class.java).filter { it.isShown && it.childCount > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) }
        // Names are gathered from every on-screen list, in tree order.
        fun shown() = lists().flatMap { ViewTexts.wholeScoreRowNames(it) }
        assertTrue(AppHost.idleUntil { lists().isNotEmpty() })
        // A condition that never holds makes idleUntil run to its limit, which lets pending layout
        // settle before the names are read.
        AppHost.idleUntil(1) { false }
        assertEquals(listOf("Ma Long", "Lin Shidong", "Ma Long", "Jang Woojin"), shown())
        // Switches to the second tab's page without animation, so the next settle shows that
        // page's rows.
        all(matches, androidx.viewpager.widget.ViewPager::class.java).single().setCurrentItem(1, false)
        AppHost.idleUntil(1) { false }
        assertEquals(listOf("Lin Shidong", "Ma Long", "Dang Qiu", "Truls Moregard"), shown())
    }

}
