/*
 * Robolectric test of BracketsActivity opened for event 2629. The activity fetches the event's
 * categories from the local server, names the first category in its label and fills a ViewPager
 * with three column pages. The first column's cells show players and scores. Pressing a cell's
 * Match Info button starts EventMatchActivity with the match and event ids as extras.
 * LiveState.reset runs before each test.
 */
package com.pririvik.androidapp.activities.bracketsactivity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.LiveState
import com.pririvik.androidapp.testing.shownTexts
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
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class BracketsActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        LiveState.reset()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theFirstCategorysBracketWhoseCellsOpenTheMatchCentre() {
        val activity = Robolectric.buildActivity(BracketsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BracketsActivity::class.java).putExtra("eventId", "2629")).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.container)
        // Waits until the adapter has pages, which means the categories response has been handled.
        assertTrue(AppHost.idleUntil { (pager.adapter?.count ?: 0) > 0 })
        // The whole request text, body included, must match exactly, so the field order of the
        // body is part of the check.
        assertTrue(server.requests().contains("""POST events/categories {"eventId":"2629","isQualifier":false,"documentCode":""}"""))
        assertEquals("Men's Singles", activity.findViewById<TextView>(R.id.tvPlayerCategoriesLabel).text.toString())
        assertEquals(3, pager.adapter!!.count)
        // Idles further so that the column fragments can load and bind their rows.
        AppHost.idleUntil(1) { false }
        // The column is chosen by sectionNumber, not by list position, because the fragment
        // manager can hold several columns.
        val column = activity.supportFragmentManager.fragments.filterIsInstance<BracketsColomnFragment>().first { it.sectionNumber == 0 }
        val cells = column.requireView().findViewById<RecyclerView>(R.id.rvBracketsColomn)
        // the first round: the quarterfinals
        assertTrue(shownTexts(cells, 3000).containsAll(listOf("Ma Long", "Jang Woojin", "11", "9")))
        // The first cell holds the first quarterfinal, whose id MS-QF1 the started intent must
        // carry.
        val button = cells.getChildAt(0).findViewById<TextView>(R.id.firstMatch_tableButton)
        assertEquals("Match Info", button.text.toString())
        button.performClick()
        val match = shadowOf(activity).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, match.component!!.className)
        assertEquals("MS-QF1", match.getStringExtra("MATCH_ID"))
        assertEquals("2629", match.getStringExtra("EVENT_ID"))
    }
}
