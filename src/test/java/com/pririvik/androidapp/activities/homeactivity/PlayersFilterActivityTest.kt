/*
 * Checks the players filter screen against the server's country and continent data. The view
 * model's two fetches are awaited before the activity is built, and the checks wait again for the
 * screen's countriesAdapter. The test then reads the adapter rows to check their grouping, taps a
 * letter in the index list to move the country list, and types into the search view to check that
 * the list narrows and the index hides.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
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
class PlayersFilterActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Each test gets its own server, which tearDown stops.
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun indexLetterScrollsToItsFirstCountryAndSearchNarrowsTheList() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = HomeViewModel(app)
        viewModel.callAzureCountryListService()
        viewModel.callAzureContinentListService()
        // Waits up to 10 for both fetches to be recorded by the server.
        assertTrue(AppHost.idleUntil(10) { server.requests().containsAll(listOf("GET countries", "GET continents")) })
        // The condition is never true, so the call only spends its span and lets the responses be
        // handled before the screen is built.
        AppHost.idleUntil(1) { false }
        val screen = Robolectric.buildActivity(PlayersFilterActivity::class.java,
            Intent(app, PlayersFilterActivity::class.java)).setup().get()
        assertTrue(AppHost.idleUntil(5) { screen.countriesAdapter != null })
        AppHost.idleUntil(1) { false }

        // the continents first, then the countries by name under their letters
        val rows = screen.countriesAdapter!!.countries!!
        assertEquals("Continents", rows[0].headerText)
        var letter = ""
        // Skips row 0, the Continents header, and the continent rows after it. From then on each
        // header sets the current letter and each country must begin with it: after header "S",
        // "Sweden" passes because substring(0, 1) is "S".
        for (row in rows.drop(1).dropWhile { it.isContinentItem }) {
            if (row.isHeaderType) letter = row.headerText else assertEquals(letter, row.countryName.substring(0, 1))
        }

        val countries = screen.findViewById<RecyclerView>(R.id.rvCountries)!!
        val layoutManager = countries.layoutManager as LinearLayoutManager
        val singapore = rows.indexOfFirst { it.countryName == "Singapore" }
        // Singapore must start off screen, or the check after the tap could pass without anything
        // moving.
        assertTrue(layoutManager.findLastVisibleItemPosition() < singapore)
        val index = screen.findViewById<RecyclerView>(R.id.indexTable)!!
        // 'S' - 'A' is the Int 18, the index position the test expects for S.
        index.scrollToPosition('S' - 'A')
        AppHost.idleUntil(2) { index.findViewHolderForAdapterPosition('S' - 'A') != null }
        index.findViewHolderForAdapterPosition('S' - 'A')!!.itemView.performClick()
        AppHost.idleUntil(1) { false }
        assertTrue(singapore in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition())

        // No wait follows, so the test relies on the filtered list being in place when setQuery
        // returns.
        screen.searchView!!.setQuery("swe", false)
        assertEquals(listOf("Sweden"), screen.countriesAdapter!!.countries!!.map { it.countryName })
        assertEquals(View.GONE, index.visibility)
        screen.searchView!!.setQuery("", false)
        assertEquals(View.VISIBLE, index.visibility)
    }
}
