/*
 * Shows a paged list of events in a RecyclerView and filters it on the device by series type and
 * continent when a filter screen returns a selection. onCreateView binds the views, registers
 * observers on two view-model feeds and a refresh listener, and requests page 1. Scrolling until
 * the last row is fully visible requests the next page and sets isLoading. onActivityResult builds
 * a new list with month-year header rows from completeDataList and shows it through displayEvents,
 * which replaces the adapter and layout manager each time. completeDataList, pageNumber, isLoading
 * and the views are public, so the observer and listener objects that receive this fragment can
 * reach them.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsListAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.listeners.OnActivityStateChanged
import com.pririvik.androidapp.utils.GlobalObjects

import app.home.observers.EventFilterClickListener
import app.home.observers.EventFilterResetClickListener
import app.home.observers.EventsPageObserver
import app.home.observers.EventsRefreshListener
import app.home.observers.EventsResponseObserver

import java.util.HashMap
import java.util.Locale

class EventsFragment : Fragment() {
    var homeActivity: HomeActivity? = null
    private lateinit var recyclerView: RecyclerView
    var onActivityStateChanged: OnActivityStateChanged? = null
    lateinit var eventsRecyclerListAdapter: EventsListAdapter
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Unfiltered source for every filter pass and for restoring the list; it must be set before a
     * series filter arrives, because the filter code dereferences it with !!.
     */
    var completeDataList: ArrayList<EventsData>? = null
    var filterModelList: ArrayList<EventsFilterModel>? = null
    /**
     * Replaced from the intent on each filter result; only the map's values drive the filtering,
     * not its keys.
     */
    var selectedFilters: HashMap<String?, EventsFilterModel?>? = null
    var filterResultsLayout: ConstraintLayout? = null
    var noScheduleTextView: TextView? = null
    var resultsTextView: TextView? = null
    var removeFiltersImageView: ImageView? = null
    private var totalItemCount: Int = 0
    private var isScrolling = false
    private var pagination_currentItems = 0
    private var pagination_scrolledOutItems = 0
    /**
     * Guards against repeated next-page requests; this class only ever sets it to true.
     */
    var isLoading = false
    var progressBar: ProgressBar? = null
    /**
     * Starts at 1 to match the first request in onCreateView, so the first scroll-triggered load
     * asks for page 2.
     */
    var pageNumber: Int? = 1
    /**
     * Compared with resultCode, not requestCode, in onActivityResult; 2002 is the reset result.
     */
    var filterRequestCode = 2001
    lateinit var homeViewModel: HomeViewModel
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * -1 means no stored position; displayEvents then scrolls to the last item when not resetting
     * the cursor. Nothing in this class changes it.
     */
    var lastScrollPosition: Int = -1
    var filterTextView: TextView? = null

    companion object {
        const val ZERO = 0
    }

    fun disableFilter() {
        filterTextView?.isEnabled = false
    }

    // Calling EventsListing Screen
    fun displayEvents(data: ArrayList<EventsData>?, shouldResetCursor: Boolean) {
        // Set Adapter
        eventsRecyclerListAdapter = EventsListAdapter(requireActivity())
        // A new adapter is built on every call, so onDestroy notifies only the adapter bound last.
        onActivityStateChanged =
            eventsRecyclerListAdapter.registerActivityState()
        // Throws if data is null, for example when the filters are cleared before completeDataList
        // is set.
        eventsRecyclerListAdapter.setData(data!!)

        // The scroll listener reads this field, so reassigning it here keeps pagination working on
        // the new layout manager.
        linearLayoutManager = LinearLayoutManager(homeActivity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = eventsRecyclerListAdapter
        // Filtered results pass true and stay at the top. The full list scrolls with a 1px offset:
        // with 40 items and lastScrollPosition -1, it goes to position 39.
        if (!shouldResetCursor) {
            if (lastScrollPosition == -1) {
                linearLayoutManager.scrollToPositionWithOffset(data.size - 1, 1)
            } else {
                linearLayoutManager.scrollToPositionWithOffset(lastScrollPosition, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null intent ignores the result entirely, including the 2002 reset.
        data?.let { item ->

            if (resultCode == filterRequestCode) {
                // A missing extra makes the cast to a non-null HashMap throw. The generic types
                // are not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                selectedFilters =
                    item.getSerializableExtra("FILTERED_DATA") as HashMap<String?, EventsFilterModel?>

                // An empty selection behaves exactly like the 2002 reset branch.
                if (selectedFilters!!.isEmpty()) {
                    filterResultsLayout?.visibility = View.GONE
                    displayEvents(completeDataList, false)
                    noScheduleTextView?.visibility = View.GONE
                    selectedFilters?.clear()
                } else {
                    val filteredCounter = item.getStringExtra("LABEL_DATA")
                    filterResultsLayout?.visibility = View.VISIBLE
                    resultsTextView?.text =
                        GlobalObjects.formatText("$filteredCounter Events", "Events")
                    // Holds the events after the series step. updatedData adds header rows, and
                    // removedData collects continent rejects.
                    val eventsFilteredData = arrayListOf<EventsData>()

                    val updatedData = arrayListOf<EventsData>()

                    val removedData = arrayListOf<EventsData>()
                    var key: String? = ""
                    var value: String?

                    val continentsHashMap = HashMap<String?, String?>()


                    var filteredListOfSeriesTypes = arrayListOf<EventsFilterModel?>()


                    // Only the values are collected, in HashMap iteration order; key is
                    // overwritten before it is used.
                    for (x in selectedFilters!!) {
                        key = x.key
                        filteredListOfSeriesTypes.add(x.value)
                    }


                    for (x in filteredListOfSeriesTypes.indices) {

                        // Adds every event whose seriesType equals the label, ignoring case. Two
                        // selected entries with the same label would add those events twice.
                        if (filteredListOfSeriesTypes[x]?.isSeriesItem == true) {
                            val seriesName = filteredListOfSeriesTypes[x]?.label
                            for (s in 0 until completeDataList!!.size) {
                                val eventsType = completeDataList?.get(s)?.seriesType
                                if (seriesName != null && seriesName.equals(
                                        eventsType, true
                                    )
                                ) {
                                    eventsFilteredData.add(completeDataList!![s])
                                    Log.d(
                                        "FILTER >>>> ", "$eventsType : ${
                                            completeDataList!![s].eventId
                                        }"
                                    )
                                }
                            }
                        }
                    }

                    // If no series item was selected, continent filtering starts from the full
                    // list.
                    if (filteredListOfSeriesTypes.none { it?.isSeriesItem == true }) {
                        completeDataList?.let { eventsFilteredData.addAll(it) }
                    }


                    // Every selected label goes into the map, series and continent alike,
                    // lowercased and trimmed. So an event's continent passes if it equals any
                    // selected label.
                    for (x in filteredListOfSeriesTypes.indices) {
                        key = filteredListOfSeriesTypes[x]?.label?.lowercase()?.trim()
                        value = filteredListOfSeriesTypes[x]?.label?.lowercase()?.trim()
                        continentsHashMap[key] = value
                    }


                    // The pass repeats for each selected continent item, but every pass checks the
                    // whole map, so extra passes only re-add the same rejects. With no continent
                    // item selected, nothing is removed.
                    for (x in filteredListOfSeriesTypes.indices) {
                        if (filteredListOfSeriesTypes[x]?.isContinentItem == true) {
                            for (i in eventsFilteredData.indices) {

                                // The name is lowercased but not trimmed, so " Asia" would not
                                // match the key "asia".
                                val yy = eventsFilteredData[i].continentName?.lowercase(Locale.getDefault())

                                if (yy != null && yy.isNotEmpty()) {
                                    if (continentsHashMap.containsKey(yy)) {
                                        // Continent is among the selected filters, keep the event
                                    } else {
                                        removedData.add(eventsFilteredData[i])
                                    }
                                } else {
                                    // Events without a continent are dropped whenever any
                                    // continent filter is selected.
                                    removedData.add(eventsFilteredData[i])
                                }
                            }

                        }
                    }

                    // removeAll drops every occurrence of each rejected event, so duplicate
                    // entries in removedData are harmless.
                    eventsFilteredData.removeAll(removedData)

                    // A header row is inserted whenever the month-year differs from the previous
                    // event's, which assumes the list is grouped by month. Values A, A, B give
                    // header, e, e, header, e, which is five rows. An empty month-year always
                    // starts a new header.
                    var previousMonthYear = ""
                    for (element in eventsFilteredData.indices) {

                        if (eventsFilteredData[element].eventStartMonthYear != null && eventsFilteredData[element].eventStartMonthYear!!.isNotEmpty() && eventsFilteredData[element].eventStartMonthYear.equals(
                                previousMonthYear, true
                            )
                        ) {
                            updatedData.add(eventsFilteredData[element])
                        } else {
                            previousMonthYear = eventsFilteredData[element].eventStartMonthYear
                            val rowItem: EventsData = eventsFilteredData[element]
                            val data = EventsData()
                            data.isDateHeaderItem = true
                            data.eventStartMonthYear = rowItem.eventStartMonthYear
                            updatedData.add(data)
                            updatedData.add(eventsFilteredData[element])
                        }
                    }

                    // Checks eventsFilteredData rather than updatedData; both are empty in the
                    // same cases.
                    if (eventsFilteredData.isEmpty()) {
                        noScheduleTextView?.visibility = View.VISIBLE
                    } else {
                        noScheduleTextView?.visibility = View.GONE
                    }

                    displayEvents(updatedData, true)
                }
            }

            // The reset result clears the selection and restores the full list at its previous
            // scroll point.
            if (resultCode == 2002) {
                filterResultsLayout?.visibility = View.GONE
                displayEvents(completeDataList, false)
                noScheduleTextView?.visibility = View.GONE
                selectedFilters?.clear()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host is a different activity type, this cast throws ClassCastException.
        homeActivity = activity as HomeActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, not shared with the host activity.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_event, container, false)
        // The country list service is called every time the view is recreated.
        homeViewModel.callAzureCountryListService()
        recyclerView = view.findViewById(R.id.rvEventsItems)
        swipeRefreshLayout = view.findViewById(R.id.eventsSwipeRefreshLayout)
        progressBar = view.findViewById(R.id.progressBar)
        filterTextView = view.findViewById(R.id.tvFilter)
        noScheduleTextView = view.findViewById(R.id.tvNoScheduleAvailable)
        filterResultsLayout = view.findViewById(R.id.layoutEventFilteredResults)
        resultsTextView = view.findViewById(R.id.tvFilterEventResult)
        removeFiltersImageView = view.findViewById(R.id.ivRemoveFilters)
        filterResultsLayout?.visibility = View.GONE

        swipeRefreshLayout?.setOnRefreshListener(EventsRefreshListener(this))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        homeViewModel.observeEventsFeed().observe(
            viewLifecycleOwner, EventsResponseObserver(this)
        )

        homeViewModel.observeEventsFeedForPage2AndABove().observe(
            viewLifecycleOwner, EventsPageObserver(this)
        )

        // Loads the next page once the list is scrolled to the bottom
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView touch-scroll constant has the same value as RecyclerView's
                // dragging state. The flag is cleared when the bottom is reached.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pagination_currentItems = linearLayoutManager.childCount
                totalItemCount = linearLayoutManager.itemCount
                pagination_scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition()

                if (recyclerView.adapter!!.itemCount != 0) {
                    val lastVisibleItemPosition =
                        linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                        // The recycler view is down up to the last item entirely and displayed
                        if (lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1) {
                            Log.d("RV_FETCH_DATA", totalItemCount.toString())
                            isScrolling = false
                            // onScrolled keeps firing at the bottom, so without this guard each
                            // callback would request another page.
                            if (!isLoading) {

                                // The page number advances before the request, so the call asks
                                // for the next page.
                                pageNumber?.let { pageNumber = it.plus(1) }
                                homeViewModel.callEventsListService(
                                    true,
                                    200,
                                    pageNumber!!, true
                                )
                                // Filtering is disabled while a page is loading, so the filter
                                // cannot run on a list that is still growing.
                                disableFilter()
                                progressBar?.visibility = View.VISIBLE

                                isLoading = true

                            }
                        }
                    }
                }
            }
        })


        filterTextView?.setOnClickListener(EventFilterClickListener(this))

        removeFiltersImageView?.setOnClickListener(EventFilterResetClickListener(this))

        // The filter starts disabled; nothing in this class enables it again.
        disableFilter()

        homeActivity?.removeStaticData()

        // The initial load asks for page 1, which matches the starting value of pageNumber.
        homeViewModel.callEventsListService(false, 200, 1, false)
        return view
    }

    override fun onDestroy() {
        // Notifies the adapter bound last before the fragment itself is destroyed.
        onActivityStateChanged?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

}
