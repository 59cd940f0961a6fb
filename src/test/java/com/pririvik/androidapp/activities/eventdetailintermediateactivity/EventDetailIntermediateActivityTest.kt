/*
 * Exercises the event hub screen under Robolectric: which rows its grid builds from an event's
 * data, what the header shows, which activity or link each row starts, how deep links resolve, and
 * how video replies extend the grid. Each event is read from the server's "events" collection, or
 * seeded there from EVENTS, and is wrapped in an intent with the extras the events list uses.
 * waitForGrid waits until the adapter exists and the progress bar is gone. Rows are read from the
 * view model's intermediate-screen LiveData and located in the RecyclerView after a forced tall
 * layout. Seeded dates are relative to today in UTC, so past and upcoming cases keep their meaning
 * on any run day.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.draws.DrawsActivity
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity
import com.pririvik.androidapp.activities.entries.EventEntriesActivity
import com.pririvik.androidapp.activities.entries.EventEntriesTeamsActivity
import com.pririvik.androidapp.activities.eventsdetail.models.SponsorListModel
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.models.VideosMainModel
import com.pririvik.androidapp.activities.melledex.activities.MelleDexActivity
import com.pririvik.androidapp.activities.melledex.activities.TeamsMelleDexActivity
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.GlobalConstants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class EventDetailIntermediateActivityTest {
    /**
     * Set in setUp. Its requests() list is checked for call order and request bodies.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Started before each test, since the hub sends calls as soon as setup() runs.
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        // Runs after every test, including failed ones.
        server.stop()
    }

    /** The event as the events list holds it (seeded here when the list's data does not have it). */
    private fun event(id: String): EventsData {
        // The server's events collection is searched by eventId first. Only on a miss is the
        // EVENTS entry parsed and added, so later calls find the stored object. An id found in
        // neither place makes getValue throw NoSuchElementException.
        val stored = server.find("events", "eventId", id)
            ?: JsonParser.parseString(EVENTS.getValue(id)).asJsonObject.also { server.collection("events").add(it) }
        // Gson maps the stored JSON object straight onto EventsData.
        return Gson().fromJson(stored, EventsData::class.java)
    }

    /** Opens the hub as the events list does and waits for its grid. */
    private fun openFromList(id: String): EventDetailIntermediateActivity {
        val data = event(id)
        // The two availability flags come from the event's own brackets and entriesOver fields, so
        // rows depend on the event's data alone.
        val intent = Intent().putExtra("bundle", Bundle().apply { putSerializable("data", data) })
            .putExtra("isBracketsDataAvailable", data.brackets)
            .putExtra("isEntriesDataAvailable", data.entriesOver)
        return waitForGrid(Robolectric.buildActivity(EventDetailIntermediateActivity::class.java, intent).setup().get())
    }

    private fun waitForGrid(activity: EventDetailIntermediateActivity): EventDetailIntermediateActivity {
        // The result is ignored. If the grid never loads, a later !! on the LiveData value or the
        // RecyclerView fails instead.
        AppHost.idleUntil { activity.adapter != null && activity.progressBar?.visibility == View.GONE }
        return activity
    }

    private fun layout(list: RecyclerView) {
        // Both sizes are EXACTLY, 1080 wide and 20000 tall, so the list binds rows far below one
        // screen. This lets findViewHolderForAdapterPosition return holders for late rows such as
        // the sponsor tiles.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /**
     * Only normal and header rows are kept, so sponsor tiles, the featured header and the videos
     * row never show up among the labels.
     */
    private fun labels(activity: EventDetailIntermediateActivity): List<String?> =
        activity.eventsViewModel.observeEventsListServiceForIntermediateScreen().value!!
            .filter { it.normalItem || it.headerItem }.map { it.label }

    /** The bound view of the first row matching [test]. */
    private fun rowView(activity: EventDetailIntermediateActivity, test: (com.pririvik.androidapp.activities.eventdetailintermediateactivity.dto.EventIntermediateModel) -> Boolean): View {
        // Each index in this list is used as an adapter position, which holds only while the
        // adapter shows this same list in this order.
        val rows = activity.eventsViewModel.observeEventsListServiceForIntermediateScreen().value!!
        layout(activity.recyclerView!!)
        // If no row matches, indexOfFirst returns -1, findViewHolderForAdapterPosition returns
        // null, and !! throws.
        return activity.recyclerView!!.findViewHolderForAdapterPosition(rows.indexOfFirst(test))!!.itemView
    }

    private fun tapRow(activity: EventDetailIntermediateActivity, label: String): Intent? {
        // The click goes to tvIntermediateNormal inside the row, not to the row view.
        rowView(activity) { it.normalItem && it.label == label }.findViewById<View>(R.id.tvIntermediateNormal).performClick()
        // This is null when the row starts nothing, for example the Draws row of an event without
        // brackets, which opens a dialog instead.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun hubLoadsTheEventsDataIntoItsGrid() {
        val activity = openFromList("2629")
        // Requests under users/ are removed so the hub's own calls line up by index.
        val requests = server.requests().filter { !it.startsWith("POST users/") }
        // hub[0] is the sponsors call, and the rest follow it in the order the hub chains them:
        // videos, dates, details.
        val hub = requests.dropWhile { !it.startsWith("GET events/sponsors/2629") }
        // The message is the whole request list, printed when fewer than four hub calls were made.
        assertTrue(requests.toString(), hub.size >= 4)
        assertTrue(hub[1], hub[1].startsWith("GET videos/feed?eventid=2629"))
        assertTrue(hub[2], hub[2].startsWith("POST events/dates") && hub[2].contains("\"eventId\":\"2629\"") && hub[2].contains("\"isQualifier\":false"))
        // day(-1) is yesterday's ISO date in UTC, and the details call is for that date.
        assertTrue(hub[3], hub[3].startsWith("POST events/details") && hub[3].contains("\"date\":\"${day(-1)}\""))
        // The countries call is checked only for presence, not for its position in the chain.
        assertTrue(server.requests().toString(), server.requests().contains("GET countries"))

        assertEquals(listOf("PLAYERS & RESULTS", "Entries", "Draws", "Schedule & Results", "Group Standings", "Experience",
            "Ticket Info", "VIP Hospitality", "Event Partners"), labels(activity))
        // The header's title, cities and venue come from the event. The venue is compared against
        // the stored event, not a literal.
        val header = rowView(activity) { it.featuredHeaderItem }
        assertEquals("WTT Star Contender Singapore", header.findViewById<TextView>(R.id.eventIntermediate_tvEventTitleChampionship).text.toString())
        assertEquals("Singapore, Singapore", header.findViewById<TextView>(R.id.eventFeatured_tvEventTitleCities).text.toString())
        assertEquals(event("2629").venueName, header.findViewById<TextView>(R.id.eventFeatured_tvEventTitleVenue).text.toString())
        // a running event shows no countdown
        assertEquals(View.GONE, header.findViewById<View>(R.id.layoutClock).visibility)
        // the three sponsors as one-column tiles after the menu, each opening its link when it has one
        // (the event's videos row follows them)
        val rows = activity.eventsViewModel.observeEventsListServiceForIntermediateScreen().value!!
        // Exactly three sponsors take one column, in this order.
        assertEquals(listOf("Title Partner", "Official Ball", "Official Table"), rows.filter { it.shouldSponsorTake1ColumnWidth }.map { it.sponsorHeadingText })
        // The last one-column sponsor position gets span size 1 from the grid's lookup.
        assertEquals(1, activity.gridLayoutManager.spanSizeLookup.getSpanSize(rows.indexOfLast { it.shouldSponsorTake1ColumnWidth }))
        val tile = rowView(activity) { it.sponsorHeadingText == "Title Partner" }
        assertEquals("Title Partner", tile.findViewById<TextView>(R.id.tvSponsorLabel).text.toString())
        tile.findViewById<View>(R.id.ivSponsorLogo).performClick()
        // The logo starts a view intent for the sponsor's link.
        assertEquals(Uri.parse("https://title-partner.example/"), shadowOf(activity).nextStartedActivity.data)
        rowView(activity) { it.sponsorHeadingText == "Official Table" }.findViewById<View>(R.id.ivSponsorLogo).performClick()
        // This sponsor has no link, so tapping its logo starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun rowsAndCountdownFollowTheEventsData() {
        // upcoming, no entries, no groups, no sponsors, no dates yet
        val upcoming = openFromList("2753")
        // An upcoming event without entries, groups or sponsors gets only the header and the two
        // always-present rows.
        assertEquals(listOf("PLAYERS & RESULTS", "Draws", "Schedule & Results"), labels(upcoming))
        val header = rowView(upcoming) { it.featuredHeaderItem }
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.layoutClock).visibility)
        // The day count is checked against a range, not an exact number.
        assertTrue(header.findViewById<TextView>(R.id.tvDays).text.toString().toInt() in 18..20)
        // no brackets: the draws row tells so
        assertNull(tapRow(upcoming, "Draws"))
        // The dialog's message shows why the row started nothing.
        assertEquals("Draws are not available.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // the event with ticketing and hospitality
        val smash = openFromList("2629")
        val ticket = tapRow(smash, "Ticket Info")!!
        assertEquals(TicketInfoActivity::class.java.name, ticket.component!!.className)
        // The ticket row sends only the event id, under "eventID", inside "bundle".
        assertEquals("2629", ticket.getBundleExtra("bundle")!!.getString("eventID"))
        // the ticket screen takes the event's colour from what the row sends
        val tickets = Robolectric.buildActivity(TicketInfoActivity::class.java, ticket).setup().get()
        // The back button's tint equals the parsed colour code of the event.
        assertEquals(Color.parseColor(event("2629").eventType.colorCode), tickets.backButton!!.backgroundTintList!!.defaultColor)
        val vip = tapRow(smash, "VIP Hospitality")!!
        assertEquals(VIPHospitalityActivity::class.java.name, vip.component!!.className)
        assertEquals("2629", (vip.getBundleExtra("bundle")!!.getSerializable("data") as EventsData).eventId)
        val partners = tapRow(smash, "Event Partners")!!
        assertEquals(SponsorListActivity::class.java.name, partners.component!!.className)
        val bundle = partners.getBundleExtra("bundle")!!
        // The partners row passes the same three sponsors shown as tiles, plus the event title.
        assertEquals(3, (bundle.getSerializable("data") as SponsorListModel).data.size)
        assertEquals("WTT Star Contender Singapore", bundle.getString("eventTitle"))

        // the upcoming event with its generic ticketing row
        val bangkok = openFromList("2695")
        assertEquals(listOf("PLAYERS & RESULTS", "Draws", "Schedule & Results", "Experience", "Ticketing"), labels(bangkok))
        // This row label leads to the generic ticket screen, not TicketInfoActivity.
        assertEquals(TicketInfoGenericActivity::class.java.name, tapRow(bangkok, "Ticketing")!!.component!!.className)

        // an event with a web row: it opens in a custom tab
        val web = openFromList("2516")
        // 2516 is the one event in EVENTS. With brackets, entriesOver and hasGroup all false, its
        // grid has neither an Entries row nor a Group Standings row.
        assertEquals(listOf("PLAYERS & RESULTS", "Draws", "Schedule & Results", "Experience", "Tickets"), labels(web))
        // The row starts an intent whose data is the web link itself.
        assertEquals(Uri.parse("https://www.sistic.com.sg/events/WTT1221"), tapRow(web, "Tickets")!!.data)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val activity = openFromList("2751")
        val draws = tapRow(activity, "Draws")!!
        assertEquals(TeamsDrawsActivity::class.java.name, draws.component!!.className)
        assertEquals("2751", draws.getStringExtra("eventId"))
        assertEquals(event("2751").eventType.colorCode, draws.getStringExtra("colorCode"))
        assertEquals(event("2751").documentCode, draws.getStringExtra("documentCode"))
        // extras.get returns an Object, so comparing with true also proves the extra is a Boolean.
        // For this event, the Draws row sets the qualifier flag to true.
        assertEquals(true, draws.extras!!.get(GlobalConstants.IS_QUALIFIER_ITEM))

        val schedule = tapRow(activity, "Schedule & Results")!!
        assertEquals(TeamsScoresAndScheduleActivity::class.java.name, schedule.component!!.className)
        assertEquals("2751", (schedule.getBundleExtra("bundle")!!.getSerializable("data") as EventsData).eventId)
        // The schedule row passes the event in a bundle, plus the brackets flag.
        assertEquals(true, schedule.extras!!.get("isBracketsDataAvailable"))

        val groups = tapRow(activity, "Group Standings")!!
        assertEquals(TeamsMelleDexActivity::class.java.name, groups.component!!.className)
        assertEquals("2751", groups.getStringExtra("eventId"))

        val entries = tapRow(activity, "Entries")!!
        assertEquals(EventEntriesTeamsActivity::class.java.name, entries.component!!.className)
        // The entries row passes the entries flag it received.
        assertEquals(true, entries.extras!!.get("isEntriesDataAvailable"))

        // share sends the event's link; back closes the hub
        val header = rowView(activity) { it.featuredHeaderItem }
        header.findViewById<View>(R.id.shareBtn).performClick()
        // The share action opens a chooser that wraps the send intent in EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text is the same eventInfo link that deepLinkLoadsTheEventById opens.
        assertEquals("https://pririvik.com/eventInfo?eventId=2751",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        header.findViewById<View>(R.id.tvBackButton).performClick()
        // The header's back button finishes the hub.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rowsOfAnotherEventOpenTheIndividualScreens() {
        val activity = openFromList("2629")
        val draws = tapRow(activity, "Draws")!!
        // For this event, every row leads to the individual screens, not the team ones.
        assertEquals(DrawsActivity::class.java.name, draws.component!!.className)
        assertEquals("2629", draws.getStringExtra("eventId"))
        assertEquals(ScoresAndScheduleActivity::class.java.name, tapRow(activity, "Schedule & Results")!!.component!!.className)
        assertEquals(MelleDexActivity::class.java.name, tapRow(activity, "Group Standings")!!.component!!.className)
        assertEquals(EventEntriesActivity::class.java.name, tapRow(activity, "Entries")!!.component!!.className)
    }

    @Test
    fun deepLinkLoadsTheEventById() {
        // Makes sure 2751 is in the server's events before the link is resolved.
        event("2751")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pririvik.com/eventInfo?eventId=2751"))
        val activity = waitForGrid(Robolectric.buildActivity(EventDetailIntermediateActivity::class.java, link).setup().get())
        // A link carries only the id, so the hub fetches the event by it.
        assertTrue(server.requests().contains("GET events/deeplink/2751"))
        assertEquals("2751", activity.eventsData?.eventId)
        // The link path has no Experience, ticket or partner rows here, unlike opening 2629 from
        // the list.
        assertEquals(listOf("PLAYERS & RESULTS", "Entries", "Draws", "Schedule & Results", "Group Standings"), labels(activity))

        // an event the server does not know: the link goes to the browser and the hub closes
        val unknown = Robolectric.buildActivity(EventDetailIntermediateActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://pririvik.com/eventInfo?eventId=9999"))).setup().get()
        // The server does not know 9999, so the hub closes; this only happens after the reply,
        // hence the wait.
        assertTrue(AppHost.idleUntil { unknown.isFinishing })
        assertEquals(View.GONE, unknown.progressBar!!.visibility)
        // an event shown on the web site only: no request, the hub closes
        val web = Robolectric.buildActivity(EventDetailIntermediateActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://pririvik.com/eventInfo?eventId=2511"))).setup().get()
        // Checked right after setup() with no wait, so the hub closes while it is being set up.
        assertTrue(web.isFinishing)
        assertFalse(server.requests().any { it.contains("events/deeplink/2511") })
    }

    @Test
    fun videosReplyAddsTheVideosRowAndAFailedOneDoesNotStopTheChain() {
        val activity = openFromList("2753")
        // A lambda, so each call counts the requests again.
        val dates = { server.requests().count { it.startsWith("POST events/dates") } }
        val before = dates()

        // a failed videos reply: its message shows and the chain still goes on to the dates
        activity.videosViewModel.observeVideoFeed().value = VideosMainModel().apply { success = false; message = "No videos" }
        // Setting the LiveData value acts as a videos reply. The dates count rising shows the
        // chain went on after the failure.
        assertTrue(AppHost.idleUntil { dates() > before })
        assertEquals("No videos", ShadowToast.getTextOfLatestToast())

        // videos of the event: the grid ends with the videos row
        val video = Gson().fromJson("{\"category\":\"Highlights\",\"videosList\":[]}", VideosDataModel::class.java)
        // A single category, even with an empty videos list, is enough to add the row.
        activity.videosViewModel.observeVideoFeed().value = VideosMainModel().apply { success = true; data = arrayListOf(video) }
        assertTrue(AppHost.idleUntil { activity.eventsViewModel.observeEventsListServiceForIntermediateScreen().value!!.last().typeVideos })
        // The adapter gives the last position the VIDEOS_LIST view type.
        assertEquals(activity.adapter!!.VIDEOS_LIST, activity.adapter!!.getItemViewType(activity.adapter!!.itemCount - 1))
    }

    companion object {
        /**
         * Returns today's ISO date in UTC plus offset days; a negative offset is in the past.
         */
        fun day(offset: Long): String = LocalDate.now(ZoneOffset.UTC).plusDays(offset).toString()

        /**
         * brackets, entriesOver and hasGroup all take extras. The start and end dates are midnight
         * timestamps with the same offsets as eventDate. For example, -400 and -395 give a six-day
         * event that ended 395 days ago.
         */
        private fun json(id: String, name: String, start: Long, end: Long, colour: String, extras: Boolean, city: String, country: String, code: String) =
            """{"eventId":"$id","title":"$name","eventName":"$name","eventDate":"${day(start)} - ${day(end)}",
               "eventStartDate":"${day(start)}T00:00:00.000","eventEndDate":"${day(end)}T00:00:00.000","UTCTimeZone":"UTC+08:00",
               "venueName":"Main Hall","city":"$city","country":"$country","countryCode":"$code","documentCode":"DOC$id",
               "eventType":{"colorCode":"$colour"},"brackets":$extras,"entriesOver":$extras,"qualifier":false,
               "hasGroup":$extras,"redirectToWebsite":false}"""

        /**
         * Read only when the server lacks the id. Any id missing from both makes event() throw.
         */
        val EVENTS = mapOf(
            // an event of the past with a web row
            "2516" to json("2516", "WTT Champions", -400, -395, "#FF7F00", false, "Singapore", "Singapore", "SGP"),
        )
    }
}
