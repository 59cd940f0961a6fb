/*
 * Robolectric tests for the ACM remote-configuration singleton. It fetches a container from the
 * local server with the stored JWT, keeps its values, and serves them through ACM getters and
 * through the app's GlobalACM facade. setUp resets the singleton, sets its context, initialises it
 * with a 180000 ms refresh duration and waits for the first listener call, so every test starts
 * with one fetch already made. Later refreshes are driven by rewriting LAST_SERVER_HIT in the
 * NETWORK_DATA preferences, the time the refresh duration is measured from.
 */
package com.alvoto.tixacm

import android.content.Context
import com.pririvik.androidapp.acm.GlobalACM
import com.pririvik.androidapp.testing.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ACMTest {
    private lateinit var server: StandInServer
    private lateinit var app: Context
    /**
     * Counts listener calls; each load, whether fetched or taken from storage, adds one.
     */
    private var loaded = 0
    private lateinit var token: String

    @Before
    fun setUp() {
        server = AppHost.startServer()
        app = RuntimeEnvironment.getApplication()
        token = storeToken(server, app)
        // Clearing the singleton means no container or listener carries over from an earlier test.
        ACM.instance = null
        ACM.getInstance().setContext(app)
        ACM.getInstance().init("WTT-AND", ITixContainer { loaded++ }, 180000.0, 1,
            "https://acm.example/api/services/v1/analytics/acm/container")
        assertTrue(AppHost.idleUntil { loaded == 1 })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Refreshes as if the last fetch were that many milliseconds ago. */
    private fun refreshAfter(millis: Long) {
        // Back-dates the last fetch time so that refresh treats the period as over. commit writes
        // synchronously, before refresh reads the value.
        app.getSharedPreferences("NETWORK_DATA", 0).edit()
            .putLong("LAST_SERVER_HIT", System.currentTimeMillis() - millis).commit()
        ACM.getInstance().refresh()
    }

    @Test
    fun theContainerIsFetchedStoredAndReadThroughTheAppsFacade() {
        val fetch = server.collection("acm_fetches")[0].asJsonObject
        assertEquals("WTT-AND", fetch["containerID"].asString)
        // The first fetch sends version 0 because no container was stored yet.
        assertEquals(0, fetch["containerVersion"].asInt)
        assertEquals(token, fetch["authorization"].asString)
        assertEquals("1800000", ACM.getInstance().getStringValue("REPORT_INTERVAL"))
        // A missing key returns the default that was passed in.
        assertEquals("late", ACM.getInstance().getStringKeyValue("NOT_THERE", "late"))
        assertEquals("5", GlobalACM.getInstance().getValueFromACM(app, "ANALYTICS_FILE_SIZE_LIMIT", "1"))
        assertEquals("1", GlobalACM.getInstance().getValueFromACM(app, "NOT_THERE", "1"))
        // Reading values never causes another fetch.
        assertEquals(1, server.collection("acm_fetches").size())
    }

    @Test
    fun aListenerReadsValuesOfTheFreshContainer() {
        val read = ArrayList<String>()
        ACM.getInstance().init("WTT-AND", ITixContainer { read.add(ACM.getInstance().getStringValue("REPORT_INTERVAL")) }, 180000.0, 1,
            "https://acm.example/api/services/v1/analytics/acm/container")
        // A second init within the refresh period calls its listener at once, with the stored
        // values already readable and no new fetch.
        assertEquals(listOf("1800000"), read)
        assertEquals(1, server.collection("acm_fetches").size())
    }

    @Test
    fun theContainerIsFetchedAgainOnlyAfterItsRefreshDuration() {
        val stored = server.find("analytics_acm", "containerID", "WTT-AND")
        stored.addProperty("version", "3")
        stored["data"].asJsonObject.addProperty("REPORT_INTERVAL", "60000")
        // Within the period, refresh calls the listener but keeps the stored values and does not
        // fetch, even though the server's container has changed.
        ACM.getInstance().refresh()
        assertEquals(2, loaded)
        assertEquals("1800000", ACM.getInstance().getStringKeyValue("REPORT_INTERVAL", ""))
        assertEquals(1, server.collection("acm_fetches").size())

        // CONTAINER_REFRESH_DURATION of the container: 180000 ms
        refreshAfter(181000)
        assertTrue(AppHost.idleUntil { loaded == 3 })
        // Each fetch sends the version of the container it holds: 2 after the first load, then 3
        // once this fetch stores the edited container.
        assertEquals(2, server.collection("acm_fetches")[1].asJsonObject["containerVersion"].asInt)
        assertEquals("60000", ACM.getInstance().getStringKeyValue("REPORT_INTERVAL", ""))

        // the same version again: the stored values stay
        refreshAfter(181000)
        assertTrue(AppHost.idleUntil { loaded == 4 })
        assertEquals(3, server.collection("acm_fetches")[2].asJsonObject["containerVersion"].asInt)
        // Fetching the unchanged version 3 leaves the stored values as they were, including keys
        // that were not edited here.
        assertEquals("60000", ACM.getInstance().getStringKeyValue("REPORT_INTERVAL", ""))
        assertEquals("180000", ACM.getInstance().getStringKeyValue("REPORT_SESSION_DURATION", ""))
    }
}

/** A JWT of the stand-in server stored where the app keeps it, as the device registration does. */
fun storeToken(server: StandInServer, app: Context): String {
    val token = server.issueToken("device-1")
    app.getSharedPreferences("JWT_TOKEN_PREFERENCE_V2", 0).edit().putString("TOKEN_PREF_KEY", token).commit()
    return token
}
