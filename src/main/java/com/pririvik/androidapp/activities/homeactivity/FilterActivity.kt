/*
 * Lets the user pick continents and countries as a filter and returns the choice to the calling
 * activity. On create it reads any earlier selection from the intent. It builds a continent list
 * and a country list on background coroutines, joins them into one list with header rows, and
 * hands that list to FilterCountriesAdapter on the main thread. Typing in the search view narrows
 * the shown list, and losing focus restores it. Save reads the adapter's selected map, expands
 * each chosen continent into its countries, and returns the results with code 1002; cancel returns
 * 1003 with no data.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.adapters.FilterCountriesAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.countries.CountriesDTO
import com.pririvik.androidapp.activities.homeactivity.listeners.OnFilterContinentSelected
import com.pririvik.androidapp.activities.homeactivity.listeners.OnFilterCountrySelected
import com.pririvik.androidapp.activities.homeactivity.models.FilterSelectedItemsModel
import com.pririvik.androidapp.utils.CountriesModel
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own selection and search listener. Both selection callbacks are empty, so all
 * selection state is read from the adapter when the user saves.
 */
class FilterActivity : AppCompatActivity(), OnFilterContinentSelected, OnFilterCountrySelected, SearchView.OnQueryTextListener {

    private var rvCountries: RecyclerView? = null
    private var searchView: SearchView? = null

    private var tvSave: TextView? = null
    private var tvCancel: TextView? = null

    /**
     * Final row list for the adapter: the Continents header and continent rows come first, then
     * per-letter headers and country rows. Search builds filtered copies and never changes this
     * list.
     */
    var countriesDataList: ArrayList<CountriesDTO>? = null
    var continentDataList: ArrayList<CountriesDTO>? = null

    private var filterCountriesAdapter: FilterCountriesAdapter? = null

    private var continentJob: Job? = null

    /**
     * Filled on save with the names of every selected continent and country, in map iteration
     * order, even though it holds both kinds.
     */
    private var selectedContinentDataList: ArrayList<String?>? = null

    /**
     * Filled on save and keyed by the continent code or country code of each selected row. A
     * country and a continent sharing a code would keep only the later one.
     */
    private var selectedCountriesCode: HashMap<String, FilterSelectedItemsModel>? = null
    private var selectedCountriesMap: HashMap<String, FilterSelectedItemsModel>? = null
    /**
     * Maps each country code to its selection model for every individual country, including
     * countries pulled in through a selected continent.
     */
    private var filteredCountriesMap: HashMap<String, FilterSelectedItemsModel>? = null
    /**
     * Earlier selection passed in by the caller, used only to pre-check rows when the adapter is
     * built.
     */
    private var countryCodesFromActivity: HashMap<String, FilterSelectedItemsModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_filter)
        init()
        getIntentData()
        initSearchViewListeners()
        clickListeners()
        // Must run before createCountriesDataSet, which joins continentJob. If the job were not
        // yet assigned, the join would be skipped and the continent rows might not be prepended.
        createContinentDataSet()
        createCountriesDataSet()
        setStatusBarColor()
    }


    @Suppress("UNCHECKED_CAST")
    private fun getIntentData() {
        val intent: Intent = intent
        // The cast happens only when the extra is present, so countryCodesFromActivity stays null
        // for a first-time filter.
        if (intent.getSerializableExtra("filteredCountriesCodesFromActivity") != null) {
            countryCodesFromActivity = intent.getSerializableExtra("filteredCountriesCodesFromActivity") as HashMap<String, FilterSelectedItemsModel>?
        }
    }

    private fun initSearchViewListeners() {
        // When the search view loses focus, the adapter gets the full list back, undoing any
        // filtering done by onQueryTextChange.
        searchView?.setOnQueryTextFocusChangeListener { _, b ->
            if (!b)
                filterCountriesAdapter?.updateList(countriesDataList!!)
        }
    }

    private fun clickListeners() {
        tvSave?.setOnClickListener {
            // A fresh map on each save keeps countries from a previous save in the same session
            // from carrying over before generateDataSet fills it.
            filteredCountriesMap = HashMap()
            selectedCountriesMap = filterCountriesAdapter?.selectedCountriesMap
            generateDataSet()
            val intent = Intent()
            intent.putExtra("filteredDataMap", filteredCountriesMap as Serializable?)
            intent.putExtra("filteredContinent", selectedContinentDataList as Serializable?)
            intent.putExtra("filteredCountriesCodes", selectedCountriesCode as Serializable?)
            // Code 1002 marks a saved filter; the cancel branch uses 1003 with an empty intent.
            setResult(1002, intent)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
        tvCancel?.setOnClickListener {
            val intent = Intent()
            setResult(1003, intent)
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    private fun generateDataSet() {
        selectedContinentDataList = ArrayList()
        selectedCountriesCode = HashMap()
        selectedCountriesMap?.let {
            for (map in it) {
                val key = map.key
                val value = map.value
                // A continent selection is recorded under its code and expanded to all its
                // countries; a country selection is recorded directly.
                if (value.isContinentItem) {
                    selectedContinentDataList?.add(value.continentName)
                    selectedCountriesCode?.put(value.continentCode!!, value)
                    getAllCountriesFromContinent(value.continentCode, value)
                } else {
                    selectedCountriesCode?.put(value.countryCode!!, value)
                    selectedContinentDataList?.add(value.countryName)
                    filteredCountriesMap?.put(value.countryCode!!, value)
                }
            }
        }
    }

    // Adds every country of the given continent to the filtered countries
    private fun getAllCountriesFromContinent(continentCode: String?, value: FilterSelectedItemsModel?) {
        // Keys are the string ids of every raw continent with this code, and countries are then
        // matched against those ids. Each matched country maps to the continent's model, not to a
        // model of its own.
        val ids: MutableMap<String?, String?> = HashMap()
        for (i in CountriesModel.rawContinentList!!.indices) {
            if (CountriesModel.rawContinentList!![i].continentCode == continentCode) {
                ids[CountriesModel.rawContinentList!![i].continentId.toString()] = CountriesModel.rawContinentList!![i].continentCode
            }
        }
        val countryDataList = CountriesModel.countryList
        for (j in countryDataList!!.indices) {
            val continentId = countryDataList?.get(j)?.continentId
            if (ids.containsKey(continentId)) {
                filteredCountriesMap?.put(countryDataList?.get(j)?.countryCode!!, value!!)
                val countryCode = countryDataList?.get(j)?.countryCode
                Log.d("COUNTRY_IN_CONT", countryCode!!)
            }
        }
    }

    private fun createCountriesDataSet() {
        CoroutineScope(Dispatchers.Default).launch {
            // Waits for the continent coroutine so continentDataList is complete before it is
            // prepended below.
            continentJob?.join()
            // Countries copy CountriesModel.countryList and get letter headers. The continent
            // block is then inserted at index 0 so continents come first.
            countriesDataList = ArrayList()
            CountriesModel.countryList?.let { countriesDataList?.addAll(it) }
            updateDataSetAndAddHeader()
            if (continentDataList != null)
                countriesDataList?.addAll(0, continentDataList!!)
            // The adapter and RecyclerView are touched only on the main thread.
            withContext(Dispatchers.Main) {
                fillCountriesAdapter()
            }
        }
    }

    private fun createContinentDataSet() {
        continentJob = CoroutineScope(Dispatchers.Default).launch {
            // The header row is added first so it sits at index 0, above the continent rows.
            continentDataList = ArrayList()
            addContinentHeaderItem()
            CountriesModel.continentList?.let {
                for (rawContinent in it) {
                    val continentId = rawContinent.continentId
                    val continentCode = rawContinent.continentCode
                    val continentName = rawContinent.continentName
                    val countriesDTO = CountriesDTO()
                    countriesDTO.isContinentItem = true
                    countriesDTO.continentId = continentId.toString()
                    countriesDTO.continentCode = continentCode.toString()
                    countriesDTO.continentName = generateContinentName(continentName.toString())
                    continentDataList?.add(countriesDTO)
                }
            }
        }
    }

    private fun generateContinentName(continentName: String?): String {
        // Each space-separated word gets its first letter upper-cased and a trailing space, so
        // "north america" becomes "North America " with the final space kept.
        val split = continentName?.split(" ")
        val stringBuilder = StringBuffer()
        for (name in split!!) {
            stringBuilder.append(name.capitalize() + " ")
        }
        return stringBuilder.toString()
    }

    private fun addContinentHeaderItem() {
        val countriesDTO = CountriesDTO()
        countriesDTO.isHeaderType = true
        countriesDTO.headerText = "Continents"
        continentDataList?.add(0, countriesDTO)

    }


    fun fillCountriesAdapter() {
        filterCountriesAdapter = FilterCountriesAdapter(this, this)
        filterCountriesAdapter?.setData(countriesDataList!!)
        // Runs after setData with the caller's earlier selection, which is null on a first visit.
        filterCountriesAdapter?.checkAlreadySelectedItems(countryCodesFromActivity)
        rvCountries?.layoutManager = LinearLayoutManager(this)
        rvCountries?.adapter = filterCountriesAdapter
    }

    // Inserts a header with the first letter before each group of countries
    fun updateDataSetAndAddHeader() {
        var currentHeader = ""
        var i = 0
        // Groups are runs of consecutive countries that share a first letter. For [Albania,
        // Algeria, Brazil], a header A is inserted at 0 and i moves to Albania. Algeria matches,
        // then a header B is inserted at 3 before Brazil, giving [A, Albania, Algeria, B, Brazil].
        // A letter that reappears later gets a second header.
        while (i < countriesDataList!!.size) {
            val name: String = countriesDataList?.get(i)?.countryName?.substring(0, 1).toString()

            if (currentHeader.isEmpty() || !currentHeader.equals(name)) {

                currentHeader = countriesDataList?.get(i)?.countryName?.substring(0, 1).toString()
                val countriesDTO = CountriesDTO()
                countriesDTO.isHeaderType = true
                countriesDTO.headerText = currentHeader
                // After the insert, the country shifts to i+1, so i++ lands on it and the header
                // row is never re-examined.
                countriesDataList?.add(i, countriesDTO)

            }
            i++
        }
    }

    private fun init() {
        rvCountries = findViewById(R.id.rvCountries)
        searchView = findViewById<SearchView>(R.id.searchView)
        tvSave = findViewById(R.id.tvSave)
        tvCancel = findViewById(R.id.tvCancel)
        searchView?.setOnQueryTextListener(this)
        // Not focusable at start, so the search view does not take focus when the screen opens.
        searchView?.isFocusable = false
    }

    override fun onContinentSelected(position: Int) {
    }

    override fun onCountrySelected(position: Int) {

    }


    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Matching is a case-insensitive substring test on country name, continent name or header
        // text. Typing "a" keeps the header "A" and every name containing a. An empty query keeps
        // every row that has any of those fields set.
        val filterText: String? = newText?.toLowerCase()
        val finalList = ArrayList<CountriesDTO>()
        for (i in 0 until countriesDataList!!.size) {
            var contains = false
            if (countriesDataList?.get(i)?.countryName?.toLowerCase()?.contains(filterText!!) == true) {
                contains = true
            } else if (countriesDataList?.get(i)?.continentName?.toLowerCase()?.contains(filterText!!) == true) {
                contains = true
            } else if (countriesDataList?.get(i)?.headerText?.toLowerCase()?.contains(filterText!!) == true) {
                contains = true
            }
            if (contains) finalList.add(countriesDataList!![i])
        }
        // Filtered rows are the same objects held in countriesDataList; only the adapter's list
        // changes.
        filterCountriesAdapter?.updateList(finalList)
        return true
    }

    /**
     * Unlike cancel, no result is set here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }
    fun setStatusBarColor(){
        // statusBarColor and navigationBarColor exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = this@FilterActivity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
            window.navigationBarColor = resources.getColor(R.color.colorPrimary)
        }
    }

}
