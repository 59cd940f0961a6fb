/*
 * Exercises the match centre screen against StandInServer, opening it with the extras its callers
 * send and reading what its RecyclerView shows. The server records every request, so tests can
 * check the match fetch, the video feed query and the live subscription. LiveState.publish pushes
 * score updates through that subscription. Some tests edit the seed object before opening to
 * remove parts of the reply. Others cover column alignment at several widths, profile links, full
 * screen and back, and resubscribing on resume.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.LiveState
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.testing.shownTexts
import com.pririvik.androidapp.utils.GlobalUtils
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
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class EventMatchActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        // LiveState is reset along with each new server, so every test starts from a fresh live
        // state.
        LiveState.reset()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the match centre as its callers do and waits for the rows. */
    private fun open(matchId: String, doubles: Boolean, eventId: String = "2629", colorCode: String? = "#FF7F00") =
        Robolectric.buildActivity(EventMatchActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EventMatchActivity::class.java)
                .putExtra("MATCH_ID", matchId).putExtra("EVENT_ID", eventId)
                .putExtra("IS_DOUBLE_ITEM", doubles).putExtra("colorCode", colorCode)).setup()

    /**
     * Fails the test right here if the adapter never appears, so later subList and indexOf lookups
     * never run on a list that was not loaded.
     */
    private fun loaded(activity: EventMatchActivity): List<String> {
        assertTrue(AppHost.idleUntil { activity.eventMatchAdapter != null })
        return shownTexts(activity.recyclerView)
    }

    /**
     * Only rows the RecyclerView has laid out have a holder, so a position outside them makes the
     * !! throw.
     */
    private fun row(activity: EventMatchActivity, position: Int): View =
        activity.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * True once the server has recorded a request opening the live subscription.
     */
    private fun subscribed() = AppHost.idleUntil { server.requests().any { it.startsWith("GET appsync/subscribe") } }

    @Test
    fun liveMatchShowsScoresStatsPastMatchesAndItsStream() {
        val activity = open("101", false).get()
        val texts = loaded(activity)
        val requests = server.requests()
        // The request list doubles as the failure message, so a missing feed query shows what was
        // sent instead.
        assertTrue(requests.toString(), requests.any { it.startsWith("GET videos/feed?eventid=2629&matchid=101") })
        assertTrue(requests.contains("GET matches/2629/101"))
        // score header, one row per side with games won and the game cells, table and venue
        assertEquals(listOf("MA", "2", "11", "9", "11", "5", "HARIMOTO", "1", "7", "11", "8", "3"),
            texts.subList(texts.indexOf("MA"), texts.indexOf("MA") + 12))
        assertTrue(texts.contains("T1 • OCBC Arena • Singapore,  Singapore"))
        // head-to-head: the label, the players and the eight stats
        assertTrue(texts.contains("(Total Till Game 4)"))
        // Stats read as first side's value, label, second side's value, so the entries just before
        // and after the label are taken: 36 against 29 here.
        assertEquals(listOf("36", "Total points", "29"), texts.subList(texts.indexOf("Total points") - 1, texts.indexOf("Total points") + 2))
        assertTrue(texts.contains("Greatest deficit overcome"))
        // past matches of the players: yesterday's semifinal
        assertTrue(texts.contains("PAST SINGLE MATCHES"))
        assertTrue(texts.contains("Men's Singles - Semifinals"))
        // serve indicator on the serving side only
        val firstSide = activity.matchResponse!!.scoreIndexForTeam1
        assertEquals(View.VISIBLE, row(activity, firstSide).findViewById<View>(R.id.indicator).visibility)
        assertTrue(row(activity, firstSide + 1).findViewById<View>(R.id.indicator).visibility != View.VISIBLE)
        // a live match with a stream plays it inline instead of the header row
        assertEquals(View.VISIBLE, activity.exoPlayerView!!.visibility)
        // The expected URI has (format=mpd-time-csf) after the manifest path, the same form the
        // full-screen player builds from a bare manifest URL.
        assertEquals("https://media.example/live/2629-101.ism/manifest(format=mpd-time-csf)",
            activity.playerV2!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The live match subscribes to updates; the completed match test checks that the opposite
        // holds.
        assertTrue(subscribed())
    }

    @Test
    fun completedSinglesHeaderAndHigherStatInTheEventColour() {
        val activity = open("102", false).get()
        val texts = loaded(activity)
        assertEquals(listOf("WTT Star Contender Singapore", "Women's Singles - Quarterfinals", "#1", "CHN", "Sun Yingsha", "SUN",
            "#2", "JPN", "Mima Ito", "ITO"), texts.subList(0, 10))
        // The stat row is found by its label in the adapter data, not by a fixed position, so rows
        // added or removed above it do not break the check.
        val totalPoints = activity.eventMatchAdapter!!.dataList!!.indexOfFirst { it.headToHeadTableComponent?.label == "Total points" }
        val stat = row(activity, totalPoints)
        // The event colour is the "#FF7F00" that open() passes as colorCode by default.
        assertEquals(Color.parseColor("#FF7F00"), stat.findViewById<TextView>(R.id.tvFirstPlayerScore).currentTextColor)
        assertTrue(stat.findViewById<TextView>(R.id.tvSecondPlayerScore).currentTextColor != Color.parseColor("#FF7F00"))
        // the game each side won is highlighted: SUN took game 1, ITO game 3
        val white = ContextCompat.getColor(activity, R.color.White_Color)
        val sun = row(activity, activity.matchResponse!!.scoreIndexForTeam1)
        val ito = row(activity, activity.matchResponse!!.scoreIndexForTeam2)
        assertEquals(white, sun.findViewById<TextView>(R.id.tvPlayer1NumberRanking).currentTextColor)
        assertTrue(white != sun.findViewById<TextView>(R.id.tvPlayer3NumberRanking).currentTextColor)
        assertEquals(white, ito.findViewById<TextView>(R.id.tvPlayer3NumberRanking).currentTextColor)
        // a completed match takes no live updates
        AppHost.idleUntil(1) { false }
        assertFalse(server.requests().any { it.startsWith("GET appsync/subscribe") })
    }

    @Test
    fun withoutAnEventColourTheHeadToHeadStillShows() {
        // a video without its event's type opens the match centre with no colour
        val activity = open("102", false, colorCode = null).get()
        val texts = loaded(activity)
        assertTrue(texts.contains("Total points"))
    }

    @Test
    fun aTeamRubberShowsEachPlayersRankAndTheEventsVenue() {
        // Team matches are opened under event 2751 with a non-numeric match id. The first ten
        // texts must still give each player's rank, country, full name and short name.
        val texts = loaded(open("MTEAM-G2-1M2", false, "2751").get())
        assertEquals(listOf("WTT Team Cup", "Japan vs Germany - Match 2", "#11", "JPN", "Kenji Mori", "MORI", "#5", "GER", "Dang Qiu", "QIU"),
            texts.subList(0, 10))
        assertTrue(texts.contains("T2 • Chengdu Sports Centre • Chengdu,  China"))
    }

    @Test
    fun upcomingDoublesShowPairsWithoutHeadToHead() {
        val activity = open("103", true).get()
        val texts = loaded(activity)
        // For doubles, the header lists each pair's rank and two full names and then the PAIRS
        // label, with no country entries.
        assertEquals(listOf("WTT Star Contender Singapore", "Men's Doubles - Final", "#1", "Ma Long", "Lin Shidong",
            "#2", "Tomokazu Harimoto", "Jang Woojin", "PAIRS"), texts.subList(0, 9))
        // the second pair's names stand in the same name views as the first pair's
        val header = row(activity, 0)
        assertEquals(listOf("Ma Long", "Lin Shidong", "Tomokazu Harimoto", "Jang Woojin"), listOf(R.id.tvPlayerFirstTeamPlayer1stFirstName,
            R.id.tvPlayerFirstTeamPlayer2ndFirstName, R.id.tvPlayerSecondTeamPlayer1stFirstName, R.id.tvPlayerSecondTeamPlayer2ndFirstName)
            .map { header.findViewById<TextView>(it).text.toString() })
        assertTrue(texts.containsAll(listOf("MA", "LIN", "HARIMOTO", "JANG")))
        // Neither stat rows nor the head-to-head label may appear for this upcoming doubles match.
        assertFalse(texts.contains("Total points"))
        assertFalse(texts.any { it.startsWith("(Total Till Game") })
    }

    @Test
    fun aReplyWithoutParticipantsOrHeadToHeadStillShowsTheScores() {
        // The match is edited inside the server's seed object before the screen opens, so the
        // reply for 102 comes without participants and headToHead.
        val match = server.`object`("schedule_details").getAsJsonArray("matches")
            .map { it.asJsonObject }.first { it.get("matchId").asString == "102" }
        match.remove("participants")
        match.remove("headToHead")
        val activity = open("102", false).get()
        val texts = loaded(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("3", "11", "1", "6")))
        assertTrue(texts.contains("Total points"))
        // A hidden progress bar shows that loading finished despite the missing keys.
        assertEquals(View.GONE, activity.progressBar!!.visibility)
    }

    @Test
    fun aHeadToHeadOfOneSideShowsTheMatchWithoutStats() {
        server.`object`("schedule_details").getAsJsonArray("matches")
            .map { it.asJsonObject }.first { it.get("matchId").asString == "102" }.getAsJsonArray("headToHead").remove(1)
        val texts = loaded(open("102", false).get())
        // With one side left, each stat shows "-" on both sides of its label, not the remaining
        // side's values.
        assertEquals(listOf("-", "Total points", "-"), texts.subList(texts.indexOf("Total points") - 1, texts.indexOf("Total points") + 2))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp")
    fun gamesHeaderShowsWholeAboveTheScoreColumns() {
        // Screen x position of a view in pixels, used to compare column positions.
        fun x(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0].toDouble()
        for (width in listOf(320, 360, 393)) {
            // The qualifiers are changed before the activities for that width are built, so each
            // screen is laid out at the new width.
            RuntimeEnvironment.setQualifiers("w${width}dp-h640dp")
            for ((matchId, doubles) in listOf("102" to false, "103" to true)) {
                val activity = open(matchId, doubles).get()
                assertTrue(AppHost.idleUntil { activity.eventMatchAdapter != null })
                AppHost.idleUntil(1) { false }
                // The header row is found by its component type, which differs between singles and
                // doubles.
                val header = row(activity, activity.eventMatchAdapter!!.dataList!!
                    .indexOfFirst { it.isScoreHeaderComponent() || it.isScoreHeaderComponentForDoubles() }) as ViewGroup
                // Child 0 of the header is not a score column, so header child i + 1 stands above
                // cell i of the score row.
                val games = header.getChildAt(1) as TextView
                assertEquals("GAMES", games.text.toString())
                // The width is put in the failure message; the label must fit on one line at every
                // width tried.
                assertEquals("$width dp", 1, games.layout.lineCount)
                // the games won and the seven game cells of a side stand under the header's columns
                val cells = row(activity, activity.matchResponse!!.scoreIndexForTeam1).findViewById<View>(R.id.tvGamesNumber).parent as ViewGroup
                for (i in 0 until cells.childCount) {
                    // Positions and widths may differ by at most one pixel, to allow for rounding.
                    assertEquals(x(header.getChildAt(i + 1)), x(cells.getChildAt(i)), 1.0)
                    assertEquals(header.getChildAt(i + 1).width.toDouble(), cells.getChildAt(i).width.toDouble(), 1.0)
                }
            }
        }
    }

    @Test
    fun tappingPlayersOpensTheirProfiles() {
        val singles = open("102", false).get()
        loaded(singles)
        // In singles, tapping the second side's image opens that player's profile with
        // IS_DOUBLE_TYPE false. The default of true in the read makes a missing extra fail.
        row(singles, 0).findViewById<View>(R.id.ivBackgroundSecondGradientImage).performClick()
        val player = shadowOf(singles).nextStartedActivity
        assertEquals(PlayerProfileActivity::class.java.name, player.component!!.className)
        assertEquals("1004", player.getStringExtra("PLAYER_ID"))
        assertFalse(player.getBooleanExtra("IS_DOUBLE_TYPE", true))

        val doubles = open("103", true).get()
        loaded(doubles)
        row(doubles, 0).findViewById<View>(R.id.ivBackgroundFirstGradientImage).performClick()
        val pair = shadowOf(doubles).nextStartedActivity
        // A pair is sent as its two player ids joined by an underscore. The default of false makes
        // a missing IS_DOUBLE_TYPE fail.
        assertEquals("1001_1007", pair.getStringExtra("PLAYER_ID"))
        assertTrue(pair.getBooleanExtra("IS_DOUBLE_TYPE", false))
    }

    @Test
    fun fullScreenToggleAndBack() {
        val activity = open("101", false).get()
        loaded(activity)
        activity.ivFullScreen!!.performClick()
        assertTrue(activity.isFullScreen)
        // Full screen forces landscape and hides the header.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.GONE, activity.headerLayout!!.visibility)
        // back leaves full screen first, back to the inline size
        activity.onBackPressed()
        assertFalse(activity.isFullScreen)
        assertEquals(View.VISIBLE, activity.headerLayout!!.visibility)
        // The inline player height is 210 dp converted to pixels by GlobalUtils.dpToPx.
        assertEquals(GlobalUtils.dpToPx(210), activity.exoPlayerView!!.layoutParams.height)
        // The first back only leaves full screen; the second back finishes the activity.
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun liveUpdatesRewriteGamesServeAndStats() {
        val activity = open("101", false).get()
        loaded(activity)
        assertTrue(subscribed())
        AppHost.idleUntil(1) { false }
        // The update lists side 1002 first but gives it order 2 and the serve. The rows below
        // still show the first side on top with 3 games, so rows follow order, not array position.
        assertEquals(1, LiveState.publish(server, """{"eventId":"2629","matchId":"101","matchStatus":"Live","updateServe":true,"isMatchStats":true,
            "score":[{"id":"1002","gamesWon":1,"order":2,"isServing":true,"scoreList":[7,11,8,9]},
                     {"id":"1001","gamesWon":3,"order":1,"isServing":false,"scoreList":[11,9,11,11]}],
            "headToHead":[{"id":"1001","totalPoints":"42","wonOnOwnServe":"20","lostOnOwnServe":"8","wonOnOpponentServe":"22",
                 "lostOnOpponentServe":"12","longestPointStreak":"6","biggestLead":"7","greatestDeficitOvercome":"3","game":"4"},
                {"id":"1002","totalPoints":"37","wonOnOwnServe":"25","lostOnOwnServe":"10","wonOnOpponentServe":"12",
                 "lostOnOpponentServe":"9","longestPointStreak":"4","biggestLead":"5","greatestDeficitOvercome":"2","game":"4"}]}"""))
        // Waiting for "42", the first side's new total points, shows that the stat rows were
        // rebuilt from the update.
        assertTrue(AppHost.idleUntil { shownTexts(activity.recyclerView).contains("42") })
        val texts = shownTexts(activity.recyclerView)
        assertEquals(listOf("MA", "3", "11", "9", "11", "11", "HARIMOTO", "1", "7", "11", "8", "9"),
            texts.subList(texts.indexOf("MA"), texts.indexOf("MA") + 12))
        assertEquals(listOf("42", "Total points", "37"), texts.subList(texts.indexOf("Total points") - 1, texts.indexOf("Total points") + 2))
        val firstSide = activity.matchResponse!!.scoreIndexForTeam1
        // The serve indicator moves from the first side's row to the second's, following isServing
        // in the update.
        assertTrue(row(activity, firstSide).findViewById<View>(R.id.indicator).visibility != View.VISIBLE)
        assertEquals(View.VISIBLE, row(activity, firstSide + 1).findViewById<View>(R.id.indicator).visibility)
        // With 3 games won against 1, the first side is marked as winner in matchesList.
        assertTrue(activity.matchesList!![firstSide].winner)
    }

    @Test
    fun completedStatusReloadsTheMatch() {
        val activity = open("101", false).get()
        loaded(activity)
        assertTrue(subscribed())
        AppHost.idleUntil(1) { false }
        assertEquals(1, LiveState.publish(server, """{"eventId":"2629","matchId":"101","matchStatus":"Completed","updateServe":false,"isMatchStats":false,
            "score":[{"id":"1001","gamesWon":3,"order":1,"scoreList":[11,9,11,11]},{"id":"1002","gamesWon":1,"order":2,"scoreList":[7,11,8,9]}]}"""))
        // A Completed status makes the screen fetch the match again, so the match request appears
        // twice: once on open and once after the update.
        assertTrue(AppHost.idleUntil { server.requests().count { it == "GET matches/2629/101" } == 2 })
        assertTrue(AppHost.idleUntil { activity.matchResponse?.isGameLive == false })
        // completed: the header row is back and the stream is gone
        assertEquals("#2", shownTexts(activity.recyclerView)[2])
        assertEquals(View.GONE, activity.exoPlayerView!!.visibility)
    }

    @Test
    fun resumeSubscribesAgainOnceWithoutPilingUpListeners() {
        val controller = open("101", false)
        val activity = controller.get()
        loaded(activity)
        assertTrue(subscribed())
        val listeners = playerListeners(activity)
        // Each resume subscribes again, so two pause and resume cycles plus the first subscription
        // give three subscribe requests. The earlier calls must be cancelled so that only one
        // stays active.
        controller.pause().resume()
        controller.pause().resume()
        AppHost.idleUntil(1) { false }
        assertEquals(3, server.requests().count { it.startsWith("GET appsync/subscribe") })
        assertEquals(1, activity.subscriptionCalls!!.count { !it.isCanceled })
        // The count must equal the count taken before the cycles, so resuming adds no player
        // listeners.
        assertEquals(listeners, playerListeners(activity))
    }

    /** How many listeners the screen's player holds (read from the player's listener set). */
    private fun playerListeners(activity: EventMatchActivity): Int {
        // Reads the player's private listeners field, then that object's own listeners field, by
        // reflection. getDeclaredField throws NoSuchFieldException if either name is missing.
        val field = activity.playerV2!!.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
        val set = field.get(activity.playerV2)
        val inner = set.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
        return (inner.get(set) as Collection<*>).size
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun namesStandWholeInTheScoreRowsAndThePastDoublesMatchesAt320dp() {
        val singles = open("MS-QF4", false).get()
        loaded(singles)
        AppHost.idleUntil(1) { false }
        // Names are checked at 320 dp, the narrowest width, including a name with a (RET) suffix.
        assertEquals(listOf("MOREGARD", "MARTIN (RET)"), ViewTexts.wholeTexts(singles.recyclerView, R.id.tvPlayerSecondName))
        val doubles = open("103", true).get()
        loaded(doubles)
        AppHost.idleUntil(1) { false }
        // the pairs under the head shots, in the score rows, then in the past doubles matches (their own pairs only)
        assertEquals(listOf("Ma Long", "Lin Shidong", "Tomokazu Harimoto", "Jang Woojin", "MA", "LIN", "HARIMOTO", "JANG",
            "Ma Long", "Lin Shidong", "Tomokazu Harimoto", "Jang Woojin"),
            ViewTexts.wholeTexts(doubles.recyclerView, R.id.tvPlayerFirstTeamPlayer1stFirstName, R.id.tvPlayerFirstTeamPlayer1stSecondName,
                R.id.tvPlayerFirstTeamPlayer2ndFirstName, R.id.tvPlayerFirstTeamPlayer2ndSecondName, R.id.tvPlayerSecondTeamPlayer1stFirstName,
                R.id.tvPlayerSecondTeamPlayer1stSecondName, R.id.tvPlayerSecondTeamPlayer2ndFirstName, R.id.tvPlayerSecondTeamPlayer2ndSecondName,
                R.id.tvPlayerTeam1stFirstName, R.id.tvPlayerTeam2ndFirstName))
    }

}
