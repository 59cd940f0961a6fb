/*
 * Shows one event's schedule or entry list, driven by EventsViewModel LiveData and kept current by
 * AppSync match subscriptions. onCreate binds views, reads the intent and registers observers,
 * then asks the view model either for entries or for the schedule dates. The dates observer picks
 * the last date and requests that day's games. The games observer fills a three-column grid and
 * subscribes to the day's matches. Chips, the date pager, the date list and the filter screen's
 * result all rebuild the grid from the current EventsDetailCustomModel through fillAdapter.
 * AppSync responses are posted to the main thread, where a score either patches the matching row
 * in place or, on a Live or Completed status change, cancels every recorded subscription and
 * refetches the day.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.alvoto.analytics.constants.PJDEvent
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.BaseNavigationActivity
import com.pririvik.androidapp.activities.bracketsactivity.BracketsActivity
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.eventsdetail.adapters.CalenderDateRecyclerAdapter
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventDetailAdapter
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventEntriesAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.eventsdetail.models.LiveGamesModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.analytics.AnalyticsWrapper
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects

import java.util.ArrayList
import java.util.HashMap

/**
 * Passes itself to both the grid adapter and the date adapter; displayAlertDialog and
 * onCalendarItemTapped are the callbacks it provides through the two implemented interfaces.
 */
class EventDetailActivity: BaseNavigationActivity(), IAdapterClicked, OnCalendarItemSelected {

    private lateinit var rvCalendar: RecyclerView
    private lateinit var rvEventDetails: RecyclerView

    private lateinit var eventsViewModel: EventsViewModel
    private var homeViewModel: HomeViewModel?=null

    private lateinit var CalenderDateRecyclerAdapter: CalenderDateRecyclerAdapter
    private lateinit var eventDetailRecyclerAdapter: EventDetailAdapter
    private lateinit var eventEntriesAdapter: EventEntriesAdapter

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Games of the day last delivered by the games observer. Live score updates search this list
     * and patch its rows in place, and startLoginFlow indexes it by position.
     */
    private var dataList: ArrayList<RecentMatchesModel>?=null
    /**
     * Schedule dates in the order the service returns them. The last entry is selected first, and
     * the date pager moves only within this list's bounds.
     */
    private var dataListForDates: ArrayList<EventsDates>?=null
    private var eventsIntentData: EventsData?= null
    private var eventDetailsObject: EventDetails?=null
    /**
     * Maps a date's formatted text to its position in dataListForDates, so the pager can recover
     * the current position from the selector's label.
     */
    private var datesMapIndex = HashMap<String, Int?>()
    private var eventDetailsCustomModel: EventsDetailCustomModel?=null
    private var playersListCategories: ArrayList<PlayersCategoriesData>?=null

    private var ivBack: ImageView?= null
    private var tvEventDetailHeader: TextView?=null
    private var btnTicket: Button?= null
    private var btnVenueInfo: Button?= null
    private var ivCountryFlag: ImageView?= null
    private var tvEventName: TextView?= null
    private var tvEventLocation: TextView?= null
    private var tvCalenderDateSelector: TextView?= null
    private var tvBack: TextView?= null
    private var progressBar: ProgressBar?= null
    private var tvNextMatch: TextView?= null
    private var tvPreviousMatch: TextView?= null

    /**
     * Tracks whether the date list is expanded. The selector click toggles on it, and the show and
     * hide methods keep it in step with the list's visibility and chevron.
     */
    private var isRecyclerOpened = false

    // headerViews
    private var tvEventDate: TextView?=null
    private var tvEventTitle: TextView?=null
    private var tvEventCities: TextView?=null
    private var tvEventVenue: TextView?=null
    private var btnViewBracket: Button?=null
    private var eventTitie: String?=null
    private var layoutCalendarEntries: ConstraintLayout?=null

    // status and filter
    private var chipGroup: ChipGroup?=null
    private var chip_all: Chip?=null
    private var chip_upcoming: Chip?=null
    private var chip_live: Chip?=null
    private var chip_completed:Chip?=null
    private var tvNoScheduleAvailable: TextView?=null

    private var APPSYNC_TAG = "APPSYNC_"

    //Filter
    private var tvFilter: TextView?=null
    private var layoutFilterResults: ConstraintLayout?=null
    private var tvFilterResults: TextView?=null

    /**
     * Used as the request code when the filter screen is opened and as the resultCode that
     * onActivityResult checks for applied filters.
     */
    private var FILTERS_RESULT_CODE =2001
    private var fiterViewDataList: ArrayList<EventsFilterModel>?=null
    /**
     * Current filter selection as returned by the filter screen. It stays null until a filter
     * result arrives, so the clear() calls made before then do nothing.
     */
    private var filteredDataMap: HashMap<String,EventsFilterModel>?=null

    /**
     * Starts null. Both == true and == false are false for null, so the All resubscribe in
     * fillAdapter and the unchecked-chip rebuilds do not run until the All chip listener has set
     * this flag.
     */
    private var isAllSelected : Boolean?= null
    private var isUpcomingSelected: Boolean?=false
    private var isCompletedGameSelected: Boolean? = false
    private var isLiveGameSelected: Boolean? =false

    private var isSwipeRefreshInit = false

    private var calendarLayout: ConstraintLayout?=null
    private var entriesHeaderLayout: ConstraintLayout?=null


    private var isBracketsDataAvailable = false
    private var isEntriesDataAvailable = false
    private var isFilterActive = false
    /**
     * Actual (unformatted) value of the last schedule date, set by the dates observer. Live status
     * changes reload the games for this date.
     */
    private var dateOfLastEvent: String =""

    private var isQualifierItem = false

    //app sync
    private var subscriptionWatcher: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? = null
    /**
     * Records every subscription started by subscribeToAppSync, while subscriptionWatcher holds
     * only the latest one. unsubscribeFromAppSync cancels the subscriptions through this list.
     */
    private var subscriptionWatcherArrayList: ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>? = null

    private var ivCloseFilter: ImageView?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created first, so subscriptions started from any observer are recorded and can be
        // cancelled later.
        subscriptionWatcherArrayList = ArrayList()
        eventsViewModel=ViewModelProviders.of(this).get(EventsViewModel::class.java)
        homeViewModel=ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // Views must be bound before getIntentData runs, because it hides the brackets button and,
        // in entries mode, the calendar and filter views.
        init()
        getIntentData()
        onSwipeRefresh()
        initObserver()
        clickListeners()
        initAppBarLayoutOffsetListener()
        // The filter and chips stay disabled until an observer reports a result and calls
        // enableFilterAndChips.
        disableFilterAndChips()
        setStatusBarColor()

        filteredDataMap?.clear()

        // In entries mode the entry list is requested. Otherwise the schedule dates are requested
        // first, and the dates observer chains the games request for the last date.
        if (!isFilterActive) {
            if (isEntriesDataAvailable == true) {
                eventsViewModel.callEntriesService(
                    true,
                    eventsIntentData?.getEventId(), isQualifierItem, eventsIntentData?.documentCode
                )
            } else {
                eventsViewModel.callScheduleDateService(
                    false,
                    eventsIntentData?.getEventId(), isQualifierItem,eventsIntentData?.documentCode
                )
            }
        }

        // In entries mode no view event is reported from here.
        if (!isEntriesDataAvailable) {
            reportViewEventWithoutDate(
                eventsIntentData?.getEventName(),
                eventsIntentData?.getEventId(),PJDEvent.VIEWED
            )
        }
    }

    /**
     * Called by observers once a response has been handled, successful or not.
     */
    private fun enableFilterAndChips(){
        tvFilter?.isEnabled =true
        chipGroup?.setChildrenEnabled(true)
    }

    private fun disableFilterAndChips (){
        tvFilter?.isEnabled =false
        chipGroup?.setChildrenEnabled(false)
    }

    /**
     * Opens one AppSync subscription for a single match of the event and records it for later
     * cancellation. Failures and completion are only logged. Each response is handed to
     * updateScoreObjectFromAppSync.
     */
    private fun subscribeToAppSync(eventID:String?,matchID:String?){

        val updateSubscriptionCallback: AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> = object: AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
            override fun onCompleted() {
                Log.d(APPSYNC_TAG, "Completed")
            }

            override fun onFailure(e: ApolloException) {
                e.message?.let { Log.e(APPSYNC_TAG, it) }
                Log.d(APPSYNC_TAG, "Failure: " + e.stackTrace)
            }

            override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                Log.d(APPSYNC_TAG, "Response")
                // Responses arrive off the main thread. The update changes the list the adapter
                // shows and notifies the adapter, so it is posted to the UI thread.
                runOnUiThread {
                    updateScoreObjectFromAppSync(response.data())
                }
            }
        }

        val updateSubscription = OnCreateMatchUpdatesSubscription(eventID, matchID)
        // Each call overwrites subscriptionWatcher, so only the list below keeps every
        // subscription open.
        subscriptionWatcher = ClientFactory.getInstance(applicationContext).subscribe(updateSubscription)

        subscriptionWatcher?.execute(updateSubscriptionCallback)
        subscriptionWatcherArrayList?.add(subscriptionWatcher!!)
    }

    /**
     * Registers three observers: entries, schedule dates and the day's games. Each observer hides
     * the progress bar when its response is handled. The entries and games observers also
     * re-enable the filter controls.
     */
    private fun initObserver() {
        eventsViewModel.observeEntriesListService().observe(this, Observer {

            // On a failed entries call, the closing dialog and the server message are shown
            // together.
            if (it.isServerOccurred()) {
                displayNoEntriesALertDialog()
                Toast.makeText(this, it.getMessage(), Toast.LENGTH_LONG).show()
            } else {
                fillEventEntriesAdapter(it.getDataList() ?: ArrayList())
                calendarLayout?.visibility = View.GONE
                entriesHeaderLayout?.visibility = View.GONE
                layoutCalendarEntries?.visibility = View.GONE
                // An empty list, or one with exactly one entry, is treated as no entries. The
                // dialog's OK button then closes the screen.
                if (it.getDataList().isNullOrEmpty() || it.getDataList().size == 1) {
                    displayNoEntriesALertDialog()
                }
            }
            progressBar?.visibility = View.GONE
            enableFilterAndChips()
        })

        eventsViewModel.observeEventsScheduleDateService().observe(this, Observer {
            // On error the observer returns early, so the filter and chips stay disabled.
            if (it.isErrorOccurred()) {
                Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.something_went_wrong),
                    Toast.LENGTH_LONG
                ).show()
                progressBar?.visibility = View.GONE
                return@Observer
            } else {
                dataListForDates = it.getEventsDatesList()
                if (dataListForDates != null) {
                    var size = if(dataListForDates != null)dataListForDates!!.size else null
                    if (size!! >= 1) {
                        // The last date is the default selection. Its formatted text goes to the
                        // selector and its actual value drives the request. For example, with
                        // dates D1, D2 and D3 the selector shows D3 and D3's games are requested.
                        tvCalenderDateSelector?.text = dataListForDates?.get(dataListForDates!!.size - 1)?.getFormatted()

                        // Replaced on every dates response, so the pager always looks positions up
                        // in the current list.
                        datesMapIndex = it.getDatesMapIndex()
                        fillCalenderAdapter()

                        val dateSelected = it.getEventsDatesList()[it.getEventsDatesList().size - 1].getActual()
                        dateOfLastEvent = dateSelected

                        eventsViewModel.callEventsDetailService(
                            true, eventsIntentData?.getEventId(),
                            dateSelected, false, isQualifierItem
                        )
                    } else {
                        progressBar?.visibility = View.GONE
                    }
                } else {
                    progressBar?.visibility = View.GONE
                }
            }
        })

        eventsViewModel.observeEventsListService().observe(this, Observer {
            if (!it.isErrorOccurred()) {

                // Stored in full, because chips, filters and live updates all rebuild from this
                // model rather than from the adapter.
                eventDetailsCustomModel = it
                eventDetailsObject = it.getEventDetails()
                dataList = it.getGamesList()
                fiterViewDataList = it.getScheduleFilterViewDataList()

                // The grid is filled first. Then the live matches and up to nine listed matches of
                // the new day are subscribed.
                if (dataList != null) {
                    fillAdapter(dataList)
                    getLiveGameIDs(it)
                    getLiveGamesAndSubscribeToAppSync(eventDetailsCustomModel?.gamesList)
                }

            } else {
                Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG)
                    .show()
            }
            // Re-checking All, collapsing the date list and re-enabling the controls run on
            // success and on error alike.
            hideSelectedFilters()
            hideCalendarRecyclerView()
            progressBar?.visibility = View.GONE
            enableFilterAndChips()
        })


    }

    /**
     * Builds the dialog shown when entries are missing or failed to load. Its only button finishes
     * the activity.
     */
    private fun displayNoEntriesALertDialog() {
        val builder :AlertDialog.Builder = AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder .setMessage("Entries are not available yet, please check later.")
            .setCancelable(true)
            .setPositiveButton(this.getString(R.string.ok_button), (DialogInterface.OnClickListener{ di, i ->
                finish()
            }))

        val alert = builder.create()
        alert.show()
        // Made non-cancelable after it is shown, so back presses and outside taps cannot dismiss
        // it. Only OK, which finishes the activity, closes it.
        alert.setCancelable(false)
    }

    /**
     * Rebuilds the schedule grid from scratch for the given rows and resets AppSync subscriptions
     * to match the current chip state. A fresh adapter and grid manager are created on every call.
     * Any exception is printed and swallowed, which leaves the previous adapter on screen.
     */
    private fun fillAdapter(dataSet: ArrayList<RecentMatchesModel>?) {
        try {
            // An empty or null row list shows the no-schedule message above an empty grid.
            if(dataSet.isNullOrEmpty()){
                tvNoScheduleAvailable?.visibility= View.VISIBLE
            }
            else{
                tvNoScheduleAvailable?.visibility= View.GONE
            }

            // Every path cancels the existing subscriptions first. When Live or All is selected,
            // the subscriptions are then restored from the full games list of the current model,
            // not from dataSet.
            if (isLiveGameSelected== false) {
                unsubscribeFromAppSync()
            } else {
                unsubscribeFromAppSync()
                getLiveGamesAndSubscribeToAppSync(eventDetailsCustomModel?.gamesList)

            }

            if (isAllSelected == true) {
                unsubscribeFromAppSync()
                getLiveGamesAndSubscribeToAppSync(eventDetailsCustomModel?.gamesList)

            }

            // The adapter receives the event details of the last games load, not anything derived
            // from dataSet.
            eventDetailRecyclerAdapter = EventDetailAdapter(this, this,this.eventsIntentData?.getEventId())
            eventDetailRecyclerAdapter.setData(dataSet)
            eventDetailRecyclerAdapter!!.setEventDetailObject(eventDetailsObject)

            // Three-column grid. Listed full-width types span all three columns, and sponsor items
            // span two or one, so three one-column sponsors share a row, or a two-column and a
            // one-column sponsor do.
            gridLayoutManager = GridLayoutManager(this, 3)

            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = eventDetailRecyclerAdapter!!.getItemViewType(position)

                    return when (viewType) {
                        eventDetailRecyclerAdapter!!.getHEADER_COMPONENT(), eventDetailRecyclerAdapter!!.getSUB_HEADER_COMPONENT(), eventDetailRecyclerAdapter!!.getSCORE_COMPONENT(),
                        eventDetailRecyclerAdapter!!.getTABLE_COMPONENT(), eventDetailRecyclerAdapter!!.getMORE_MATCHES_COMPONENT(), eventDetailRecyclerAdapter!!.getDOUBLES_SCORE_COMPONENT(), eventDetailRecyclerAdapter!!.getTABLE_EVENT_COMPONENT(), eventDetailRecyclerAdapter!!.getTABLE_EVENT_COMPONENT_CANCELLED(), eventDetailRecyclerAdapter!!.getTABLE_EVENT_HEADER(),eventDetailRecyclerAdapter!!.getRANK_COMPONENT(),eventDetailRecyclerAdapter!!.getRANK_ROW_COMPONENT(),
                        eventDetailRecyclerAdapter!!.getSPONSOR_3_COLUMN_WIDTH() ,
                        -> 3

                        eventDetailRecyclerAdapter!!.getSPONSOR_2_COLUMN_WIDTH() -> 2

                        eventDetailRecyclerAdapter!!.getSPONSOR_1_COLUMN_WIDTH() -> 1

                        else -> -1

                    }
                }
            }
            )

            gridLayoutManager.setAutoMeasureEnabled(false)
            rvEventDetails.layoutManager = gridLayoutManager
            rvEventDetails.adapter = eventDetailRecyclerAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a schedule view analytics event with the date and event id as metadata. Nothing is
     * sent when eventName is null.
     */
    private fun reportViewEvent(eventName: String?, eventDate: String?, eventId: String?,eventType:PJDEvent) {
        val eventMetaData = HashMap<String, String?>()
        eventMetaData["event_date"] = eventDate
        eventMetaData["event_id"] = eventId
        if (eventName != null) {
            AnalyticsWrapper.getInstance().reportPJDViewWithLabelAndMetaData(this,
                eventType, getString(R.string.ANALYTICS_VIEW_SCHEDULE),eventName,eventMetaData)
        }
    }

    /**
     * Works like reportViewEvent, except the date goes under "date" and the chosen chip goes under
     * "tag" as ALL, UPCOMING, LIVE or COMPLETED. Nothing is sent without an event name.
     */
    private fun reportClickedEventWithFilter(eventName: String?, eventDate: String?, eventId: String?,eventType:PJDEvent,filterType: String) {
        val eventMetaData = HashMap<String, String?>()
        eventMetaData["date"] = eventDate
        eventMetaData["event_id"] = eventId

        eventMetaData["tag"] = filterType
        if (eventName != null) {
            AnalyticsWrapper.getInstance().reportPJDViewWithLabelAndMetaData(this,
                eventType, getString(R.string.ANALYTICS_VIEW_SCHEDULE),eventName,eventMetaData)
        }
    }

    /**
     * Reports the screen view with only the event id as metadata. onCreate uses it for schedule
     * mode, where no date has been chosen yet.
     */
    private fun reportViewEventWithoutDate(eventName: String?, eventId: String?,eventType:PJDEvent) {
        val editor = HashMap<String, String?>()
        editor["event_id"] = eventId
        if (eventName != null) {
            AnalyticsWrapper.getInstance().reportPJDViewWithLabelAndMetaData(this,
                eventType, getString(R.string.ANALYTICS_VIEW_SCHEDULE),eventName,editor)
        }

    }

    /**
     * Subscribes once per distinct match id: first every live game of the current model, then
     * further matches from gamesList. checkMap holds the ids already subscribed in this call. For
     * example, live ids A, A, B give two subscriptions. A games list B, C, D then adds C and D,
     * and skips B without counting it toward the games-list limit.
     */
    private fun getLiveGamesAndSubscribeToAppSync(gamesList: ArrayList<RecentMatchesModel>?) {

        val eventID = this.eventsIntentData?.getEventId()
        // The live list is read from the stored model, not from the gamesList argument.
        val liveGamesArrayList = this.eventDetailsCustomModel?.getLiveGamesList()

        val checkMap = HashMap<String,String>()

        var size=liveGamesArrayList?.size!!

       for (i in 0 until size){

           val liveGamesModel : LiveGamesModel? = liveGamesArrayList?.get(i)
           val matchID :String = liveGamesModel?.getMatchId()!!

           if(checkMap.containsKey(matchID)){
               continue
           }
           else {
               subscribeToAppSync(eventID,matchID)
               checkMap.put(matchID, matchID)

               Log.d("APPSYNC_MID",matchID)
           }

       }

        // at most nine further matches from the games list are subscribed
        var k = 0
        size=gamesList?.size!!

        for(j in 0 until size){
            if(k>8){
                break
            }
            val matchObject : RecentMatchesModel?= gamesList?.get(j)
            val matchid = matchObject?.getMatchID()

            if(checkMap.containsKey(matchid)){
                continue
            }
            else{
                subscribeToAppSync(eventID, matchid!!)
                checkMap.put(matchid, matchid)
                k++

                Log.d("APPSYNC_MID",matchid)
            }

        }
    }

    private fun loadBlankDataSet() {
        var dataSet = ArrayList<RecentMatchesModel>()
        dataSet.add(createHeaderObject())
        fillAdapter(dataSet)
    }

    private fun getLiveGameIDs(it: EventsDetailCustomModel?) {
        it?.getLiveGamesList()
    }

    private fun fillViews(eventDetails: EventDetails?, didServiceFail: Boolean) {

        if (didServiceFail) {
            tvEventDate?.text = eventsIntentData?.getEventDate()
            tvEventTitle?.text = eventsIntentData?.getEventName()
            tvEventCities?.text = "${eventsIntentData?.getCity()}, ${eventsIntentData?.getCountry()}"
            tvEventVenue?.text = eventsIntentData?.getVenueName()

            val countryURL = getCountryURL(eventsIntentData?.getCountryCode())
            if (countryURL != null) {
                Glide.with(this).load(countryURL).into(ivCountryFlag!!)
            }
        } else {
            tvEventDate?.text = eventDetails?.getEventDate()
            tvEventTitle?.text = eventDetails?.getEventName()

            if (eventDetails?.getCity() != null && eventDetails?.getCountry() != null) {
                tvEventCities?.text = "${eventDetails?.getCity()}, ${eventDetails?.getCountry()}"
            }

            if (eventDetails?.getVenueName() != null) {
                tvEventVenue?.text = eventDetails?.getVenueName()
            }

            val countryURL = getCountryURL(eventDetails?.getCountryCode())
            if (countryURL != null) {
                Glide.with(this).load(countryURL).into(ivCountryFlag!!)
            }
            val country = eventDetails?.getCountry()
            tvEventCities?.text = " " + country

        }
    }

    /**
     * Reads the event payload and the mode flags from the launching intent. The event arrives
     * serialized as "data" inside the "bundle" extra. If that payload is missing, eventsIntentData
     * stays null and every later event id or name read from it is null.
     */
    private fun getIntentData() {
        val intentData = intent.getBundleExtra("bundle")
        if (intentData?.getSerializable("data") != null) {
            eventsIntentData = intent.getBundleExtra("bundle")
                ?.getSerializable("data") as EventsData?
            eventTitie = eventsIntentData?.getTitle()
        }

        isBracketsDataAvailable = intent.getBooleanExtra("isBracketsDataAvailable",false)
        isEntriesDataAvailable = intent.getBooleanExtra("isEntriesDataAvailable",false)

        // Entries mode hides the filter, chips and calendar row and retitles the header before any
        // data loads.
        if (isEntriesDataAvailable) {
            disableFilterViews()
            layoutCalendarEntries?.visibility = View.GONE
            tvEventDetailHeader?.text = "Entry Lists"
        }

        if (!isBracketsDataAvailable) {
            // INVISIBLE keeps the button's layout space, so the header does not shift.
            btnViewBracket?.visibility = View.INVISIBLE
        }

        // Forwarded on every view model request, together with the event id.
        isQualifierItem = intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM,false)

    }

    /**
     * Requests the games for a newly chosen date and returns the screen to its unfiltered state
     * while the request runs. eventDate is the actual value sent to the service. calendarDate is
     * the formatted label and is used only for analytics.
     */
    private fun callEventDetailService(
        eventId: String?,
        eventDate: String,
        calendarDate: String?
    ) {
        eventsViewModel.callEventsDetailService(true, eventId, eventDate, false, isQualifierItem)
        progressBar?.visibility = View.VISIBLE
        // If All was not already checked, its listener runs here and refills the grid from the
        // current model until the new day arrives.
        chip_all?.isChecked = true
        layoutFilterResults?.visibility = View.GONE
        chipGroup?.visibility = View.VISIBLE

        // The controls stay disabled until the games observer handles the response.
        disableFilterAndChips()
        filteredDataMap?.clear()


        // The event name and id come from the model of the previous load. Nothing is reported if
        // that model is still null.
        reportViewEvent(
            eventDetailsCustomModel?.getEventDetails()?.getEventName(),calendarDate,
            eventDetailsCustomModel?.getEventDetails()?.getEventId(),PJDEvent.CLICKED
        )
    }

    private fun disableHeaderView() {
        btnTicket?.visibility = View.INVISIBLE
        btnVenueInfo?.visibility = View.INVISIBLE
        btnViewBracket?.visibility = View.INVISIBLE

    }

    private fun enableButtons() {
        if(isBracketsDataAvailable)
        btnViewBracket?.visibility = View.VISIBLE

    }

    private fun backToEventScreen() {
        finish()
    }

    private fun initProgressBar() {
        progressBar?.let {
            it.progressDrawable?.setColorFilter(
                Color.YELLOW,
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Replaces the grid with a single-column list of entries and hides the date list. The adapter
     * gets whatever eventDetailsObject currently holds.
     */
    private fun fillEventEntriesAdapter(dataSet: ArrayList<NormalPlayersData>) {

        eventEntriesAdapter = EventEntriesAdapter(this)
        eventEntriesAdapter!!.setData(dataSet)
        eventEntriesAdapter!!.setEventDetailObject(eventDetailsObject)

        linearLayoutManager= LinearLayoutManager(this)
        rvEventDetails.layoutManager=linearLayoutManager
        rvEventDetails.adapter=eventEntriesAdapter

        rvCalendar.visibility = View.GONE
    }


    /**
     * Rebuilds the vertical date list from dataListForDates. It is called each time a new set of
     * schedule dates arrives.
     */
    private fun fillCalenderAdapter() {
        CalenderDateRecyclerAdapter = CalenderDateRecyclerAdapter(this, this)
        CalenderDateRecyclerAdapter!!.setData(dataListForDates)

        linearLayoutManager= LinearLayoutManager(this)
        rvCalendar.layoutManager=linearLayoutManager
        rvCalendar.adapter=CalenderDateRecyclerAdapter

    }

    private fun disableFilterViews() {
        // GONE removes the views from the layout entirely, unlike the INVISIBLE used for the
        // brackets button.
        chipGroup?.visibility = View.GONE
        tvFilter?.visibility = View.GONE

    }
    /**
     * Wires the chips, the date pager, the filter entry and the back controls. The four chips act
     * as a multi-select with All as the fallback. Checking a state chip shows the union of the
     * checked states in live, upcoming, completed order and unchecks All. Unchecking the last
     * state chip re-checks All and shows the full games list.
     */
    private fun clickListeners() {

        chipGroup?.setOnCheckedChangeListener { _, _ -> }


        chip_all?.setOnCheckedChangeListener { _, isAllSelected ->

            if (isAllSelected) {
                // Set before the other chips are unchecked, so their unchecked branches see All as
                // selected and skip their own rebuild.
                this.isAllSelected = true
                this.fillAdapter(eventDetailsCustomModel?.getGamesList())

                chip_upcoming?.isChecked = false
                chip_live?.isChecked = false
                chip_completed?.isChecked = false
                chip_all?.isChecked = true

                reportClickedEventWithFilter(eventDetailsCustomModel?.getEventDetails()?.getEventName(),eventDetailsCustomModel?.getEventDetails()?.getEventDate(),
                        eventDetailsCustomModel?.getEventDetails()?.getEventId(),PJDEvent.CLICKED, "ALL")

            } else {
                // Unchecking All while no state chip is checked re-checks it, so the grid never
                // shows an empty selection.
                if (chip_upcoming != null && !chip_upcoming!!.isChecked && chip_live != null && !chip_live!!.isChecked && chip_completed != null && !chip_completed!!.isChecked) {
                    chip_all?.isChecked = true
                }
                this.isAllSelected = false
            }
        }

        // The flag is updated first, so the combined list here and the other chips' listeners see
        // the new state.
        chip_upcoming?.setOnCheckedChangeListener { _, isUpcomingSelected ->

            this.isUpcomingSelected = isUpcomingSelected
            if (isUpcomingSelected) {
                val allList = ArrayList<RecentMatchesModel>()

                // For example, with Live already checked, checking Upcoming shows the live games
                // followed by the upcoming ones.
                if (isLiveGameSelected== true &&eventDetailsCustomModel?.getLiveGamesDataSet()!=null){
                    allList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
                }
                if (eventDetailsCustomModel?.getUpcomingGamesDataSet() != null)
                    allList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)

                if (isCompletedGameSelected== true && eventDetailsCustomModel?.getCompletedGamesDataSet() !=null){
                    allList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)
                }

                this.fillAdapter(allList)
                // Unchecking All runs its listener. That listener finds this chip checked and only
                // clears isAllSelected.
                chip_all?.isChecked = false

                reportClickedEventWithFilter(eventDetailsCustomModel?.getEventDetails()?.getEventName(),eventDetailsCustomModel?.getEventDetails()?.getEventDate(),
                        eventDetailsCustomModel?.getEventDetails()?.getEventId(),PJDEvent.CLICKED,"UPCOMING")

            }
            else {
                // Rebuilds only while All is off. When All is being checked, it has already
                // refilled the grid and is unchecking this chip.
                if (this.isAllSelected == false) {
                    val allList = ArrayList<RecentMatchesModel>()

                    if (isLiveGameSelected == true && eventDetailsCustomModel?.getLiveGamesDataSet() != null)
                        allList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
                    if (isCompletedGameSelected == true && eventDetailsCustomModel?.getCompletedGamesDataSet() != null)
                        allList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)

                    // Nothing is left checked, so the grid falls back to All and the full games
                    // list.
                    if (isLiveGameSelected== false && isCompletedGameSelected== false && isUpcomingSelected== false) {
                        chip_all?.isChecked = true
                        this.fillAdapter(eventDetailsCustomModel?.getGamesList())
                    } else {
                        this.fillAdapter(allList)
                    }
                }
            }
        }

        // Same scheme as Upcoming, keyed on the live flag. Checking it puts the live set first,
        // followed by any checked upcoming or completed sets.
        chip_live?.setOnCheckedChangeListener { _, isLiveSelected ->

            this.isLiveGameSelected = isLiveSelected
            if (isLiveSelected) {
                val allList = ArrayList<RecentMatchesModel>()

                if (eventDetailsCustomModel?.getLiveGamesDataSet()!=null){
                    allList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
                }
                if (isUpcomingSelected== true && eventDetailsCustomModel?.getUpcomingGamesDataSet() !=null){
                    allList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)
                }

                if (isCompletedGameSelected== true && eventDetailsCustomModel?.getCompletedGamesDataSet() !=null){
                    allList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)
                }

                this.fillAdapter(allList)
                chip_all?.isChecked = false

                reportClickedEventWithFilter(eventDetailsCustomModel?.getEventDetails()?.getEventName(),eventDetailsCustomModel?.getEventDetails()?.getEventDate(),
                        eventDetailsCustomModel?.getEventDetails()?.getEventId(),PJDEvent.CLICKED, "LIVE")

            }
            else {
                if (this.isAllSelected == false) {
                    val allList = ArrayList<RecentMatchesModel>()

                    if (isUpcomingSelected == true && eventDetailsCustomModel?.getUpcomingGamesDataSet() != null)
                        allList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)
                    if (isCompletedGameSelected == true && eventDetailsCustomModel?.getCompletedGamesDataSet() != null)
                        allList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)

                    if (isLiveGameSelected== false && isCompletedGameSelected== false && isUpcomingSelected== false) {
                        chip_all?.isChecked = true
                        this.fillAdapter(eventDetailsCustomModel?.getGamesList())
                    } else {
                        this.fillAdapter(allList)
                    }
                }
            }
        }

        // Same scheme for completed games. Their set always comes last in the combined list.
        chip_completed?.setOnCheckedChangeListener { _, isChecked ->

            this.isCompletedGameSelected = isChecked
            if (isChecked) {
                val allList = ArrayList<RecentMatchesModel>()

                if (isLiveGameSelected== true&& eventDetailsCustomModel?.getLiveGamesDataSet() !=null){

                    allList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
                }

                if (isUpcomingSelected== true && eventDetailsCustomModel?.getUpcomingGamesDataSet() != null){
                    allList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)
                }

                if (eventDetailsCustomModel?.getCompletedGamesDataSet() != null)
                    allList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)

                isCompletedGameSelected = isChecked

                this.fillAdapter(allList)
                chip_all?.isChecked = false

                reportClickedEventWithFilter(eventDetailsCustomModel?.getEventDetails()?.getEventName(),eventDetailsCustomModel?.getEventDetails()?.getEventDate(),
                        eventDetailsCustomModel?.getEventDetails()?.getEventId(),PJDEvent.CLICKED,"COMPLETED")

            }
            else {
                if (this.isAllSelected == false) {
                    val allList = ArrayList<RecentMatchesModel>()

                    if (isLiveGameSelected == true && eventDetailsCustomModel?.getLiveGamesDataSet() != null)
                        allList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
                    if (isUpcomingSelected == true && eventDetailsCustomModel?.getUpcomingGamesDataSet() != null)
                        allList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)

                    isCompletedGameSelected = isChecked

                    if (isLiveGameSelected== false && isCompletedGameSelected== false && isUpcomingSelected== false) {
                        chip_all?.isChecked = true
                        this.fillAdapter(eventDetailsCustomModel?.getGamesList())
                    } else {
                        this.fillAdapter(allList)
                    }
                }
            }
        }


        // Reports a brackets view with the event id as metadata, then opens the brackets screen.
        btnViewBracket?.setOnClickListener {

            val editor = HashMap<String,String?>()
            editor["event_id"] = this.eventsIntentData?.getEventId()

            AnalyticsWrapper.getInstance().reportPJDViewWithLabelAndMetaData(this,
                PJDEvent.VIEWED, eventsIntentData?.getEventName(),
                getString(R.string.ANALYTICS_VIEW_BRACKETS),editor)

            startBracketsActivity(eventsIntentData?.getEventId())


        }
        // Toggles the date list open or closed. Choosing a date in the list also closes it,
        // through onCalendarItemTapped.
        tvCalenderDateSelector?.setOnClickListener {
            if (isRecyclerOpened)
                hideCalendarRecyclerView()
            else
                showCalendarRecyclerView()

        }

        tvBack?.setOnClickListener {
            backToEventScreen()
        }


        // The pager steps one date forward or back. The label is set to the returned text, which
        // stays unchanged at either end of the list.
        tvNextMatch?.setOnClickListener {
            tvCalenderDateSelector?.text =getNextIndexForDate(true)

        }

        tvPreviousMatch?.setOnClickListener {
            tvCalenderDateSelector?.text = getNextIndexForDate(false)
        }

        tvFilter?.setOnClickListener {
            startFilterActivity()
        }

        // Clears the filter strip and the selection, shows the chips again and redraws the full
        // games list.
        ivCloseFilter?.setOnClickListener {

            layoutFilterResults?.visibility = View.GONE
            chipGroup?.visibility = View.VISIBLE
            this.fillAdapter(eventDetailsCustomModel?.getGamesList())
            filteredDataMap?.clear()
        }

        ivBack?.setOnClickListener {
            finish()
        }

    }

    /**
     * Sends the available filter options and the current selection to GalveRexActivity. Its answer
     * arrives in onActivityResult, which checks resultCode rather than requestCode.
     */
    private fun startFilterActivity() {
        val intent = Intent(this, GalveRexActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("EVENT_DETAIL_FILTER_DATA", fiterViewDataList)
        bundle.putSerializable("SELECTED_EVENTS", filteredDataMap)
        intent.putExtra("bundle", bundle)
        startActivityForResult(intent, FILTERS_RESULT_CODE)
    }

    override fun onBackButtonTapped() {
    }

    /**
     * Opens the brackets screen for the given event id.
     */
    private fun startBracketsActivity(eventId: String?) {
        var intent = Intent(this, BracketsActivity::class.java)
        intent.putExtra("eventId",eventId)
        startActivity(intent)
    }

    /**
     * Moves the selected date one step within dataListForDates and requests that date's games only
     * when the position changes. The current position is found in datesMapIndex by the selector's
     * text. For example, with four dates (last index 3) at position 3, next keeps 3 and makes no
     * call, while previous moves to 2 and fetches. Returns the formatted text to display, or an
     * empty string when no dates are loaded or the label is not in the map.
     */
    private fun getNextIndexForDate(isNextButtonTapped: Boolean): String? {
        var size = dataListForDates?.size?.minus(1)
        var obj:EventsDates?=null

        var index = datesMapIndex?.get(tvCalenderDateSelector?.text)
        var shouldMakeAPICall = false

        if(size==null){
            return ""
        }

        if(index==null)
            return ""

        if (index <= size) {
            if (isNextButtonTapped) {
                if (index < size) {
                    index += 1
                    shouldMakeAPICall = true
                }
            } else {
                if(index != 0) {
                    index -= 1
                    shouldMakeAPICall = true
                }
            }
        }

        obj  = dataListForDates?.get(index)

        if(shouldMakeAPICall) {
            callEventDetailService(eventsIntentData?.getEventId(), obj!!.getActual()!!, obj!!.getFormatted()!!)
        }
        return obj?.getFormatted()
    }

    private fun showCalendarRecyclerView() {
        // The chevron flips to point up while the list is open.
        rvCalendar.visibility = View.VISIBLE
        isRecyclerOpened = true
        tvCalenderDateSelector?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.chevron_up_orange),
            null
        )
    }

    private fun hideCalendarRecyclerView() {
        // INVISIBLE, not GONE, so the list keeps its layout space while closed.
        rvCalendar.visibility = View.INVISIBLE
        isRecyclerOpened = false
        tvCalenderDateSelector?.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this, R.drawable.chevron_down_orange),
            null
        )
    }


    override fun itemPosition(position: Int) {
    }


    /**
     * Asks the user to log in before watching live video. OK starts the login route for the tapped
     * row. The dialog stays cancelable, and dismissing it does nothing further.
     */
    override fun displayAlertDialog(position: Int) {
        val builder :AlertDialog.Builder = AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        builder .setMessage("You need to login to view live video.")
            .setCancelable(true)
            .setPositiveButton(this.getString(R.string.ok_button), (DialogInterface.OnClickListener{ di, i ->
                startLoginFlow(position)
            }))

        val alert = builder.create()
        alert.show()

    }

    /**
     * Stores the match context in GlobalConstants statics for use after login, then sends the user
     * to HomeActivity with a login route. CLEAR_TOP removes any activities above an existing
     * HomeActivity in the task. position indexes dataList, the last loaded day's games.
     */
    private fun startLoginFlow(position: Int) {
        GlobalConstants.IS_DOUBLE_ITEM=dataList?.get(position)?.isDoubleMatchTable()!!
        GlobalConstants.LOGIN_EVENT_ID=eventDetailsObject?.getEventId()
        GlobalConstants.LOGIN_MATCH_ID=dataList?.get(position)?.getMatchID()


        val loginRouteIntent = Intent(this, HomeActivity::class.java)
        loginRouteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        loginRouteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        loginRouteIntent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN")
        startActivity(loginRouteIntent)
    }


    /**
     * Handles a tap in the date list: shows that date's label, collapses the list and fetches that
     * date's games.
     */
    override fun onCalendarItemTapped(position: Int) {

        val eventDate  =dataListForDates?.get(position)
        tvCalenderDateSelector?.text= eventDate?.getFormatted()
        hideCalendarRecyclerView()

        callEventDetailService(eventsIntentData?.getEventId(), eventDate!!.getActual()!!, eventDate.getFormatted())

    }

    private fun getCountryURL(playerCountryCode: String?): String? {
        val index = CountriesModel.getCountryIndexFromCountryCode(playerCountryCode)
        return if (index != -1) {
            CountriesModel.getCountryDataList()?.get(index)?.getCompleteFlagURL()!!
        } else {
            ""
        }
    }

    /**
     * Binds every view reference and must run before anything that touches views. The title and
     * cities fields resolve to the same views as tvEventName and tvEventLocation.
     */
    private fun init() {

        rvCalendar = findViewById(R.id.rvDates)
        rvEventDetails = findViewById(R.id.rvTeamsScores)

        ivBack = findViewById(R.id.ivBack)
        tvEventDetailHeader = findViewById(R.id.tvEventDetailHeader)
        btnTicket = findViewById(R.id.eventDetails_tvEventTicket)
        btnVenueInfo = findViewById(R.id.eventDetails_tvEventVenueInfo)
        ivCountryFlag = findViewById(R.id.eventDetails_ivCountryFlag)
        tvEventName = findViewById(R.id.eventDetails_tvEventTitleChampionship)
        tvEventLocation = findViewById(R.id.eventDetails_tvEventTitleCities)
        tvCalenderDateSelector = findViewById(R.id.eventDetails_tvCurrentMonthDropDown)
        tvBack = findViewById(R.id.eventDetails_tvBack)
        progressBar = findViewById(R.id.progressBar)
        tvNextMatch = findViewById(R.id.eventDetails_tvNextMonth)
        tvPreviousMatch = findViewById(R.id.eventDetails_tvPreviousMonth)

        tvEventDate = findViewById(R.id.eventDetails_tvEventSchedule)
        tvEventTitle = findViewById(R.id.eventDetails_tvEventTitleChampionship)
        tvEventCities = findViewById(R.id.eventDetails_tvEventTitleCities)
        tvEventVenue = findViewById(R.id.eventDetails_tvEventTitleVenue)
        btnViewBracket = findViewById(R.id.btnViewBrackets)

        layoutCalendarEntries= findViewById(R.id.layoutCalendarEntries)

        // The date list starts hidden until the selector is tapped.
        rvCalendar.visibility = View.INVISIBLE

        chipGroup = findViewById(R.id.chipGroup)
        chip_all = findViewById(R.id.chip_all)
        chip_upcoming = findViewById(R.id.chip_upcoming)
        chip_live = findViewById(R.id.chip_live)
        chip_completed = findViewById(R.id.chip_completed)
        tvNoScheduleAvailable= findViewById(R.id.tvNoScheduleAvailable)

        //filter
        tvFilter = findViewById(R.id.tvFilter)
        layoutFilterResults = findViewById(R.id.layoutFilterResults)
        tvFilterResults = findViewById(R.id.tvFilterResults)

        calendarLayout= findViewById(R.id.calendarLayout)
        entriesHeaderLayout= findViewById(R.id.entriesHeaderLayout)

        ivCloseFilter= findViewById(R.id.ivClose)

    }

    /**
     * Reports parent_event_detail to the base class as this screen's layout resource.
     */
    override val layoutRes: Int get() {
        return R.layout.parent_event_detail
    }

    /**
     * Reports the events item to the base class as this screen's bottom navigation entry.
     */
    override val navigationMenuItemId: Int get() {
        return R.id.bottom_navigation_events
    }





    override fun onResume() {
        super.onResume()
        updateNavigationBarState(true)
    }



    private fun createHeaderObject(): RecentMatchesModel {
        val recentMatchesModel = RecentMatchesModel()
        recentMatchesModel.setEventHeaderItem(true)
        recentMatchesModel.setMainHeaderText(getTitle().toString())

        return recentMatchesModel
    }

    /**
     * On Lollipop and later, paints the status bar and the navigation bar with the primary color.
     * The window must draw its own system bar backgrounds for these colors to apply.
     */
    fun setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimary)
            window.navigationBarColor = resources.getColor(R.color.colorPrimary)
        }
    }

    /**
     * Runs on the main thread, posted there from the AppSync response callback.
     */
    private fun updateScoreObjectFromAppSync(data: OnCreateMatchUpdatesSubscription.Data?) {

        // Set when a status change triggers a full refetch, so the in-place patch below is
        // skipped.
        var shouldReturn = false

        val matchIDFromAppSync: String? = data?.onCreateMatchUpdates()?.matchId()
        var indexOfItemToBeUpdated = -1
        if (dataList != null) {
            val listSize = dataList?.size
            var j = 0
            // Linear search for the first row whose score-component match id equals the update's
            // match id.
            while (j < (listSize ?: 0)) {

                var matchObject = dataList?.get(j)
                var matchIDFromExistingObject = matchObject?.getMatchIDForScoreComponent()

                if (matchIDFromExistingObject.equals(matchIDFromAppSync)) {
                    indexOfItemToBeUpdated = j
                    break
                }
                j++
            }
        }

        // the update belongs to no match in the current list
        if (dataList != null && indexOfItemToBeUpdated == -1) {
            return
        }

        if (dataList != null) {
            // Two status transitions force a refetch instead of a patch. One is a row shown as
            // live whose update says Completed. The other is a row not shown as live whose update
            // says Live. Both checks ignore case. In either case every recorded subscription is
            // cancelled and the games for dateOfLastEvent are reloaded, and the games observer
            // then resubscribes.
            if (dataList?.get(indexOfItemToBeUpdated)?.isLiveGameScoreItemForAppSync() != null) {
                if (data?.onCreateMatchUpdates()
                        ?.matchStatus() != null
                ) {
                    if (dataList?.get(indexOfItemToBeUpdated)?.isLiveGameScoreItemForAppSync()!!) {
                        if (data?.onCreateMatchUpdates()?.matchStatus()
                                .equals("Completed", ignoreCase = true)
                        ) {
                            shouldReturn = true

                            // Already on the main thread here, so this runs immediately.
                            runOnUiThread {
                                progressBar?.visibility = View.VISIBLE
                            }
                            unsubscribeFromAppSync()

                            eventsViewModel.callEventsDetailService(
                                true,
                                eventsIntentData?.getEventId(),
                                dateOfLastEvent,
                                false, isQualifierItem
                            )
                        }
                    }
                    if (!dataList?.get(indexOfItemToBeUpdated)?.isLiveGameScoreItemForAppSync()!!) {
                        if (data?.onCreateMatchUpdates()?.matchStatus()
                                .equals("Live", ignoreCase = true)
                        ) {
                            shouldReturn = true

                            runOnUiThread {
                                progressBar?.visibility = View.VISIBLE
                            }
                            unsubscribeFromAppSync()

                            eventsViewModel.callEventsDetailService(
                                true,
                                eventsIntentData?.getEventId(),
                                dateOfLastEvent,
                                false, isQualifierItem
                            )
                        }

                    }
                }
            }
        }

        // Any other update patches the row's scores and button label in place and redraws the
        // whole list.
        if (!shouldReturn) {
            regenerateScoreComponentFromAsync(
                indexOfItemToBeUpdated,
                dataList,
                false,
                data?.onCreateMatchUpdates()
            )
            runOnUiThread {
                eventDetailRecyclerAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Writes an AppSync score into the row at positionOfGame, which needs at least two score rows.
     * The update's two score entries can arrive in either team order. If the first row's
     * firstTeamScoreID equals the first entry's id, entry 0 feeds row 0 and entry 1 feeds row 1.
     * Otherwise the two are swapped. Set scores come from createScoreArrayList and totals from
     * gamesWon. The list is changed in place and also returned.
     */
    private fun regenerateScoreComponentFromAsync(positionOfGame: Int, dataList: ArrayList<RecentMatchesModel>?, doubleComponent: Boolean, onCreateMatchUpdates: OnCreateMatchUpdatesSubscription.OnCreateMatchUpdates?): ArrayList<RecentMatchesModel>? {

        val scoreDataFromAsyncRequest = onCreateMatchUpdates?.score()

        var isFirstSetRowTeamAPlayer1 =
            false //check from ScoreRowsList 0th index , if the player1 is displaying the team A
        val firstTeamID = dataList?.get(positionOfGame)?.getScoresRowsList()?.get(0)
            ?.firstTeamScoreID

        val firstAppSyncID = scoreDataFromAsyncRequest?.get(0)?.id()
        if(firstTeamID!=null) {
            // When the row has no team id the flag stays false, so the swapped order is used.
            isFirstSetRowTeamAPlayer1 = firstTeamID  == firstAppSyncID
        }

        lateinit var firstScoreArrayList: ArrayList<GameScoreModel>
        lateinit var secondScoreArrayList: ArrayList<GameScoreModel>

        if (isFirstSetRowTeamAPlayer1) {
            //First Row Team is the same as A
            firstScoreArrayList = createScoreArrayList(scoreDataFromAsyncRequest,0)
            secondScoreArrayList = createScoreArrayList(scoreDataFromAsyncRequest,1)

            val team1_totalPoints = scoreDataFromAsyncRequest?.get(0)?.gamesWon()
            if (team1_totalPoints != null) {
                dataList?.get(positionOfGame)?.getScoresRowsList()?.get(0)
                    ?.firstTeam_totalPoints = scoreDataFromAsyncRequest?.get(0)?.gamesWon().toString()
            }

            val team2_tota_points = scoreDataFromAsyncRequest?.get(1)?.gamesWon()
            if (team2_tota_points != null) {
                dataList?.get(positionOfGame)?.getScoresRowsList()?.get(1)
                    ?.secondTeam_totalPoints = scoreDataFromAsyncRequest?.get(1)?.gamesWon().toString()
            }

        } else {
            firstScoreArrayList = createScoreArrayList(scoreDataFromAsyncRequest,1)
            secondScoreArrayList = createScoreArrayList(scoreDataFromAsyncRequest,0)


            // The null checks still test entries 0 and 1 in order, but the values written are
            // swapped. For example, entries with gamesWon 1 and 2 give row 0 a total of "2" and
            // row 1 a total of "1".
            val team1_totalPoints = scoreDataFromAsyncRequest?.get(0)?.gamesWon()
            if (team1_totalPoints != null) {
                dataList?.get(positionOfGame)?.getScoresRowsList()?.get(0)
                    ?.firstTeam_totalPoints = scoreDataFromAsyncRequest?.get(1)?.gamesWon().toString()
            }

            val team2_tota_points = scoreDataFromAsyncRequest?.get(1)?.gamesWon()
            if (team2_tota_points != null) {
                dataList?.get(positionOfGame)?.getScoresRowsList()?.get(1)
                    ?.secondTeam_totalPoints = scoreDataFromAsyncRequest?.get(0)?.gamesWon().toString()
            }
        }

        val matchStatus: String? = onCreateMatchUpdates?.matchStatus()

        // A Completed status gives the row a "Match Info" button. Any other status, including
        // null, gives "Watch Live".
        if (matchStatus.equals("Completed", ignoreCase = true)) {
            dataList?.get(positionOfGame)?.setEventTableButtonLabel("Match Info")
        } else {
            dataList?.get(positionOfGame)?.setEventTableButtonLabel("Watch Live")
        }

        dataList?.get(positionOfGame)?.getScoresRowsList()?.get(0)?.firstTeamScoresArrayList = firstScoreArrayList

        dataList?.get(positionOfGame)?.getScoresRowsList()?.get(1)?.secondTeamScoresArrayList = secondScoreArrayList

        return dataList
    }

    /**
     * Builds the seven set cells for one team of an update. A null score list yields an empty
     * list. For each set the team has played, the cell holds the score and is marked winner when
     * the score is strictly higher than the other team's, or when the other team has no score for
     * that set. Remaining cells show "-". For example, team [6,3] against [4,6] gives "6" as
     * winner, "3" not winner, then five "-" cells.
     */
    private fun createScoreArrayList(scoreDataFromAppSync: List<OnCreateMatchUpdatesSubscription.Score>?, teamIndex: Int): ArrayList<GameScoreModel> {

        val scoreModelArrayList = ArrayList<GameScoreModel>()
        val appSyncScoreArrayList = scoreDataFromAppSync?.get(teamIndex)?.scoreList()
        var scoreArrayListSize = appSyncScoreArrayList?.size
        var i = 0
        while (i < 7) {
            if (scoreDataFromAppSync != null) {
                val scoreModel = GameScoreModel()
                if (i < scoreArrayListSize!!) {
                    // The other team's index, used for the per-set comparison.
                    var compareTeamIndex: Int
                        compareTeamIndex = if (teamIndex == 0) {
                            1
                        } else {
                            0
                        }

                    val scoreList_compare_player = scoreDataFromAppSync.get(compareTeamIndex).scoreList()
                    val scoreList_compare_playerSize = scoreList_compare_player?.size
                    // Ties are not marked as winners.
                    if (scoreList_compare_playerSize!! > i) {
                        val currentPlayerScore = scoreDataFromAppSync.get(teamIndex).scoreList()?.get(i)!!
                        if (currentPlayerScore > scoreDataFromAppSync.get(compareTeamIndex).scoreList()?.get(i)!!) {
                            scoreModel.winner = true
                        }
                    } else {
                        scoreModel.winner = true
                    }
                    if (scoreDataFromAppSync.get(teamIndex)?.scoreList()!!.size > i) {
                        scoreModel.score = scoreDataFromAppSync.get(teamIndex).scoreList()?.get(i).toString()
                    }
                } else {
                    scoreModel.score = "-"
                }
                scoreModelArrayList.add(scoreModel)
            }
            i++
        }

        return scoreModelArrayList
    }


    override fun onPause() {
        super.onPause()

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
    }


    /**
     * Cancels every recorded subscription, so no AppSync response reaches this activity after it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribeFromAppSync()
    }

    /**
     * Cancels every watcher the list holds. An exception from one cancel is printed and the loop
     * moves on to the rest.
     */
    private fun unsubscribeFromAppSync() {
        if (subscriptionWatcherArrayList != null) {
            val size = subscriptionWatcherArrayList?.size
            var i = 0
            while (i < size!!) {
                try {
                    val watcher = subscriptionWatcherArrayList?.get(i)
                    watcher?.cancel()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                i++
            }
        }
    }

    /**
     * Applies or resets filters returned by the filter screen. A result without data is ignored
     * entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            if (resultCode == FILTERS_RESULT_CODE) {
                // A missing selection clears the stored filters and leaves the grid unchanged.
                if (data.getSerializableExtra("FILTERED_DATA") == null ||
                    data.getSerializableExtra("FILTERED_DATA") == ""
                ){
                    filteredDataMap?.clear()
                    return
                }
                else{
                    filteredDataMap = (data.getSerializableExtra("FILTERED_DATA") as HashMap<String, EventsFilterModel>)
                    // An empty selection also leaves the grid and chips unchanged.
                    if(filteredDataMap?.isNullOrEmpty() == true)
                        return
                }

                val strFilterLabels = data.getStringExtra("LABEL_DATA")
                isFilterActive = true

                chipGroup?.visibility = View.GONE
                layoutFilterResults?.visibility = View.VISIBLE
                // The label becomes the chosen filter labels followed by " matches", and "matches"
                // is passed to formatText as its second argument.
                val labelText = strFilterLabels +" matches"

                val label = GlobalObjects.formatText(labelText, "matches")

                tvFilterResults?.text=label

                // The chips are hidden while a filter is active, so chip and filter selections do
                // not combine.
                applyFiltersOnDataset(filteredDataMap)
            }
            // A resultCode of 2002 resets to the unfiltered grid, using the same steps as the
            // close icon.
            if(resultCode == 2002){
                layoutFilterResults?.visibility = View.GONE
                chipGroup?.visibility = View.VISIBLE
                fillAdapter(eventDetailsCustomModel?.getGamesList())
                filteredDataMap?.clear()


            }
        }
    }

    /**
     * Builds the grid from the filter selection in three passes over the current model.
     * Match-state items choose which sets to start from; all three sets are used when none is
     * chosen. Competition-type items and table items then drop non-header rows whose value is not
     * selected. For example, Live plus competition type X starts from the live set and then drops
     * every non-header live game whose competition type is not X.
     */
    private fun applyFiltersOnDataset(selectedFilters: HashMap<String, EventsFilterModel>?) {
        val filterMatchesList = ArrayList<RecentMatchesModel>()

        val mapData = ArrayList<EventsFilterModel?>()

        if (selectedFilters != null) {
            for ((key, value) in selectedFilters) {
                mapData.add(value)
            }
        }

        var isListPreFilled = false

        for (i in mapData.indices) {
            if (mapData.get(i)!=null &&
                mapData.get(i)!!.isMatchStateItem) {
                // Upcoming is matched ignoring case, while Live and Completed must match exactly.
                if (mapData.get(i)?.getLabel().equals(getString(R.string.label_upcoming), true)) {
                    isListPreFilled = true
                    filterMatchesList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)
                }
                if (mapData.get(i)?.getLabel().equals(getString(R.string.label_live), false)) {
                    isListPreFilled = true
                    filterMatchesList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
                }
                if (mapData.get(i)?.getLabel().equals(getString(R.string.label_completed), false)) {
                    isListPreFilled = true
                    filterMatchesList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)
                }
            }
        }

        if(!isListPreFilled) {
            filterMatchesList.addAll(eventDetailsCustomModel?.getUpcomingGamesDataSet()!!)
            filterMatchesList.addAll(eventDetailsCustomModel?.getLiveGamesDataSet()!!)
            filterMatchesList.addAll(eventDetailsCustomModel?.getCompletedGamesDataSet()!!)
        }

        val listToBeRemovedFromMainList = ArrayList<RecentMatchesModel>()
         val tabOptionMap = HashMap<String?,String?>()

         for (i in mapData.indices) {
            if (mapData.get(i)!=null && mapData.get(i)!!.isCompetitionTypeItem) {
                tabOptionMap[mapData[i]?.getLabel()] = mapData[i]?.getLabel()
            }
        }
        // Applied only when at least one competition type is selected. Header rows are never
        // removed.
        if(!tabOptionMap.isNullOrEmpty()){
            for(i in filterMatchesList.indices){
                //check if its label is not present Map and also if the list does not have the same object. add it to removal list
                if(!(tabOptionMap.containsKey(filterMatchesList[i].getCompetitionType()))&&!listToBeRemovedFromMainList.contains(filterMatchesList[i])){
                    if(!filterMatchesList[i].isEventHeaderItem())
                    listToBeRemovedFromMainList.add(filterMatchesList[i])
                }
            }
        }

        val tableOptionsMap= HashMap<String?,String?>()
        for (i in mapData.indices) {
            if (mapData[i] != null && mapData[i]!!.isTableItem) {
                tableOptionsMap[mapData[i]!!.getLabel()] = mapData[i]!!.getLabel()
            }
        }

        // Applied only when at least one table is selected. A row failing both passes may be
        // listed twice for removal, which removeAll handles because it removes every element equal
        // to any listed one.
        if(!tableOptionsMap.isNullOrEmpty()){
            for(i in filterMatchesList.indices){
                if(!(tableOptionsMap.containsKey(filterMatchesList[i].getTableName()))){
                    if(!filterMatchesList[i].isEventHeaderItem())
                    listToBeRemovedFromMainList.add(filterMatchesList[i])
                }
            }
        }

        filterMatchesList.removeAll(listToBeRemovedFromMainList)
        // fillAdapter also resets the subscriptions to match the current chip flags.
        fillAdapter(filterMatchesList)
    }

    /**
     * Re-checking All fires its listener when All was unchecked, which clears the state chips and
     * shows the full games list.
     */
    private fun hideSelectedFilters() {
        chip_all?.isChecked = true
    }

    private fun initAppBarLayoutOffsetListener() {
    }

    private fun onSwipeRefresh() {
    }

    private fun checkUserPreferredCategory(): Boolean {
        return false
    }

    private fun fillPlayersCategoriesAdapter() {
    }

    /**
     * Enables or disables each direct child of the activity's chipGroup field, so the chips follow
     * the filter text's enabled state.
     */
    fun ChipGroup.setChildrenEnabled(enable: Boolean) {
        chipGroup?.let {
            val frameLayout = it as ViewGroup
            for (i in 0 until frameLayout.childCount) {
                val child = frameLayout.getChildAt(i)
                child.isEnabled = enable
            }
        }

    }

    override fun scrollToSecondPosition() {

    }

    private fun updateRecyclerViewData(gamesList: ArrayList<RecentMatchesModel>?) {

    }


}
