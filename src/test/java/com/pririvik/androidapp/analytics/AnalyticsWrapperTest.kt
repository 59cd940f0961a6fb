/*
 * Checks that screen views on the event detail screen reach the analytics backend. With the SDK's
 * preferences cleared and the SDK initialised for a dev project, opening the screen and pressing
 * its brackets button records two VIEWED events. Those events are ended and uploaded as one batch
 * to the StandInServer.
 */
package com.pririvik.androidapp.analytics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvoto.analytics.PJDSDK
import com.alvoto.analytics.PjdPrefs
import com.alvoto.analytics.Utils
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.EventDetailActivity
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.testing.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AnalyticsWrapperTest {
    private lateinit var server: StandInServer
    private lateinit var app: Context
    /**
     * Captured when the test instance is built, before setUp, so tearDown can put back the
     * process-wide default handler.
     */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        server = AppHost.startServer()
        app = RuntimeEnvironment.getApplication()
        // Clearing the SDK preferences before init keeps events stored by an earlier test out of
        // this batch.
        PjdPrefs.clear(app)
        PJDSDK.init(app, "dev-project-1")
    }

    @After
    fun tearDown() {
        // the wrapper's TixAnalytics start installs its crash handler
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        server.stop()
    }

    @Test
    fun theEventScreensScheduleAndBracketViewsReachPjd() {
        val event = EventsData().apply { setEventId("2751"); setEventName("WTT Star Contender Singapore"); setTitle("WTT Star Contender Singapore") }
        val intent = Intent(app, EventDetailActivity::class.java)
            .putExtra("bundle", Bundle().apply { putSerializable("data", event) })
            .putExtra("isBracketsDataAvailable", true)
        val screen = Robolectric.buildActivity(EventDetailActivity::class.java, intent).setup().get()
        screen.findViewById<View>(R.id.btnViewBrackets).performClick()
        PJDSDK.reportEndTime()
        PJDSDK.upload()

        val batches = server.collection("analytics_event_batches")
        // The wait also requires the SDK's in-progress flag to drop, so the assertions run only
        // once the upload has fully finished, not merely when the batch lands.
        assertTrue(AppHost.idleUntil { batches.size() == 1 && !Utils.isPostEventRequestInProgress })
        val events = batches[0].asJsonObject["events"].asJsonArray.map { it.asJsonObject }
        // The first event has screen View Schedule and the event name as label; the second is the
        // other way round, with the event name as screen and View Brackets as label.
        assertEquals(listOf("View Schedule", "WTT Star Contender Singapore"), events.map { it["screen_name"].asString })
        assertEquals(listOf("WTT Star Contender Singapore", "View Brackets"), events.map { it["label"].asString })
        assertTrue(events.all { it["type"].asString == "VIEWED" && it["meta"].asJsonObject["event_id"].asString == "2751" })
    }
}
