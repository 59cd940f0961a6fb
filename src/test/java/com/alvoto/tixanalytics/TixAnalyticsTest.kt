/*
 * Robolectric tests for TixAnalytics, which stores sessions, views, taps, transactions and crashes
 * as JSON rows in the TIX_EVENTS table of EventDatabase and uploads closed sessions to the local
 * server. Each test stores a JWT and resets the TixAnalytics and ACM singletons before init.
 * Settings can be injected beforehand as an ACM container, which supplies the session duration,
 * report interval and size limit. Reports are written on background threads, so tests wait on the
 * SCREEN_DATA preference or on the rows before reading them. A transaction, or a gap longer than
 * the session duration, closes the session; its rows are uploaded and deleted once sent.
 */
package com.alvoto.tixanalytics

import android.content.Context
import com.alvoto.TixEnvironment
import com.alvoto.tixacm.ACM
import com.alvoto.tixacm.ITixContainer
import com.alvoto.tixacm.storeToken
import com.alvoto.tixanalytics.pojo.TixProduct
import com.alvoto.tixanalytics.pojo.Transactions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririvik.androidapp.testing.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer
import unnamed.EventDatabase

@RunWith(RobolectricTestRunner::class)
class TixAnalyticsTest {
    private lateinit var server: StandInServer
    private lateinit var app: Context
    private lateinit var token: String
    private lateinit var tix: TixAnalytics
    /**
     * Captured before TixAnalytics can install its own crash handler, and restored in tearDown so
     * that later tests run with the original handler.
     */
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** One stored row: its session, category and event. */
    private data class Row(val session: String, val category: String, val event: JsonObject)

    /**
     * Reads every stored row in insertion order. removeSuffix drops a trailing comma from the
     * stored JSON text, if there is one, before it is parsed.
     */
    private fun rows(): List<Row> {
        val db = EventDatabase(app).readableDatabase
        val out = ArrayList<Row>()
        db.rawQuery("select SESSION_ID, CATEGORY, JSON_OBJECT from TIX_EVENTS order by ID", null).use {
            while (it.moveToNext()) {
                out.add(Row(it.getString(0), it.getString(1), JsonParser.parseString(it.getString(2).removeSuffix(",")).asJsonObject))
            }
        }
        // Closed after each read, so every call opens its own handle.
        db.close()
        return out
    }

    @Before
    fun setUp() {
        server = AppHost.startServer()
        app = RuntimeEnvironment.getApplication()
        token = storeToken(server, app)
        TixAnalytics.instance = null
        ACM.instance = null
        tix = TixAnalytics.sharedInstance()
    }

    @After
    fun tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        server.stop()
    }

    /** Reports a view and waits until its thread has stored it (the screen is kept last). */
    private fun view(screen: String) {
        tix.reportViewEvent(screen, "u-0001")
        assertTrue(AppHost.idleUntil { app.getSharedPreferences("SCREEN_DATA", 0).getString("screenName", "") == screen })
    }

    /** The container of the settings, fetched through ACM as the app's remote configuration. */
    private fun settings(vararg values: Pair<String, String>) {
        val data = JsonObject()
        values.forEach { data.addProperty(it.first, it.second) }
        val container = JsonObject()
        container.addProperty("containerID", "TEST")
        container.addProperty("version", "1")
        container.add("data", data)
        // Added to the server's analytics_acm collection before ACM fetches it, under containerID
        // TEST and version 1.
        server.collection("analytics_acm").add(container)
        var loaded = false
        ACM.getInstance().setContext(app)
        ACM.getInstance().init("TEST", ITixContainer { loaded = true }, 180000.0, 1, "analytics/acm/container")
        assertTrue(AppHost.idleUntil { loaded })
    }

    @Test
    fun viewsAndTapsFillTheSessionThatATransactionClosesAndUploadsAtOnce() {
        tix.init(app, "EE-AND-1", TixEnvironment.DEV)
        view("Schedule")
        tix.reportTapEvent("LIVE", "Schedule")
        assertTrue(AppHost.idleUntil { rows().any { it.category == "TAP" } })
        // Read after the TAP row exists, so this id is the session that holds all three rows.
        val session = tix.getCurrentSessionID(app)
        assertEquals(listOf("SESSION", "VIEW", "TAP"), rows().map { it.category })
        assertTrue(rows().all { it.session == session })

        tix.addProduct(TixProduct().apply { setSection("A"); setQuantity(2); setPrice(40) })
        tix.addTransactions(Transactions().apply { setOrderId("0011"); setAmount(80.0); setCurrencyCode("SGD") })
        // addTransactions closes the session at once, so the current id has already changed when
        // the call returns.
        assertNotEquals(session, tix.getCurrentSessionID(app))
        val uploads = server.collection("tix_uploads")
        assertTrue(AppHost.idleUntil { uploads.size() == 1 })
        val upload = uploads[0].asJsonObject
        assertEquals("EE-AND-1", upload["trackerId"].asString)
        assertEquals(token, upload["authorization"].asString)
        assertEquals("1.0", upload["appVersion"].asString)
        assertEquals("u-0001", upload["appUserId"].asString)
        val events = upload["events"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("SESSION", "VIEW", "TAP", "TRX"), events.map { it["category"].asString })
        assertTrue(events.all { it["sessionId"].asString == session })
        // The session row gains an endTimestamp once the session is closed.
        assertTrue(events[0].has("endTimestamp"))
        assertEquals("0011", events[3]["orderId"].asString)
        assertEquals("A", events[3]["products"].asJsonArray[0].asJsonObject["section"].asString)
        // sent: deleted; the new session stays
        assertTrue(AppHost.idleUntil { rows().none { it.session == session } })
        assertEquals(listOf("SESSION"), rows().map { it.category })
    }

    @Test
    fun aGapLongerThanTheSessionDurationOfTheSettingsStartsANewSessionAndTheClosedOneIsSent() {
        // With a session duration of 300, the sleeps below of 20 and 400 fall under and over it,
        // the first keeping the session and the second ending it.
        settings("REPORT_SESSION_DURATION" to "300", "REPORT_INTERVAL" to "0")
        tix.init(app, "EE-AND-1", TixEnvironment.DEV)
        view("Schedule")
        Thread.sleep(20)
        view("Draws")
        val first = tix.getCurrentSessionID(app)
        assertTrue(rows().all { it.session == first })
        // Nothing is uploaded while the session is still open.
        assertEquals(0, server.collection("tix_uploads").size())

        Thread.sleep(400)
        // Reported without the view helper; the test waits instead for the upload of the closed
        // session.
        tix.reportViewEvent("Groups", "u-0001")
        val uploads = server.collection("tix_uploads")
        assertTrue(AppHost.idleUntil { uploads.size() == 1 })
        assertNotEquals(first, tix.getCurrentSessionID(app))
        val events = uploads[0].asJsonObject["events"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("SESSION", "VIEW", "VIEW"), events.map { it["category"].asString })
        // The Groups view belongs to the new session, so it is not part of this upload.
        assertEquals(listOf("Schedule", "Draws"), events.drop(1).map { it["screen"].asString })
        // each view ends when the next one starts
        assertTrue(events[1]["endTimestamp"].asLong > events[1]["startTimestamp"].asLong)
        // Once the sent rows are deleted, only the new session's SESSION and VIEW rows remain.
        assertTrue(AppHost.idleUntil { rows().map { it.category } == listOf("SESSION", "VIEW") })
    }

    @Test
    fun completedSessionsOverTheSizeLimitAreDeletedUnsent() {
        // A size limit of 0 makes every completed session too large to send.
        settings("ANALYTICS_FILE_SIZE_LIMIT" to "0")
        tix.init(app, "EE-AND-1", TixEnvironment.DEV)
        view("Schedule")
        tix.addTransactions(Transactions().apply { setOrderId("0012") })
        // The transaction closes the first session, which is deleted without being sent, so only
        // the new session's row remains.
        assertEquals(listOf("SESSION"), rows().map { it.category })
        AppHost.idleUntil(1) { false }
        assertEquals(0, server.collection("tix_uploads").size())
    }

    @Test
    fun aCrashIsRecordedOnTheLastScreenAndTheNextStartOpensANewSession() {
        tix.init(app, "EE-AND-1", TixEnvironment.DEV)
        view("Match centre")
        val session = tix.getCurrentSessionID(app)
        // The exception on another thread reaches the default handler installed by TixAnalytics.
        // join returns only after that thread ends, and the CRASH row is read straight afterwards.
        val thread = Thread { throw IllegalStateException("no score") }
        thread.start()
        thread.join()
        val crash = rows().last()
        assertEquals("CRASH", crash.category)
        assertEquals("Match centre", crash.event["screen"].asString)
        // Only the start of the label is checked; the rest of the text is not.
        assertTrue(crash.event["label"].asString.startsWith("Exception: java.lang.IllegalStateException: no score"))

        tix.init(app, "EE-AND-1", TixEnvironment.DEV)
        // After a crash, the next init opens a new session.
        assertNotEquals(session, tix.getCurrentSessionID(app))
        assertEquals(listOf("SESSION", "VIEW", "CRASH", "SESSION"), rows().map { it.category })
        // started once: a further start keeps the session
        val next = tix.getCurrentSessionID(app)
        tix.init(app, "EE-AND-1", TixEnvironment.DEV)
        assertEquals(next, tix.getCurrentSessionID(app))
    }
}
