package com.pririvik.androidapp.activities.draws

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.TeamsDrawsFragment
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.melledex.activities.TeamsGroupMatchInfoActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.utils.CountriesModel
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
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h900dp")
class TeamsDrawsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        AppHost.freshViewModelFactory()
    }

    @After
    fun tearDown() {
        CountriesModel.countryList = null
        server.stop()
    }

    @Test
    fun teamDrawsShowGroupStageAndMainDrawWithTeamTotals() {
        HomeViewModel(RuntimeEnvironment.getApplication()).callAzureCountryListService()
        AppHost.idleUntil { CountriesModel.getCountryDataList() != null }
        // the intent of the event hub's Draws row for the team event (EventDetailIntermediateAdapter.openTeamsDraws)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsDrawsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2752")
            .putExtra("documentCode", "MT-SEN").putExtra(GlobalConstants.IS_QUALIFIER_ITEM, true)
        val activity = Robolectric.buildActivity(TeamsDrawsActivity::class.java, intent).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        AppHost.idleUntil { categories.childCount == 3 }
        ViewTexts.row(categories, "Men's Teams").performClick()

        AppHost.idleUntil { activity.viewPagerAdapter?.count == 2 && activity.viewPager.currentItem == 1 }
        assertTrue(server.requests().any { it.startsWith("POST brackets {") &&
            it.endsWith("{\"eventId\":\"2752\",\"ageCategory\":\"SEN\",\"isQualifier\":false,\"subEvent\":[\"MT\"]}") })
        assertEquals(listOf("Group Stage", "Main Draw"), (0..1).map { activity.viewPagerAdapter!!.getPageTitle(it).toString() })
        assertEquals("Men's Teams", activity.findViewById<TextView>(R.id.tvTeamsCategoriesLabel).text.toString())
        val main = activity.viewPagerAdapter!!.getItem(1) as TeamsDrawsFragment
        AppHost.idleUntil { main.pagerAdapter != null && main.getBracketsFragment(1)?.view != null }
        assertEquals(listOf("Semifinals", "Final"), (0..1).map { main.pagerAdapter.getPageTitle(it).toString() })
        val cells = main.getBracketsFragment(0).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { cells.childCount == 1 }
        val semis = cells.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder

        // totals only, the winner's in white
        assertEquals(listOf("China ", "3", "Germany ", "1"), ViewTexts.of(semis.firstMatchLayout).filter { it.isNotEmpty() && it != "-" }.take(4))
        assertEquals(View.GONE, semis.tvFirstMatch_firstTeam_score1.visibility)
        assertEquals(activity.getColor(R.color.White_Color), semis.tvFirstMatch_firstTeam_totalWin.currentTextColor)
        assertEquals(activity.getColor(R.color.White_70percent), semis.tvFirstMatch_secondTeam_totalWin.currentTextColor)
        assertEquals(listOf("Match Info", "LIVE"), listOf(semis.firstMatch_tableButton.text.toString(), semis.secondMatch_tableButton.text.toString()))

        // a match not yet played has no button
        val final = main.getBracketsFragment(1).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { final.childCount == 1 }
        assertEquals(View.GONE, (final.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder).firstMatch_tableButton.visibility)

        semis.secondMatch_tableButton.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupMatchInfoActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("2752", "MTEAM-SF2", "2", "1", "JPN", "KOR", "#1E90FF", dayOf("MTEAM-SF2")), listOf("eventID", "teamMatchID",
            "firstTeamGamesWon", "secondTeamGamesWon", "firsPlayerCountryCode", "secondPlayerCountryCode", "colorCode", "matchDate")
            .map { opened.getStringExtra(it) })

        // a group-stage match opens with its own date
        val groupStage = activity.viewPagerAdapter!!.getItem(0) as TeamsDrawsFragment
        AppHost.idleUntil { groupStage.pagerAdapter != null && groupStage.getBracketsFragment(0)?.view != null }
        val groupCells = groupStage.getBracketsFragment(0).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { groupCells.childCount == 1 }
        (groupCells.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder).secondMatch_tableButton.performClick()
        val group = shadowOf(activity).nextStartedActivity
        assertEquals(listOf("MTEAM-G2", dayOf("MTEAM-G2")), listOf(group.getStringExtra("teamMatchID"), group.getStringExtra("matchDate")))
    }

    private fun dayOf(matchId: String) = server.collection("brackets").map { it.asJsonObject }
        .first { it.get("matchId").asString == matchId }.get("matchDate").asString.substringBefore('T')
}
