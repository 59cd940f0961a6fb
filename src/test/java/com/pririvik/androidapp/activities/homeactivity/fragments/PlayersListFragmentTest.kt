/*
 * Drives the rankings tab of HomeActivity under Robolectric against a local server whose recorded
 * requests the tests inspect. openPlayersTab starts Home, waits until CountriesModel holds the
 * continent and country lists, switches the bottom navigation to the rankings item and waits for
 * the fragment's categories; when a saved category is given, it also waits for the player rows.
 * The small helpers read the adapter's backing list and reach view holders by scrolling each
 * position into view, so the tests can check row kinds, texts and colours. The tests then drive
 * category choice, refresh, paging, search and the country filter screen, whose result the filter
 * helper hands back to Home by hand.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.PlayersFilterActivity
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.viewholders.PlayersCategoriesViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.continentviewholders.ContinentNormalViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.countriesviewholder.FIlterCountryNormalViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.DoublePlayerSameCountryViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.DoublesPlayersDifferentCountryViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.FeaturedDoublesPlayerViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.FeaturedPlayerViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.LastUpdatedDateViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.NormalPlayerViewHolder
import com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders.SearchViewHolder
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.testing.AppHost
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.PreferenceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PlayersListFragmentTest {
    private lateinit var server: StandInServer
    /**
     * Both this and fragment are set by openPlayersTab, and every helper below reads them, so that
     * call must come first in a test.
     */
    private lateinit var home: HomeActivity
    private lateinit var fragment: PlayersListFragment

    @Before
    fun setUp() {
        server = AppHost.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Starts Home (the Latest tab loads countries and continents), then taps the players item. */
    private fun openPlayersTab(savedName: String? = null, savedCode: String? = null) {
        // The code is saved only together with a name, and it may be null; without a name, nothing
        // is saved and the tab opens on its category picker.
        if (savedName != null) {
            PreferenceUtils.saveUserPreferredPlayersCategoryLabel(savedName)
            PreferenceUtils.saveUserPreferredPlayersCategoryCode(savedCode)
        }
        home = Robolectric.buildActivity(HomeActivity::class.java, Intent()).setup().get()
        // The tab is opened only after both lists are in CountriesModel, since the filter tests
        // later match rows against continents and countries.
        assertTrue(AppHost.idleUntil(15) { CountriesModel.rawContinentList != null && CountriesModel.countryList != null })
        // The condition never holds, so this call only lets work that is still queued run out
        // before the tab switch.
        AppHost.idleUntil(1) { false }
        // Setting the selected item goes through the same selection path as a tap on the rankings
        // item.
        home.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.bottom_navigation_rankings
        assertTrue(AppHost.idleUntil(15) {
            // The fragment is looked up again on every poll because it does not exist until the
            // tab switch has been carried out.
            home.supportFragmentManager.fragments.filterIsInstance<PlayersListFragment>().firstOrNull()?.playersCategoryResponse != null
        })
        fragment = home.supportFragmentManager.fragments.filterIsInstance<PlayersListFragment>().first()
        // With no saved category, the picker is shown and no rows load, so there is nothing to
        // wait for.
        if (savedName != null) waitForRows()
    }

    private fun waitForRows() {
        // Both conditions are needed: rows can be present while a newer load is still running, and
        // the hidden progress view marks that the load has finished.
        assertTrue(AppHost.idleUntil(15) { rows().isNotEmpty() && fragment.apiResultProgress!!.visibility == View.GONE })
        AppHost.idleUntil(1) { false }
    }

    /**
     * Both null checks fail at once if the fragment has no view yet or the ID is not in its
     * layout.
     */
    private fun <T : View> view(id: Int): T = fragment.view!!.findViewById<T>(id)!!

    /**
     * This is the adapter's own list, so it reflects search and filter results as soon as the
     * adapter swaps them in.
     */
    private fun rows(): List<PlayersListData> = fragment.playersListAdapter!!.playersList!!

    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // RecyclerView creates holders only for rows that are laid out, so the position is
        // scrolled into view and the test waits until its holder is bound.
        list.scrollToPosition(position)
        AppHost.idleUntil(2) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun row(position: Int) = holder(view(R.id.rvPlayerList), position)

    /**
     * Row 0 is the last-updated date row and is skipped; a doubles row joins its two names, giving
     * "Ma Long/Lin Shidong", while a singles row is just one name.
     */
    private fun names() = rows().drop(1).map { row -> row.data!!.joinToString("/") { it.playerName!! } }

    private fun pickCategory(label: String) {
        val categories = view<RecyclerView>(R.id.rvPlayerCategories)
        // If no category has the label, indexOfFirst gives -1 and the holder lookup below fails.
        val index = fragment.playersCategoryResponse!!.indexOfFirst { it?.label == label }
        holder(categories, index).itemView.performClick()
        waitForRows()
    }

    @Test
    fun categoryPickerSavesTheTappedCategoryAndLoadsItsList() {
        openPlayersTab()
        // Categories are fetched with an empty JSON body as soon as the tab opens.
        assertTrue(server.requests().contains("POST players/categories {}"))
        val picker = view<View>(R.id.layoutCategories)
        assertEquals(View.VISIBLE, picker.visibility)
        val categories = view<RecyclerView>(R.id.rvPlayerCategories)
        // Position 1 in the server's category list is Women's Singles; position 0 is checked later
        // as the unticked one.
        val women = holder(categories, 1) as PlayersCategoriesViewHolder
        assertEquals("Women's Singles", women.tvFilterTitle.text.toString())
        assertEquals("WS", women.tvFilterCode.text.toString())

        pickCategory("Women's Singles")
        assertEquals(View.GONE, picker.visibility)
        assertEquals("Women's Singles", view<TextView>(R.id.tvPlayerCategoriesLabel).text.toString())
        // The picked label and code are written to preferences, which is what openPlayersTab reads
        // back in the other tests.
        assertEquals("Women's Singles", PreferenceUtils.getUserPreferredPlayersCategoryName(home))
        assertEquals("WS", PreferenceUtils.getUserPreferredPlayersCategoryCode(home))
        // The list request carries the picked code in the filter field of its body.
        assertTrue(server.requests().any { it.startsWith("POST players/list/200/1 ") && it.contains("\"filter\":\"WS\"") })
        assertEquals(listOf("Sun Yingsha", "Mima Ito", "Chen Mei", "Hina Sato"), names())

        // the label brings the picker back, with the saved category ticked
        view<TextView>(R.id.tvPlayerCategoriesLabel).performClick()
        assertEquals(View.VISIBLE, picker.visibility)
        AppHost.idleUntil(1) { false }
        assertEquals(View.VISIBLE, (holder(categories, 1) as PlayersCategoriesViewHolder).ivTick.visibility)
        assertEquals(View.GONE, (holder(categories, 0) as PlayersCategoriesViewHolder).ivTick.visibility)
    }

    @Test
    fun rankingsShowTheRowKindsRefreshPageAndOpenTheProfile() {
        openPlayersTab("Men's Singles", "MS")
        // The server's last-updated date is two days before today in UTC; the test parses it in
        // UTC and formats it as two-digit day, full month name and year, as the row shows it.
        val updated = LocalDate.now(ZoneOffset.UTC).minusDays(2)
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(updated.toString())
        assertEquals(SimpleDateFormat("dd MMMM yyyy", Locale.UK).format(date),
            (row(0) as LastUpdatedDateViewHolder).tvLastUpdatedDate.text.toString())
        val first = row(1) as FeaturedPlayerViewHolder
        assertEquals("Lin Shidong", first.tvFirstName.text.toString())
        assertEquals("1", first.tvPlayerRank.text.toString())
        assertEquals("9800", first.tvTotalPoints.text.toString())
        assertEquals("CHN", first.tvCountryName.text.toString())
        // Rows 1 to 5 are the featured players, and row 6 is the first normal row.
        assertTrue(row(5) is FeaturedPlayerViewHolder)
        val sixth = row(6) as NormalPlayerViewHolder
        assertEquals("Jang Woojin", sixth.tvFirstName.text.toString())

        // rank movement: a negative difference is a rise (green), a positive one a fall (red), none hides it
        val green = ContextCompat.getColor(home, R.color.Green_Color_Win)
        val red = ContextCompat.getColor(home, R.color.Red_Color_Lose)
        assertEquals("1", first.tvPlayerRankingNumber.text.toString())
        assertEquals(green, first.tvPlayerRankingNumber.currentTextColor)
        // Zero movement makes the number INVISIBLE rather than GONE, so the row keeps its layout.
        assertEquals(View.INVISIBLE, (row(2) as FeaturedPlayerViewHolder).tvPlayerRankingNumber.visibility)
        val third = row(3) as FeaturedPlayerViewHolder
        assertEquals(red, third.tvPlayerRankingNumber.currentTextColor)
        assertEquals("3", sixth.tvPlayerRankingNumber.text.toString())
        assertEquals(green, sixth.tvPlayerRankingNumber.currentTextColor)

        // The extras come from the tapped row and from the saved category (MS with category SEN),
        // and IS_DOUBLE_TYPE is false for a singles row.
        row(2).itemView.performClick()
        val profile = shadowOf(home).nextStartedActivity
        assertEquals(PlayerProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1001", profile.getStringExtra("PLAYER_ID"))
        assertEquals("MS", profile.getStringExtra("SUB_EVENT_CODE"))
        assertEquals("SEN", profile.getStringExtra("CATEGORY_CODE"))
        assertFalse(profile.getBooleanExtra("IS_DOUBLE_TYPE", true))
        // Besides the ID, the whole row is passed serialised in a bundle.
        assertEquals("1001", (profile.getBundleExtra("bundle")!!.getSerializable("bundleData") as PlayersListData).id)

        val swipe = view<SwipeRefreshLayout>(R.id.playersListSwipeRefreshLayout)
        // Setting isRefreshing does not call the listener, so the test sets the spinner as a pull
        // would and calls the private listener by reflection; the wait below then shows that the
        // fragment turned the spinner off itself.
        swipe.isRefreshing = true
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(swipe, "mListener").onRefresh()
        assertTrue(AppHost.idleUntil(10) { !swipe.isRefreshing })
        // There are two first-page requests: the one made on opening and the one made by the
        // refresh.
        assertEquals(2, server.requests().count { it.startsWith("POST players/list/200/1 ") })
        // The count taken before scrolling lets the wait below detect a new second-page request,
        // however many came earlier.
        val pages = server.requests().count { it.startsWith("POST players/list/200/2 ") }
        view<RecyclerView>(R.id.rvPlayerList).scrollToPosition(rows().size - 1)
        assertTrue(AppHost.idleUntil(10) { server.requests().count { it.startsWith("POST players/list/200/2 ") } > pages })
        assertTrue(AppHost.idleUntil(10) { !fragment.isLoading })
        // Thirteen rows is the date row plus the twelve players seen elsewhere, so neither the
        // refresh nor the extra page left duplicate rows.
        assertEquals(13, rows().size)
    }

    @Test
    fun doublesRowsShowBothPlayersAndOpenADoublesProfile() {
        openPlayersTab("Men's Doubles", "MD")
        val featured = row(1) as FeaturedDoublesPlayerViewHolder
        // A featured doubles row shows both names joined by "/" and the pair's shared points.
        assertEquals("Ma Long/Lin Shidong", featured.tvFirstName.text.toString())
        assertEquals("5200", featured.tvTotalPoints.text.toString())
        // Pairs from the same country and pairs from different countries get different holder
        // types, and each kind shows its second player in its own view.
        val sameCountry = row(6) as DoublePlayerSameCountryViewHolder
        assertEquals("Rafael Costa", sameCountry.tvFirstName.text.toString())
        assertEquals("Diego Lima", sameCountry.tvSecondPlayerName.text.toString())
        val otherCountries = row(7) as DoublesPlayersDifferentCountryViewHolder
        assertEquals("Kenji Mori", otherCountries.tvFirstName.text.toString())
        assertEquals("Erik Lund", otherCountries.tvSecondPlayerFirstName.text.toString())
        otherCountries.itemView.performClick()
        val profile = shadowOf(home).nextStartedActivity
        // The doubles player ID joins both players' IDs with "_", and IS_DOUBLE_TYPE is true.
        assertEquals("1017_1018", profile.getStringExtra("PLAYER_ID"))
        assertTrue(profile.getBooleanExtra("IS_DOUBLE_TYPE", false))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp")
    fun aLongFeaturedPairShowsBothNamesWhole() {
        // The data is edited before the tab opens, so the first featured pair loads with a longer
        // first name.
        server.collection("rankings").map { it.asJsonObject }.first { it.get("id").asString == "1001_1007" }
            .getAsJsonArray("data")[0].asJsonObject.addProperty("playerName", "Oren Vasquel")
        openPlayersTab("Men's Doubles", "MD")
        val name = (row(1) as FeaturedDoublesPlayerViewHolder).tvFirstName
        assertEquals("Oren Vasquel/Lin Shidong", name.text.toString())
        // every character within the lines the view shows, each line ending at a space or the slash
        val lines = name.layout
        // If the last line ends at the text's length, no characters were cut off or ellipsised.
        assertTrue("${lines.lineCount} lines", lines.lineCount <= name.maxLines)
        assertEquals(name.text.length, lines.getLineEnd(lines.lineCount - 1))
        (0 until lines.lineCount - 1).forEach { assertTrue(name.text[lines.getLineEnd(it) - 1] in " /") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp-h640dp")
    fun searchBoxShowsLightTextAndHintOnItsDarkBox() {
        openPlayersTab("Men's Singles", "MS")
        val search = view<SearchView>(R.id.searchView)
        val box = search.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        search.setQuery("Lin", false)
        val dark = ContextCompat.getColor(home, R.color.light_black)
        // Both the typed text and the hint must reach a contrast ratio of at least 4.5:1 against
        // the dark box colour.
        assertTrue(ColorUtils.calculateContrast(box.currentTextColor, dark) >= 4.5)
        assertTrue(ColorUtils.calculateContrast(box.currentHintTextColor, dark) >= 4.5)
    }

    @Test
    fun searchShowsTheMatchesAndClearingRestoresTheListAndPaging() {
        openPlayersTab("Men's Singles", "MS")
        val search = view<SearchView>(R.id.searchView)
        // Submitting the query, with the second argument set to true, sends the search request;
        // typing alone does not.
        search.setQuery("ma", true)
        // Search results are marked with isSearchSingleItem, and that flag is what tells them
        // apart from the ranking rows.
        assertTrue(AppHost.idleUntil(10) { rows().firstOrNull()?.isSearchSingleItem == true })
        // The search body carries the category and sub-event of the saved choice along with the
        // typed text.
        assertTrue(server.requests().contains("POST players/search {\"category\":\"SEN\",\"text\":\"ma\",\"subEvent\":\"MS\"}"))
        assertEquals(listOf("Ma Long", "Lucas Martin"), rows().map { it.data!![0].playerName })
        val hit = row(0) as SearchViewHolder
        assertEquals("Ma Long", hit.tvFirstName.text.toString())
        // Index 0 of compoundDrawables is the left drawable, which search rows set on the category
        // view.
        assertNotNull(hit.tvCategory.compoundDrawables[0])

        // An empty query, not submitted, brings back the ranking list; the wait is not asserted,
        // and the lines after it check the restored first row and that paging still works.
        search.setQuery("", false)
        AppHost.idleUntil(2) { rows().size == 10 }
        assertEquals("Lin Shidong", names()[0])
        val pages = server.requests().count { it.startsWith("POST players/list/200/2 ") }
        view<RecyclerView>(R.id.rvPlayerList).scrollToPosition(rows().size - 1)
        assertTrue(AppHost.idleUntil(10) { server.requests().count { it.startsWith("POST players/list/200/2 ") } > pages })
    }

    /** Opens the filter from the tab, ticks the continents and countries, and hands its result back. */
    private fun filter(vararg ticks: String, save: Boolean = true): PlayersFilterActivity {
        view<TextView>(R.id.tvFilter).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(PlayersFilterActivity::class.java, started.intent).setup().get()
        assertTrue(AppHost.idleUntil(5) { screen.countriesAdapter != null })
        AppHost.idleUntil(1) { false }
        for (name in ticks) {
            val box = filterBox(screen, name)
            // The click happens while the box reports itself pressed, as it would under a finger.
            box.isPressed = true
            box.performClick()
            box.isPressed = false
        }
        // Save or Cancel sets the screen's result, and receiveResult then hands that result to
        // Home under the request that started the screen.
        screen.findViewById<View>(if (save) R.id.tvSave else R.id.tvCancel)!!.performClick()
        shadowOf(home).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        AppHost.idleUntil(1) { false }
        // The screen is returned so callers can inspect its ticks and result code.
        return screen
    }

    private fun filterBox(screen: PlayersFilterActivity, name: String): android.widget.CheckBox {
        // Header rows are skipped; continent names are compared after trimming and country names
        // as they are; -1 makes the holder lookup fail.
        val index = screen.countriesAdapter!!.countries!!.indexOfFirst {
            !it.isHeaderType && (if (it.isContinentItem) it.continentName!!.trim() else it.countryName) == name
        }
        // A continent row and a country row hold their checkbox in different holder types.
        return when (val h = holder(screen.findViewById(R.id.rvCountries)!!, index)) {
            is ContinentNormalViewHolder -> h.cbCountry
            else -> (h as FIlterCountryNormalViewHolder).cbCountry
        }
    }

    @Test
    fun filterNarrowsToTheChosenCountriesAndSearchKeepsToThem() {
        openPlayersTab("Men's Singles", "MS")
        val banner = view<View>(R.id.layoutFilteredResults)
        filter("Asia", "Sweden")
        // Ticking Asia adds every Asian player, and Sweden adds the Swedish players, all kept in
        // ranking order.
        assertEquals(listOf("Lin Shidong", "Ma Long", "Tomokazu Harimoto", "Truls Moregard", "Jang Woojin", "Kenji Mori", "Erik Lund"), names())
        // rows 1 to 5 of the narrowed list are the featured ones: Jang Woojin (6th overall) among them
        assertTrue(row(5) is FeaturedPlayerViewHolder)
        // The banner shows that a filter is active and lists what was ticked.
        assertEquals(View.VISIBLE, banner.visibility)
        val shownCountries = view<TextView>(R.id.tvFilteredCountries).text.toString()
        assertTrue(shownCountries, shownCountries.contains("Asia") && shownCountries.contains("Sweden"))

        // "ma" also finds Lucas Martin (FRA), who is not in the filter
        view<SearchView>(R.id.searchView).setQuery("ma", true)
        assertTrue(AppHost.idleUntil(10) { rows().firstOrNull()?.isSearchSingleItem == true })
        // The search stays inside the filter, so only the Asian match remains out of the two that
        // the unfiltered search found.
        assertEquals(listOf("Ma Long"), rows().map { it.data!![0].playerName })
        view<SearchView>(R.id.searchView).setQuery("", false)
        // Clearing the query brings back the seven filtered players, not the full list.
        assertEquals(7, names().size)

        // the screen comes back with the ticks; cancel clears the filter
        val screen = filter(save = false)
        assertTrue(filterBox(screen, "Asia").isChecked)
        assertTrue(filterBox(screen, "Sweden").isChecked)
        // Cancel answers with result code 1003, and Home responds by clearing the filter: the list
        // has twelve players again, the banner is hidden and row 6 is a normal row again.
        assertEquals(1003, shadowOf(screen).resultCode)
        assertEquals(12, names().size)
        assertEquals(View.GONE, banner.visibility)
        assertTrue(row(6) is NormalPlayerViewHolder)

        filter("Europe")
        assertEquals(listOf("Truls Moregard", "Dang Qiu", "Lucas Martin", "Paul Girard", "Erik Lund"), names())
        // Remove Filters clears the filter from the tab itself, without going through the filter
        // screen.
        view<View>(R.id.tvRemoveFilters).performClick()
        AppHost.idleUntil(1) { false }
        assertEquals(12, names().size)
        assertEquals(View.GONE, banner.visibility)
    }
}
