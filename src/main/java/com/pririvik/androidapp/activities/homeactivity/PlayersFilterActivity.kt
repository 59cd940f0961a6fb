/*
 * Shows a searchable, checkable list of continents and countries for filtering players, with an
 * A–Z side index for jumping through it. onCreate builds the continent rows on the main thread. A
 * background coroutine then copies the country list from CountriesModel, sorts it, inserts letter
 * headers and prepends the continent rows. Only after that does it create countriesAdapter on the
 * main thread. countriesDataList is the one list shared by the adapter, the search filter and the
 * index navigation, and the search and index handlers leave it alone until countriesAdapter
 * exists, so they never read it while it is still being built. Save and cancel hand this activity
 * to separate click listener classes.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.adapters.FilterCountriesAdapter
import com.pririvik.androidapp.activities.homeactivity.adapters.IndexAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.CountryHeaderModel
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.homeactivity.listeners.OnFilterContinentSelected
import com.pririvik.androidapp.activities.homeactivity.listeners.OnFilterCountrySelected
import com.pririvik.androidapp.activities.homeactivity.listeners.OnIndexTapped
import com.pririvik.androidapp.activities.homeactivity.models.FilterSelectedItemsModel
import com.pririvik.androidapp.activities.homeactivity.models.IndexModel
import com.pririvik.androidapp.utils.CountriesModel
import app.async.FilterApplyListener
import app.async.PlayersFilterCloseListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class PlayersFilterActivity : AppCompatActivity(), OnFilterContinentSelected,
    OnFilterCountrySelected, SearchView.OnQueryTextListener, OnIndexTapped {

    var countriesList: RecyclerView? = null
    var searchView: SearchView? = null
    var saveButton: TextView? = null
    var cancelButton: TextView? = null

    var selectedContinentItems: HashMap<String, FilterSelectedItemsModel>? = null
    var selectedCountryItems: HashMap<String, FilterSelectedItemsModel>? = null

    var countryCodes: java.util.ArrayList<String?>? = null
    var continentItems: java.util.ArrayList<CountriesDTO>? = null
    var pendingCountries: java.util.ArrayList<CountriesDTO>? = null
    /**
     * Selection passed in by the launching intent; it stays null when the extra is absent and is
     * handed to the adapter so earlier choices can be marked.
     */
    var filteredCountries: HashMap<String, FilterSelectedItemsModel>? = null

    internal var countriesAdapter: FilterCountriesAdapter? = null
    var countriesDataList: java.util.ArrayList<CountriesDTO>? = null
    /**
     * Filled once in onCreate with one entry per letter; onIndexTapped looks entries up by the
     * tapped position.
     */
    var indexDataList: java.util.ArrayList<IndexModel> = java.util.ArrayList()
    var indexList: RecyclerView? = null
    var indexAdapter: IndexAdapter? = null

    /**
     * Finishes and swaps the default exit animation for the slide_in_left/slide_out_right pair;
     * overridePendingTransition has to follow finish to apply to this exit.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    var selectedItems: java.util.HashMap<String, FilterSelectedItemsModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_filter)

        countriesList = findViewById(R.id.rvCountries)
        searchView = findViewById(R.id.searchView)
        saveButton = findViewById(R.id.tvSave)
        cancelButton = findViewById(R.id.tvCancel)
        searchView?.setOnQueryTextListener(this)
        searchView?.isFocusable = false
        indexList = findViewById(R.id.indexTable)
        indexList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val intent = intent
        // Only a non-null extra replaces filteredCountries; the value is read back as a serialized
        // HashMap.
        if (intent.getSerializableExtra("filteredCountriesCodesFromActivity") != null) {
            filteredCountries =
                intent.getSerializableExtra("filteredCountriesCodesFromActivity") as HashMap<String, FilterSelectedItemsModel>?
        }

        // Focusing the search box hides the side index; it comes back only when onQueryTextChange
        // sees an empty query.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                indexList?.visibility = View.GONE
            }
        }
        // Save returns the ticked countries and continents with result 1002, cancel clears the
        // filter with result 1003, as the players list expects.
        saveButton?.setOnClickListener(FilterApplyListener(this))
        cancelButton?.setOnClickListener(PlayersFilterCloseListener(this))

        // The continent section starts with a "Continents" header at index 0, followed by one row
        // per continent in CountriesModel order.
        continentItems = java.util.ArrayList()
        val header = CountriesDTO()
        header.isHeaderType = true
        header.headerText = "Continents"
        continentItems?.add(0, header)
        if (CountriesModel.continentList != null) {
            for (i in CountriesModel.continentList!!.indices) {
                val continentItem = CountriesDTO()
                val continentId = CountriesModel.continentList!![i].continentId
                val continentCode = CountriesModel.continentList!![i].continentCode
                val continentName = CountriesModel.continentList!![i].continentName

                // Codes are compared case-insensitively; the latin america and north america
                // entries never become rows, so only the other continents are listed.
                if (continentCode.equals("latin america", true) || continentCode.equals(
                        "north america",
                        true
                    )
                ) {
                    var latInAm = 0
                    var norInAm = 0
                    if (continentCode.equals("latin america", true)) {
                        latInAm = CountriesModel.continentList!!.get(i)?.continentId!!.toInt()
                    }
                    if (continentCode.equals("north america", true)) {
                        norInAm = CountriesModel.continentList!!.get(i)?.continentId!!.toInt()
                    }
                } else {
                    continentItem.isContinentItem = true
                    continentItem.continentId = continentId.toString()
                    continentItem.continentCode = continentCode.toString()
                    // The display name is built from the code word by word, with a capital first
                    // letter and a space after each word, so "south asia" becomes "South Asia "
                    // with a trailing space.
                    val wordarray = continentCode!!.split(" ").toTypedArray()
                    val str1 = StringBuffer()
                    for (j in wordarray.indices) {
                        val capital = wordarray[j].capitalize()
                        str1.append("$capital ")
                    }
                    continentItem.continentName = str1.toString()
                    continentItems?.add(continentItem)
                }
            }
        }

        // The order matters because updateDataSetAndAddHeader computes header positions over
        // countries only, so the continent rows must be added at index 0 afterwards or the letter
        // headers would land in the wrong places.
        CoroutineScope(Dispatchers.Default).launch {
            // Copying keeps the sorting and header insertion from changing
            // CountriesModel.countryDataList itself.
            countriesDataList = java.util.ArrayList(CountriesModel.countryDataList ?: java.util.ArrayList())
            updateDataSetAndAddHeader()
            continentItems?.let { countriesDataList?.addAll(0, it) }
            // Adapter work must run on Main; once the adapter exists, any query already in the
            // search box is reapplied so the list matches it.
            withContext(Dispatchers.Main) {
                fillCountriesAdapter()
                searchView?.query?.let { if (it.isNotEmpty()) onQueryTextChange(it.toString()) }
            }
        }

        // Letters A to Z for the side index
        var k = 'A'
        var i = 1
        while (i < 27) {
            val model = IndexModel()
            model.alpha = k.toString()
            indexDataList.add(model)
            i++
            k++
        }
        indexAdapter = IndexAdapter(this, indexDataList)
        indexList?.adapter = indexAdapter

        setStatusBarColor()

    }

    /**
     * Builds a new adapter on each call, passing this activity for both constructor arguments,
     * marks the preselected items, then attaches it; countriesDataList must already be set, which
     * onCreate's coroutine ensures before calling it.
     */
    internal fun fillCountriesAdapter() {
        val adapter = FilterCountriesAdapter(this, this)
        countriesAdapter = adapter
        adapter.setData(countriesDataList!!)
        countriesAdapter?.checkAlreadySelectedItems(filteredCountries)
        val layoutManager = LinearLayoutManager(this)
        countriesList?.layoutManager = layoutManager
        countriesList?.adapter = countriesAdapter
    }

    // Sorts the countries and inserts a header row before each new first letter
    internal fun updateDataSetAndAddHeader() {
        val headers = java.util.ArrayList<CountryHeaderModel>()
        // sort() uses CountriesDTO's own ordering, which must group names by first letter, or the
        // pass below would add a repeated header each time the letter changes back.
        countriesDataList?.sort()
        var previousCharacter = ""
        for (i in 0 until countriesDataList!!.size) {
            // First letters are compared case-sensitively, and a null countryName gives the text
            // "null", so such rows get a header with that text.
            val firstCharacter = countriesDataList?.get(i)?.countryName?.substring(0, 1).toString()
            if (previousCharacter.isEmpty() || previousCharacter != firstCharacter) {
                previousCharacter = countriesDataList?.get(i)?.countryName?.substring(0, 1).toString()
                val headerModel = CountryHeaderModel()
                headerModel.headerCharacter = previousCharacter
                // index is the row's position before any header has been inserted.
                headerModel.index = i
                headers.add(headerModel)
            }
        }
        // Each header already inserted shifts later rows by one, hence index + i: with Albania,
        // Algeria, Belgium the headers A at 0 and B at 2 go to positions 0 and 3, giving A,
        // Albania, Algeria, B, Belgium.
        for (i in 0 until headers.size) {
            val headerItem = CountriesDTO()
            headerItem.isHeaderType = true
            headerItem.headerText = headers[i].headerCharacter
            countriesDataList?.add(headers[i].index + i, headerItem)
        }
    }

    /**
     * position is the tapped row of the side index, which maps one-to-one onto indexDataList.
     */
    override fun onIndexTapped(position: Int) {
        onIndexItemTapped(indexDataList[position].alpha, position)
    }

    /**
     * Scrolls to the first country whose name starts with the letter, case-sensitively; if none
     * matches, the list stays where it is, and nothing happens while the adapter is still being
     * built.
     */
    fun onIndexItemTapped(alpha: String, ind: Int) {
        if (countriesAdapter == null) return
        val  count: Int = countriesDataList!!.size
        // The search begins at position 7, so rows before it are never matched.
        val i = navigate(alpha, 7, count - 1)
        if (i != -1)
            countriesList?.scrollToPosition(i)
    }

    /**
     * Linear scan over from..to inclusive that skips header rows and returns the first position
     * whose countryName starts with str, or -1; positions past the list end are passed over rather
     * than read.
     */
    private fun navigate(str: String, from: Int, to: Int): Int {
        for (i in from..to) {
            if (countriesDataList != null) {
                if (countriesDataList!!.size > i
                    && !countriesDataList!![i].isHeaderType) {
                    val countryName =
                        countriesDataList!![i].countryName
                    if (countryName!!.startsWith(str)) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /**
     * Collects every continentId in rawContinentList whose code equals value exactly. It then puts
     * each country from CountriesModel.countryDataList that has one of those ids into
     * selectedCountryItems under its country code, all with the same model.
     */
    fun selectCountriesByContinent(value: String?, model: FilterSelectedItemsModel?) {
        val continentsId = HashMap<String?, String?>()

        for (c in CountriesModel.rawContinentList!!.indices) {
            if (CountriesModel.rawContinentList!![c]!!.continentCode == value) {
                continentsId[CountriesModel.rawContinentList!![c]!!.continentId.toString()] =
                    CountriesModel.rawContinentList!![c]!!.continentCode
            }
        }

        val countryDataList = CountriesModel.countryDataList
        if (countryDataList != null) {
            for (x in countryDataList.indices) {
                if (continentsId.containsKey(countryDataList[x].continentId)) {
                    // A country code already present is overwritten; while selectedCountryItems is
                    // null, the ?. call stores nothing.
                    selectedCountryItems?.set(countryDataList[x].countryCode!!, model!!)
                    Log.d("COUNTRY_IN_CONT", countryDataList[x]?.countryCode!!)
                }
            }
        }
    }

    override fun onContinentSelected(position: Int) {

    }

    override fun onCountrySelected(position: Int) {

    }

    /**
     * Returning true tells SearchView the submit was handled, so its default submit action does
     * not run; filtering already happens on each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    /**
     * Filters on every text change; the loop only reads countriesDataList and builds
     * filteredValues afresh each time.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val filteredValues = java.util.ArrayList<CountriesDTO>()
        // Matching is a lowercase substring test under the default locale.
        val charText = newText?.lowercase(Locale.getDefault())

        // The side index is shown for an empty query and hidden otherwise; this runs even before
        // the adapter exists.
        if (charText?.length == 0) {
            indexList?.visibility = View.VISIBLE
        } else {
            indexList?.visibility = View.GONE
        }
        if (countriesAdapter == null) return true
        // Each row is added at most once, because the checks run in order and the first match
        // wins: name, continent name, header text, country code, continent code. A header row
        // stays only if its own text contains the query, so typing "b" keeps the "B" header, and
        // an empty query keeps every row with at least one of these fields set.
        for (i in countriesDataList!!.indices) {
            if (countriesDataList?.get(i)?.countryName?.lowercase(Locale.getDefault())
                    ?.contains(charText!!) == true
            ) {
                filteredValues.add(countriesDataList!![i])
            } else if (countriesDataList?.get(i)?.continentName?.lowercase(Locale.getDefault())
                    ?.contains(charText!!) == true
            ) {
                filteredValues.add(countriesDataList!![i])
            } else if (countriesDataList?.get(i)?.headerText?.lowercase(Locale.getDefault())
                    ?.contains(charText!!) == true
            ) {
                filteredValues.add(countriesDataList!![i])
            } else if (countriesDataList?.get(i)?.countryCode?.lowercase(Locale.getDefault())
                    ?.contains(charText!!) == true
            ) {
                filteredValues.add(countriesDataList!![i])
            }else{
                if (countriesDataList?.get(i)?.continentCode?.lowercase(Locale.getDefault())
                        ?.contains(charText!!) == true
                ) {
                    filteredValues.add(countriesDataList!![i])
                }
            }
        }
        // Hands the adapter the new list built above; this method never removes rows from
        // countriesDataList.
        countriesAdapter?.updateList(filteredValues)
        return true
    }

    fun setStatusBarColor() {
        val window: Window = this.getWindow()
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window to draw the status and
        // navigation bar colours set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = this.getResources().getColor(R.color.colorPrimary)
        window.navigationBarColor = this.getResources().getColor(R.color.colorPrimary)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
