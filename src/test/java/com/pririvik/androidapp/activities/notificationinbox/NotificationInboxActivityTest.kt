/*
 * Drives the notification inbox screen under Robolectric against a server that is started for each
 * test and stopped after it. Each test opens the activity and waits for its adapter. It then lays
 * the list out at a fixed size so that every row has a view holder to read. One test checks each
 * row's texts, date format and chevron, and the link that a tap starts. The other counts the inbox
 * requests the server logs: a pull reloads, a reopen within half an hour is served from the cache,
 * and a cache timestamp pushed back past that window brings a new request.
 */
package com.pririvik.androidapp.activities.notificationinbox

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.testing.AppHost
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class NotificationInboxActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Counts only log entries equal to this exact string, so the counts below rise by one per
     * inbox fetch.
     */
    private fun inboxRequests() = server.requests().count { it == "GET notifications/inbox" }

    /** Opens the inbox as the profile tab does and waits until its list shows. */
    private fun open(): NotificationInboxActivity {
        val activity = Robolectric.buildActivity(NotificationInboxActivity::class.java).setup().get()
        AppHost.idleUntil { activity.adapter != null }
        return activity
    }

    private fun rows(activity: NotificationInboxActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.rvNotificationInbox)
        // An exact 4000-pixel height fits every row, so each position gets a view holder; a row
        // left unlaid would give null and fail the !! below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheInboxAndOpensLinks() {
        val activity = open()
        assertEquals(View.GONE, activity.progressBar!!.visibility)
        val rows = rows(activity)
        // newest first: title, message, date, and a chevron where a link exists
        assertEquals(listOf("Finals day in Singapore", "Draws are out", "Welcome"), rows.map { text(it, R.id.tvTitle) })
        assertEquals("The finals of WTT Star Contender Singapore start at 19:00.", text(rows[0], R.id.tvDescription))
        // Expects a three-letter month, a day, a four-digit year, a spaced bullet and a 12-hour
        // time with AM or PM; the actual text is passed as the failure message.
        assertTrue(text(rows[0], R.id.tvDate), text(rows[0], R.id.tvDate).matches(Regex("[A-Z][a-z]{2} \\d{1,2} \\d{4}  •  \\d\\d:\\d\\d [AP]M")))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), rows.map { it.findViewById<View>(R.id.ivChevron).visibility })

        rows[0].performClick()
        assertEquals(Uri.parse("https://pririvik.com/eventInfo?eventId=2629"), shadowOf(activity).nextStartedActivity.data)
        // a link without a scheme opens as http
        rows[1].performClick()
        assertEquals(Uri.parse("http://pririvik.com/eventInfo?eventId=2751"), shadowOf(activity).nextStartedActivity.data)
        rows[2].performClick()
        // Each read of nextStartedActivity takes the intent off the queue, so null here means the
        // linkless row started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun pullToRefreshReloadsWhileTheCacheServesWithinHalfAnHour() {
        val first = open()
        assertEquals(1, inboxRequests())
        // a new message on the server; pulling reloads past the cache
        server.collection("inbox").add(com.google.gson.JsonParser.parseString(
            "{\"title\":\"Schedule changed\",\"message\":\"Session 3 starts later.\",\"createdAt\":\"2999-01-01T00:00:00.000Z\"}"))
        // The private listener is reached by reflection because no touch gesture is simulated.
        // Calling it skips the layout's own pull handling, so the check after it shows that the
        // handler turns the spinner on itself.
        first.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).let {
            // the listener a pull calls
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(it) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            assertTrue(it.isRefreshing)
            // The far-future createdAt makes the new message the newest, which is why it must come
            // first.
            assertTrue(AppHost.idleUntil { rows(first).size == 4 })
            assertFalse(it.isRefreshing)
        }
        assertEquals(2, inboxRequests())
        assertEquals("Schedule changed", text(rows(first)[0], R.id.tvTitle))

        // opened again within 30 minutes: the cached inbox, no request
        val second = open()
        assertEquals(4, rows(second).size)
        assertEquals(2, inboxRequests())

        // 31 minutes later the cache has expired
        val cache = RuntimeEnvironment.getApplication().getSharedPreferences("INBOX_PREFERENCE", Context.MODE_PRIVATE)
        // 31 × 60 × 1000 = 1,860,000 ms back, past the 1,800,000 ms of half an hour; commit writes
        // synchronously, so the next open sees it and the count goes from 2 to 3.
        cache.edit().putLong("TIME_STAMP", System.currentTimeMillis() - 31 * 60 * 1000).commit()
        open()
        assertEquals(3, inboxRequests())
    }
}
