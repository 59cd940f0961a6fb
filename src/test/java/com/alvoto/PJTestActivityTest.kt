/*
 * Robolectric test that launches PJTestActivity against a local server and checks the analytics it
 * reports. setUp starts the server first and then clears the analytics preferences, so each test
 * begins with no saved events. tearDown stops the server after every test.
 */
package com.alvoto

import com.alvoto.analytics.EventsManagement
import com.alvoto.analytics.PjdPrefs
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
class PJTestActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
        PjdPrefs.clear(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theDemoReportsItsEventsSetsItsUserAndThenItsTicketTransaction() {
        val screen = Robolectric.buildActivity(PJTestActivity::class.java).setup().get()
        val transactions = server.collection("analytics_transactions")
        // Idles the app until exactly one transaction has arrived. The assertion fails if
        // idleUntil returns false.
        assertTrue(AppHost.idleUntil { transactions.size() == 1 })
        // the project id as the screen holds it
        val transaction = transactions[0].asJsonObject
        assertEquals(screen.projectID, transaction["projectId"].asString)
        assertEquals("TICKET", transaction["type"].asString)
        assertEquals("jane.doe@mail.example", transaction["user_id"].asString)
        assertEquals("FirstName", server.find("analytics_users", "id", "ID0009")["first_name"].asString)
        // Matches the method and path prefix of a recorded request, so query parameters do not
        // affect the check.
        assertTrue(server.requests().any { it.startsWith("GET analytics/project-settings") })

        // Reads the saved events from preferences, which setUp cleared, so only events from this
        // launch appear.
        assertEquals(listOf("WatchingVIdeo"), EventsManagement.getSavedEventsListFromPreference().map { it.screenName })
        assertEquals("WATCHED", EventsManagement.getSavedEventsListFromPreference()[0].type)
        assertEquals("VIEWED", EventsManagement.getTEMPEventObjectFromPreference()!!.screenName)
    }
}
