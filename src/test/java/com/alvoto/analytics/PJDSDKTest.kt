/*
 * Robolectric tests that drive the PJDSDK analytics entry points against a local server from
 * AppHost, then check what the SDK keeps in its shared preferences and what the server received.
 * Each test starts from empty SDK preferences through PjdPrefs.clear. init must run first, because
 * it fetches and caches the project settings before any event is reported. A reported event stays
 * open in a temporary preference until the next report or reportEndTime closes it and moves it to
 * the saved queue. upload then sends the queue, and server.requests() and server.collection(...)
 * are read to count requests and inspect payloads.
 */
package com.alvoto.analytics

import android.content.Context
import com.alvoto.analytics.constants.PJDEvent
import com.alvoto.analytics.constants.TransactionType
import com.alvoto.analytics.interfaces.OnPJDUserLoggedIn
import com.alvoto.analytics.models.pjusersmodel.PJDSDKUser
import com.alvoto.analytics.models.transactions.PJDTransactions
import com.alvoto.analytics.models.transactions.Product
import com.pririvik.androidapp.testing.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PJDSDKTest {
    private lateinit var server: StandInServer
    private lateinit var app: Context
    /**
     * The context the SDK holds for the whole process, as returned by PjdPrefs.clear. After the
     * first test it can differ from app, so CacheManager reads go through this one.
     */
    private lateinit var sdk: Context

    @Before
    fun setUp() {
        server = AppHost.startServer()
        app = RuntimeEnvironment.getApplication()
        sdk = PjdPrefs.clear(app)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Counts recorded requests whose text begins with the given method and path, such as "GET
     * analytics/project-settings". Because this is a prefix match, requests with a body or more
     * path after the prefix are counted too.
     */
    private fun count(request: String) = server.requests().count { it.startsWith(request) }

    @Test
    fun eventsQueueUntilUploadedWithTheProjectsSettingsKeptForTheRefreshPeriod() {
        PJDSDK.init(app, "dev-project-1")
        // init fetches the settings in the background, so the test waits for the cached
        // PROJECT_SETTINGS_PREF entry before the second init can find stored settings.
        assertTrue(AppHost.idleUntil { CacheManager(sdk).isObjectExists("PROJECT_SETTINGS_PREF") })
        // within the refresh period the stored settings serve, and set the session duration
        PJDSDK.init(app, "dev-project-1")
        // A single fetch across both init calls shows that the second one used the cached settings
        // instead of the network.
        assertEquals(1, count("GET analytics/project-settings"))
        assertEquals(120000f, Utils.getSessionDuration())

        PJDSDK.reportEvent(app, PJDEvent.VIEWED, "Schedule", "WTT Star Contender Singapore", "events")
        // The VIEWED event is held in the temporary preference with a start time, and the saved
        // queue stays empty until something closes it.
        val open = EventsManagement.getTEMPEventObjectFromPreference()!!
        assertEquals("Schedule", open.screenName)
        assertNotNull(open.startTime)
        assertTrue(EventsManagement.getSavedEventsListFromPreference().isEmpty())
        // the next event closes the open one; reportEndTime closes the last
        PJDSDK.reportEvent(app, PJDEvent.CLICKED, "Schedule", hashMapOf("tag" to "LIVE"), "events")
        PJDSDK.reportEndTime()
        val queued = EventsManagement.getSavedEventsListFromPreference()
        // The queue keeps report order, and each event has an end time once it is closed.
        assertEquals(listOf("VIEWED", "CLICKED"), queued.map { it.type })
        assertTrue(queued.all { it.endTime != null })
        // After reportEndTime the temporary object is still present but its startTime is cleared,
        // which is why the object itself is asserted non-null.
        assertEquals(null, EventsManagement.getTEMPEventObjectFromPreference()!!.startTime)

        PJDSDK.upload()
        val batches = server.collection("analytics_event_batches")
        // Waiting on both the stored batch and the in-progress flag means the queue check below
        // runs only after the upload's response has been handled.
        assertTrue(AppHost.idleUntil { batches.size() == 1 && !Utils.isPostEventRequestInProgress })
        val batch = batches[0].asJsonObject
        assertEquals("dev-project-1", batch["projectId"].asString)
        assertEquals("device-1", batch["fingerprint"].asString)
        val events = batch["events"].asJsonArray
        assertEquals("WTT Star Contender Singapore", events[0].asJsonObject["label"].asString)
        assertEquals("LIVE", events[1].asJsonObject["meta"].asJsonObject["tag"].asString)
        assertTrue(EventsManagement.getSavedEventsListFromPreference().isEmpty())
        // nothing queued: nothing sent
        PJDSDK.upload()
        // Idles for the given limit with a condition that never holds, giving any stray upload
        // time to reach the server before POSTs are counted.
        AppHost.idleUntil(1) { false }
        // One POST across both uploads shows that the upload with an empty queue sent nothing.
        assertEquals(1, count("POST analytics/events"))
    }

    @Test
    fun aFailedUploadKeepsItsEventsForTheNextOne() {
        PJDSDK.init(app, "dev-project-1")
        assertTrue(AppHost.idleUntil { CacheManager(sdk).isObjectExists("PROJECT_SETTINGS_PREF") })
        PJDSDK.reportEvent(app, PJDEvent.VIEWED, "Schedule", "WTT Star Contender Singapore", "events")
        PJDSDK.reportEndTime()
        // the server no longer knows the project, so the post is refused
        val projects = server.collection("analytics_projects")
        // Removes the project record and keeps it, so the same object can be added back below.
        val project = projects.remove(projects.indexOfFirst { it.asJsonObject["projectId"].asString == "dev-project-1" })
        PJDSDK.upload()
        // Waits for the refused POST to be recorded and the in-progress flag to drop, so the queue
        // is read after the failure has been handled.
        assertTrue(AppHost.idleUntil { count("POST analytics/events") == 1 && !Utils.isPostEventRequestInProgress })
        // The refused batch leaves its VIEWED event queued for the next upload.
        assertEquals(listOf("VIEWED"), EventsManagement.getSavedEventsListFromPreference().map { it.type })

        projects.add(project)
        PJDSDK.upload()
        val batches = server.collection("analytics_event_batches")
        assertTrue(AppHost.idleUntil { batches.size() == 1 && !Utils.isPostEventRequestInProgress })
        // The retried batch holds the one kept event, with no duplicate.
        assertEquals(1, batches[0].asJsonObject["events"].asJsonArray.size())
    }

    @Test
    fun theUserIsAddedThenUpdatedAndTransactionsPostWithTheirType() {
        PJDSDK.init(app, "dev-project-1")
        // Set by the listener callbacks and cleared before each setCurrentUser, so idleUntil waits
        // for the outcome of the new call.
        var result = ""
        val listener = object : OnPJDUserLoggedIn {
            override fun onSuccessfulLogin() { result = "success" }
            override fun onLoginFailure() { result = "failure" }
        }
        val user = PJDSDKUser().apply {
            id = "u-0001"; first_name = "Player"; last_name = "One"; email = "player.one@example.com"
        }
        PJDSDK.setCurrentUser(app, user, listener)
        assertTrue(AppHost.idleUntil { result.isNotEmpty() })
        assertEquals("success", result)
        // server.find returns the live stored record, which is why the update below can be seen
        // through stored without a second lookup.
        val stored = server.find("analytics_users", "id", "u-0001")
        assertEquals("One", stored["last_name"].asString)

        // known to the project and changed: updated under its id
        result = ""
        user.last_name = "Uno"
        PJDSDK.setCurrentUser(app, user, listener)
        assertTrue(AppHost.idleUntil { result.isNotEmpty() })
        assertEquals("success", result)
        // One PUT under the user's id, together with a single stored user, shows that the change
        // updated the existing record instead of adding one.
        assertEquals(1, count("PUT analytics/users/update/u-0001"))
        assertEquals("Uno", stored["last_name"].asString)
        assertEquals(1, server.collection("analytics_users").size())

        // without a last name nothing is sent
        result = ""
        PJDSDK.setCurrentUser(app, PJDSDKUser().apply { id = "u-0002"; first_name = "No" }, listener)
        // Asserted without idling, so the failure is reported synchronously when no request is
        // made.
        assertEquals("failure", result)
        // The two identify POSTs come from the first two calls; the user without a last name adds
        // none.
        assertEquals(2, count("POST analytics/users/identify"))

        val transaction = PJDTransactions().apply {
            products = listOf(Product().apply { name = "Day pass"; currencyCode = "SGD" })
            subtotal = 40; tax = 4; total = 44; userId = "u-0001"
        }
        // The transaction overload of reportEvent reaches the server without any upload call.
        PJDSDK.reportEvent(app, TransactionType.TICKET, transaction)
        val transactions = server.collection("analytics_transactions")
        assertTrue(AppHost.idleUntil { transactions.size() == 1 })
        assertEquals("TICKET", transactions[0].asJsonObject["type"].asString)
        assertEquals("Day pass", transactions[0].asJsonObject["products"].asJsonArray[0].asJsonObject["name"].asString)
        assertNotNull(transactions[0].asJsonObject["transacted_at"])

        transaction.products = emptyList()
        // An empty product list makes reportEvent throw PJDException on the calling thread, which
        // runCatching captures.
        assertTrue(runCatching { PJDSDK.reportEvent(app, TransactionType.TICKET, transaction) }.exceptionOrNull() is PJDException)
    }
}
