package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.melledex.viewholders.TeamMatchesScoreComponentViewHolder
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
class GroupDetailsTeamsActivityTest {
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
    fun teamGroupShowsItsTeamMatchesAndMatchInfoOpensOne() {
        // the intent of a team-event standings footer (TeamsGroupsV2ClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupDetailsTeamsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2752").putExtra("subEventCode", "MT")
            .putExtra("categoryCode", "SEN").putExtra("ageCategory", "SEN").putExtra("groupCode", "G1")
        val activity = Robolectric.buildActivity(GroupDetailsTeamsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        assertEquals("Group 1", activity.findViewById<TextView>(R.id.groupTitle).text.toString())
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("GROUP POINTS"), listOf("China", "2", "2", "0", "4", "1", "Q")), rows.take(2))
        assertEquals(listOf("TEAM SCORE"), rows[4])
        assertEquals(listOf(listOf("T1", "Match Info"), listOf("China", "3"), listOf("Sweden", "0")),
            listOf(rows[5].drop(1), rows[6].drop(1), rows[7].drop(1)))
        val white = activity.getColor(R.color.White_Color)
        assertEquals(listOf(white, activity.getColor(R.color.White_70percent)),
            (6..7).map { (list.findViewHolderForAdapterPosition(it) as TeamMatchesScoreComponentViewHolder).teamScore.currentTextColor })

        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("2752", "MTEAM-G1-1", "3", "0", "CHN", "SWE", "#1E90FF"), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode", "colorCode")
            .map { opened.getStringExtra(it) })
        assertEquals(server.collection("groups").map { it.asJsonObject }.first { it.get("eventId").asString == "2752" }
            .getAsJsonArray("matches")[0].asJsonObject.get("startData").asString, opened.getStringExtra("matchDate"))
    }
}
