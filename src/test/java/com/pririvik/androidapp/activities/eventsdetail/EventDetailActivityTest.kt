/*
 * Tests the event detail screen, opened with an event bundle and the extras its caller sends. It
 * checks the first schedule request and picks a date from the date list. It then follows bottom
 * navigation, the brackets button and the filter to the screens they start. StandInServer answers
 * and records the schedule requests, and each started intent is taken from the activity's
 * Robolectric shadow before the next click. The filter intent is then used to build the next
 * activity, so its extras must be enough for that screen to list competitions.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.BracketsActivity
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.LiveState
import com.pririvik.androidapp.testing.shownTexts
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
import standin.server.StandInServer
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class EventDetailActivityTest {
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
    fun scheduleOfTheLastDayWithBottomNavigationAndBrackets() {
        // Parsed with Gson like the hub's data, the event has brackets enabled and is not a
        // qualifier.
        val event = Gson().fromJson("""{"eventId":"2629","eventName":"WTT Star Contender Singapore","documentCode":"SGP",
            "eventType":{"colorCode":"#FF7F00"},"brackets":true,"qualifier":false}""", EventsData::class.java)
        val bundle = Bundle()
        bundle.putSerializable("data", event)
        val activity = Robolectric.buildActivity(EventDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), EventDetailActivity::class.java).putExtra("bundle", bundle)
                .putExtra("isBracketsDataAvailable", true).putExtra("isEntriesDataAvailable", false)
                .putExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)).setup().get()
        // The first request must ask for four days after today in UTC, the date the test treats as
        // the event's last day.
        val last = LocalDate.now(ZoneOffset.UTC).plusDays(4)
        assertTrue(AppHost.idleUntil { server.requests().any { it.startsWith("POST events/details") } })
        // contains compares whole strings, so the body must match exactly, key order included.
        assertTrue(server.requests().contains("""POST events/details {"eventId":"2629","date":"$last","isQualifier":false}"""))
        val list = activity.findViewById<RecyclerView>(R.id.rvTeamsScores)
        assertTrue(AppHost.idleUntil { list.adapter != null })
        // the month label opens the dates; today's date loads today's matches
        activity.findViewById<View>(R.id.eventDetails_tvCurrentMonthDropDown).performClick()
        val dates = activity.findViewById<RecyclerView>(R.id.rvDates)
        // Called to lay out the date list so its children exist before getChildAt; the texts it
        // returns are not used.
        shownTexts(dates, 2000)
        // The wait below passes only once the clicked date's matches are shown in the schedule
        // list.
        dates.getChildAt(1).performClick()
        assertTrue(AppHost.idleUntil { shownTexts(list).containsAll(listOf("Ma Long", "Sun Yingsha")) })

        // Setting the selected item runs the bottom navigation listener as a tap would, starting
        // HomeActivity with the route for the latest tab.
        activity.bottomNavigationView!!.selectedItemId = R.id.bottom_navigation_latest
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("ROUTE_TO_LATEST", home.getStringExtra("NAVIGATION_ROUTE"))

        // The brackets screen opens with the event id taken from the bundle.
        activity.findViewById<View>(R.id.btnViewBrackets).performClick()
        val brackets = shadowOf(activity).nextStartedActivity
        assertEquals(BracketsActivity::class.java.name, brackets.component!!.className)
        assertEquals("2629", brackets.getStringExtra("eventId"))

        // the filter opens with the day's competitions, though this screen sends no event colour
        activity.findViewById<View>(R.id.tvFilter).performClick()
        // The started intent is passed unchanged to build the filter screen, as the platform would
        // deliver it.
        val filter = Robolectric.buildActivity(GalveRexActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(shownTexts(filter.findViewById<RecyclerView>(R.id.rv)).contains("Men's Singles"))
    }
}
