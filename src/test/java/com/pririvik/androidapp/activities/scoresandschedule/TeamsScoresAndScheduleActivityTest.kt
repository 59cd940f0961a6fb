/*
 * Robolectric tests for the team event screens, which follow one tie from the stage lists of
 * TeamsScoresAndScheduleActivity to TeamsGroupMatchInfoActivity and then to EventMatchActivity.
 * setUp starts the server, resets LiveState and the global draw and schedule-tab values, so that
 * each test opens on the first tab. The first test reuses the exact intent that a LIVE button
 * started, which checks that the extras one screen sends are enough for the next one. The second
 * test builds TeamsGroupMatchInfoActivity directly at two widths and for two ties, and checks that
 * every player name shows in full.
 */
package com.pririvik.androidapp.activities.scoresandschedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.LiveState
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.testing.shownTexts
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class TeamsScoresAndScheduleActivityTest {
    private lateinit var server: StandInServer
    private val today = LocalDate.now(ZoneOffset.UTC)

    @Before
    fun setUp() {
        server = AppHost.startServer()
        LiveState.reset()
        GlobalConstants.CURRENT_DRAW = 1
        // currentSchedTabSelected is a global static that the screens read, so it is reset to 0 to
        // keep a tab chosen in one test from carrying into the next.
        GlobalConstants.currentSchedTabSelected = 0
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Unlike the button helper for single-player events, this one skips hidden buttons, because a
     * team row can hold a hidden button that carries the same text.
     */
    private fun button(list: RecyclerView, text: String): View {
        shownTexts(list)
        for (i in 0 until list.childCount) {
            val b = list.getChildAt(i).findViewById<TextView>(R.id.eventDetail_btnWatchLiveOrWatchHighlights)
            if (b != null && b.visibility == View.VISIBLE && b.text == text) return b
        }
        // The failure message includes every text the list shows, which helps find which row
        // lacked the button.
        throw AssertionError("no button $text in ${shownTexts(list)}")
    }

    @Test
    fun teamTiesOfTheGroupStageOpenTheirMatchesAndTheMatchCentre() {
        // Event 2751 is a qualifier event, and that is what gives the screen its Group Stage and
        // Main Stage tabs.
        val event = Gson().fromJson("""{"eventId":"2751","eventName":"WTT Team Cup","documentCode":"SEN",
            "eventType":{"colorCode":"#00B2A9"},"brackets":true,"qualifier":true}""", EventsData::class.java)
        val bundle = Bundle()
        bundle.putSerializable("data", event)
        val activity = Robolectric.buildActivity(TeamsScoresAndScheduleActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), TeamsScoresAndScheduleActivity::class.java)
                .putExtra("bundle", bundle).putExtra("isBracketsDataAvailable", true)
                .putExtra("isEntriesDataAvailable", false).putExtra(GlobalConstants.IS_QUALIFIER_ITEM, true)).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Group Stage", "Main Stage"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Page 0 is the group stage; the test waits for its recentMatches and a hidden progress
        // bar before reading the list.
        val groupStage = activity.supportFragmentManager.fragments[0] as TeamsScheduleAndResultsFragment
        assertTrue(AppHost.idleUntil { groupStage.recentMatches != null && groupStage.progressBar?.visibility == View.GONE })
        // The group stage asks for today's ties with isQualifier true.
        assertTrue(server.requests().contains("""POST events/details {"eventId":"2751","date":"$today","isQualifier":true}"""))
        val list = activity.findViewById<RecyclerView>(R.id.rvTeamsScores)
        val texts = shownTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mixed Teams - Group 1", "China", "Japan", "Mixed Teams - Group 2", "Germany", "Sweden")))
        // the main stage opens on today, the semifinals' day: one completed, one live
        val mainStage = activity.supportFragmentManager.fragments[1] as TeamsScheduleAndResultsFragment
        // The main stage is a second fragment that loads on its own, so it has its own wait.
        assertTrue(AppHost.idleUntil { mainStage.recentMatches != null && mainStage.progressBar?.visibility == View.GONE })
        assertTrue(shownTexts(mainStage.view!!.findViewById(R.id.rvTeamsScores)).containsAll(listOf("Men's Teams - Semifinals", "China", "Germany",
            "Japan", "Korea Republic")))

        // the live tie's button opens the tie with its teams and score
        button(list, "LIVE").performClick()
        val tie = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, tie.component!!.className)
        // Each extra is checked because TeamsGroupMatchInfoActivity is built from this intent
        // below; firsPlayerCountryCode is the key exactly as spelled.
        assertEquals("2751TEAM01", tie.getStringExtra("teamMatchID"))
        assertEquals(today.toString(), tie.getStringExtra("matchDate"))
        assertEquals("2751", tie.getStringExtra("eventID"))
        assertEquals("CHN", tie.getStringExtra("firsPlayerCountryCode"))
        assertEquals("JPN", tie.getStringExtra("secondPlayerCountryCode"))
        assertEquals("1", tie.getStringExtra("firstTeamGamesWon"))
        assertTrue(tie.getBooleanExtra("isQualifier", false))

        // the tie's matches (callTeamsGroupEventDetails) and their way to the match centre
        val info = Robolectric.buildActivity(TeamsGroupMatchInfoActivity::class.java, tie).setup().get()
        assertTrue(AppHost.idleUntil { info.recentMatches != null })
        // The tie request adds documentCode, date and team_match_id to the event id and the
        // qualifier flag, with its keys in exactly this order.
        assertTrue(server.requests().contains("""POST events/details {"eventId":"2751","isQualifier":true,"documentCode":"SEN","date":"$today","team_match_id":"2751TEAM01"}"""))
        val rubbers = info.findViewById<RecyclerView>(R.id.rv_player_scores_list)
        val rows = shownTexts(rubbers)
        // Within the tie, the live Match 2 is listed before the finished Match 1, and each player
        // row shows the name, the games won and then each game's points.
        assertEquals(listOf("Match 2", "LIVE", "Sun Yingsha", "1", "11", "7", "Mima Ito", "0", "5", "6",
            "Match 1", "Ma Long", "3", "11", "9", "11", "11", "Tomokazu Harimoto", "1", "8", "11", "6", "9"), rows)
        button(rubbers, "LIVE").performClick()
        val match = shadowOf(info).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, match.component!!.className)
        // The match id is the tie id followed by M and the match number, and the colour code is
        // passed on from the tie's extras.
        assertEquals("2751TEAM01M2", match.getStringExtra("MATCH_ID"))
        assertEquals("2751", match.getStringExtra("EVENT_ID"))
        assertEquals("#00B2A9", match.getStringExtra("colorCode"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun aTiesMatchInfoShowsWholeNames() {
        // The group tie's day is read from the server's groups collection, using the first match
        // of event 2751's first group, so the request date matches the server's data.
        val groupDay = server.collection("groups").map { it.asJsonObject }.first { it.get("eventId").asString == "2751" }
            .getAsJsonArray("matches")[0].asJsonObject.get("startData").asString
        for (width in listOf(320, 360)) {
            RuntimeEnvironment.setQualifiers("w${width}dp-h1400dp")
            // Each triple gives a tie id, the date to request and the names expected in full, in
            // the order of the rows.
            for ((tie, day, names) in listOf(
                Triple("2751TEAM01", today.toString(), listOf("Sun Yingsha", "Mima Ito", "Ma Long", "Tomokazu Harimoto")),
                Triple("MTEAM-G1-1", groupDay, listOf("Lin Shidong", "Truls Moregard", "Ma Long", "Erik Lund", "Lin Shidong", "Truls Moregard")))) {
                val info = Robolectric.buildActivity(TeamsGroupMatchInfoActivity::class.java,
                    Intent(RuntimeEnvironment.getApplication(), TeamsGroupMatchInfoActivity::class.java)
                        .putExtra("colorCode", "#00B2A9").putExtra("eventID", "2751").putExtra("matchDate", day)
                        .putExtra("teamMatchID", tie).putExtra("isQualifier", true)).setup().get()
                assertTrue(AppHost.idleUntil { info.recentMatches != null })
                AppHost.idleUntil(1) { false }
                // The message names the tie and the width, so a failure points to the exact case.
                assertEquals("$tie at $width dp", names, ViewTexts.wholeScoreRowNames(info.findViewById(R.id.rv_player_scores_list)))
            }
        }
    }
}
