/*
 * A fragment that shows one event's schedule and results as a scrollable list, with a date picker,
 * state chips, a separate filter screen and live score updates pushed over AppSync subscriptions.
 * onViewCreated binds the views, colours the controls from the event's colour code, registers
 * observers on fragment-scoped view models and starts the first data request. Every date change
 * (calendar tap, next or previous) goes through fetchEventDetails, which records currentDate and
 * asks the events view model for that day. setupScheduleAdapter rebuilds the list and renews
 * subscriptions, and each pushed update either reloads the same date or patches scores in place
 * inside matches. Filter choices come back through onActivityResult, and applyEventFilters
 * rebuilds the list from the live, upcoming and completed data sets held in eventsDetailModel.
 */
package com.pririvik.androidapp.activities.eventsdetail

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.JsonArray
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailsfilteractivity.GalveRexActivity
import com.pririvik.androidapp.activities.eventmatchactivity.MatchesViewModel
import com.pririvik.androidapp.activities.eventsdetail.adapters.CalenderDateRecyclerAdapter
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventDetailAdapter
import com.pririvik.androidapp.activities.eventsdetail.adapters.EventEntriesAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.dto.eventsfiltermodel.EventsFilterModel
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.activities.scoresandschedule.ScoresAndScheduleActivity
import com.pririvik.androidapp.activities.scoresandschedule.TeamsScoresAndScheduleActivity
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import app.eventsdetail.listeners.ShowProgressRunnable
import app.eventsdetail.listeners.ScheduleDatesObserver
import app.eventsdetail.listeners.ScheduleToggleClickListener
import app.eventsdetail.listeners.ShowProgressBarRunnable
import app.eventsdetail.listeners.ScheduleFinishClickListener
import app.eventsdetail.listeners.ScheduleAdapterRefreshRunnable
import app.eventsdetail.listeners.ScheduleFilterCheckedListener
import app.eventsdetail.listeners.ScheduleAllChipCheckedListener
import app.eventsdetail.listeners.EntriesObserver
import app.eventsdetail.listeners.ScheduleTextTrueClickListener
import app.eventsdetail.listeners.ScheduleClickListener
import app.eventsdetail.listeners.ScheduleDateObserver
import app.eventsdetail.listeners.LoginDialogClickListener
import app.eventsdetail.listeners.ScheduleTextFalseClickListener
import app.eventsdetail.listeners.EventDetailsObserver
import app.eventsdetail.listeners.ScheduleFilterCheckListener
import app.eventsdetail.listeners.ScheduleChipListener
import app.eventsdetail.listeners.FinishActivityClickListener
import app.eventsdetail.listeners.OpenDrawsClickListener
import app.eventsdetail.listeners.ResetFilterClickListener
import app.eventsdetail.listeners.ResultsFilterCheckListener

/**
 * Serves as the adapter and calendar callback target as well as the fragment. All view references
 * are nullable fields filled in onViewCreated, so code running before that point sees nulls and
 * skips its view work through safe calls.
 */
class ScheduleAndResultsFragment : Fragment(), IAdapterClicked, OnCalendarItemSelected {

    var datesRecyclerView: RecyclerView? = null
    var scheduleRecyclerView: RecyclerView? = null
    var calendarLayout: ConstraintLayout? = null
    var calendarEntriesLayout: ConstraintLayout? = null
    var chip_group: ChipGroup? = null
    var entriesHeaderLayout: ConstraintLayout? = null
    var allChip: Chip? = null
    var upcomingChip: Chip? = null
    var liveChip: Chip? = null
    var completedChip: Chip? = null
    var noScheduleTextView: TextView? = null
    /**
     * Sent unchanged to the filter screen under the key EVENT_DETAIL_FILTER_DATA.
     */
    var filterModels: ArrayList<EventsFilterModel?>? = null
    /**
     * Filter selections, keyed by their labels. applyEventFilters treats the keys "Live" and
     * "Upcoming" specially. The map is replaced by the filter screen's answer and cleared on
     * reset.
     */
    var selectedEvents: HashMap<String, EventsFilterModel>? = null
    /**
     * True while the filter summary bar is shown in place of the chip group. It decides which of
     * the two fetchEventDetails shows, and whether onViewCreated makes its first request.
     */
    var isFilterResultsShown = false
    var filterResultsLayout: ConstraintLayout? = null
    var headerTextView: TextView? = null
    var filterResultsText: TextView? = null
    var closeImage: ImageView? = null 
    var backImage: ImageView? = null
    /**
     * Searched by updateScoreObjectFromAppSync for the match named in each pushed update. Its
     * score rows are then changed in place.
     */
    var matches: ArrayList<RecentMatchesModel>? = null
    /**
     * The date of the last fetchEventDetails call. Reloads triggered by a status change in a
     * pushed update request this same date again.
     */
    var currentDate: String? = ""

    lateinit var eventsViewModel: EventsViewModel

    /**
     * A colour string passed to Color.parseColor wherever the chips, arrows and back button are
     * tinted. It is taken from the event type in onViewCreated.
     */
    var colorCode: String? = ""
    var isScoreBug = false
    /**
     * The most recently started subscription. Every call started here is also appended to
     * subscriptionCalls.
     */
    var currentSubscriptionCall: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? =
        null
    /**
     * Collects each subscription started by subscribeToMatchUpdates so cancelSubscriptions can
     * cancel it. It is recreated in onViewCreated.
     */
    var subscriptionCalls: ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>? =
        null

    /**
     * Set in onAttach. It is the source of the event data, the brackets and entries flags, the
     * filter control and the calendar toggle.
     */
    var scheduleActivity: ScoresAndScheduleActivity? = null
    lateinit var scoreLinearLayoutManager: LinearLayoutManager
    var pendingTab = 0
    var selectedPosition = 0
    lateinit var matchesViewModel: MatchesViewModel
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var eventDetailRecyclerAdapter: EventDetailAdapter
    lateinit var calendarDateAdapter: CalenderDateRecyclerAdapter
    lateinit var entriesAdapter: EventEntriesAdapter

    var countryFlagImage: ImageView? = null
    var monthDropDown: TextView? = null
    var nextMonthText: TextView? = null
    var backText: TextView? = null
    var previousMonthText: TextView? = null
    var progressBar: ProgressBar? = null
    var eventDetails: EventDetails? = null
    var eventsDetailModel: EventsDetailCustomModel? = null
    var bracketsButton: Button? = null
    var eventData: EventsData? = null
    /**
     * Maps the formatted date text shown in monthDropDown to that date's index in dates.
     * navigateDate relies on this lookup to find its starting position.
     */
    var monthIndexMap = HashMap<String, Int>()
    var dates: ArrayList<EventsDates>? = null
    var logTag = "APPSYNC_"
    var bracketsAvailable: Boolean? = false
    var entriesAvailable: Boolean? = false
    /**
     * When true, setupScheduleAdapter subscribes to live updates again after cancelling the old
     * ones.
     */
    var isScheduleFiltered: Boolean? = false
    var liveFlag: Boolean? = false
    var scoreBugFlag: Boolean? = false
    /**
     * When true, setupScheduleAdapter always subscribes again, whatever isScheduleFiltered says.
     */
    var isAllTabSelected: Boolean? = null
    var liveChecked = false
    var upcomingChecked = false
    var completedChecked = false
    var dayCount = 0
    var isQualifier: Boolean = false
    /**
     * Used as the request code when starting the filter screen. onActivityResult also compares it
     * against the result code to recognise a filter answer.
     */
    var filterRequestCode = 2001



    override fun onBackButtonTapped() { 
    }

    /**
     * Shows the tapped date's formatted text, collapses the inline calendar and loads that day. If
     * dates is null or the entry has no actual date, the !! throws a NullPointerException.
     */
    override fun onCalendarItemTapped(position: Int) {
        val eventDate = dates?.get(position)
        monthDropDown?.text = eventDate?.formatted
        collapseCalendar()
        this.fetchEventDetails(eventData?.eventId, eventDate?.actual!!)
    }

    /**
     * Does the same as onCalendarItemTapped, but closes the calendar by calling the host
     * activity's toggle instead of collapseCalendar.
     */
    fun calendarItemTapped(position: Int) {
        val eventDate = dates?.get(position)
        monthDropDown?.text = eventDate?.formatted
        (scheduleActivity as ScoresAndScheduleActivity).toggle()
        this.fetchEventDetails(eventData?.eventId, eventDate?.actual!!)
    }

    /**
     * A dark-themed dialog with a single OK button. LoginDialogClickListener receives this
     * fragment and the tapped position.
     */
    override fun displayAlertDialog(position: Int) {
        val dialogBuilder = AlertDialog.Builder(requireContext(), AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        var gameInProgressString = "You need to login to view live video."
        gameInProgressString.let { dialogBuilder.setMessage(it) }
        gameInProgressString = "OK"
        gameInProgressString.let { it1 -> dialogBuilder.setPositiveButton(it1, LoginDialogClickListener(this, position)) }
        dialogBuilder.show()
    }

    /**
     * A selected chip is filled with the event colour and has black text. The unselected style
     * below is the inverse: black fill with event-coloured text.
     */
    fun setChipSelectedStyle(chip: Chip?) {
        val selectedColor = Color.parseColor(colorCode)
        chip?.chipBackgroundColor = ColorStateList.valueOf(selectedColor)
        chip?.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.Black_Color)))
    }

    fun setChipUnselectedStyle(chip: Chip?) {
        val unselectedColor = Color.parseColor(colorCode)
        chip?.setChipBackgroundColorResource(R.color.Black_Color)
        chip?.setTextColor(ColorStateList.valueOf(unselectedColor))
    }

    override fun itemPosition(position: Int) { 
    }

    /**
     * The nullable cast lets a null activity through, but a host of any other type throws a
     * ClassCastException.
     */
    override fun onAttach(context: Context) { 
        super.onAttach(context)
        scheduleActivity = activity as ScoresAndScheduleActivity?
    }

    override fun scrollToSecondPosition() { 
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { 
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.parent_event_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh list for each view, created before anything can subscribe.
        subscriptionCalls = ArrayList()
        // The view models are scoped to the fragment, not its view, so their data survives the
        // view being recreated.
        eventsViewModel = ViewModelProviders.of(this).get(EventsViewModel::class.java)
        val homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        matchesViewModel = ViewModelProviders.of(this).get(MatchesViewModel::class.java)
        datesRecyclerView = view.findViewById(R.id.rvDates)
        scheduleRecyclerView = view.findViewById(R.id.rvTeamsScores)
        backImage = view.findViewById(R.id.ivBack)
        headerTextView = view.findViewById(R.id.tvEventDetailHeader)
        countryFlagImage = view.findViewById(R.id.eventDetails_ivCountryFlag)
        monthDropDown = view.findViewById(R.id.eventDetails_tvCurrentMonthDropDown)
        backText = view.findViewById(R.id.eventDetails_tvBack)
        progressBar = view.findViewById(R.id.progressBar)
        nextMonthText = view.findViewById(R.id.eventDetails_tvNextMonth)
        previousMonthText = view.findViewById(R.id.eventDetails_tvPreviousMonth)
        bracketsButton = view.findViewById(R.id.btnViewBrackets)
        calendarEntriesLayout = view.findViewById(R.id.layoutCalendarEntries)
        // The date list starts hidden. collapseCalendar returns it to this same state.
        datesRecyclerView?.visibility = View.INVISIBLE
        chip_group = view.findViewById(R.id.chipGroup)
        allChip = view.findViewById(R.id.chip_all)
        upcomingChip = view.findViewById(R.id.chip_upcoming)
        liveChip = view.findViewById(R.id.chip_live)
        completedChip = view.findViewById(R.id.chip_completed)
        noScheduleTextView = view.findViewById(R.id.tvNoScheduleAvailable)
        filterResultsLayout = view.findViewById(R.id.layoutFilterResults)
        filterResultsText = view.findViewById(R.id.tvFilterResults)
        calendarLayout = view.findViewById(R.id.calendarLayout)
        entriesHeaderLayout = view.findViewById(R.id.entriesHeaderLayout)
        closeImage = view.findViewById(R.id.ivClose)
        val eventsBundle = this.arguments
        // The event comes from the host activity rather than from the fragment arguments.
        eventData =  scheduleActivity?.eventsIntentData
        // Only runs when the host supplied an event. Each chip gets an event-coloured outline and
        // text on black with no check icon, and then the All chip takes the selected style. The
        // compound drawable index 0 is the start icon and 2 is the end icon; getOrNull skips any
        // that are missing.
        eventData?.let {
            colorCode = eventData?.eventType?.colorCode
            liveChip?.chipStrokeColor = ColorStateList.valueOf(Color.parseColor(colorCode))
            allChip?.chipStrokeColor = ColorStateList.valueOf(Color.parseColor(colorCode))
            completedChip?.chipStrokeColor = ColorStateList.valueOf(Color.parseColor(colorCode))
            upcomingChip?.chipStrokeColor = ColorStateList.valueOf(Color.parseColor(colorCode))
            liveChip?.setTextColor(ColorStateList.valueOf(Color.parseColor(colorCode)))
            allChip?.setTextColor(ColorStateList.valueOf(Color.parseColor(colorCode)))
            completedChip?.setTextColor(ColorStateList.valueOf(Color.parseColor(colorCode)))
            upcomingChip?.setTextColor(ColorStateList.valueOf(Color.parseColor(colorCode)))
            liveChip?.setChipBackgroundColorResource(R.color.Black_Color)
            allChip?.setChipBackgroundColorResource(R.color.Black_Color)
            completedChip?.setChipBackgroundColorResource(R.color.Black_Color)
            upcomingChip?.setChipBackgroundColorResource(R.color.Black_Color)
            liveChip?.checkedIcon = null
            allChip?.checkedIcon = null
            completedChip?.checkedIcon = null
            upcomingChip?.checkedIcon = null
            setChipSelectedStyle(allChip)
            backImage?.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorCode))
            monthDropDown?.setTextColor(Color.parseColor(colorCode))
            previousMonthText?.compoundDrawables?.getOrNull(0)?.setTint(Color.parseColor(colorCode))
            nextMonthText?.compoundDrawables?.getOrNull(0)?.setTint(Color.parseColor(colorCode))
            monthDropDown?.compoundDrawables?.getOrNull(2)?.setTint(Color.parseColor(colorCode))
        }
        bracketsAvailable = scheduleActivity?.isBracketsDataAvailable
        entriesAvailable = scheduleActivity?.isEntriesDataAvailable
        // Entries mode shows only the entry list, so the chips, the activity's filter control and
        // the calendar row are hidden and the header is retitled.
        if (entriesAvailable==true){
            chip_group?.visibility = View.GONE
            (activity as ScoresAndScheduleActivity).tvFilter?.visibility = View.GONE
            calendarEntriesLayout?.visibility = View.GONE
            headerTextView?.text = "Entry Lists"
        }

        // Only an explicit false hides the button. A null flag from a missing host leaves it
        // visible.
        if (bracketsAvailable == false) {
            bracketsButton?.visibility = View.INVISIBLE
        }
        // Both flags default to false when no arguments or keys are present.
        if (eventsBundle != null) {
            isQualifier = eventsBundle.getBoolean(GlobalConstants.IS_QUALIFIER_ITEM,false)
            isScoreBug = eventsBundle.getBoolean(GlobalConstants.IS_SCORE_BUG_ITEM,false)
        }
        // The event and flags are handed to the view model before any service call below uses
        // them.
        this.eventsViewModel.setEventsData(eventData, bracketsAvailable, entriesAvailable)
        // The observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed. A recreated view therefore registers a fresh set without stacking duplicates.
        this.matchesViewModel.observeLiveVideosAPI().observe(this.viewLifecycleOwner,
            ScheduleDateObserver(this)
        )
        this.eventsViewModel.observeEntriesListService().observe(this.viewLifecycleOwner,
            EntriesObserver(this)
        )
        this.eventsViewModel.observeEventsScheduleDateService().observe(this.viewLifecycleOwner,
            ScheduleDatesObserver(this)
        )
        this.eventsViewModel.observeEventsListService().observe(this.viewLifecycleOwner,
            EventDetailsObserver(
                this
            )
        )
        // Each control gets a listener object holding this fragment. Two of them use shared
        // INSTANCE objects.
        chip_group?.setOnCheckedChangeListener(ScheduleChipListener.INSTANCE)
        allChip?.setOnCheckedChangeListener(ScheduleAllChipCheckedListener(this))
        upcomingChip?.setOnCheckedChangeListener(ScheduleFilterCheckedListener(this))
        liveChip?.setOnCheckedChangeListener(ResultsFilterCheckListener(this))
        completedChip?.setOnCheckedChangeListener(ScheduleFilterCheckListener(this))
        bracketsButton?.setOnClickListener(OpenDrawsClickListener(this))
        monthDropDown?.setOnClickListener(ScheduleToggleClickListener(this))
        backText?.setOnClickListener(ScheduleFinishClickListener(this))
        nextMonthText?.setOnClickListener(ScheduleTextTrueClickListener(this))
        previousMonthText?.setOnClickListener(ScheduleTextFalseClickListener(this))
        closeImage?.setOnClickListener(ResetFilterClickListener(this))
        backImage?.setOnClickListener(ScheduleClickListener.INSTANCE)
        // The filter controls start disabled. fetchEventDetails disables them again on every
        // unfiltered load, and enableFilterControls is the counterpart that turns them back on.
        disableFilterControls()
        setStatusBarColor()
        selectedEvents?.clear()
        // The first request is made only when no filter result is being shown. Entries mode asks
        // for the entry list; otherwise the match video service is called with a one-element JSON
        // array holding the event id.
        if (!isFilterResultsShown) {
            if (entriesAvailable == true){
            this.eventsViewModel.callEntriesService(true, eventData?.eventId,isQualifier,eventData?.documentCode)
            }
            else{
                var jsonArray = JsonArray()
                jsonArray.add(eventData?.eventId)
                matchesViewModel.callMatchVideoService(jsonArray)
            }
        }
        // When the global draw value is 2, the global schedule tab is set to 1 and the host's
        // ViewPager scrolls smoothly to page 2.
        if (GlobalConstants.CURRENT_DRAW==2){
            GlobalConstants.currentSchedTabSelected = 1
            var viewPager2 = (activity as ScoresAndScheduleActivity).findViewById<ViewPager>(R.id.viewPager)
            (viewPager2).setCurrentItem(2, true)
        }
    }

    /**
     * Shown with a light theme. The builder marks it cancelable, but setCancelable(false) after
     * show() wins, so back presses and outside taps do not close it and only the OK button's
     * FinishActivityClickListener acts.
     */
    fun showEntriesUnavailableDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext(),
            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
        var disconnectMessage = "Entries are not available yet, please check later."
        disconnectMessage.let { dialogBuilder.setMessage(it).setCancelable(true) }

        disconnectMessage = getString(R.string.ok_button)
        disconnectMessage.let {
            dialogBuilder.setPositiveButton(it, FinishActivityClickListener(this)) }

        val unavailableAlert = dialogBuilder.create()
        unavailableAlert.show()
        unavailableAlert.setCancelable(false)
    }
    /**
     * Records the requested date, starts the detail request and shows the progress bar. It then
     * shows either the filter summary bar or the chip group; in the chip case the chips are
     * disabled again.
     */
    fun fetchEventDetails(event: String?, dateString: String?) {
        currentDate = dateString
        this.eventsViewModel.callEventsDetailService(true, event, dateString,false,isQualifier)
        progressBar?.visibility = View.VISIBLE
        if (isFilterResultsShown) {
            filterResultsLayout?.visibility = View.VISIBLE
            chip_group?.visibility = View.GONE
        } else {
            filterResultsLayout?.visibility = View.GONE
            chip_group?.visibility = View.VISIBLE
            disableFilterControls()
        }
    }

    /**
     * The bundle keys must match what GalveRexActivity reads. Its answer arrives in
     * onActivityResult.
     */
    fun startFilterActivity() {
        val i = Intent(context, GalveRexActivity::class.java)
        val bundle = Bundle()
        // Both collections are Serializable, and a null value is sent as null under its key.
        bundle.putSerializable("EVENT_DETAIL_FILTER_DATA", filterModels)
        bundle.putSerializable("SELECTED_EVENTS", selectedEvents)
        bundle.putString("colorCode", colorCode)
        i.putExtra("bundle", bundle)
        startActivityForResult(i, filterRequestCode)
    }

    /**
     * Rebuilds the list from scratch with a new adapter and layout manager. A null or empty list
     * shows the no-schedule text, but the adapter is still set with that list.
     */
    fun setupScheduleAdapter(list: ArrayList<RecentMatchesModel>?) {
        try {
            if (list == null || list.isEmpty()) {
                noScheduleTextView?.visibility = View.VISIBLE
            } else {
                noScheduleTextView?.visibility = View.GONE
            }
            // Old subscriptions are cancelled on every call. With isScheduleFiltered true and
            // isAllTabSelected true, the trace is cancel, subscribe, cancel, subscribe, so only
            // the last set of calls is left running.
            if (isScheduleFiltered == false) {
                cancelSubscriptions()
            } else {
                cancelSubscriptions()
                subscribeToLiveMatches(eventsDetailModel?.gamesList)
            }
            if (isAllTabSelected == true) {
                cancelSubscriptions()
                subscribeToLiveMatches(eventsDetailModel?.gamesList)
            }
            eventDetailRecyclerAdapter = EventDetailAdapter(requireContext(), this, eventData?.eventId)
            eventDetailRecyclerAdapter.setData(list)
            eventDetailRecyclerAdapter.setEventDetailObject(eventDetails)
            scoreLinearLayoutManager = LinearLayoutManager(requireContext())
            scheduleRecyclerView?.layoutManager = scoreLinearLayoutManager
            scheduleRecyclerView?.adapter = eventDetailRecyclerAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subscribes first to every match in eventsDetailModel's live games, then to matches from the
     * given list. Either list being null throws through the !! operators.
     */
    fun subscribeToLiveMatches(mRecentMatchesPreviousList: ArrayList<RecentMatchesModel?>?) {
        val eventId = eventData?.eventId
        val mRecentMatchesList = eventsDetailModel!!.liveGamesList!!
        // Used as a set of match ids already subscribed, so a match appearing in both lists, or
        // twice in one list, gets only one subscription.
        val liveIdMap = HashMap<String, String>()
        var messageCount = 0
        for (obj in mRecentMatchesList) {
            val matchID = obj!!.matchId
            if (!liveIdMap.containsKey(matchID)) {
                this.subscribeToMatchUpdates(eventId, matchID)
                liveIdMap[matchID] = matchID
                Log.d("APPSYNC_MID", matchID)
            }
        }
        for (i in 0 until mRecentMatchesPreviousList!!.size) {
            // The counter is checked before it is incremented and rises only on new ids. The loop
            // therefore allows nine extra subscriptions, for counts 0 through 8, and stops once
            // the count reaches 9; duplicates do not count.
            if (messageCount <= 8) {
                val matchID = mRecentMatchesPreviousList[i]!!.matchID
                if (!liveIdMap.containsKey(matchID)) {
                    this.subscribeToMatchUpdates(eventId, matchID)
                    liveIdMap[matchID] = matchID
                    messageCount++
                    Log.d("APPSYNC_MID", matchID)
                }
            } else {
                break
            }
        }
    }

    /**
     * Opens one match-update subscription for the event and match pair. The client comes from
     * ClientFactory for the host activity.
     */
    fun subscribeToMatchUpdates(eventID: String?, matchId: String?) {
        val subscriptionCallback: AppSyncSubscriptionCall.Callback<*> = object : AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
            override fun onCompleted() {
                Log.d(logTag, "Completed")
            }

            override fun onFailure(e: ApolloException) {
                if (e.message != null) {
                    Log.e(logTag, e.message!!)
                }
                Log.d(logTag, "Failure: ${e.stackTrace}")
            }

            // Responses can arrive off the main thread, so the score update is posted to the UI
            // thread before it touches the list.
            override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                ThreadUtils.runOnUiThread { updateScoreObjectFromAppSync(response.data()) }
            }

        }
        val subscription = OnCreateMatchUpdatesSubscription(eventID, matchId)
        currentSubscriptionCall = ClientFactory.getInstance(scheduleActivity).subscribe(subscription)
        currentSubscriptionCall?.execute(subscriptionCallback as AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data>?)
        // The !! throws if the client returned no call. Otherwise the call is recorded so that it
        // can be cancelled later.
        subscriptionCalls?.add(currentSubscriptionCall!!)
    }

    /**
     * Each cancel is wrapped in its own try, so one failing call does not stop the rest from being
     * cancelled.
     */
    fun cancelSubscriptions() {
        if (subscriptionCalls != null) {
            for (i in subscriptionCalls!!.indices) {
                try {
                    if (subscriptionCalls != null) {
                        subscriptionCalls!![i]?.cancel()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Applies one pushed update to the loaded matches: a status change reloads the whole day, and
     * otherwise the scores are rewritten in place.
     */
    private fun updateScoreObjectFromAppSync(model: OnCreateMatchUpdatesSubscription.Data?) { 
        var index = -1
        val matchID = model?.onCreateMatchUpdates()?.matchId()
        if (matches!=null) {
            for (i in 0 until matches!!.size) {
                val matchIdSig = matches!![i]?.matchIDForScoreComponent
                // Kotlin's nullable equals treats null on both sides as a match.
                if (matchIdSig.equals(matchID)) {
                    index = i
                    break
                }
            }
        }
        // An update for a match that is not in the loaded list changes nothing.
        if (index == -1) return
        // A match stored as not live that reports "Live", or one stored as live that reports
        // "Completed", triggers a progress indicator, cancels all subscriptions and re-requests
        // currentDate. flag then skips the score patch, since the reload replaces the list.
        var flag = false
        if (matches != null) {
            if (matches!![index]?.isLiveGameScoreItemForAppSync != null) {
                if (model?.onCreateMatchUpdates()?.matchStatus() != null) {
                    if (matches!![index]!!.isLiveGameScoreItemForAppSync == false) {
                        if(model?.onCreateMatchUpdates()?.matchStatus().equals("Live", true)) {
                            ThreadUtils.runOnUiThread(ShowProgressRunnable(this))
                            cancelSubscriptions()
                            this.eventsViewModel.callEventsDetailService(true, eventData?.eventId, currentDate,false,isQualifier)
                            flag = true
                        }
                    }
                    if (matches!![index]!!.isLiveGameScoreItemForAppSync == true) {
                        if (model?.onCreateMatchUpdates()?.matchStatus()
                                .equals("Completed", true)
                        ) {
                            ThreadUtils.runOnUiThread(ShowProgressBarRunnable(this))
                            cancelSubscriptions()
                            this.eventsViewModel.callEventsDetailService(true, eventData?.eventId, currentDate,false,isQualifier)
                            flag = true
                        }
                    }
                }
            }
        }
        if (!flag) {
            // The update's scores may come in either team order. If the first row's
            // firstTeamScoreID equals the id of update entry 0, entry 0 belongs to the first team.
            // For example, a row id "A" with update entries [B, A] takes the first team's games
            // and total from entry 1. A score list with fewer than two entries throws at get(1).
            val mScoreList = model?.onCreateMatchUpdates()?.score()
            val firstId = matches?.get(index)?.scoresRowsList?.get(0)?.firstTeamScoreID
            var playerOneIsFirst = false
            if (firstId != null && firstId == mScoreList?.get(0)?.id()) {
                playerOneIsFirst = true
            }
            val playerOnescore: ArrayList<GameScoreModel>
            val playerTwoscore: ArrayList<GameScoreModel>
            if (playerOneIsFirst) {
                playerOnescore = buildGameScores(mScoreList, 0)
                playerTwoscore = buildGameScores(mScoreList, 1)
                if (mScoreList?.get(0)?.gamesWon() != null) {
                    matches!![index]!!.scoresRowsList?.get(0)?.firstTeam_totalPoints = mScoreList[0]?.gamesWon().toString()
                }
                if (mScoreList?.get(1)?.gamesWon() != null) {
                    matches!![index]!!.scoresRowsList?.get(1)?.secondTeam_totalPoints = mScoreList[1]?.gamesWon().toString()
                }
            } else {
                playerOnescore = buildGameScores(mScoreList, 1)
                playerTwoscore = buildGameScores(mScoreList, 0)
                if (mScoreList?.get(1)?.gamesWon() != null) {
                    matches?.get(index)?.scoresRowsList?.get(0)?.firstTeam_totalPoints = mScoreList[1]?.gamesWon().toString()
                }
                if (mScoreList?.get(0)?.gamesWon() != null) {
                    matches?.get(index)?.scoresRowsList?.get(1)?.secondTeam_totalPoints = mScoreList[0]?.gamesWon().toString()
                }
            }
            // Rows 0 and 1 of scoresRowsList hold the first and second team's game scores.
            matches?.get(index)?.scoresRowsList?.get(0)?.firstTeamScoresArrayList = playerOnescore
            matches?.get(index)?.scoresRowsList?.get(1)?.secondTeamScoresArrayList = playerTwoscore
            // Posts the list refresh to the UI thread.
            ThreadUtils.runOnUiThread(ScheduleAdapterRefreshRunnable(this))
        }
    }
    
    /**
     * Returns exactly seven game cells for side i, or an empty list when mScoreList is null. A
     * game is marked as won when this side's score is strictly higher, or when the opposing side
     * has no score for that game; ties mark neither side. Cells past this side's game count show
     * "-". A side whose scoreList is null throws at n!!.
     */
    fun buildGameScores(mScoreList: List<OnCreateMatchUpdatesSubscription.Score>?, i: Int): ArrayList<GameScoreModel> {
        val gams = ArrayList<GameScoreModel>()
        val n = mScoreList?.get(i)?.scoreList()?.size
        for (k in 0..6) {
            if (mScoreList != null) {

                val model = GameScoreModel()
                // For example, side 0 with [11, 9] against side 1 with [7, 11] gives "11" won, "9"
                // not won, then five "-" cells.
                if (k < n!!) {
                    // index of the opposing side's score list
                    var pos: Int = if (i == 0) {
                        1
                    } else {
                        0
                    }
                    val numberOfGames = mScoreList[pos].scoreList()?.size!!
                    if (numberOfGames > k) {
                        if (mScoreList[i].scoreList()!![k]!! > mScoreList[pos].scoreList()!![k]!!) {
                            model.setWinner(true)
                        }
                    } else {                         
                        model.setWinner(true)
                    }
                    if (mScoreList[i].scoreList()?.size!! > k) {
                        model.setScore(mScoreList[i].scoreList()!![k].toString())
                    }
                } else {
                    model.setScore("-")
                }
                gams.add(model)
            }
        }
        return gams
    }

    /**
     * Hides the date list and resets the dropdown arrow to the down chevron. The new drawable is
     * not tinted, so it is tinted with the event colour again; slot 2 is the right-hand drawable.
     */
    fun collapseCalendar() {
        datesRecyclerView?.visibility = View.INVISIBLE
        val tintColor = Color.parseColor(colorCode)
        monthDropDown?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireContext(), R.drawable.chevron_down_orange),null)
        val id = monthDropDown?.compoundDrawables?.getOrNull(2)
        if (id!=null) {
            id.setTint(tintColor)
        }
    }

    /**
     * Moves one date from the date currently shown, staying within 0 to the last index, and
     * returns the new formatted text. The text is only returned; monthDropDown is not updated
     * here. It returns "" when dates is null or the shown text is not in monthIndexMap.
     */
    fun navigateDate(isForward: Boolean): String? {
        val maxIndex = if (dates == null) {
            null
        } else {
            dates!!.size - 1
        }
        val currentDate = this.monthDropDown?.text
        var dateIndex = currentDate?.let { monthIndexMap[it.toString()] }
        if (maxIndex == null)
            return ""

        if (dateIndex == null)
            return ""

        var needToFetch = false
        // At an edge no move happens and nothing is fetched. For example, with five dates, going
        // forward from index 4 stays at 4 and returns that date's text, while going back from
        // index 2 fetches index 1.
        if (dateIndex <= maxIndex) {
            if (isForward && dateIndex < maxIndex) {
                dateIndex += 1
                needToFetch = true
            } else if (!isForward && dateIndex != 0) {
                dateIndex -= 1
                needToFetch = true
            }
        }

        val date = dates!![dateIndex]
        if (needToFetch) {
            // A date without an actual or formatted value throws through the !! operators.
            val actualDate = date?.actual!!
            date.formatted!!
            this.fetchEventDetails(this.eventData?.eventId, actualDate)
        }
        return date?.formatted
    }
    /**
     * suppressLayout(true) freezes the schedule list's layout and scroll calls until it is called
     * again with false.
     */
    fun disableEnableTouch(isSuppress:Boolean) {
        scheduleRecyclerView?.suppressLayout(isSuppress)
    }


    /**
     * Ignored when no Intent comes back. The two branches below are chosen by the result code
     * alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == filterRequestCode) {
                if (data.getSerializableExtra("FILTERED_DATA") == null || data.getSerializableExtra(
                        "FILTERED_DATA"
                    ) == ""
                ) selectedEvents?.clear()
                selectedEvents =
                    data.getSerializableExtra("FILTERED_DATA") as HashMap<String, EventsFilterModel>
                if (!selectedEvents!!.isEmpty()) {
                }

                // An empty or missing count restores the chip group with All checked. Any other
                // count switches to the summary bar showing "<count> matches". Both paths then
                // apply the returned selections.
                val filterCount = data.getStringExtra("LABEL_DATA")
                if (filterCount == null || filterCount.isEmpty()) {
                    filterResultsLayout?.visibility = View.GONE
                    chip_group?.visibility = View.VISIBLE
                    allChip?.isChecked = true
                    isFilterResultsShown = false
                } else {
                    isFilterResultsShown = true
                    chip_group?.visibility = View.GONE
                    filterResultsLayout?.visibility = View.VISIBLE
                }
                val resultsFilterText = GlobalObjects.formatText("$filterCount matches", "matches")
                filterResultsText?.text = resultsFilterText
                applyEventFilters(selectedEvents)
            }
            // Clears the filter: the full games list is shown again, the selections are cleared,
            // All is checked and the summary bar is hidden.
            if (resultCode == 2002) {
                filterResultsLayout?.visibility = View.GONE
                chip_group?.visibility = View.VISIBLE
                setupScheduleAdapter(eventsDetailModel?.gamesList)
                selectedEvents?.clear()
                allChip?.isChecked = true
                isFilterResultsShown = false
            }
        }
    }


    /**
     * Builds the list for the chosen filters. Match-state selections choose which data sets are
     * included, and competition-type and table selections then remove rows; header rows are never
     * removed.
     */
    fun applyEventFilters(selectedEvents: HashMap<String, EventsFilterModel>?) {
        val filteredList = ArrayList<RecentMatchesModel>()
        var isRequired = false
        val fl = ArrayList<EventsFilterModel?>()
        // HashMap order is unspecified, so the list is reordered: Live always ends up first, and
        // Upcoming goes to the front only when Live is absent. That order decides the order of the
        // data sets added below.
        if (selectedEvents != null) {
            for ((key, value) in selectedEvents) {
                if (key.equals("Live", ignoreCase = true)) {
                    fl.add(0, value)
                } else if (key.equals("Upcoming", ignoreCase = true)) {
                    if (selectedEvents.containsKey("Live")) {
                        fl.add(value)
                    } else fl.add(0, value)
                } else fl.add(value)
            }
        }
        for (i in fl.indices) {
            if (fl[i]?.isMatchStateItem == true) {
                if (fl[i]?.label.equals(getString(R.string.label_live),false)) {
                    isRequired = true
                    filteredList.addAll(eventsDetailModel!!.liveGamesDataSet)
                }
                if (fl[i]?.label.equals(getString(R.string.label_upcoming),true)) {
                    isRequired = true
                    filteredList.addAll(eventsDetailModel!!.upcomingGamesDataSet)
                }
                if (fl[i]?.label.equals(getString(R.string.label_completed),false)) {
                    isRequired = true
                    filteredList.addAll(eventsDetailModel!!.completedGamesDataSet)
                }
            }
        }
        // With no match-state selection, all three data sets are included in the order live,
        // upcoming, completed.
        if (!isRequired) {
            filteredList.addAll(eventsDetailModel!!.liveGamesDataSet)
            filteredList.addAll(eventsDetailModel!!.upcomingGamesDataSet)
            filteredList.addAll(eventsDetailModel!!.completedGamesDataSet)
        }
        val itemsToDelete = ArrayList<RecentMatchesModel>()
        val comp = HashMap<String?, String?>()
        for (i in fl.indices) {
            if (fl[i]?.isCompetitionTypeItem == true) {
                comp[fl[i]?.label] = fl[i]?.label
            }
        }
        // A non-header row is kept only if its competitionType is one of the selected competition
        // labels. The table check below works the same way on tableName, so with both kinds
        // selected a row must pass both.
        if (!comp.isEmpty()) {
            for (i in filteredList.indices) {
                if (!comp.containsKey(filteredList[i]!!.competitionType)) {
                    if (!itemsToDelete.contains(filteredList[i])) {
                        if (!filteredList[i]!!.isEventHeaderItem) itemsToDelete.add(
                            filteredList[i]
                        )
                    }
                }
            }
        }
        val tables = HashMap<String?, String?>()
        for (i in fl.indices) {
            if (fl[i]?.isTableItem == true) {
                tables[fl[i]?.label] = fl[i]?.label
            }
        }
        if (!tables.isEmpty()) {
            var i = 0
            while (i < filteredList.size) {
                if (!tables.containsKey(filteredList[i]!!.tableName)) {
                    if (!filteredList[i]!!.isEventHeaderItem) itemsToDelete.add(filteredList[i])
                }
                i++
            }
        }
        // removeAll removes rows by equality, so a row queued twice by both checks is still simply
        // removed.
        filteredList.removeAll(itemsToDelete)
        this.setupScheduleAdapter(filteredList)
    }

    /**
     * The non-null cast of activity throws if the fragment has no host, so this must only run
     * while attached.
     */
    fun disableFilterControls() {
        (activity as ScoresAndScheduleActivity).tvFilter?.isEnabled = false
        chip_group?.let { setChildrenEnabled(it, false) }
    }

    /**
     * Enables or disables each child view of chip_group individually; the group's own enabled
     * state is left unchanged.
     */
    fun setChildrenEnabled(target: ChipGroup, enable: Boolean) {
        val len = chip_group?.childCount ?: 0
        for (i in 0 until len) {
            val viewAt = chip_group!!.getChildAt(i)
            viewAt.isEnabled = enable
        }
    }

    fun enableFilterControls() {
        (activity as ScoresAndScheduleActivity).tvFilter?.isEnabled = true
        chip_group?.let { setChildrenEnabled(it, true) }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancels the match subscriptions so no more pushed updates are posted for this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelSubscriptions()
    }

    fun setStatusBarColor() { 
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
