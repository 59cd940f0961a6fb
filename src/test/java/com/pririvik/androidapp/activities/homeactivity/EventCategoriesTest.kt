/*
 * Calls HomeViewModel.callEventsCategoriesService directly and collects each value its
 * event-categories LiveData posts, checking the request body and the parsed lists for the main and
 * the qualifying draw. observeForever needs no lifecycle owner, so every post is captured in
 * order, one per call.
 */
package com.pririvik.androidapp.activities.homeactivity

import com.pririvik.androidapp.activities.homeactivity.models.PlayersCategoriesCustomModel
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

/** The draw categories of an event, as the draws screen asks the home view model for them. */
@RunWith(RobolectricTestRunner::class)
class EventCategoriesTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun categoriesOfTheMainAndTheQualifyingDrawReachTheObserver() {
        val viewModel = HomeViewModel(RuntimeEnvironment.getApplication())
        val posted = ArrayList<PlayersCategoriesCustomModel?>()
        // Registered before any call so that no posted value is missed.
        viewModel.observeEventCategoriesFeed().observeForever { posted.add(it) }

        // The boolean becomes isQualifier in the JSON body; the main draw is asked for first.
        viewModel.callEventsCategoriesService("2629", false, "DOC2629")
        // Waits for exactly one posted value; the second call below then waits for a second.
        assertTrue(AppHost.idleUntil(10) { posted.size == 1 })
        assertTrue(server.requests().contains(
            "POST events/categories {\"eventId\":\"2629\",\"isQualifier\":false,\"documentCode\":\"DOC2629\"}"))
        assertTrue(posted[0]!!.isSuccess)
        // The main draw's category codes, in the order the server lists them.
        assertEquals(listOf("MS", "WS", "MD"), posted[0]!!.eventsCategoriesList.map { it.code })

        viewModel.callEventsCategoriesService("2629", true, "DOC2629")
        assertTrue(AppHost.idleUntil(10) { posted.size == 2 })
        assertEquals(listOf("Men's Singles Qualifying", "Women's Singles Qualifying"),
            posted[1]!!.eventsCategoriesList.map { it.label })
    }
}
