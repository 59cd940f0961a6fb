package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.utils.CountriesModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TeamsGroupDetailsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        AppHost.freshViewModelFactory()
        HomeViewModel(RuntimeEnvironment.getApplication()).callAzureCountryListService()
        AppHost.idleUntil { CountriesModel.getCountryDataList() != null }
    }

    @After
    fun tearDown() {
        CountriesModel.countryList = null
        server.stop()
    }

    @Test
    fun teamMatchesOfAGroupOpenTheTeamMatchInfo() {
        // the intent of a team-category standings footer (TeamsGroupItemClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsGroupDetailsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751").putExtra("subEventCode", "XT").putExtra("groupCode", "G1")
        val activity = Robolectric.buildActivity(TeamsGroupDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        assertEquals("{\"eventId\":\"2751\",\"subEventCode\":\"XT\",\"groupCode\":\"G1\"}",
            server.requests().single { it.startsWith("POST groups/team-matches ") }.substringAfter("POST groups/team-matches "))
        assertEquals("WTT Star Contender Singapore\u2014Group 1", activity.findViewById<TextView>(R.id.groupTitle).text.toString())
        // the points of each team, then its team matches: date, time, table, and one row per team
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("GROUP POINTS"), listOf("China", "1", "1", "0", "2", "1", "Q"), listOf("Japan", "1", "0", "1", "1", "2", "-"),
            listOf("TEAM MATCHES")), rows.take(4))
        assertEquals(listOf(listOf("T1", "Match Info"), listOf("1", "China", "2"), listOf("2", "Japan", "1")),
            listOf(rows[4].drop(1), rows[5], rows[6]))

        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("2751", "XTTEAM-G1-1", "2", "1", "CHN", "JPN"), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode").map { opened.getStringExtra(it) })
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString(), opened.getStringExtra("matchDate"))
    }
}
