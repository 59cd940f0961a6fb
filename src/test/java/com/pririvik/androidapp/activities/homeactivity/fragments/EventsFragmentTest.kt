/*
 * Exercises the Events tab inside HomeActivity against the server's event data. Each test first
 * calls openEventsTab, which waits for CountriesModel's lists before switching tabs and then waits
 * for the fragment's first load. Helpers read the adapter's eventsList, find a row by eventId and
 * scroll to it to get a bound holder, so rows off screen can be checked. The filter flow builds
 * GalveRexActivity from the tab's started intent, ticks labels, saves and passes the result back
 * to home through Robolectric's shadow. The tests cover month grouping, the opening scroll,
 * paging, row clicks, filtering and the countdown.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.EventDetailIntermediateActivity
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders.GalveRexMatchStateViewHolder
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.EventsFeaturedHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.EventsNormalHeaderViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders.TravelGuideViewHolder
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.CountriesModel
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
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class EventsFragmentTest {
    private lateinit var server: StandInServer
    private lateinit var home: HomeActivity
    private lateinit var fragment: EventsFragment

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Starts Home (the Latest tab loads countries and continents), then taps the Events item. */
    private fun openEventsTab() {
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        // Waits for the lists the Latest tab loads at start, so the Events tab is opened only
        // after both are in CountriesModel.
        assertTrue(AppHost.idleUntil(15) { CountriesModel.continentMap != null && CountriesModel.countryList != null })
        AppHost.idleUntil(1) { false }
        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.bottom_navigation_events
        assertTrue(AppHost.idleUntil(15) {
            // The fragment is looked up again on each poll, since it may not exist right after the
            // tab switch; completeDataList turning non-null marks its first load.
            home.supportFragmentManager.fragments.filterIsInstance<EventsFragment>().firstOrNull()?.completeDataList != null
        })
        fragment = home.supportFragmentManager.fragments.filterIsInstance<EventsFragment>().first()
        AppHost.idleUntil(1) { false }
    }

    /**
     * A getter, so each use finds the list in the fragment's current view.
     */
    private val list get() = fragment.view!!.findViewById<RecyclerView>(R.id.rvEventsItems)!!

    private fun shown(): List<EventsData> = fragment.eventsRecyclerListAdapter.eventsList!!

    /**
     * The index counts month headers and the guide row too, so it matches adapter positions; it is
     * -1 when no shown row has the id.
     */
    private fun position(eventId: String) = shown().indexOfFirst { it.eventId == eventId }

    /**
     * A RecyclerView only has holders for rows it has laid out, so the row is scrolled to first
     * and looked up again once the wait ends.
     */
    private fun holderOf(eventId: String): RecyclerView.ViewHolder {
        list.scrollToPosition(position(eventId))
        AppHost.idleUntil(1) { list.findViewHolderForAdapterPosition(position(eventId)) != null }
        return list.findViewHolderForAdapterPosition(position(eventId))!!
    }

    /**
     * Keeps only event rows, dropping month headers and the guide row, with ids in list order.
     */
    private fun shownEventIds() = shown().filter { it.featuredHeader || it.normalHeader }.map { it.eventId }

    @Test
    fun listShowsMonthsRowsAndScrollsToTheFirstUpcomingEvent() {
        openEventsTab()
        // Only the start of the body is matched, because timeOfRequest differs from run to run.
        assertTrue(server.requests().any { it.startsWith("POST events/list/200/1 {\"timeOfRequest\":") })
        val rows = shown()
        // a month header opens each month, and each event row sits under the header of its month
        var month: String? = null
        // Each month header sets the month that the event rows after it must share; the event name
        // is the assert message.
        for (row in rows) {
            if (row.dateHeaderItem) month = row.eventStartMonthYear
            else if (row.featuredHeader || row.normalHeader) assertEquals(row.eventName, month, row.eventStartMonthYear)
        }
        assertEquals(listOf("2701", "2720", "2629", "2751", "2695", "2753", "2760", "2770", "2780"), shownEventIds())
        // The guide row sits at position 1, just after the first month header.
        assertTrue(rows[1].travelGuideType)
        // 2701 and 2720 are over; the list opens at 2629, which ends after today
        val layoutManager = list.layoutManager as LinearLayoutManager
        // The first fully visible row must be 2629, so the list was scrolled past the finished
        // events.
        assertEquals(position("2629"), layoutManager.findFirstCompletelyVisibleItemPosition())
        list.scrollToPosition(1)
        AppHost.idleUntil(2) { list.findViewHolderForAdapterPosition(1) != null }
        // The guide's pager holds a single page.
        assertEquals(1, (list.findViewHolderForAdapterPosition(1) as TravelGuideViewHolder).viewPager.adapter!!.count)
        val singapore = holderOf("2629") as EventsNormalHeaderViewHolder
        assertEquals("WTT Star Contender Singapore", singapore.titleChampionship.text.toString())
        assertEquals("Singapore, SGP", singapore.titleCities.text.toString())
        assertEquals("OCBC Arena", singapore.titleVenue.text.toString())
        // started yesterday: no countdown; Doha starts in 20 days
        assertEquals(View.GONE, singapore.layoutClock.visibility)
        val teamCup = holderOf("2751") as EventsFeaturedHeaderViewHolder
        assertEquals("WTT Team Cup", teamCup.titleChampionship.text.toString())
        assertEquals("Chengdu, China", teamCup.titleCities.text.toString())
        val doha = holderOf("2753") as EventsNormalHeaderViewHolder
        AppHost.idleUntil(1) { doha.tvDays.text.isNotEmpty() }
        assertEquals(View.VISIBLE, doha.layoutClock.visibility)
        // A range, because the whole days left can come out one lower depending on the time of day
        // the test runs.
        assertTrue(doha.tvDays.text.toString().toInt() in 19..20)
    }

    @Test
    fun pullToRefreshReloadsAndTheEndOfTheListAsksForTheNextPage() {
        openEventsTab()
        val swipe = fragment.view!!.findViewById<SwipeRefreshLayout>(R.id.eventsSwipeRefreshLayout)!!
        // Robolectric cannot drag, so the listener is read from the private mListener field and
        // called by hand. isRefreshing is set first so the wait below sees the fragment clear it.
        swipe.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        assertTrue(AppHost.idleUntil(10) { !swipe.isRefreshing })
        // Two page-1 requests: one from opening the tab and one from the refresh.
        assertEquals(2, server.requests().count { it.startsWith("POST events/list/200/1 ") })

        // Counts the page-2 requests so far, so the wait looks only for a new one.
        val pages = server.requests().count { it.startsWith("POST events/list/200/2 ") }
        list.scrollToPosition(shown().size - 1)
        assertTrue(AppHost.idleUntil(10) { server.requests().count { it.startsWith("POST events/list/200/2 ") } > pages })
        // the empty page leaves the list as it was, and the next scroll asks for page 2 again
        assertTrue(AppHost.idleUntil(10) { !fragment.isLoading })
        // isLoading back to false, pageNumber still 1 and the filter view enabled show the load
        // has settled.
        assertEquals(1, fragment.pageNumber)
        assertTrue(fragment.view!!.findViewById<TextView>(R.id.tvFilter)!!.isEnabled)
        // Still the nine event ids the list started with.
        assertEquals(9, shownEventIds().size)
    }

    @Test
    fun rowsOpenTheEventHubOrTheEventWebsite() {
        openEventsTab()
        // nextStartedActivity takes intents off Robolectric's queue of started ones, so each read
        // gets the next one.
        holderOf("2629").itemView.performClick()
        val hub = shadowOf(home).nextStartedActivity
        assertEquals(EventDetailIntermediateActivity::class.java.name, hub.component!!.className)
        // The event travels as a Serializable under "data" inside the "bundle" extra.
        val event = hub.getBundleExtra("bundle")!!.getSerializable("data") as EventsData
        assertEquals("2629", event.eventId)
        assertTrue(hub.getBooleanExtra("isBracketsDataAvailable", false))
        assertTrue(hub.getBooleanExtra("isEntriesDataAvailable", false))

        (holderOf("2753") as EventsNormalHeaderViewHolder).tvTicketBtn.performClick()
        val doha = shadowOf(home).nextStartedActivity
        assertEquals("2753", (doha.getBundleExtra("bundle")!!.getSerializable("data") as EventsData).eventId)
        // The default is true, so the false seen here must come from the extra itself.
        assertFalse(doha.getBooleanExtra("isBracketsDataAvailable", true))

        // Sydney redirects to its website
        holderOf("2780").itemView.performClick()
        // The last row opens its web page with ACTION_VIEW instead of the hub.
        val site = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://tournament-site.example/events/2780", site.dataString)
    }

    /** Opens the filter from the tab, ticks the labels, saves and hands the result back to the tab. */
    private fun filter(vararg labels: String): GalveRexActivity {
        fragment.view!!.findViewById<TextView>(R.id.tvFilter)!!.performClick()
        // The tab starts the screen for a result; its intent is reused so the built activity gets
        // the same extras.
        val started = shadowOf(home).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(GalveRexActivity::class.java, started.intent).setup().get()
        for (label in labels) tick(screen, label)
        screen.findViewById<View>(R.id.tvSave)!!.performClick()
        // 2001 is the code the save click sets. receiveResult hands it to home as the result of
        // the started intent.
        assertEquals(2001, shadowOf(screen).resultCode)
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Lets the result be applied before the caller checks the list.
        AppHost.idleUntil(1) { false }
        return screen
    }

    private fun filterRow(screen: GalveRexActivity, label: String): GalveRexMatchStateViewHolder {
        val rv = screen.findViewById<RecyclerView>(R.id.rv)!!
        // Labels are compared trimmed; the index is -1 when none matches.
        val index = screen.galveRexAdapter.dataList!!.indexOfFirst { it.label.trim() == label }
        rv.scrollToPosition(index)
        AppHost.idleUntil(1) { rv.findViewHolderForAdapterPosition(index) != null }
        return rv.findViewHolderForAdapterPosition(index) as GalveRexMatchStateViewHolder
    }

    private fun tick(screen: GalveRexActivity, label: String) {
        val box = filterRow(screen, label).cbGalveRex
        // isPressed is true only during the click, the state a touch would give.
        box.isPressed = true
        box.performClick()
        box.isPressed = false
    }

    @Test
    fun filterNarrowsToSeriesAndContinentsAndIsRemoved() {
        openEventsTab()
        val banner = fragment.view!!.findViewById<View>(R.id.layoutEventFilteredResults)!!
        val noSchedule = fragment.view!!.findViewById<View>(R.id.tvNoScheduleAvailable)!!
        // Reads the intent the filter tap starts without building the screen, only to check its
        // extras.
        val intent = shadowOf(home).let {
            fragment.view!!.findViewById<TextView>(R.id.tvFilter)!!.performClick()
            it.nextStartedActivityForResult.intent
        }
        val extras = intent.getBundleExtra("bundle")!!
        assertEquals("EVENTS", extras.getString("VIEW_NAME"))
        assertEquals("#FF7F00", extras.getString("colorCode"))

        filter("WTT Series")
        assertEquals(listOf("2701", "2629", "2695", "2760", "2770"), shownEventIds())
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(fragment.view!!.findViewById<TextView>(R.id.tvFilterEventResult)!!.text.toString().endsWith("Events"))
        // a month header over each month of the narrowed list
        assertTrue(shown().first().dateHeaderItem)
        // The number of month headers equals the number of distinct months among the other rows.
        assertEquals(shown().count { it.dateHeaderItem }, shown().filterNot { it.dateHeaderItem }.map { it.eventStartMonthYear }.distinct().size)

        // the screen comes back with the tick; Asia narrows the series further
        val screen = filter("Asia")
        // The screen is built from the tab's new intent, so the tick it shows comes from the saved
        // filter.
        assertTrue(filterRow(screen, "WTT Series").cbGalveRex.isChecked)
        assertEquals(listOf("2629"), shownEventIds())

        fragment.view!!.findViewById<View>(R.id.ivRemoveFilters)!!.performClick()
        assertEquals(9, shownEventIds().size)
        assertEquals(View.GONE, banner.visibility)

        filter("Asia")
        // After the filters are removed, Asia alone gives two events, where with the series it
        // gave one.
        assertEquals(listOf("2629", "2751"), shownEventIds())
        assertEquals(View.GONE, noSchedule.visibility)
        fragment.view!!.findViewById<View>(R.id.ivRemoveFilters)!!.performClick()
        filter("Europe", "WTT Youth Series")
        // These two labels together match no event, so the list is empty and the no-schedule view
        // shows.
        assertEquals(emptyList<String>(), shownEventIds())
        assertEquals(View.VISIBLE, noSchedule.visibility)
    }

    @Test
    fun filterScreenSearchesItsLabelsKeepsTheTicksAndCancelRestoresTheList() {
        openEventsTab()
        filter("WTT Series")
        fragment.view!!.findViewById<TextView>(R.id.tvFilter)!!.performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(GalveRexActivity::class.java, started.intent).setup().get()
        assertEquals("Filter Events", screen.findViewById<TextView>(R.id.tvPlayerCategoriesLabel)!!.text.toString())
        // A lambda, so each call reads the adapter's current, possibly filtered, list.
        val labels = { screen.galveRexAdapter.dataList!!.map { it.label.trim() } }
        assertEquals(listOf("Series", "WTT Series", "WTT Feeder Series", "WTT Youth Series", "World Cup",
            "Continent/Region", "Africa", "Europe", "Asia", "Oceania"), labels())

        // The query keeps matching labels along with their section header.
        screen.searchView!!.setQuery("as", false)
        assertEquals(listOf("Continent/Region", "Asia"), labels())
        tick(screen, "Asia")
        // Clearing the query brings back all ten labels with both ticks still set.
        screen.searchView!!.setQuery("", false)
        assertEquals(10, labels().size)
        assertTrue(filterRow(screen, "WTT Series").cbGalveRex.isChecked)
        assertTrue(filterRow(screen, "Asia").cbGalveRex.isChecked)
        assertFalse(filterRow(screen, "Europe").cbGalveRex.isChecked)

        screen.findViewById<View>(R.id.tvCancel)!!.performClick()
        // 2002 is the code the cancel click sets. Handed to home, it leaves all nine events and no
        // banner, though a series filter was saved before this screen opened.
        assertEquals(2002, shadowOf(screen).resultCode)
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppHost.idleUntil(1) { false }
        assertEquals(9, shownEventIds().size)
        assertEquals(View.GONE, fragment.view!!.findViewById<View>(R.id.layoutEventFilteredResults)!!.visibility)
    }

    @Test
    fun countdownHidesOnceTheEventHasStarted() {
        openEventsTab()
        val doha = holderOf("2753") as EventsNormalHeaderViewHolder
        assertEquals(View.VISIBLE, doha.layoutClock.visibility)
        // Doha's start date is moved to Singapore's by changing the shown row's object in place,
        // with no adapter notification. The main looper is then run 1.1 s so a timed update can
        // see the new start.
        shown()[position("2753")].eventStartDate = shown()[position("2629")].eventStartDate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(View.GONE, doha.layoutClock.visibility)
    }
}
