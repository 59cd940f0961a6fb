/*
 * Shows the team entry lists of one event: a picker of sub-event categories and, for the chosen
 * category, a pager with a main draw page, a qualifying draw page or both. onCreate reads the
 * event from the launching intent, starts two collectors on EntriesTeamsViewModel and then
 * requests the category list. When categories arrive they fill the picker. If a choice for this
 * event was saved earlier through PreferenceUtils, the participants request is made again from the
 * saved values; otherwise the picker stays open until onEntriesCategoriesTapped saves the tapped
 * row and makes the same request. Each participants result rebuilds the pager, hides the progress
 * bar and links the tabs.
 */
package com.pririvik.androidapp.activities.entries

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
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
import com.pririvik.androidapp.activities.entries.fragments.EntriesTeamsFragment
import com.pririvik.androidapp.activities.entries.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.PreferenceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventEntriesTeamsActivity : Hilt_EventEntriesTeamsActivity(), OnCategoriesTapped {
    lateinit var viewPager: ViewPager
    /**
     * Replaced by a new instance on every participants result, so the pager never keeps pages from
     * an earlier category.
     */
    var viewPagerAdapter: BaseViewPagerAdapter? = null
    var tabLayout: TabLayout? = null
    private lateinit var rvEntriesCategories: RecyclerView
    var categoriesAdapter: EntriesCategoriesAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The category picker panel: shown while no category is chosen, hidden after a tap or a
     * restored choice, and reopened by categoriesOption.
     */
    var categoriesLayout: ConstraintLayout? = null
    var emptyView: ConstraintLayout? = null
    var emptyViewEntries: ConstraintLayout? = null
    var progressBar: ProgressBar? = null
    var categoriesOption: LinearLayout? = null
    var actionLabel: TextView? = null
    var tvEntriesCategoriesLabel: TextView? = null
    var entriesLabel: TextView? = null
    /**
     * Rows of the picker, indexed by adapter position in onEntriesCategoriesTapped;
     * qualifyingEntries and mainEntries below are used only to work out the both-draws flag.
     */
    var entriesList: ArrayList<EntriesSubEventsCustomList>? = null
    var qualifyingEntries: ArrayList<EntriesSubEventsCustomList>? = null
    var mainEntries: ArrayList<EntriesSubEventsCustomList>? = null
    var eventsData: EventsData? = null

    /**
     * Set on each category tap, saved under the bothDrawsPrefix key and passed to the participants
     * request.
     */
    private var isDataAvailableForBothDraws: Boolean = false

    /**
     * fillEntriesTeamsParticipantsAdapter runs on every participants result; this flag keeps it
     * from adding a second tab listener, which would report each tab change more than once.
     */
    private var isTabListenerAdded: Boolean = false

    /**
     * The view model comes from the Hilt factory of the base class.
     */
    internal val viewModel: EntriesTeamsViewModel by viewModels()

    /**
     * Color string from the event type, used for the category label, the tab indicator, the
     * selected tab text and the category adapter; Color.parseColor needs it in a form such as
     * "#RRGGBB".
     */
    var colorCode: String? = ""

    /**
     * Also the tab titles that onTabUnselected compares against, so any change here changes which
     * report is sent.
     */
    val mainDrawLabel = "Main Draw"
    val qualifyingDrawLabel = "Qualifying Draw"
    /**
     * Each saved value is keyed by a prefix plus the event id, e.g. "CAT_CODE_" with event id
     * "123" gives "CAT_CODE_123", so choices for different events are kept apart.
     */
    val categoryLabelPrefix = "CAT_LABEL_"
    val subEventCodePrefix = "SUB_EVENT_CODE_"
    val entriesIsQualifierPrefix = "ENTRIES_ISQUALIFIER_"
    val categoryCodePrefix = "CAT_CODE_"
    val bothDrawsPrefix = "BOTH_DRAWS_"
    val categoryIsQualifierPrefix = "CAT_ISQUALIFIER_"

    private fun trackEventView() {
        val params = HashMap<String, Any?>()
        eventsData?.let { params.put("event_id", it.eventId) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_entries)

        tvEntriesCategoriesLabel = findViewById(R.id.tvEntriesCategoriesLabel)
        entriesLabel = findViewById(R.id.entries_label)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        rvEntriesCategories = findViewById(R.id.rvEntriesCategories)
        swipeRefreshLayout = findViewById(R.id.entriesListSwipeRefreshLayout)
        categoriesLayout = findViewById(R.id.layoutCategories)
        viewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        tabLayout = findViewById(R.id.tabLayout)
        categoriesOption = findViewById(R.id.categoriesOption)
        progressBar?.visibility = View.VISIBLE
        emptyView = findViewById(R.id.emptyView)
        emptyViewEntries = findViewById(R.id.emptyViewEntries)
        actionLabel = findViewById(R.id.actionLabel)
        actionLabel?.setOnClickListener { finish() }

        // Sub-event categories: fill the list and restore the user's last selection
        lifecycleScope.launchWhenStarted {
            getViewModel().entriesSubEventsListFlow.collect { subEvents ->
                swipeRefreshLayout?.isRefreshing = false
                entriesList = subEvents.dataList
                // Crosswise, as the other screens of this area take them: qualifyingEntries holds
                // the main draw rows and mainEntries the qualifying ones (see
                // onEntriesCategoriesTapped).
                qualifyingEntries = subEvents.mainDrawList
                mainEntries = subEvents.qualDrawList
                // A new category adapter is built on each result, so a refresh shows the latest
                // list.
                fillEntriesCategoriesAdapter()
                val eventId = eventsData?.eventId
                // A true result means a choice was saved for this event earlier; the participants
                // request is then rebuilt from the values onEntriesCategoriesTapped stored, and
                // eventId must not be null here.
                if (checkUserPreferredCategory(eventId)) {
                    getViewModel().callEventsEntriesTeamsParticipantsList(
                        true,
                        eventId!!,
                        getSavedEntriesIsQualifier(entriesIsQualifierPrefix + eventId),
                        getUserSelectedCategory(subEventCodePrefix + eventId),
                        getSavedEntriesCategoryCode(categoryCodePrefix + eventId),
                        getSavedisDataAvaialableForBothDraws(bothDrawsPrefix + eventId)
                    )
                }
            }
        }
        // Participants of the selected category for the main and qualifying draws
        lifecycleScope.launchWhenStarted {
            // Each emission rebuilds the pager for the chosen category and the flags it carries.
            getViewModel().entriesTeamsParticipantsListFlow.collect { participants ->
                fillEntriesTeamsParticipantsAdapter(
                    participants.isDataAvailableOnBothDraws,
                    participants.mainDrawDataList,
                    participants.qualifyingDrawDataList
                )
            }
        }



        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.colorPrimary)
            navigationBarColor = resources.getColor(R.color.colorPrimary)
        }
        // The event arrives as a Serializable under "data" inside the "bundle" extra; without it
        // eventsData stays null, no colors are applied and the request below goes out with a null
        // event id.
        if (intent.getBundleExtra("bundle")?.getSerializable("data") != null) {
            eventsData = intent.getBundleExtra("bundle")?.getSerializable("data") as EventsData?
            eventsData?.title
            colorCode = eventsData?.eventType?.colorCode
            // Handed to the view model before any request is made from this screen.
            getViewModel().setEventsData(eventsData)
            tvEntriesCategoriesLabel?.setTextColor(Color.parseColor(colorCode))
            tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
            // Unselected tab text is white and selected text takes the event color.
            tabLayout?.setTabTextColors(
                Color.parseColor("#fffffF"),
                Color.parseColor(colorCode)
            )
            // Index 2 is the right drawable in left, top, right, bottom order; the safe calls skip
            // tinting when it is missing.
            tvEntriesCategoriesLabel?.compoundDrawables?.getOrNull(2)?.setTint(
                Color.parseColor(
                    colorCode
                )
            )

        }

        categoriesOption?.setOnClickListener { categoriesLayout?.visibility = View.VISIBLE }
        // Initial category request; the refresh listener below repeats the same call, and its
        // result ends the refresh in the first collector.
        getViewModel().callEventsEntriesSubEventsList(
            true,
            eventsData?.eventId, ""
        )

        swipeRefreshLayout?.setOnRefreshListener {
            getViewModel().callEventsEntriesSubEventsList(true, eventsData?.eventId, "")
        }

    }

    private fun getViewModel(): EntriesTeamsViewModel {
        return viewModel
    }

    /**
     * Returns true only when a non-empty preferred event id is stored; in that case it hides the
     * picker and shows the progress bar, otherwise it opens the picker and hides the progress bar.
     */
    fun checkUserPreferredCategory(eventId: String?): Boolean {
        val userPreferredEventId = PreferenceUtils.getUserPreferredEventId(this, eventId)
        return if (userPreferredEventId.isNullOrEmpty()) {
            categoriesAdapter?.notifyDataSetChanged()
            categoriesLayout?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            trackEventView()
            false
        } else {
            categoriesLayout?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            // Restores the header text from the saved category name, shown in upper case.
            tvEntriesCategoriesLabel?.text = PreferenceUtils.getUserPreferredEntriesCategoryName(categoryLabelPrefix + eventId, this).uppercase()
            true
        }
    }

    /**
     * Needs entriesList to be non-null when called, because setData takes it with a not-null
     * assertion.
     */
    fun fillEntriesCategoriesAdapter() {
        categoriesAdapter = EntriesCategoriesAdapter(this, this)
        if (!entriesList.isNullOrEmpty()) {
            // Only a header row at index 0 is relabeled; an empty or null list skips this step.
            if (entriesList?.get(0)?.isHeaderItem == true) {
                entriesList?.get(0)?.headerText = "ENTRIES"
            }
        }
        categoriesAdapter?.setData(entriesList!!, colorCode, false)
        layoutManager = LinearLayoutManager(this)
        rvEntriesCategories.layoutManager = layoutManager
        rvEntriesCategories.adapter = categoriesAdapter
    }

    /**
     * Builds two pages when both draws have data, otherwise one page, and finishes by hiding the
     * progress bar and linking the tabs to the pager.
     */
    fun fillEntriesTeamsParticipantsAdapter(
        isDataAvailableForBothDraws: Boolean,
        mainList: ArrayList<*>?,
        qualifyingList: ArrayList<*>?
    ) {
        // Two-page mode: page 0 holds the main draw list and page 1 the qualifying list, each
        // fragment getting its list and the event id as arguments.
        if (isDataAvailableForBothDraws) {
            val mainFragment = EntriesTeamsFragment()
            val qualifyingFragment = EntriesTeamsFragment()
            val mainBundle = Bundle()
            val qualifyingBundle = Bundle()
            mainBundle.putSerializable("dataList", mainList)
            qualifyingBundle.putSerializable("dataList", qualifyingList)
            mainBundle.putString("eventId", eventsData?.eventId)
            qualifyingBundle.putString("eventId", eventsData?.eventId)
            mainFragment.arguments = mainBundle
            qualifyingFragment.arguments = qualifyingBundle
            viewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
            viewPagerAdapter?.addFragment(mainFragment, mainDrawLabel)
            viewPagerAdapter?.addFragment(qualifyingFragment, qualifyingDrawLabel)
            viewPager.adapter = viewPagerAdapter
            // Opens the qualifying page when the saved isQualifier for this event is true, else
            // the main page; eventsData must be non-null here.
            if (PreferenceUtils.getEntryEntriesisQualifier(entriesIsQualifierPrefix + eventsData!!.eventId, this)) {
                viewPager.currentItem = 1
                PreferenceUtils.getUserPreferredEntriesSubEventCode(
                    subEventCodePrefix + eventsData?.eventId,
                    GlobalApplication.appContext
                )
                trackEventView()
            } else {
                viewPager.currentItem = 0
                PreferenceUtils.getUserPreferredEntriesSubEventCode(
                    subEventCodePrefix + eventsData?.eventId,
                    GlobalApplication.appContext
                )
                trackEventView()
            }
            entriesLabel?.text = "ENTRIES"
            tabLayout?.visibility = View.VISIBLE
        } else {
            // One-page mode hides the tabs; mainList must not be null, because its emptiness is
            // asserted.
            tabLayout?.visibility = View.GONE
            // The main list is shown when it has rows; otherwise the qualifying list is shown even
            // if it is empty too.
            if (!mainList?.isEmpty()!!) {
                val fragment = EntriesTeamsFragment()
                val bundle = Bundle()
                bundle.putSerializable("dataList", mainList)
                bundle.putString("eventId", eventsData?.eventId)
                fragment.arguments = bundle
                viewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
                viewPagerAdapter?.addFragment(fragment, mainDrawLabel)
                entriesLabel?.text = "ENTRIES"
                PreferenceUtils.getUserPreferredEntriesSubEventCode(
                    subEventCodePrefix + eventsData?.eventId,
                    GlobalApplication.appContext
                )
                trackEventView()
                viewPager.adapter = viewPagerAdapter
            } else {
                val fragment = EntriesTeamsFragment()
                val bundle = Bundle()
                bundle.putSerializable("dataList", qualifyingList)
                bundle.putString("eventId", eventsData?.eventId)
                fragment.arguments = bundle
                viewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
                viewPagerAdapter?.addFragment(fragment, qualifyingDrawLabel)
                entriesLabel?.text = "ENTRIES"
                PreferenceUtils.getUserPreferredEntriesSubEventCode(
                    subEventCodePrefix + eventsData?.eventId,
                    GlobalApplication.appContext
                )
                trackEventView()
                viewPager.adapter = viewPagerAdapter
            }
        }
        // Ends the spinner shown by a tap or a restored choice.
        progressBar?.visibility = View.GONE
        // Rebuilds the tabs from the newly set adapter, so their titles follow the labels passed
        // to addFragment.
        tabLayout?.setupWithViewPager(viewPager)
        // Safe to call on every result because the listener is added once.
        initOnTabChangeListener()
    }

    /**
     * Adds one listener for the activity's lifetime; it reports on tab unselection only.
     */
    private fun initOnTabChangeListener() {
        if (isTabListenerAdded) return
        isTabListenerAdded = true
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.d("Unselected", "")
                // With two tabs, leaving the main tab means the qualifying tab was opened, so the
                // qualifying name is reported, and the reverse for the other tab.
                if (tab.text.toString() == mainDrawLabel) {
                    reportViewEventForMainOrQualifying(
                        "Qualifying Entry Lists",
                        PreferenceUtils.getUserPreferredEntriesSubEventCode(
                            subEventCodePrefix + eventsData!!.eventId,
                            GlobalApplication.appContext
                        )
                    )
                } else {
                    reportViewEventForMainOrQualifying(
                        "Main Entry Lists",
                        PreferenceUtils.getUserPreferredEntriesSubEventCode(
                            subEventCodePrefix + eventsData!!.eventId,
                            GlobalApplication.appContext
                        )
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.d("Unselected", "")
            }
        })
    }

    /**
     * The four getters below read back values saved in onEntriesCategoriesTapped, keyed by a
     * prefix plus the event id.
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

    private fun reportViewEventForMainOrQualifying(eventName: String, subEventCode: String?) {
        trackEventView()
    }

    /**
     * Marks the flag true when the tapped sub-event code appears in qualifyingEntries (the main
     * draw rows), for a qualifier category, or in mainEntries (the qualifying rows) otherwise. All of the tapped category's values are
     * saved under its event's keys so onCreate can restore this choice. isQualifier, subEventCode
     * and categoryCode must be non-null for the tapped row.
     */
    override fun onEntriesCategoriesTapped(position: Int) {
        categoriesLayout?.visibility = View.GONE
        // A null list gives false, because any is then skipped and null is not equal to true.
        isDataAvailableForBothDraws =
            if (entriesList?.get(position)?.isQualifier == true)
                qualifyingEntries?.any {
                    it.subEventCode == entriesList?.get(position)?.subEventCode
                } == true
            else
                mainEntries?.any {
                    it.subEventCode == entriesList?.get(position)?.subEventCode
                } == true


        // This is the id checkUserPreferredCategory looks up on the next load to decide whether to
        // restore the choice.
        PreferenceUtils.saveUserPreferredEventId(entriesList?.get(position)?.eventId)
        PreferenceUtils.saveUserPreferredEntriesCategoryLabel(
            categoryLabelPrefix + entriesList?.get(position)?.eventId,
            entriesList?.get(position)?.eventType
        )
        PreferenceUtils.saveUserPreferredEntriesSubEventCode(
            subEventCodePrefix + entriesList?.get(position)?.eventId,
            entriesList?.get(position)?.subEventCode
        )
        // The tapped row must have a non-null isQualifier, or the assertion throws before the
        // remaining values are saved.
        PreferenceUtils.saveUserPreferredEntriesisQualifier(
            entriesIsQualifierPrefix + entriesList?.get(position)?.eventId,
            entriesList?.get(position)?.isQualifier!!
        )

        PreferenceUtils.saveUserPreferredEntriesCategoryCode(
            categoryCodePrefix + entriesList?.get(position)?.eventId,
            entriesList?.get(position)?.categoryCode
        )

        PreferenceUtils.saveisDataAvailableForBothDraws(
            bothDrawsPrefix + entriesList?.get(position)?.eventId,
            isDataAvailableForBothDraws
        )

        // Saves the qualifier state once more as an integer, 1 for a qualifier category and 0
        // otherwise.
        if (entriesList?.get(position)?.isQualifier == true)
            PreferenceUtils.saveEntryCategoryIsQualified(
                categoryIsQualifierPrefix + entriesList?.get(position)?.eventId,
                1
            )
        else
            PreferenceUtils.saveEntryCategoryIsQualified(
                categoryIsQualifierPrefix + entriesList?.get(position)?.eventId,
                0
            )

        entriesList?.get(position)?.subEventCode

        val params = HashMap<String, Any?>()
        eventsData?.let { params.put("event_id", it.eventId) }


        // Uses the tapped row's values directly rather than reading them back from storage;
        // eventsData and the row's subEventCode and categoryCode must all be non-null.
        getViewModel().callEventsEntriesTeamsParticipantsList(
            true,
            eventsData!!.eventId,
            entriesList?.get(position)?.isQualifier!!,
            entriesList?.get(position)?.subEventCode!!,
            entriesList?.get(position)?.categoryCode!!,
            isDataAvailableForBothDraws
        )

        // The header shows the chosen category at once, before its participants load.
        tvEntriesCategoriesLabel?.text =

            entriesList?.get(position)?.eventType?.uppercase()
        // Stays visible until the participants collector calls
        // fillEntriesTeamsParticipantsAdapter, which hides it.
        progressBar?.visibility = View.VISIBLE

    }

}
