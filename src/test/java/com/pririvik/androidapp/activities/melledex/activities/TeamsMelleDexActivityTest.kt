package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.fragments.TeamsMelleDexFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class TeamsMelleDexActivityTest {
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

    @Test
    fun teamEventStandingsShowCountriesAndTheFooterOpensTheGroup() {
        // the intent of the event hub's Group Standings row for the team event (EventDetailClickListener)
        val intent = Intent(RuntimeEnvironment.getApplication(), TeamsMelleDexActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", "2752")
        val activity = Robolectric.buildActivity(TeamsMelleDexActivity::class.java, intent).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvStandingsCategories)
        AppHost.idleUntil { categories.childCount == 1 }
        ViewTexts.row(categories, "Men's Teams").performClick()
        AppHost.idleUntil { (activity.pagerAdapter?.count ?: 0) > 0 }
        val fragment = activity.pagerAdapter!!.getItem(0) as TeamsMelleDexFragment
        AppHost.idleUntil { (fragment.recyclerView?.childCount ?: 0) > 0 }
        assertTrue(server.requests().any { it == "POST groups/teams/standings " +
            "{\"eventId\":\"2752\",\"categoryCode\":\"SEN\",\"ageCategory\":\"SEN\",\"subEventCode\":\"MT\"}" })
        // countries with matches played, won, lost, points and standing
        val rows = ViewTexts.rows(fragment.recyclerView!!)
        assertEquals(listOf(listOf("Group 1"), listOf("China", "2", "2", "0", "4", "1", "Q"), listOf("Sweden", "2", "1", "1", "3", "2", "Q"),
            listOf("Korea Republic", "2", "0", "2", "2", "3", "")), rows.take(4))

        fragment.recyclerView!!.findViewHolderForAdapterPosition(rows.indexOfFirst { it.size == 1 && it[0] != "Group 1" })!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailsTeamsActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("#1E90FF", "2752", "MT", "SEN", "SEN", "G1"), listOf("colorCode", "eventId", "subEventCode",
            "categoryCode", "ageCategory", "groupCode").map { opened.getStringExtra(it) })

        // the close label (the view of the numeric id)
        activity.findViewById<View>(2131363382).performClick()
        assertTrue(activity.isFinishing)
    }
}
