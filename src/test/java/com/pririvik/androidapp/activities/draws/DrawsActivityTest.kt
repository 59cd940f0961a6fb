package com.pririvik.androidapp.activities.draws

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.DrawsFragment
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment
import com.pririvik.androidapp.activities.bracketsactivity.viewholder.BracketsCellViewHolder
import com.pririvik.androidapp.testing.AppHost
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
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class DrawsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The intent the event hub's Draws row sends (EventDetailIntermediateAdapter.openDraws). */
    private fun drawsIntent(eventId: String, qualifier: Boolean) =
        Intent(RuntimeEnvironment.getApplication(), DrawsActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", eventId)
            .putExtra("documentCode", "MS-SEN").putExtra(GlobalConstants.IS_QUALIFIER_ITEM, qualifier)

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        else -> emptyList()
    }

    private fun categoryRow(activity: DrawsActivity, label: String, afterHeader: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        var inSection = false
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            val rowTexts = texts(row)
            if (afterHeader in rowTexts) inSection = true
            if (inSection && label in rowTexts) return row
        }
        throw AssertionError("no row $label under $afterHeader in ${texts(list)}")
    }

    private fun column(fragment: DrawsFragment, n: Int): BracketsColomnFragment = fragment.getBracketsFragment(n)

    @Test
    fun categoryTapLoadsTheBracketInRoundColumns() {
        val activity = Robolectric.buildActivity(DrawsActivity::class.java, drawsIntent("2751", false)).setup().get()
        AppHost.idleUntil { activity.findViewById<View>(R.id.layoutCategories).isShown && activity.categoriesAdapter != null }
        val list = activity.findViewById<RecyclerView>(R.id.rvTeamsCategories)
        assertEquals(listOf("MAIN DRAW", "MS", "Men's Singles", "MD", "Men's Doubles", "QUALIFYING DRAW", "MS", "Men's Singles"), texts(list))

        categoryRow(activity, "Men's Singles", "MAIN DRAW").performClick()
        AppHost.idleUntil { activity.viewPagerAdapter?.count == 1 && (activity.viewPagerAdapter!!.getItem(0) as DrawsFragment).pagerAdapter != null }
        assertTrue(server.requests().any { it.startsWith("POST brackets {") &&
            it.contains("\"eventId\":\"2751\",\"ageCategory\":\"SEN\",\"isQualifier\":false,\"subEvent\":[\"MS\"]") })
        assertEquals("Men's Singles", activity.findViewById<TextView>(R.id.draws_label).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutCategories).visibility)

        val draws = activity.viewPagerAdapter!!.getItem(0) as DrawsFragment
        AppHost.idleUntil { column(draws, 0).view != null }
        val rounds = (0 until draws.pagerAdapter.count).map { draws.pagerAdapter.getPageTitle(it).toString() }
        assertEquals(listOf("Quarterfinals", "Semifinals", "Final"), rounds)
        val cells = column(draws, 0).requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        AppHost.idleUntil { cells.childCount == 2 }
        val first = cells.findViewHolderForAdapterPosition(0) as BracketsCellViewHolder
        assertEquals("Ma Long", first.firstMatch_firstTeam_firstPlayerLastName.text.trim())
        assertEquals("Jang Woojin", first.firstMatch_secondTeam_firstPlayerLastName.text.trim())
        assertEquals("3", first.firstMatch_firstTeam_firstPlayerRank.text)
        assertEquals("4", first.tvFirstMatch_firstTeam_totalWin.text)
        assertEquals("11", first.tvFirstMatch_firstTeam_score1.text)
        assertEquals("Match Info", first.firstMatch_tableButton.text)
        println(texts(cells))
    }
}
