/*
 * Shows the entry lists of one event. The event arrives in the launching intent and drives a
 * request for its categories (sub-events); the user taps one, and that category's participants are
 * shown in one or two pager pages for the main and qualifying draws. Three flows from two view
 * models feed the screen while the activity is started: the sub-event list fills the category
 * picker, and the singles and teams participant lists each rebuild the pager. The chosen category
 * is saved in PreferenceUtils under keys made of a fixed prefix plus the event id, so reopening
 * the screen for the same event reloads it without a new tap. bothDrawsAvailable is set before
 * each participants request and read again when its answer arrives, and it decides between one
 * page and two.
 */
package com.pririvik.androidapp.activities.entries

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.adapters.EntriesCategoriesAdapter
import com.pririvik.androidapp.activities.entries.fragments.EntriesFragment
import com.pririvik.androidapp.activities.entries.fragments.EntriesTeamsFragment
import com.pririvik.androidapp.activities.entries.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.PreferenceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

/**
 * onEntriesCategoriesTapped, from OnCategoriesTapped, reads the row at the given position of
 * subEventsList, so the positions it receives must index the same list that
 * fillEntriesCategoriesAdapter hands to the adapter.
 */
@AndroidEntryPoint
class EventEntriesActivity : Hilt_EventEntriesActivity(), OnCategoriesTapped {

    /**
     * Assigned in onCreate, before any flow collector can run; each participants result gives it a
     * new adapter.
     */
    lateinit var viewPager: ViewPager

    /**
     * Rebuilt from scratch on each participants result; the instance made in onCreate is never
     * attached to viewPager there.
     */
    private var pagerAdapter: BaseViewPagerAdapter? = null

    /**
     * Visible only when both draws get pages. setupWithViewPager builds its tabs from the pager's
     * pages, and TabChangeListener compares tab text with mainDrawLabel.
     */
    var tabLayout: TabLayout? = null

    /**
     * Lists subEventsList as selectable categories; it gets a new adapter and layout manager on
     * every sub-event result.
     */
    private lateinit var rvEntriesCategories: RecyclerView
    var categoriesAdapter: EntriesCategoriesAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Every flow result stops the refresh spinner. A pull reloads only the sub-event list, and
     * that list's collector may then request participants again through the saved category.
     */
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Holds the category picker: shown when no category is saved, hidden after a tap, and toggled
     * by categoriesOption.
     */
    var categoriesLayout: ConstraintLayout? = null
    /**
     * Covers an empty sub-event result.
     */
    var emptyView: ConstraintLayout? = null
    /**
     * Covers a participants result in which both draws are empty.
     */
    var emptyViewEntries: ConstraintLayout? = null

    /**
     * Both are scoped to this activity. entriesViewModel serves the category list and the
     * participants of every code except MT and WT, which go to entriesTeamsViewModel.
     */
    val entriesViewModel: EntriesViewModel by viewModels()
    val entriesTeamsViewModel: EntriesTeamsViewModel by viewModels()
    var progressBar: ProgressBar? = null

    var categoriesOption: LinearLayout? = null
    var categoriesLabel: TextView? = null
    var entriesLabel: TextView? = null

    /**
     * Set on each non-empty sub-event result. subEventsList is the list shown in the picker and
     * indexed by tap position.
     */
    var subEventsList: ArrayList<EntriesSubEventsCustomList>? = null
    var qualifyingSubEvents: ArrayList<EntriesSubEventsCustomList>? = null
    var mainSubEvents: ArrayList<EntriesSubEventsCustomList>? = null
    /**
     * Read from the launching intent in onCreate. Later code reads eventId through !!, so the
     * screen needs an event in the intent.
     */
    var eventsIntentData: EventsData? = null
    /**
     * Whether the chosen category has data in both draws. It is written on a tap or a restore
     * before the participants request, then read by the participants collectors to choose one page
     * or two.
     */
    private var bothDrawsAvailable = false

    /**
     * Colour string of the event type. It is parsed with Color.parseColor for the label, tab
     * indicator, tab text and drawable tint, so it must be in a form that method accepts.
     */
    private var eventColorCode: String? = ""

    /**
     * Each saved choice is stored under one of these prefixes followed by an event id, so every
     * event keeps its own choice. For example, CAT_CODE_ plus event id 42 gives the key
     * CAT_CODE_42.
     */
    private val categoryLabelKeyPrefix = "CAT_LABEL_"
    val subEventCodeKeyPrefix = "SUB_EVENT_CODE_"
    val qualifierKeyPrefix = "ENTRIES_ISQUALIFIER_"
    val categoryCodeKeyPrefix = "CAT_CODE_"
    val bothDrawsKeyPrefix = "BOTH_DRAWS_"
    private val categoryQualifierKeyPrefix = "CAT_ISQUALIFIER_"

    private fun reportViewEventForMainOrQualifying(eventName: String, subEventCode: String?) {
        val bundle = hashMapOf<String, String?>()
        eventsIntentData?.let {
           bundle["event_id"] = it.eventId
        }

    }

    /**
     * Returns true when a category was saved for this event; the saved label is shown then.
     */
    fun checkUserPreferredCategory(eventId: String?): Boolean {
        // A null or empty answer means nothing is saved for this event. The picker then stays open
        // and the spinner stops, because the caller sends no participants request in that case.
        val userPreferredEventId = PreferenceUtils.getUserPreferredEventId(this, eventId)
        if (userPreferredEventId.isNullOrEmpty()) {
            categoriesAdapter?.notifyDataSetChanged()
            categoriesLayout?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            val bundle = hashMapOf<String, String?>()
            eventsIntentData?.let {
                bundle["event_id"] = it.eventId
            }
            return false
        }
        // With a saved category the caller requests participants next, so the picker hides and the
        // spinner runs until that result rebuilds the pager.
        categoriesLayout?.visibility = View.GONE
        progressBar?.visibility = View.VISIBLE
        // The text comes from the row's eventType, which onEntriesCategoriesTapped stores under
        // this key.
        categoriesLabel?.text = PreferenceUtils.getUserPreferredEntriesCategoryName(
            categoryLabelKeyPrefix + eventId,
            this
        )
        return true
    }

    /**
     * Needs subEventsList to be set already, because of the !! below. The sub-event collector
     * calls it right after assigning the list.
     */
    fun fillEntriesCategoriesAdapter() {
        categoriesAdapter = EntriesCategoriesAdapter(this, this)
        categoriesAdapter?.setData(subEventsList!!, eventColorCode, false)
        layoutManager = LinearLayoutManager(this)
        rvEntriesCategories.layoutManager = layoutManager
        rvEntriesCategories.adapter = categoriesAdapter
    }

    /**
     * Rebuilds the pager for a result that is not for teams. With both draws it makes two
     * EntriesFragment pages, main first and then qualifying, shows the tabs, and opens the page
     * that matches the saved qualifier flag. With one draw it hides the tabs and makes a single
     * page, from mainDrawList if it has items and otherwise from qualifyingDrawList, with a header
     * naming that draw. Each page gets its rows under the argument key dataList.
     */
    fun fillEntriesParticipantsAdapter(
        isDataAvailableForBothDraws: Boolean,
        mainDrawList: ArrayList<*>?,
        qualifyingDrawList: ArrayList<*>?
    ) {
        if (isDataAvailableForBothDraws) {
            val mainDrawFragment = EntriesFragment()
            val qualifyingDrawFragment = EntriesFragment()
            val mainDrawBundle = Bundle()
            val qualifyingDrawBundle = Bundle()
            mainDrawBundle.putSerializable("dataList", mainDrawList)
            qualifyingDrawBundle.putSerializable("dataList", qualifyingDrawList)
            mainDrawFragment.arguments = mainDrawBundle
            qualifyingDrawFragment.arguments = qualifyingDrawBundle
            pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
            pagerAdapter?.addFragment(mainDrawFragment, mainDrawLabel)
            pagerAdapter?.addFragment(qualifyingDrawFragment, qualifyingDrawLabel)
            viewPager.adapter = pagerAdapter
            // Index 1 is the qualifying page because it was added second. Opening on it matches
            // the draw of the last chosen category.
            if (PreferenceUtils.getEntryEntriesisQualifier(qualifierKeyPrefix + eventsIntentData!!.eventId, this)) {
                viewPager.currentItem = 1
                reportViewEventForMainOrQualifying(
                    "Qualifying Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
            } else {
                viewPager.currentItem = 0
                reportViewEventForMainOrQualifying(
                    "Main Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
            }
            entriesLabel?.text = "ENTRIES"
            tabLayout?.visibility = View.VISIBLE
        } else {
            tabLayout?.visibility = View.GONE
            // Example: main empty and qualifying with 5 rows gives one qualifying page headed
            // ENTRIES - QUALIFYING DRAW. If both are empty, the code also takes this branch and
            // makes a qualifying page over that list, while the collector has already shown
            // emptyViewEntries.
            if (!mainDrawList.isNullOrEmpty()) {
                val mainDrawFragment = EntriesFragment()
                val mainDrawBundle = Bundle()
                mainDrawBundle.putSerializable("dataList", mainDrawList)
                mainDrawFragment.arguments = mainDrawBundle
                pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
                pagerAdapter?.addFragment(mainDrawFragment, mainDrawLabel)
                entriesLabel?.text = "ENTRIES - MAIN DRAW"
                reportViewEventForMainOrQualifying(
                    "Main Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
                viewPager.adapter = pagerAdapter
            } else {
                val qualifyingDrawFragment = EntriesFragment()
                val qualifyingDrawBundle = Bundle()
                qualifyingDrawBundle.putSerializable("dataList", qualifyingDrawList)
                qualifyingDrawFragment.arguments = qualifyingDrawBundle
                pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
                pagerAdapter?.addFragment(qualifyingDrawFragment, qualifyingDrawLabel)
                entriesLabel?.text = "ENTRIES - QUALIFYING DRAW"
                reportViewEventForMainOrQualifying(
                    "Qualifying Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
                viewPager.adapter = pagerAdapter
            }
        }
        // The tabs are linked only after the new adapter is attached, so they are built from the
        // pages just added; the tab listener is then registered again.
        progressBar?.visibility = View.GONE
        tabLayout?.setupWithViewPager(viewPager)
        initOnTabChangeListener()
    }

    /**
     * Same flow as fillEntriesParticipantsAdapter, but with EntriesTeamsFragment pages. Each page
     * also gets the event id under the key eventId, and the header reads ENTRIES in every branch.
     */
    fun fillEntriesTeamsParticipantsAdapter(
        isDataAvailableForBothDraws: Boolean,
        mainDrawList: ArrayList<*>?,
        qualifyingDrawList: ArrayList<*>?
    ) {
        if (isDataAvailableForBothDraws) {
            val mainDrawFragment = EntriesTeamsFragment()
            val qualifyingDrawFragment = EntriesTeamsFragment()
            val mainDrawBundle = Bundle()
            val qualifyingDrawBundle = Bundle()
            mainDrawBundle.putSerializable("dataList", mainDrawList)
            qualifyingDrawBundle.putSerializable("dataList", qualifyingDrawList)
            mainDrawBundle.putString("eventId", eventsIntentData?.eventId)
            qualifyingDrawBundle.putString("eventId", eventsIntentData?.eventId)
            mainDrawFragment.arguments = mainDrawBundle
            qualifyingDrawFragment.arguments = qualifyingDrawBundle
            pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
            pagerAdapter?.addFragment(mainDrawFragment, mainDrawLabel)
            pagerAdapter?.addFragment(qualifyingDrawFragment, qualifyingDrawLabel)
            viewPager.adapter = pagerAdapter
            // As in the non-team method, index 1 is the qualifying page because it was added
            // second.
            if (PreferenceUtils.getEntryEntriesisQualifier(qualifierKeyPrefix + eventsIntentData!!.eventId, this)) {
                viewPager.currentItem = 1
                reportViewEventForMainOrQualifying(
                    "Qualifying Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
            } else {
                viewPager.currentItem = 0
                reportViewEventForMainOrQualifying(
                    "Main Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
            }
            entriesLabel?.text = "ENTRIES"
            tabLayout?.visibility = View.VISIBLE
        } else {
            tabLayout?.visibility = View.GONE
            if (!mainDrawList.isNullOrEmpty()) {
                val mainDrawFragment = EntriesTeamsFragment()
                val mainDrawBundle = Bundle()
                mainDrawBundle.putSerializable("dataList", mainDrawList)
                mainDrawBundle.putString("eventId", eventsIntentData?.eventId)
                mainDrawFragment.arguments = mainDrawBundle
                pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
                pagerAdapter?.addFragment(mainDrawFragment, mainDrawLabel)
                entriesLabel?.text = "ENTRIES"
                reportViewEventForMainOrQualifying(
                    "Main Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
                viewPager.adapter = pagerAdapter
            } else {
                val qualifyingDrawFragment = EntriesTeamsFragment()
                val qualifyingDrawBundle = Bundle()
                qualifyingDrawBundle.putSerializable("dataList", qualifyingDrawList)
                qualifyingDrawBundle.putString("eventId", eventsIntentData?.eventId)
                qualifyingDrawFragment.arguments = qualifyingDrawBundle
                pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
                pagerAdapter?.addFragment(qualifyingDrawFragment, qualifyingDrawLabel)
                entriesLabel?.text = "ENTRIES"
                reportViewEventForMainOrQualifying(
                    "Qualifying Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodeKeyPrefix + eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
                viewPager.adapter = pagerAdapter
            }
        }
        progressBar?.visibility = View.GONE
        tabLayout?.setupWithViewPager(viewPager)
        initOnTabChangeListener()
    }

    /**
     * One listener instance lives as long as the activity, so initOnTabChangeListener can remove
     * exactly this object before adding it again.
     */
    private val tabChangeListener = TabChangeListener(this)

    /**
     * Runs after every pager rebuild. Removing first keeps the listener registered once, however
     * many rebuilds happen; removing a listener that was never added has no effect.
     */
    private fun initOnTabChangeListener() {
        tabLayout?.removeOnTabSelectedListener(tabChangeListener)
        tabLayout?.addOnTabSelectedListener(tabChangeListener)
    }

    /**
     * These four read back what onEntriesCategoriesTapped saved. Callers pass the matching prefix
     * plus the event id, e.g. qualifierKeyPrefix + eventId for getSavedEntriesIsQualifier.
     */
    fun getSavedEntriesCategoryCode(key: String): String {
        return PreferenceUtils.getEntriesCategoryCode(key, this)
    }

    fun getSavedEntriesIsQualifier(key: String): Boolean {
        return PreferenceUtils.getEntryEntriesisQualifier(key, this)
    }

    fun getSavedisDataAvaialableForBothDraws(key: String): Boolean {
        return PreferenceUtils.getEntryisDataAvailableForBothDraws(key, this)
    }

    fun getUserSelectedCategory(key: String): String {
        return PreferenceUtils.getUserPreferredEntriesSubEventCode(key, this)
    }

    /**
     * Views are looked up first, then the collectors are launched. They only start collecting once
     * the activity reaches STARTED, after onCreate returns, so by then eventsIntentData has been
     * read from the intent. The first sub-event request also uses that id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_entries)


        categoriesLabel = findViewById(R.id.tvEntriesCategoriesLabel)
        entriesLabel = findViewById(R.id.entries_label)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        rvEntriesCategories = findViewById(R.id.rvEntriesCategories)
        swipeRefreshLayout = findViewById(R.id.entriesListSwipeRefreshLayout)
        categoriesLayout = findViewById(R.id.layoutCategories)
        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        tabLayout = findViewById(R.id.tabLayout)
        categoriesOption = findViewById(R.id.categoriesOption)
        // The spinner shows from the start. It stops on an empty sub-event list, when no category
        // is saved, or when a pager is built.
        progressBar?.visibility = View.VISIBLE

        emptyView = findViewById(R.id.emptyView)
        emptyViewEntries = findViewById(R.id.emptyViewEntries)
        // Categories of the event; restores the category the user picked last time
        lifecycleScope.launchWhenStarted {
            // Each emission replaces the lists and the picker adapter. When a category is saved,
            // the participants request is sent at once, with the saved qualifier flag, category
            // code and both-draws flag rather than recomputed ones.
            entriesViewModel.entriesSubEventsListFlow.collect { subEvents ->
                swipeRefreshLayout?.isRefreshing = false
                if (subEvents.dataList.isNullOrEmpty()) {
                    progressBar?.visibility = View.GONE
                    emptyView?.visibility = View.VISIBLE
                } else {
                    emptyView?.visibility = View.GONE
                    subEventsList = subEvents.dataList
                    // Crosswise, as the other screens of this area take them: qualifyingSubEvents
                    // holds the main draw rows and mainSubEvents the qualifying ones (see
                    // onEntriesCategoriesTapped).
                    qualifyingSubEvents = subEvents.mainDrawList
                    mainSubEvents = subEvents.qualDrawList
                    fillEntriesCategoriesAdapter()
                    val eventId = eventsIntentData?.eventId
                    if (checkUserPreferredCategory(eventId)) {
                        val subEventCode = getUserSelectedCategory(subEventCodeKeyPrefix + eventId)
                        val isQualifier = getSavedEntriesIsQualifier(qualifierKeyPrefix + eventId)
                        val categoryCode = getSavedEntriesCategoryCode(categoryCodeKeyPrefix + eventId)
                        bothDrawsAvailable = getSavedisDataAvaialableForBothDraws(bothDrawsKeyPrefix + eventId)
                        // Codes MT and WT go to the teams view model, whose result is shown by
                        // fillEntriesTeamsParticipantsAdapter; every other code goes to
                        // entriesViewModel. onEntriesCategoriesTapped splits the same way.
                        if (subEventCode == "MT" || subEventCode == "WT") {
                            entriesTeamsViewModel.callEventsEntriesTeamsParticipantsList(
                                true,
                                eventId!!,
                                isQualifier,
                                subEventCode,
                                categoryCode,
                                bothDrawsAvailable
                            )
                        } else {
                            entriesViewModel.callEventsEntriesParticipantsList(
                                true,
                                eventId!!,
                                isQualifier,
                                subEventCode,
                                categoryCode,
                                bothDrawsAvailable
                            )
                        }
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // The empty view shows only when both draws are empty, but the pager is rebuilt either
            // way, using bothDrawsAvailable as it was set for the request. Example: main with 3
            // rows, qualifying empty and the flag false gives one main page.
            entriesViewModel.entriesParticipantsListFlow.collect { participants ->
                swipeRefreshLayout?.isRefreshing = false
                emptyViewEntries?.visibility =
                    if (participants.mainDrawDataList.isNullOrEmpty() && participants.qualifyingDrawDataList.isNullOrEmpty()) View.VISIBLE else View.GONE
                fillEntriesParticipantsAdapter(
                    bothDrawsAvailable,
                    participants.mainDrawDataList,
                    participants.qualifyingDrawDataList
                )
            }
        }
        lifecycleScope.launchWhenStarted {
            // Same handling as the collector above, for team results.
            entriesTeamsViewModel.entriesTeamsParticipantsListFlow.collect { participants ->
                swipeRefreshLayout?.isRefreshing = false
                emptyViewEntries?.visibility =
                    if (participants.mainDrawDataList.isNullOrEmpty() && participants.qualifyingDrawDataList.isNullOrEmpty()) View.VISIBLE else View.GONE
                fillEntriesTeamsParticipantsAdapter(
                    bothDrawsAvailable,
                    participants.mainDrawDataList,
                    participants.qualifyingDrawDataList
                )
            }
        }

        val window = window
        // This flag must be set for the status and navigation bar colours below to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
        // The event is a Serializable under data inside the bundle extra named bundle. Without it,
        // eventsIntentData stays null and no colours are applied.
        if (intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
            val bundle = intent.getBundleExtra("bundle")
            eventsIntentData = bundle?.getSerializable("data") as EventsData?
            val eventName = eventsIntentData?.title

            eventColorCode = eventsIntentData?.eventType?.colorCode

            // The event is given to entriesViewModel before the first
            // callEventsEntriesSubEventsList below.
            entriesViewModel.setEventsData(eventsIntentData)

            categoriesLabel?.setTextColor(Color.parseColor(eventColorCode))
            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(eventColorCode))
            // Unselected tabs use the fixed colour and the selected tab uses the event colour.
            tabLayout?.setTabTextColors(
                Color.parseColor("#fffffF"),
                Color.parseColor(eventColorCode)
            )
            // Index 2 of compoundDrawables is the right-hand drawable. getOrNull and the safe call
            // skip tinting when there is none.
            categoriesLabel?.compoundDrawables?.getOrNull(2)
                ?.setTint(Color.parseColor(eventColorCode))

        }
        categoriesOption?.setOnClickListener {
            categoriesLayout?.visibility =
                if (categoriesLayout?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // First load of the categories. Its result reaches the first collector, which may restore
        // the saved category.
        entriesViewModel.callEventsEntriesSubEventsList(
            true,
            eventsIntentData?.eventId,
            ""
        )

        // A pull repeats the same request, so a saved category is requested again and the pager is
        // rebuilt with the new data.
        swipeRefreshLayout?.setOnRefreshListener {
            entriesViewModel.callEventsEntriesSubEventsList(
                true,
                eventsIntentData?.eventId,
                ""
            )
        }
    }

    /**
     * These are the page titles and also the text TabChangeListener compares tabs with, so
     * changing one value covers both.
     */
    private val mainDrawLabel = "Main Draw"
    private val qualifyingDrawLabel = "Qualifying Draw"


    /**
     * A nested class that reaches the activity's private members through the reference passed in.
     * Only onTabUnselected does anything: when one tab loses selection the other list comes into
     * view, so it passes the name of the list being opened.
     */
    class TabChangeListener(private val activity: EventEntriesActivity) :
        TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            Log.d("Unselected", "")
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            Log.d("Unselected", "")
            // Example: the user moves from Main Draw to Qualifying Draw. The unselected tab's text
            // is Main Draw, so Qualifying Entry Lists is passed.
            if (tab.text.toString() == activity.mainDrawLabel) {
                activity.reportViewEventForMainOrQualifying(
                    "Qualifying Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        activity.subEventCodeKeyPrefix + activity.eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
            } else {
                activity.reportViewEventForMainOrQualifying(
                    "Main Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        activity.subEventCodeKeyPrefix + activity.eventsIntentData!!.eventId,
                        GlobalApplication.appContext
                    )
                )
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {

        }

    }

    /**
     * Hides the picker, works out bothDrawsAvailable, saves the whole choice under keys for this
     * event, then requests participants from the view model that matches the code. The result
     * arrives through the collectors set up in onCreate.
     */
    override fun onEntriesCategoriesTapped(position: Int) {
        categoriesLayout?.visibility = View.GONE
        val subEventModel = subEventsList?.get(position)
        // True when the tapped sub-event code also appears in the other draw: qualifyingSubEvents
        // holds the main draw rows and mainSubEvents the qualifying ones. For example, "MS" with
        // isQualifier false and "MS" among the qualifying rows gives true. The result is stored
        // per event so a later restore uses the same layout.
        bothDrawsAvailable = if (subEventModel?.isQualifier == true) {
            qualifyingSubEvents?.any { it.subEventCode == subEventModel?.subEventCode } == true
        } else {
            mainSubEvents?.any { it.subEventCode == subEventModel?.subEventCode } == true
        }
        // checkUserPreferredCategory reads this back through getUserPreferredEventId. A non-empty
        // result there makes a reopened screen restore this category instead of opening the
        // picker.
        PreferenceUtils.saveUserPreferredEventId(subEventModel?.eventId)
        PreferenceUtils.saveUserPreferredEntriesCategoryLabel(
            categoryLabelKeyPrefix + subEventModel?.eventId,
            subEventModel?.eventType
        )
        PreferenceUtils.saveUserPreferredEntriesSubEventCode(
            subEventCodeKeyPrefix + subEventModel?.eventId,
            subEventModel?.subEventCode
        )
        // Requires the tapped row to carry a qualifier flag; the same value is passed to the
        // participants request below.
        PreferenceUtils.saveUserPreferredEntriesisQualifier(
            qualifierKeyPrefix + subEventModel?.eventId,
            subEventModel?.isQualifier!!
        )
        PreferenceUtils.saveUserPreferredEntriesCategoryCode(
            categoryCodeKeyPrefix + subEventModel?.eventId,
            subEventModel?.categoryCode
        )
        PreferenceUtils.saveisDataAvailableForBothDraws(
            bothDrawsKeyPrefix + subEventModel?.eventId,
            bothDrawsAvailable
        )
        // The qualifier flag is stored a second time, as 1 or 0, under the CAT_ISQUALIFIER_ key.
        PreferenceUtils.saveEntryCategoryIsQualified(
            categoryQualifierKeyPrefix + subEventModel?.eventId,
            if (subEventModel?.isQualifier == true) 1 else 0
        )

        val bundle = hashMapOf<String, String?>()
        eventsIntentData?.let {
            bundle["event_id"] = it.eventId
        }

        // The row's own values are passed, not ones read back from preferences, and isQualifier,
        // subEventCode and categoryCode must all be non-null here.
        if (subEventModel?.subEventCode!! == "MT" || subEventModel?.subEventCode!! == "WT") {
            entriesTeamsViewModel.callEventsEntriesTeamsParticipantsList(
                true,
                eventsIntentData!!.eventId,
                subEventModel?.isQualifier!!,
                subEventModel?.subEventCode!!,
                subEventModel?.categoryCode!!,
                bothDrawsAvailable
            )
        } else {
            entriesViewModel.callEventsEntriesParticipantsList(
                true,
                eventsIntentData!!.eventId,
                subEventModel?.isQualifier!!,
                subEventModel?.subEventCode!!,
                subEventModel?.categoryCode!!,
                bothDrawsAvailable
            )
        }

        // The header shows the row's eventType, the same text saved under the label key. The
        // spinner runs until a participants result rebuilds the pager.
        categoriesLabel?.text = subEventModel?.eventType
        progressBar?.visibility = View.VISIBLE

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
