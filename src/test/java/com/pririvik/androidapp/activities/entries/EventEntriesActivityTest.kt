/*
 * Drives the individual and team entries screens under Robolectric, against a server started for
 * each test. The tests check which categories, lists, labels and tabs appear, which requests are
 * sent, and which screen a tapped row starts. Each test builds an activity from the intent that
 * hubIntent makes, then waits through AppHost.idleUntil for asynchronous replies to reach the
 * views. Visible text is read with texts and rows are tapped with tap. The last test feeds replies
 * straight into entriesViewModel and points ServiceHost at a closed port to reach each empty
 * state.
 */
package com.pririvik.androidapp.activities.entries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventType
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.networkutility.ServiceHost
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class EventEntriesActivityTest {
    /**
     * Set in setUp. Its requests() list is searched by method-and-path prefix and by JSON
     * fragments of the request body.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Started before any activity is built, because setup() on an activity already sends the
        // first calls.
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        // JUnit runs @After even when the test fails, so the server is stopped after every test.
        server.stop()
    }

    /** The intent of the event hub's "Entries" row: the event in "bundle"/"data" and the three flags. */
    private fun hubIntent(target: Class<out Activity>, eventId: String, title: String): Intent {
        val event = EventsData()
        event.eventId = eventId
        event.title = title
        // Only the colour code of the event type is set. The other EventType fields keep their
        // defaults.
        event.eventType = EventType().apply { colorCode = "#FF7F00" }
        val bundle = Bundle()
        bundle.putSerializable("data", event)
        // Both entries activities use this one intent. target only sets the component, and the
        // flags stay fixed: brackets and entries available, not a qualifier item.
        return Intent(org.robolectric.RuntimeEnvironment.getApplication(), target)
            .putExtra("bundle", bundle)
            .putExtra("isBracketsDataAvailable", true)
            .putExtra("isEntriesDataAvailable", true)
            .putExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
    }

    /**
     * Walks the tree depth first in child order and gathers the trimmed text of each visible
     * TextView. A view that is INVISIBLE or GONE drops its whole subtree, so a row with a visible
     * name and a GONE number yields only the name.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row of a list whose texts include the text. */
    private fun tap(list: RecyclerView, text: String) {
        // Rows appear only after the reply is bound, so this waits for them. The result of
        // idleUntil is ignored, so if the text never shows, first() below throws
        // NoSuchElementException. Only attached children are searched, which means rows scrolled
        // out of view cannot be tapped.
        AppHost.idleUntil { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(text) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }.performClick()
    }

    /**
     * Only text inside the viewPager subtree counts here, so text elsewhere in the activity is not
     * taken for a list entry.
     */
    private fun pageTexts(activity: Activity): List<String> =
        texts(activity.findViewById<ViewGroup>(R.id.viewPager))

    @Test
    fun individualEntriesOpenFromTheHubAndARowOpensTheProfile() {
        val controller = Robolectric.buildActivity(EventEntriesActivity::class.java,
            hubIntent(EventEntriesActivity::class.java, "2629", "WTT Star Contender Singapore")).setup()
        val activity = controller.get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvEntriesCategories)
        // Categories load asynchronously, so the list needs bound rows before its texts are read.
        assertTrue(AppHost.idleUntil { categories.childCount > 0 })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutCategories).visibility)
        // The draw headings and the categories are rows of the same list.
        assertTrue(texts(categories).containsAll(listOf("MAIN DRAW", "Men's Singles", "Women's Singles", "Men's Doubles", "QUALIFYING DRAW")))

        tap(categories, "Women's Singles")
        assertTrue(AppHost.idleUntil { pageTexts(activity).contains("SUN Yingsha") })
        // The numbers are row texts shown next to the names.
        assertTrue(pageTexts(activity).containsAll(listOf("1", "ITO Mima", "2")))
        assertEquals("Women's Singles", activity.findViewById<TextView>(R.id.tvEntriesCategoriesLabel).text.toString())
        assertEquals("ENTRIES - MAIN DRAW", activity.findViewById<TextView>(R.id.entries_label).text.toString())
        // When the category has only the main draw, the label names the draw and the tab strip is
        // hidden. The next test shows the opposite case: both draws give plain "ENTRIES" and two
        // tabs.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tabLayout).visibility)
        // The body repeats the one-draw case: subEventCode WS for the category tapped above, not a
        // qualifier, and both-draws false.
        assertTrue(server.requests().any {
            it.startsWith("POST entries/participants") && it.contains("\"subEventCode\":\"WS\"") &&
                it.contains("\"isQualifier\":false") && it.contains("\"isDataAvailableForBothDraws\":false")
        })

        // The entries list is looked up inside the pager, where its page lives.
        tap(activity.findViewById<ViewGroup>(R.id.viewPager).findViewById(R.id.rventriesList), "SUN Yingsha")
        // nextStartedActivity returns the intent the shadow recorded and removes it; it is null
        // when nothing was started.
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(PlayerProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1003", profile.getStringExtra("PLAYER_ID"))
        // The default is true, so reading false proves the extra was put and is false.
        assertFalse(profile.getBooleanExtra("IS_DOUBLE_TYPE", true))
    }

    @Test
    fun aCategoryInBothDrawsGetsTwoTabsAndTheSavedCategoryComesBack() {
        val intent = hubIntent(EventEntriesActivity::class.java, "2629", "WTT Star Contender Singapore")
        val activity = Robolectric.buildActivity(EventEntriesActivity::class.java, intent).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvEntriesCategories)
        tap(categories, "Men's Singles")
        assertTrue(AppHost.idleUntil { pageTexts(activity).contains("LIN Shidong") })
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(View.VISIBLE, tabs.visibility)
        // Tabs follow a fixed order: main draw first, qualifying second.
        assertEquals(listOf("Main Draw", "Qualifying Draw"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("ENTRIES", activity.findViewById<TextView>(R.id.entries_label).text.toString())
        // In contrast to the single-draw request, this body marks the category as present in both
        // draws.
        assertTrue(server.requests().any { it.startsWith("POST entries/participants") && it.contains("\"isDataAvailableForBothDraws\":true") })
        // Index 1 is the qualifying tab. Its list carries different names, so the wait below can
        // only pass after the page changes.
        tabs.getTabAt(1)!!.select()
        assertTrue(AppHost.idleUntil { pageTexts(activity).contains("MOREGARD Truls") })

        // A doubles category in one draw: one list, pairs with both names.
        activity.findViewById<View>(R.id.categoriesOption).performClick()
        // categoriesOption reopens the same category list held in categories.
        tap(categories, "Men's Doubles")
        // Both conditions are waited on together, so the check cannot pass while the previous
        // category's tabs are still showing.
        assertTrue(AppHost.idleUntil { tabs.visibility == View.GONE && pageTexts(activity).contains("HARIMOTO Tomokazu") })
        assertTrue(pageTexts(activity).containsAll(listOf("MA Long", "LIN Shidong", "JANG Woojin", "1", "2")))
        assertEquals("ENTRIES - MAIN DRAW", activity.findViewById<TextView>(R.id.entries_label).text.toString())

        // Opened again, the screen asks for the saved category at once, ticks it and shows its label.
        val before = server.requests().size
        // A new instance built from the same intent asks for MD without any tap, so the category
        // chosen on the first instance outlives it.
        val again = Robolectric.buildActivity(EventEntriesActivity::class.java, intent).setup().get()
        assertTrue(AppHost.idleUntil { pageTexts(again).contains("HARIMOTO Tomokazu") })
        // drop(before) skips the requests made by the first instance, since any of them could
        // already contain MD.
        assertTrue(server.requests().drop(before).any { it.startsWith("POST entries/participants") && it.contains("\"subEventCode\":\"MD\"") })
        assertEquals("Men's Doubles", again.findViewById<TextView>(R.id.tvEntriesCategoriesLabel).text.toString())
        // With a category already chosen, the category panel stays closed.
        assertEquals(View.GONE, again.findViewById<View>(R.id.layoutCategories).visibility)
        again.findViewById<View>(R.id.categoriesOption).performClick()
        val list = again.findViewById<RecyclerView>(R.id.rvEntriesCategories)
        AppHost.idleUntil { list.childCount > 0 }
        // Rows whose tick is visible count as selected. Through ?., a row without ivTick gives
        // null, which is not VISIBLE, so it drops out.
        val ticked = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.ivTick)?.visibility == View.VISIBLE }
        // Exactly one row is ticked, and it is the saved category.
        assertEquals(listOf("Men's Doubles"), ticked.map { it.findViewById<TextView>(R.id.tvFilterTitle).text.toString() })
    }

    @Test
    fun teamEntriesListTeamsAndATeamOpensItsRoster() {
        // Same hub intent, but for the teams activity and another event id.
        val activity = Robolectric.buildActivity(EventEntriesTeamsActivity::class.java,
            hubIntent(EventEntriesTeamsActivity::class.java, "2751", "WTT Team Cup")).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvEntriesCategories)
        tap(categories, "Men's Teams")
        assertTrue(AppHost.idleUntil { pageTexts(activity).contains("China") })
        assertTrue(pageTexts(activity).containsAll(listOf("Japan", "Sweden", "Germany", "Korea Republic")))
        // Unlike the individual screen, the teams screen upper-cases the category label.
        assertEquals("MEN'S TEAMS", activity.findViewById<TextView>(R.id.tvEntriesCategoriesLabel).text.toString())

        tap(activity.findViewById<ViewGroup>(R.id.viewPager).findViewById(R.id.rventriesList), "China")
        val roster = shadowOf(activity).nextStartedActivity
        assertEquals(EventEntriesTeamsPlayersActivity::class.java.name, roster.component!!.className)
        // The roster intent carries the event id; the next activity is built from this same
        // intent.
        assertEquals("2751", roster.getStringExtra("eventId"))

        // The roster: the team's players with their ranks, for the category chosen before.
        val players = Robolectric.buildActivity(EventEntriesTeamsPlayersActivity::class.java, roster).setup().get()
        val list = players.findViewById<RecyclerView>(R.id.rvEntriesTeamsPlayersList)
        assertTrue(AppHost.idleUntil { texts(list).contains("MA Long") })
        // The list's text is the failure message, so a mismatch shows what was actually bound.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("LIN Shidong", "1", "9800", "2", "9350")))
        assertEquals("China", players.findViewById<TextView>(R.id.textview_country_name).text.toString())
        // The request carries the teamID of the team tapped on the previous screen.
        assertTrue(server.requests().any { it.startsWith("POST entries/teams/players") && it.contains("\"teamID\":\"2751-MT-CHN\"") })
        // The progress bar is hidden once the roster is bound.
        assertEquals(View.GONE, players.findViewById<View>(R.id.progressBar).visibility)

        tap(list, "MA Long")
        val profile = shadowOf(players).nextStartedActivity
        assertEquals(PlayerProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1001", profile.getStringExtra("PLAYER_ID"))
    }

    @Test
    fun repliesWithoutDrawsOrEntriesAndFailedCallsShowTheEmptyState() {
        val activity = Robolectric.buildActivity(EventEntriesActivity::class.java,
            hubIntent(EventEntriesActivity::class.java, "2629", "WTT Star Contender Singapore")).setup().get()
        val categories = activity.findViewById<RecyclerView>(R.id.rvEntriesCategories)
        // Waits until the first real reply has been handled, so the replies injected below come
        // after it.
        assertTrue(AppHost.idleUntil { categories.childCount > 0 })
        // A reply without the MAIN and QUAL arrays.
        activity.entriesViewModel.onServiceResponse("{\"success\":true,\"data\":{}}", "EVENTS_ENTRIES_SUBEVENTS_CALLBACK")
        // A data object with neither array shows emptyView and hides the progress bar.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        // An entry without players.
        activity.entriesViewModel.onServiceResponse(
            "{\"success\":true,\"data\":{\"subEvents\":[{\"data\":{\"players\":[{}]}}]}}", "EVENTS_ENTRIES_PARTICIPANTS_CALLBACK")
        // An entry whose only player is an empty object leads to emptyViewEntries, a separate view
        // from the categories' emptyView.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.emptyViewEntries).visibility == View.VISIBLE })

        // Loaded again, then a call the server refuses.
        activity.entriesViewModel.callEventsEntriesSubEventsList(true, "2629", "")
        // A reload against the running server hides emptyView again, so the next check starts from
        // GONE.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.emptyView).visibility == View.GONE })
        // Nothing listens on port 1 of the loopback address, so the next call fails to connect.
        System.setProperty(ServiceHost.PROPERTY, "http://127.0.0.1:1")
        activity.entriesViewModel.callEventsEntriesSubEventsList(true, "2629", "")
        // A failed call leads to the same emptyView as an empty reply.
        assertTrue(AppHost.idleUntil { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE })
    }
}
