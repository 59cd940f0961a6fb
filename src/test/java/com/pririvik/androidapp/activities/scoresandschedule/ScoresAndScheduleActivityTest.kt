/*
 * Robolectric tests for ScoresAndScheduleActivity that drive it as a user would and check two
 * things: what its ScheduleAndResultsFragment pages show, and which requests reach the local
 * server. Each test gets a fresh server from AppHost.startServer, a reset LiveState and
 * CURRENT_DRAW set to 1, and then launches the activity through launch with the extras that carry
 * one event. Most tests read the first page and call loaded before any assertion, because the
 * day's list arrives only after the dates and details requests finish. Requests are compared as
 * logged strings, "METHOD path body", so the JSON bodies must match exactly, including the order
 * of their keys.
 */
package com.pririvik.androidapp.activities.scoresandschedule

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.draws.DrawsActivity
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.eventmatchactivity.EventMatchActivity
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.testing.LiveState
import com.pririvik.androidapp.testing.ViewTexts
import com.pririvik.androidapp.testing.shownTexts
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import standin.server.StandInServer
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ScoresAndScheduleActivityTest {
    /**
     * Reassigned in every setUp and stopped in tearDown, so requests() only holds what the current
     * test caused.
     */
    private lateinit var server: StandInServer
    /**
     * Taken in UTC and used to build every expected request date and day label; LocalDate.toString
     * gives the ISO yyyy-MM-dd form that the request bodies contain.
     */
    private val today = LocalDate.now(ZoneOffset.UTC)

    @Before
    fun setUp() {
        server = AppHost.startServer()
        LiveState.reset()
        // A global static that outlives a single test, so it is set again before each launch.
        GlobalConstants.CURRENT_DRAW = 1
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Opens the screen with the extras the event hub sends. */
    private fun launch(eventId: String = "2629", qualifier: Boolean = false): ScoresAndScheduleActivity {
        // The event is parsed from JSON rather than built by hand, so EventsData gets the id,
        // documentCode, colour code and flags the activity reads; qualifier is put in unquoted, as
        // a JSON boolean.
        val event = Gson().fromJson(
            """{"eventId":"$eventId","eventName":"WTT Star Contender Singapore","documentCode":"SGP",
                "eventType":{"colorCode":"#FF7F00"},"brackets":true,"qualifier":$qualifier}""",
            EventsData::class.java
        )
        val bundle = Bundle()
        // The activity expects the EventsData as the Serializable "data" inside a nested Bundle
        // under the "bundle" extra, and it takes the qualifier flag from its own extra.
        bundle.putSerializable("data", event)
        val intent = Intent(RuntimeEnvironment.getApplication(), ScoresAndScheduleActivity::class.java)
            .putExtra("bundle", bundle)
            .putExtra("isBracketsDataAvailable", true)
            .putExtra("isEntriesDataAvailable", false)
            .putExtra(GlobalConstants.IS_QUALIFIER_ITEM, qualifier)
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // get() returns.
        return Robolectric.buildActivity(ScoresAndScheduleActivity::class.java, intent).setup().get()
    }

    /**
     * The index follows the fragment manager's order; for a qualifier event, index 0 is the
     * qualifying page.
     */
    private fun page(activity: ScoresAndScheduleActivity, index: Int) =
        activity.supportFragmentManager.fragments[index] as ScheduleAndResultsFragment

    /** Waits for the day's matches and returns what the list shows. */
    private fun loaded(fragment: ScheduleAndResultsFragment): List<String> {
        // Waiting for a non-null matches value is not enough: the list is read only once the
        // progress bar is also GONE, and assertTrue fails if idleUntil gives up.
        assertTrue(AppHost.idleUntil { fragment.matches != null && fragment.progressBar?.visibility == View.GONE })
        return shownTexts(fragment.scheduleRecyclerView!!)
    }

    /**
     * Builds the label the date drop-down and the dates panel show: a short weekday, a two-digit
     * day and a short month, always in US English, so the result does not depend on the machine's
     * locale.
     */
    private fun label(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("EEE dd MMM", Locale.US))

    /**
     * Each events/details post is one day load, so the size of this list counts how many times a
     * day was fetched.
     */
    private fun detailsRequests() = server.requests().filter { it.startsWith("POST events/details") }

    private fun button(fragment: ScheduleAndResultsFragment, text: String): View {
        val list = fragment.scheduleRecyclerView!!
        shownTexts(list)
        // Only children currently attached to the RecyclerView are searched, and the first button
        // whose text matches is returned; if none matches, an AssertionError names the missing
        // text.
        for (i in 0 until list.childCount) {
            val b = list.getChildAt(i).findViewById<TextView>(R.id.eventDetail_btnWatchLiveOrWatchHighlights)
            if (b != null && b.text == text) return b
        }
        throw AssertionError("no button $text")
    }

    @Test
    fun todaysMatchesGroupedWithTablesTimesAndScores() {
        val fragment = page(launch(), 0)
        val texts = loaded(fragment)
        // The dates request carries the event id, the qualifier flag and the documentCode from the
        // launch extras.
        assertTrue(server.requests().contains("""POST events/dates {"eventId":"2629","isQualifier":false,"documentCode":"SGP"}"""))
        // Exactly one details request is made, and it is for today, which is the day chosen when
        // the dates list contains it.
        assertEquals(listOf("""POST events/details {"eventId":"2629","date":"$today","isQualifier":false}"""), detailsRequests())
        assertEquals(label(today), fragment.monthDropDown!!.text.toString())
        // live first, then upcoming, then completed; each with its header, sub-header, table and score rows
        assertEquals(listOf("Men's singles Matches", "Men's Singles - Final", "T1", "•", "10:00 AM", "Watch Live",
            "2", "Ma Long", "2", "11", "9", "11", "5", "3", "Tomokazu Harimoto", "1", "7", "11", "8", "3"), texts.subList(0, 20))
        // The doubles final is an upcoming match, so its row offers Match Info instead of Watch
        // Live.
        assertTrue(texts.containsAll(listOf("Men's Doubles - Final", "11:30 AM", "Match Info", "Lin Shidong", "Jang Woojin")))
        assertTrue(texts.containsAll(listOf("Women's Singles - Quarterfinals", "Sun Yingsha", "Mima Ito")))
        // The empty-list message stays hidden while the day has matches.
        assertEquals(View.GONE, fragment.noScheduleTextView!!.visibility)
    }

    @Test
    fun withoutTodayTheLastDateIsShown() {
        val dates = server.collection("schedule_dates")
        // Removes today's entry for event 2629 from the server's schedule_dates; first() throws if
        // there is no such entry, so the fixture must hold one.
        dates.remove(dates.first { it.asJsonObject.get("eventId").asString == "2629" && it.asJsonObject.get("actual").asString == today.toString() })
        val fragment = page(launch(), 0)
        loaded(fragment)
        // Without today, the fragment loads the last date in the list, here four days ahead, and
        // still makes only one details request.
        assertEquals(listOf("""POST events/details {"eventId":"2629","date":"${today.plusDays(4)}","isQualifier":false}"""), detailsRequests())
        assertEquals(label(today.plusDays(4)), fragment.monthDropDown!!.text.toString())
        // That day's list is empty, so the no-schedule message shows.
        assertEquals(View.VISIBLE, fragment.noScheduleTextView!!.visibility)
    }

    @Test
    fun chipsNarrowTheList() {
        val fragment = page(launch(), 0)
        loaded(fragment)
        // Checking Live unchecks All and keeps only the live match.
        fragment.liveChip!!.performClick()
        var texts = shownTexts(fragment.scheduleRecyclerView!!)
        assertTrue(texts.contains("Ma Long"))
        assertFalse(texts.contains("Sun Yingsha") || texts.contains("Lin Shidong"))
        assertFalse(fragment.allChip!!.isChecked)
        // Chips add up: Live and Completed together show both groups, while the upcoming doubles
        // match stays out.
        fragment.completedChip!!.performClick()
        texts = shownTexts(fragment.scheduleRecyclerView!!)
        assertTrue(texts.contains("Ma Long") && texts.contains("Sun Yingsha"))
        assertFalse(texts.contains("Lin Shidong"))
        // Unchecking Live and then Completed leaves no chip checked, and clicking Upcoming then
        // selects that one chip on its own.
        fragment.liveChip!!.performClick()
        fragment.completedChip!!.performClick()
        fragment.upcomingChip!!.performClick()
        texts = shownTexts(fragment.scheduleRecyclerView!!)
        // With only Upcoming checked, the list begins at the doubles header, because there is no
        // live group above it.
        assertEquals(listOf("Men's doubles Matches", "Men's Doubles - Final"), texts.subList(0, 2))
        assertFalse(texts.contains("Sun Yingsha"))
        // unchecking the last one brings All back with every match
        fragment.upcomingChip!!.performClick()
        assertTrue(fragment.allChip!!.isChecked)
        assertTrue(shownTexts(fragment.scheduleRecyclerView!!).containsAll(listOf("Ma Long", "Lin Shidong", "Sun Yingsha")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun scoreRowsShowWholeNamesAndTheFourChipsFit() {
        // Both widths run in one test: setQualifiers changes the configuration before each launch
        // and overrides the @Config value, which only sets the starting size.
        for (width in listOf(320, 360)) {
            RuntimeEnvironment.setQualifiers("w${width}dp-h1400dp")
            val activity = launch()
            val fragment = page(activity, 0)
            assertTrue(AppHost.idleUntil { fragment.matches != null && fragment.progressBar?.visibility == View.GONE })
            // The condition never holds, so this call just lets the looper run until idleUntil's
            // limit, giving native layout time to finish before text is measured; its result is
            // ignored.
            AppHost.idleUntil(1) { false }
            // singles, doubles, singles: every name whole, a long one on two lines
            assertEquals(listOf("Ma Long", "Tomokazu Harimoto", "Ma Long", "Lin Shidong", "Tomokazu Harimoto", "Jang Woojin",
                "Sun Yingsha", "Mima Ito"), ViewTexts.wholeScoreRowNames(fragment.scheduleRecyclerView!!))
            for (chip in listOf(fragment.allChip!!, fragment.upcomingChip!!, fragment.liveChip!!, fragment.completedChip!!)) {
                val shown = Rect()
                // A chip fits only if its visible rect is as wide as the chip itself and ends
                // inside the window's decor view, which means it is neither clipped nor pushed
                // off-screen.
                assertTrue(chip.getGlobalVisibleRect(shown))
                assertEquals("${chip.text} at $width dp", chip.width, shown.width())
                assertTrue(shown.right <= activity.window.decorView.width)
            }
        }
    }

    @Test
    fun theDatesPanelAndTheArrowsLoadOtherDays() {
        val activity = launch()
        val fragment = page(activity, 0)
        loaded(fragment)
        // Tapping the date text opens the dates panel, and redLayout is the part that becomes
        // visible.
        fragment.monthDropDown!!.performClick()
        assertEquals(View.VISIBLE, activity.redLayout!!.visibility)
        val panel = activity.findViewById<RecyclerView>(R.id.datesList)
        assertEquals(listOf(label(today.minusDays(1)), label(today), label(today.plusDays(1)), label(today.plusDays(2)),
            label(today.plusDays(3)), label(today.plusDays(4))), shownTexts(panel, 2000))
        // The first row is the earliest day; choosing it closes the panel and loads that day.
        panel.getChildAt(0).performClick()
        assertEquals(View.GONE, activity.redLayout!!.visibility)
        assertTrue(AppHost.idleUntil { shownTexts(fragment.scheduleRecyclerView!!).contains("Lin Shidong") })
        assertEquals(label(today.minusDays(1)), fragment.monthDropDown!!.text.toString())
        // The newest details request carries yesterday's date.
        assertTrue(detailsRequests().last().contains("\"date\":\"${today.minusDays(1)}\""))
        // the previous arrow stops at the first day, the next arrow goes back to today
        activity.findViewById<View>(R.id.eventDetails_tvPreviousMonth).performClick()
        // On the first day, the previous arrow sends no request, so the count stays at two: today
        // and yesterday.
        assertEquals(2, detailsRequests().size)
        // The next arrow moves one day forward, which reloads today.
        activity.findViewById<View>(R.id.eventDetails_tvNextMonth).performClick()
        assertTrue(AppHost.idleUntil { shownTexts(fragment.scheduleRecyclerView!!).contains("Tomokazu Harimoto") })
        assertEquals(label(today), fragment.monthDropDown!!.text.toString())
    }

    @Test
    fun matchButtonsOpenTheMatchCentreOrAskToSignIn() {
        val activity = launch()
        val fragment = page(activity, 0)
        loaded(fragment)
        // Match Info belongs to the doubles match, so the match screen gets id 103 and
        // IS_DOUBLE_ITEM set to true.
        button(fragment, "Match Info").performClick()
        val match = shadowOf(activity).nextStartedActivity
        assertEquals(EventMatchActivity::class.java.name, match.component!!.className)
        assertEquals("103", match.getStringExtra("MATCH_ID"))
        assertEquals("2629", match.getStringExtra("EVENT_ID"))
        assertTrue(match.getBooleanExtra("IS_DOUBLE_ITEM", false))
        // The event's colour code is passed through from the launch extras.
        assertEquals("#FF7F00", match.getStringExtra("colorCode"))
        // a live stream needs a signed-in user: the dialog leads to the sign-in
        button(fragment, "Watch Live").performClick()
        // The live-video prompt is a framework android.app.AlertDialog, so the cast uses that
        // class and not the appcompat one.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("You need to login to view live video.", shadowOf(dialog).message.toString())
        // The positive button opens HomeActivity with ROUTE_TO_LOGIN and stores the live match id
        // 101 in the global LOGIN_MATCH_ID.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles out the limit so that the activity started by the dialog click is recorded before
        // it is read.
        AppHost.idleUntil(1) { false }
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, login.component!!.className)
        assertEquals("ROUTE_TO_LOGIN", login.getStringExtra("NAVIGATION_ROUTE"))
        assertEquals("101", GlobalConstants.LOGIN_MATCH_ID)
        // the brackets button opens the draws screen of the event
        activity.findViewById<View>(R.id.btnViewBrackets).performClick()
        val draws = shadowOf(activity).nextStartedActivity
        assertEquals(DrawsActivity::class.java.name, draws.component!!.className)
        assertEquals("2629", draws.getStringExtra("eventId"))
    }

    @Test
    fun theFilterScreensChoiceNarrowsTheList() {
        val activity = launch()
        val fragment = page(activity, 0)
        loaded(fragment)
        // Tapping the filter starts GalveRexActivity with the filter choices in a bundle under
        // EVENT_DETAIL_FILTER_DATA.
        activity.tvFilter!!.performClick()
        val filter = shadowOf(activity).nextStartedActivity
        assertEquals(GalveRexActivity::class.java.name, filter.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val offered = filter.getBundleExtra("bundle")!!.getSerializable("EVENT_DETAIL_FILTER_DATA") as ArrayList<EventsFilterModel>
        val completed = offered.first { it.label == "Completed" }
        // Builds the result the filter screen returns: a map from label to chosen model under
        // FILTERED_DATA, and the chosen label under LABEL_DATA.
        val result = Intent().putExtra("FILTERED_DATA", hashMapOf("Completed" to completed)).putExtra("LABEL_DATA", "Completed")
        // The result is delivered under request code 2001 together with the filter intent that was
        // started.
        shadowOf(activity).receiveResult(filter, 2001, result)
        val texts = shownTexts(fragment.scheduleRecyclerView!!)
        assertTrue(texts.contains("Sun Yingsha"))
        assertFalse(texts.contains("Ma Long") || texts.contains("Lin Shidong"))
        // The filter bar stays visible while a filter is applied, and its close image clears the
        // filter.
        assertEquals(View.VISIBLE, fragment.filterResultsLayout!!.visibility)
        // closing the filter bar brings the whole day back
        fragment.closeImage!!.performClick()
        assertTrue(shownTexts(fragment.scheduleRecyclerView!!).containsAll(listOf("Ma Long", "Sun Yingsha")))
    }

    @Test
    fun aQualifierEventHasQualifyingAndMainDrawTabs() {
        val activity = launch(qualifier = true)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayoutScores)
        // The tab strip is visible only for a qualifier event, with Qualifying Draw before Main
        // Draw.
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(listOf("Qualifying Draw", "Main Draw"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val qualifying = page(activity, 0)
        assertTrue(qualifying.isQualifier)
        assertTrue(AppHost.idleUntil { qualifying.matches != null })
        // The qualifying page asks for yesterday with isQualifier true, and its list shows a first
        // qualification round.
        assertTrue(server.requests().contains("""POST events/details {"eventId":"2629","date":"${today.minusDays(1)}","isQualifier":true}"""))
        assertTrue(shownTexts(qualifying.scheduleRecyclerView!!).containsAll(listOf("Men's Singles - Qualification R1", "Dang Qiu")))
    }

    @Test
    fun liveUpdatesPatchTheScoreRowAndAStatusChangeReloadsTheDay() {
        val fragment = page(launch(), 0)
        loaded(fragment)
        // Waits until the server has seen a request for match 101 of event 2629, so the live feed
        // is in place before anything is published.
        assertTrue(AppHost.idleUntil { server.requests().any { it.endsWith("eventId=2629&matchId=101") } })
        AppHost.idleUntil(1) { false }
        // publish must return 1 for the update to count as delivered; this update keeps the match
        // Live and changes its fifth game.
        assertEquals(1, LiveState.publish(server, """{"eventId":"2629","matchId":"101","matchStatus":"Live","updateServe":true,"isMatchStats":false,
            "score":[{"id":"1001","gamesWon":2,"order":1,"isServing":false,"scoreList":[11,9,11,5,8]},
                     {"id":"1002","gamesWon":2,"order":2,"isServing":true,"scoreList":[7,11,8,11,6]}]}"""))
        // the game cells of the update, "-" for the games still to play
        assertTrue(AppHost.idleUntil { shownTexts(fragment.scheduleRecyclerView!!).subList(6, 26) == listOf("2", "Ma Long", "2",
            "11", "9", "11", "5", "8", "-", "-", "3", "Tomokazu Harimoto", "2", "7", "11", "8", "11", "6", "-", "-") })
        // A score-only update changes the row in place and does not fetch the day again.
        assertEquals(1, detailsRequests().size)
        // Changing matchStatus to Completed makes the fragment reload the day, which shows up as a
        // second details request for today.
        assertEquals(1, LiveState.publish(server, """{"eventId":"2629","matchId":"101","matchStatus":"Completed","updateServe":false,"isMatchStats":false,
            "score":[{"id":"1001","gamesWon":3,"order":1,"scoreList":[11,9,11,5,11]},{"id":"1002","gamesWon":2,"order":2,"scoreList":[7,11,8,11,9]}]}"""))
        assertTrue(AppHost.idleUntil { detailsRequests().size == 2 && fragment.progressBar?.visibility == View.GONE })
        assertTrue(detailsRequests().last().contains("\"date\":\"$today\""))
        // now among the completed matches: no live header first
        assertEquals("Men's doubles Matches", shownTexts(fragment.scheduleRecyclerView!!)[0])
    }

    @Test
    fun anUpdateForAMatchNotInTheListChangesNothing() {
        val fragment = page(launch(), 0)
        val before = loaded(fragment)
        // The subscription data is built by hand for match 999, which does not appear in the day's
        // list.
        val update = com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription.Data(
            com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates(
                "MatchUpdate", "2629", "999", "Completed", false, true, false, emptyList(), emptyList()))
        // The fragment's update handler is private, so reflection finds it by name and by the Data
        // parameter type, and then calls it.
        val apply = ScheduleAndResultsFragment::class.java.getDeclaredMethod("updateScoreObjectFromAppSync", update.javaClass)
        apply.isAccessible = true
        apply.invoke(fragment, update)
        AppHost.idleUntil(1) { false }
        // An unknown match triggers no reload, and the shown texts stay exactly as they were.
        assertEquals(1, detailsRequests().size)
        assertEquals(before, shownTexts(fragment.scheduleRecyclerView!!))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h1400dp")
    fun completedRowsShowTheirTableLineWholeAndTheTitleStandsOnce() {
        val activity = launch()
        val fragment = page(activity, 0)
        loaded(fragment)
        // Shows only completed matches, where the button is hidden.
        fragment.completedChip!!.performClick()
        AppHost.idleUntil(1) { false }
        // a completed match hides its button: the table and time stand in its place, inside their row
        assertEquals(listOf("T2", "08:00 AM"), ViewTexts.wholeTexts(fragment.scheduleRecyclerView!!, R.id.eventDetail_tvTable, R.id.eventDetail_tvTime))
        // The "Schedule & Results" title must appear exactly once in the whole window.
        assertEquals(1, ViewTexts.of(activity.window.decorView).count { it == "Schedule & Results" })
    }

}
