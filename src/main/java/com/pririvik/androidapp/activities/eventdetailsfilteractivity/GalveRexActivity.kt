/*
 * Shows a searchable list of event filter entries in a RecyclerView. It reads the entries, the
 * current selections and an accent colour from the "bundle" extra of the launching intent.
 * onCreate wires the views, hands the data to GalveRexAdapter through setData, and tints the save
 * and cancel labels with the parsed colour. Each change to the SearchView text rebuilds a
 * sectioned list: matching non-header entries are grouped under fresh Match, Competition, Table,
 * Series and Continent/Region headers and passed to updateList. An empty query restores the full
 * list as received.
 */
package com.pririvik.androidapp.activities.eventdetailsfilteractivity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.eventdetail.filter.GalveRexFocusListener
import app.eventdetail.filter.FilterApplyClickListener
import app.eventdetail.filter.FilterDismissClickListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.adapters.GalveRexAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.utils.CountriesModel
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class GalveRexActivity : AppCompatActivity(), SearchView.OnQueryTextListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var recyclerView: RecyclerView? = null
    /**
     * Full entry list as received, headers included; it stays null when the extra is missing, and
     * onQueryTextChange reads it but never changes it.
     */
    var filterData: ArrayList<EventsFilterModel>? = null
    var viewName: String? = ""

    lateinit var galveRexAdapter: GalveRexAdapter

    var layoutManager: LinearLayoutManager? = null
    var searchView: SearchView?=null
    /**
     * Entries already selected, keyed by a nullable String; they are handed to the adapter
     * unchanged.
     */
    var selectedEvents: HashMap<String?, EventsFilterModel?>? = null
    /**
     * Passed to Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
     */
    var colorCode: String? = null
    var saveButton : TextView? =null
    var cancelButton : TextView? =null
    var playerCategoriesLabel : TextView? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail_filter)
        galveRexAdapter = GalveRexAdapter(this)
        CountriesModel.getContinentFromCountryCode("AFG")
        recyclerView = findViewById(R.id.rv)
        saveButton = findViewById(R.id.tvSave)
        cancelButton = findViewById(R.id.tvCancel)
        searchView = findViewById(R.id.searchView)
        playerCategoriesLabel = findViewById(R.id.tvPlayerCategoriesLabel)
        searchView?.setOnQueryTextListener(this)
        searchView?.clearFocus()
        // Clearing focus and making the view non-focusable keeps the search field from holding
        // focus when the screen opens.
        searchView?.isFocusable = false
        searchView?.setOnQueryTextFocusChangeListener(GalveRexFocusListener())

        saveButton?.setOnClickListener(FilterApplyClickListener(this@GalveRexActivity))

        cancelButton?.setOnClickListener(FilterDismissClickListener(this@GalveRexActivity))

        // Each extra is read only when present, so a missing key leaves its field at its initial
        // value: null, or "" for viewName.
        if(intent.getBundleExtra("bundle")?.getSerializable("EVENT_DETAIL_FILTER_DATA") !=null) {
            filterData = intent.getBundleExtra("bundle")?.getSerializable("EVENT_DETAIL_FILTER_DATA") as ArrayList<EventsFilterModel>?
        }
        if(intent.getBundleExtra("bundle")?.getSerializable("SELECTED_EVENTS") !=null) {
            selectedEvents = intent.getBundleExtra("bundle")?.getSerializable("SELECTED_EVENTS") as HashMap<String?, EventsFilterModel?>?
        }
        if(intent.getBundleExtra("bundle")?.getString("colorCode") !=null) {
            colorCode = intent.getBundleExtra("bundle")?.getString("colorCode")
        }

        if(intent.getBundleExtra("bundle")?.getString("VIEW_NAME") !=null) {
            viewName = intent.getBundleExtra("bundle")?.getString("VIEW_NAME")
            // The comparison is exact and case-sensitive; any other value leaves the label with
            // the text from the layout.
            if(viewName.equals("EVENTS")){
                playerCategoriesLabel?.text = "Filter Events"
            }
        }

        // filterData and selectedEvents may still be null at this point if the intent did not
        // carry them.
        galveRexAdapter.setData(filterData,selectedEvents,colorCode)
        layoutManager = LinearLayoutManager(this)

        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.setAdapter(if (recyclerView != null) galveRexAdapter else null)

        colorCode?.let {
            val color=  Color.parseColor(it)
            cancelButton?.setTextColor(ColorStateList.valueOf(color))
            saveButton?.setTextColor(ColorStateList.valueOf(color))
        }



    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled, because filtering already happens on every
        // text change.
        return true;
    }

    /**
     * Returns true after giving the adapter a new list. For example, with query "cup", a
     * competition item "World Cup" and a match item "Cup Final", the adapter gets the Match
     * header, Cup Final, the Competition header and World Cup. The other three sections are
     * dropped because they hold only their headers.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val query = newText?.lowercase()
        val filteredList: MutableList<EventsFilterModel?> = ArrayList()
        val matchList: MutableList<EventsFilterModel?> = ArrayList()
        val tableList: MutableList<EventsFilterModel?> = ArrayList()
        val competition: MutableList<EventsFilterModel?> = ArrayList()
        val seriesList: MutableList<EventsFilterModel?> = ArrayList()
        val continentList: MutableList<EventsFilterModel?> = ArrayList()

        // New header rows are built on every call, so headers in filterData are never reused in
        // the filtered result.
        val eventsFilterModelMatch = EventsFilterModel()
        eventsFilterModelMatch.isHeaderItem=true
        eventsFilterModelMatch.label="Match"
        matchList.add(eventsFilterModelMatch)

        val eventsFilterModelCompetition = EventsFilterModel()
        eventsFilterModelCompetition.isHeaderItem=true
        eventsFilterModelCompetition.label="Competition"
        competition.add(eventsFilterModelCompetition)

        val eventsFilterModelTable = EventsFilterModel()
        eventsFilterModelTable.isHeaderItem=true
        eventsFilterModelTable.label="Table"
        tableList.add(eventsFilterModelTable)

        val eventsFilterModelSeries = EventsFilterModel()
        eventsFilterModelSeries.isHeaderItem=true
        eventsFilterModelSeries.label="Series"
        seriesList.add(eventsFilterModelSeries)

        val eventsFilterModelContinent = EventsFilterModel()
        eventsFilterModelContinent.isHeaderItem=true
        eventsFilterModelContinent.label="Continent/Region"
        continentList.add(eventsFilterModelContinent)

        if (filterData != null && !query.isNullOrEmpty()) {

            for (item in filterData!!.indices) {

                // The label is lowercased before the substring test, so "World Cup" matches the
                // query "cup".
                if (filterData?.get(item)?.label?.lowercase(Locale.getDefault())
                        ?.contains(query) == true) {
                    // Entries whose isHeaderItem is true or null are skipped, so only entries
                    // explicitly marked false can match.
                    if (filterData?.get(item)?.isHeaderItem != false) {
                        continue
                    } else {
                        // The flags are checked one by one, so an entry with several flags set is
                        // listed under each of those sections.
                        if (filterData?.get(item)?.isMatchStateItem == true) {
                            matchList.add(filterData?.get(item))
                        }
                        if (filterData?.get(item)?.isCompetitionTypeItem == true) {
                            competition.add(filterData?.get(item))
                        }
                        if (filterData?.get(item)?.isTableItem == true) {
                            tableList.add(filterData?.get(item))
                        }
                        if (filterData?.get(item)?.isSeriesItem == true) {
                            seriesList.add(filterData?.get(item))
                        }
                        if (filterData?.get(item)?.isContinentItem == true) {
                            continentList.add(filterData?.get(item))
                        }

                    }

                }
            }

            // Each section holds its header, so only sections with at least one match are shown
            if(matchList.size >1)
            filteredList.addAll(matchList)
            if(competition.size>1)
            filteredList.addAll(competition)
            if(tableList.size >1)
            filteredList.addAll(tableList)
            if(seriesList.size >1)
            filteredList.addAll(seriesList)
            if(continentList.size>1)
            filteredList.addAll(continentList)


        }
        for (item in filteredList.indices) {
            if (filteredList.get(item)?.isCompetitionTypeItem as Boolean) {
            }
        }
        // A null or empty query shows filterData exactly as received, with its own headers,
        // instead of the sectioned result.
        if (query.isNullOrEmpty()) {
            filteredList.addAll(filterData!!)
        }
        // The adapter receives a new list on every call, whether or not the query changed the
        // result.
        galveRexAdapter.updateList(filteredList)
        return true
    }
}
