/*
 * Robolectric test of the CountriesActivity picker. The country list is first loaded through
 * HomeViewModel from the local server; the activity then shows it under letter headers, with
 * names, phone codes and flag URLs. The pick helper types a search, clicks the first row and
 * returns the activity, whose result holds the picked country's index in CountriesModel. The
 * result code comes from COUNTRIES_RESULT_CODE when that extra is given. For the SPINNER_TYPE
 * start it is RESULT_OK, with a SECOND_NATIONALITY flag set.
 */
package com.pririvik.androidapp.activities.countriesactivity

import android.app.Activity
import android.content.Intent
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.CountriesModel
import org.junit.After
import org.junit.Assert.assertEquals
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
class CountriesActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun pick(intent: Intent, search: String): CountriesActivity {
        val screen = Robolectric.buildActivity(CountriesActivity::class.java, intent).setup().get()
        screen.findViewById<SearchView>(R.id.searchView)!!.setQuery(search, false)
        val list = screen.findViewById<RecyclerView>(R.id.rvCountries)!!
        // Waits up to the given limit for the filtered list to lay out its first row; if none
        // appears, the !! below fails the test.
        AppHost.idleUntil(2) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return screen
    }

    @Test
    fun pickerShowsLettersAndFlagsSearchesByNameAndReturnsThePickedCountry() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = HomeViewModel(app)
        var loaded = false
        // observeForever needs no lifecycle owner; loaded turns true when the feed reports true.
        viewModel.observeCountriesFeed().observeForever { loaded = it == true }
        viewModel.callAzureCountryListService()
        // The list is loaded before the activity is built, so it is already in place when the
        // activity shows it.
        assertTrue(AppHost.idleUntil(10) { loaded })

        // as the phone-code picker of the sign-up starts it
        val intent = Intent(app, CountriesActivity::class.java).putExtra("COUNTRIES_RESULT_CODE", 1001)
        val screen = Robolectric.buildActivity(CountriesActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvCountries)!!
        // The rows include headers as well as countries, so adapter positions do not match country
        // positions.
        val rows = (list.adapter as CountriesRecyclerAdapter).items!!
        assertTrue(rows[0].isHeaderType)
        var letter = ""
        for (row in rows) {
            // Each country name must start with the letter of the header above it.
            if (row.isHeaderType) letter = row.headerText else assertEquals(letter, row.countryName.substring(0, 1))
        }
        // one header per letter, A to Z
        val headers = rows.filter { it.isHeaderType }.map { it.headerText }
        // The headers equal their own distinct, sorted copy only if they are in order with none
        // repeated.
        assertEquals(headers.distinct().sorted(), headers)
        AppHost.idleUntil(2) { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the first country, because position 0 is a header.
        val first = list.findViewHolderForAdapterPosition(1) as CountriesRecyclerAdapter.CountryViewHolder
        assertEquals(rows[1].countryName, first.label.text.toString())
        assertEquals(rows[1].telCode, first.phoneExtension.text.toString())
        // Flag URLs are built on the server's host, so during tests they point at the local
        // server.
        assertTrue(rows[1].completeFlagURL.startsWith(server.host() + "/api/services/v1/flags/"))

        val germany = pick(intent, "germ")
        // The result code repeats the COUNTRIES_RESULT_CODE extra, 1001.
        assertEquals(1001, shadowOf(germany).resultCode)
        // The returned position is the index into CountriesModel, checked against the lookup by
        // country code, not the adapter position, which counts headers.
        assertEquals(CountriesModel.getCountryIndexFromCountryCode("GER"),
            shadowOf(germany).resultIntent.getIntExtra("COUNTRY_SELECTED_POSITION", -1))
        assertTrue(germany.isFinishing)

        // as the sign-up's second-nationality field starts it, without a result code
        val second = pick(Intent(app, CountriesActivity::class.java).putExtra("SPINNER_TYPE", "SECOND_NATIONALITY"), "swe")
        assertEquals(Activity.RESULT_OK, shadowOf(second).resultCode)
        assertEquals(CountriesModel.getCountryIndexFromCountryCode("SWE"),
            shadowOf(second).resultIntent.getIntExtra("COUNTRY_SELECTED_POSITION", -1))
        assertTrue(shadowOf(second).resultIntent.getBooleanExtra("SECOND_NATIONALITY", false))
    }
}
