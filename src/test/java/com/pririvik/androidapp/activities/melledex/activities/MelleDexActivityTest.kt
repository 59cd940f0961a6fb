package com.pririvik.androidapp.activities.melledex.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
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
@Config(qualifiers = "w411dp-h1600dp")
class MelleDexActivityTest {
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

    /** The intent the event hub's Group Standings row sends (EventDetailClickListener). */
    private fun open(eventId: String): MelleDexActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MelleDexActivity::class.java)
            .putExtra("colorCode", "#1E90FF").putExtra("eventId", eventId)
        val activity = Robolectric.buildActivity(MelleDexActivity::class.java, intent).setup().get()
        AppHost.idleUntil { activity.subEvents.isNotEmpty() }
        return activity
    }

    private fun categories(activity: MelleDexActivity) = activity.findViewById<RecyclerView>(R.id.rvStandingsCategories)

    private fun standings(activity: MelleDexActivity, page: Int): RecyclerView {
        AppHost.idleUntil { (activity.pagerAdapter?.count ?: 0) > page }
        val fragment = activity.pagerAdapter!!.getItem(page) as MelleDexFragment
        AppHost.idleUntil { (fragment.recyclerView?.childCount ?: 0) > 0 }
        return fragment.recyclerView!!
    }

    private fun groupRequests(path: String) = server.requests().filter { it.startsWith("POST $path {") }.map { it.substringAfter("$path ") }

    @Test
    fun categoryTapShowsItsGroupStandings() {
        val activity = open("2751")
        AppHost.idleUntil { categories(activity).childCount == 3 }
        assertEquals(listOf(listOf("MS", "Men's Singles"), listOf("XD", "Mixed Doubles"), listOf("XT", "Mixed Teams")),
            ViewTexts.rows(categories(activity)))

        ViewTexts.row(categories(activity), "Men's Singles").performClick()
        val list = standings(activity, 0)
        assertEquals(listOf("{\"eventId\":\"2751\",\"subEventCode\":\"MS\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"}"),
            groupRequests("groups/list"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals("Men's Singles", activity.findViewById<TextView>(R.id.tv_group_standings_subevents_label).text.toString())
        // each group: its header, one row per participant (rank, name, W-L, points, qualifier), the footer
        assertEquals(listOf(listOf("Group 1"), listOf("1", "Ma Long", "2-0", "4", "Q"), listOf("2", "Truls Moregard", "1-1", "3", "Q"),
            listOf("3", "Dang Qiu", "0-2", "2", "-"), listOf("Group details"), listOf("Group 2")), ViewTexts.rows(list).take(6))

        ViewTexts.rows(list).indexOf(listOf("Group details")).let { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(GroupDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("#1E90FF", "2751", "MS", "SEN", "SEN", "G1"), listOf("colorCode", "eventId", "subEventCode",
            "categoryCode", "ageCategory", "groupCode").map { opened.getStringExtra(it) })
    }

    @Test
    fun savedCategoryIsRestoredForItsEventOnly() {
        ViewTexts.row(categories(open("2751")).also { list -> AppHost.idleUntil { list.childCount == 3 } }, "Men's Singles").performClick()
        AppHost.idleUntil { groupRequests("groups/list").size == 1 }

        val again = open("2751")
        val list = standings(again, 0)
        assertEquals(View.GONE, again.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals("Men's Singles", again.findViewById<TextView>(R.id.tv_group_standings_subevents_label).text.toString())
        assertEquals(listOf("Group 1"), ViewTexts.rows(list).first())
        // the label reopens the list, with the saved category ticked
        again.findViewById<View>(R.id.categoriesOption).performClick()
        AppHost.idleUntil { categories(again).isShown && categories(again).childCount == 3 }
        assertEquals(listOf(true, false, false), (0..2).map { categories(again).getChildAt(it).findViewById<View>(R.id.ivTick).isShown })

        // another event keeps its own choice
        val other = open("2752")
        AppHost.idleUntil { categories(other).childCount == 1 }
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.layoutCategories).visibility)
        assertEquals(0, other.pagerAdapter!!.count)
    }

    @Test
    fun twoCategoriesShowAsTabsAndPullToRefreshReloads() {
        server.collection("group_subevents").remove(2)
        val activity = open("2751")
        AppHost.idleUntil { activity.pagerAdapter?.count == 2 }
        assertEquals(listOf("Men's Singles", "Mixed Doubles"), (0..1).map { activity.pagerAdapter!!.getPageTitle(it).toString() })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.categoriesOption).visibility)

        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager).currentItem = 1
        val doubles = standings(activity, 1)
        // pairs show both names
        assertEquals(listOf(listOf("Group 1"), listOf("1", "Lin Shidong", "Sun Yingsha", "1-0", "2", "Q"),
            listOf("2", "Truls Moregard", "Mima Ito", "0-1", "1", "-")), ViewTexts.rows(doubles).take(3))

        val fragment = activity.pagerAdapter!!.getItem(1) as MelleDexFragment
        val requests = groupRequests("groups/list").size
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(fragment.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        AppHost.idleUntil { groupRequests("groups/list").size == requests + 1 }
        assertEquals("{\"eventId\":\"2751\",\"subEventCode\":\"XD\",\"ageCategory\":\"SEN\",\"categoryCode\":\"SEN\"}",
            groupRequests("groups/list").last())
    }

    @Test
    fun teamCategoryShowsCountriesAndItsFooterOpensTheTeamMatches() {
        HomeViewModel(RuntimeEnvironment.getApplication()).callAzureCountryListService()
        AppHost.idleUntil { CountriesModel.getCountryDataList() != null }
        val activity = open("2751")
        AppHost.idleUntil { categories(activity).childCount == 3 }
        ViewTexts.row(categories(activity), "Mixed Teams").performClick()
        val list = standings(activity, 0)
        assertEquals(listOf("{\"eventId\":\"2751\",\"subEventCode\":\"XT\"}"), groupRequests("groups/teams"))
        assertEquals(listOf(listOf("Group 1"), listOf("1", "China", "1-0", "2", "Q"), listOf("2", "Japan", "0-1", "1", "-"),
            listOf("Group details")), ViewTexts.rows(list))

        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TeamsGroupDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("#1E90FF", "2751", "XT", "G1"), listOf("colorCode", "eventId", "subEventCode", "groupCode")
            .map { opened.getStringExtra(it) })
    }
}
