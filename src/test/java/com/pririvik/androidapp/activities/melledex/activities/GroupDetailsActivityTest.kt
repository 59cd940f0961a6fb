package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
import com.pririvik.androidapp.activities.melledex.viewholders.SingleScoreComponentViewHolder
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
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
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class GroupDetailsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        AppHost.freshViewModelFactory()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the screen with the intent a standings footer sends (TeamsGroupItemClickListener). */
    private fun open(intent: Intent): Pair<GroupDetailsActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(GroupDetailsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.matchesList)
        AppHost.idleUntil { list.childCount > 0 }
        return activity to list
    }

    private fun groupIntent(subEventCode: String, groupCode: String) =
        Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751").putExtra("subEventCode", subEventCode)
            .putExtra("categoryCode", "SEN").putExtra("ageCategory", "SEN").putExtra("groupCode", groupCode)

    private fun resultOf(activity: GroupDetailsActivity, list: RecyclerView, tableRow: Int): Intent {
        list.findViewHolderForAdapterPosition(tableRow)!!.itemView.findViewById<View>(R.id.teamMatches_btnResults).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun groupShowsItsStandingsThenItsMatchesByDateAndTable() {
        val (activity, list) = open(groupIntent("MS", "G2"))
        assertTrue(server.requests().last { it.startsWith("POST groups/details ") }.endsWith(
            "{\"eventId\":\"2751\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\",\"groupCode\":\"G2\"}"))
        assertEquals("WTT Star Contender Singapore\u2014Group 2", activity.findViewById<TextView>(R.id.groupTitle).text.toString())
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("GROUP STANDINGS"), listOf("1", "Lin Shidong", "1-0", "2", "Q")), rows.take(2))
        assertEquals(listOf("MATCHES"), rows[4])
        // yesterday's match first, then today's by table; a match not yet played has no result button
        assertEquals(listOf(listOf("T3", "Result"), listOf("T1"), listOf("T2", "Result")), listOf(rows[5], rows[8], rows[11]).map { it.drop(1) })
        assertTrue(rows[5][0], rows[5][0].endsWith(" 12:00"))
        assertEquals(listOf(listOf("1", "Lin Shidong", "3", "11", "11", "11", "", "", "", ""),
            listOf("3", "Jang Woojin", "0", "9", "7", "8", "", "", "", "")), listOf(rows[6], rows[7]).map { row -> row.filterIndexed { i, _ -> i != 1 } })
        val winner = list.findViewHolderForAdapterPosition(6) as SingleScoreComponentViewHolder
        assertEquals(activity.getColor(R.color.White_Color), winner.firstGameScore.currentTextColor)
        assertEquals(activity.getColor(R.color.White_70percent), (list.findViewHolderForAdapterPosition(7) as SingleScoreComponentViewHolder).firstGameScore.currentTextColor)

        val singles = resultOf(activity, list, 5)
        assertEquals(EventMatchActivity::class.java.name, singles.component!!.className)
        assertEquals(listOf("MS-G2-1", "2751", "#1E90FF"), listOf("MATCH_ID", "EVENT_ID", "colorCode").map { singles.getStringExtra(it) })
        assertFalse(singles.getBooleanExtra("IS_DOUBLE_ITEM", true))

        // a doubles group opens the match centre for doubles
        val (doubles, doublesList) = open(groupIntent("XD", "G1"))
        assertEquals(listOf("1", "Lin Shidong", "Sun Yingsha", "1-0", "2", "Q"), ViewTexts.rows(doublesList)[1])
        assertTrue(resultOf(doubles, doublesList, 4).getBooleanExtra("IS_DOUBLE_ITEM", false))
    }

    @Test
    fun aGroupWithoutGroupCodeOpensEveryGroupOfItsCategory() {
        server.collection("groups")[0].asJsonObject.remove("type")
        val intent = Intent(RuntimeEnvironment.getApplication(), MelleDexActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2751")
        val standings = Robolectric.buildActivity(MelleDexActivity::class.java, intent).setup().get()
        val categories = standings.findViewById<RecyclerView>(R.id.rvStandingsCategories)
        AppHost.idleUntil { categories.childCount == 3 }
        ViewTexts.row(categories, "Men's Singles").performClick()
        AppHost.idleUntil { (standings.pagerAdapter?.count ?: 0) > 0 }
        val fragment = standings.pagerAdapter!!.getItem(0) as MelleDexFragment
        AppHost.idleUntil { (fragment.recyclerView?.childCount ?: 0) > 4 }
        fragment.recyclerView!!.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val footer = shadowOf(standings).nextStartedActivity
        assertEquals(null, footer.getStringExtra("groupCode"))

        val (activity, list) = open(footer.setClass(RuntimeEnvironment.getApplication(), GroupDetailsActivity::class.java))
        assertTrue(server.requests().last { it.startsWith("POST groups/details ") }.endsWith("{\"eventId\":\"2751\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"}"))
        val rows = ViewTexts.rows(list)
        assertEquals(listOf(listOf("GROUP STANDINGS"), listOf("GROUP STANDINGS")), rows.filter { it == listOf("GROUP STANDINGS") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(6, rows.count { it.isNotEmpty() && it[0].contains(":") })
    }
}
