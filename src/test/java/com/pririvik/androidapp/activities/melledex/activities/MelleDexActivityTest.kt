package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.ViewTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MelleDexActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** The intent the event hub's Group Standings row sends (EventDetailClickListener). */
    private fun standingsIntent(eventId: String) =
        Intent(RuntimeEnvironment.getApplication(), MelleDexActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", eventId)

    private fun standingsList(activity: MelleDexActivity): RecyclerView {
        AppHost.idleUntil { (activity.pagerAdapter?.count ?: 0) > 0 }
        val fragment = activity.pagerAdapter!!.getItem(0) as MelleDexFragment
        AppHost.idleUntil { (fragment.recyclerView?.childCount ?: 0) > 0 }
        return fragment.recyclerView!!
    }

    @Test
    fun categoryTapShowsItsGroupStandings() {
        val activity = Robolectric.buildActivity(MelleDexActivity::class.java, standingsIntent("2751")).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvStandingsCategories)
        AppHost.idleUntil { categories.childCount == 3 }
        assertEquals(listOf(listOf("MS", "Men's Singles"), listOf("XD", "Mixed Doubles"), listOf("XT", "Mixed Teams")),
            ViewTexts.rows(categories))

        ViewTexts.row(categories, "Men's Singles").performClick()
        val list = standingsList(activity)
        assertTrue(server.requests().any { it.startsWith("POST groups/list {") &&
            it.contains("\"eventId\":\"2751\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"") })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutCategories).visibility)
        println(ViewTexts.rows(list))
    }
}
