/*
 * Shows the draw brackets for one event chosen by the intent's eventId, tinted with the intent's
 * colorCode. onCreate binds the views, attaches observers and asks entriesViewModel for the
 * event's sub-events. Each Success fills the sub-event lists and builds the category list. If a
 * category was saved earlier for this eventId, it is restored from PreferenceUtils and
 * bracketViewModel is asked for its brackets; otherwise the list or an empty view is shown.
 * Tapping a category saves its codes under prefix-plus-eventId keys and requests that category's
 * brackets, whose results go to DrawsBracketsObserver.
 */
package com.pririvik.androidapp.activities.draws

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.bracketsactivity.BracketViewModel
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData
import com.pririvik.androidapp.activities.entries.EntriesViewModel
import com.pririvik.androidapp.activities.entries.EntriesViewModelFactory
import com.pririvik.androidapp.activities.entries.adapters.EntriesCategoriesAdapter
import com.pririvik.androidapp.activities.entries.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventCustomModel
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.PreferenceUtils
import dagger.hilt.android.AndroidEntryPoint
import app.draws.listeners.DrawsBracketsObserver
import app.draws.listeners.DrawsDataObserver
import app.draws.listeners.DrawsRefreshClickListener
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DrawsActivity : Hilt_DrawsActivity(), OnCategoriesTapped {

    /**
     * Built lazily by the viewModels delegate with EntriesViewModelFactory over the application;
     * onCreate touches it first when it starts collecting and observing.
     */
    val entriesViewModel: EntriesViewModel by viewModels { EntriesViewModelFactory(application) }
    /**
     * Hex color string from the intent, parsed with Color.parseColor several times in onCreate and
     * handed to the categories adapter, so it must be a parseable color.
     */
    private var colorCode: String? = null
    lateinit var viewPager: ViewPager
    var viewPagerAdapter: BaseViewPagerAdapter? = null
    var tabLayout: TabLayout? = null
    var categoriesAdapter: EntriesCategoriesAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    var categoriesLayout: ConstraintLayout? = null
    var emptyView: ConstraintLayout? = null
    var progressBar: ProgressBar? = null
    private var categoriesOption: LinearLayout? = null

    /** Categories */
    private var recyclerView: RecyclerView? = null
    private var drawsLabel: TextView? = null

    /**
     * Read from the IS_QUALIFIER_ITEM extra, defaulting to false; the tap handler uses its own
     * local isQualifier instead of this field.
     */
    var isQualifier: Boolean = false
    /**
     * Recomputed before each brackets request from the sub-event code; for example "MD" or "xd"
     * gives true and "MS" gives false.
     */
    var isDoubles = false

    var intentColorCode: String? = null
    var intentDocumentCode: String? = null
    var intentEventID: String? = null

    /**
     * Replaced as a whole on each successful sub-events load; the position passed to
     * onEntriesCategoriesTapped indexes this list.
     */
    var subEventsList: ArrayList<EntriesSubEventsCustomList>? = null
    private var mainEntriesSubEventsList: ArrayList<EntriesSubEventsCustomList>? = null
    private var qualEntriesSubEventsList: ArrayList<EntriesSubEventsCustomList>? = null
    var bracketViewModel: BracketViewModel? = null
    var mainDrawsListData: ArrayList<BracketsColumnData>? = null
    var qualifyingDrawsListData: ArrayList<BracketsColumnData>? = null
    /**
     * Filled from the "eventId" extra; onCreate, the tap handler and onResume dereference it with
     * !!, so the activity needs this extra.
     */
    var eventId: String? = ""
    val QUALIFYING_SCREEN = "Qualifying Draws Screen"
    val MAIN_SCREEN = "Main Draws Screen"

    companion object {
        const val ZERO = 0
    }

    /**
     * Views must be bound and observers attached before the sub-events request at the end, so
     * responses always find their targets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draws_activity)

        // Scoped to this activity, so the brackets LiveData survives configuration changes along
        // with the model.
        bracketViewModel = ViewModelProviders.of(this).get(BracketViewModel::class.java)
        isQualifier = intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
        eventId = intent.getStringExtra("eventId")
        colorCode = intent.getStringExtra("colorCode")
        // The !! makes the colorCode extra required; the model gets the color before any brackets
        // request is made.
        bracketViewModel?.setColorCode(colorCode!!)
        drawsLabel = findViewById(R.id.draws_label)
        val labelTxt: TextView? = findViewById(R.id.draws_label)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        recyclerView = findViewById(R.id.rvTeamsCategories)
        val rl: SwipeRefreshLayout? =
            findViewById(R.id.entriesListSwipeRefreshLayout)
        categoriesLayout = findViewById(R.id.layoutCategories)
        viewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        tabLayout = findViewById(R.id.tabLayout_entries)
        categoriesOption = findViewById(R.id.categoriesOption)
        // Stays visible until the first response hides it or a saved category keeps a brackets
        // request pending.
        progressBar?.visibility = View.VISIBLE

        emptyView = findViewById(R.id.emptyView)
        /*Categories Functionality*/
        val emptyViewCategories: ConstraintLayout? = findViewById(R.id.emptyViewEntries)



        drawsLabel?.setTextColor(Color.parseColor(colorCode))
        // Index 2 of getCompoundDrawables is the right-hand drawable, tinted to match the label
        // text.
        drawsLabel?.getCompoundDrawables()?.get(2)?.setTint(Color.parseColor(colorCode))
        tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
        // Unselected tabs are white and the selected tab uses the event color.
        tabLayout?.setTabTextColors(
            Color.parseColor("#fffffF"),
            Color.parseColor(colorCode)
        )
        // Every brackets result, whether from a restored or a tapped category, is delivered to
        // DrawsBracketsObserver.
        bracketViewModel?.observeBracketsAPI()
            ?.observe(this@DrawsActivity, DrawsBracketsObserver(this@DrawsActivity))

        // launchWhenStarted pauses collection while the activity is stopped and resumes it on
        // restart.
        lifecycleScope.launchWhenStarted {
            entriesViewModel.observeEventEntriesSubList().collect { event ->
                when (event) {
                    is EntriesViewModel.EntriesUIState.Loading -> {
                    }
                    is EntriesViewModel.EntriesUIState.Success<*> -> {
                        // The Success payload must be an EntriesSubEventCustomModel; any other
                        // type throws ClassCastException here.
                        val data = event.data as EntriesSubEventCustomModel
                        if (!data.isErrorOccurred) {
                            subEventsList = data.dataList
                            mainEntriesSubEventsList = data.mainDrawList
                            qualEntriesSubEventsList = data.qualDrawList
                            // The adapter must exist before applySavedCategoryState runs, since
                            // that method notifies it.
                            setupCategoriesRecycler()
                            categoriesLayout?.visibility = View.VISIBLE
                            // True only when a preferred event id is stored for this event; the
                            // saved codes are then read under keys such as "CAT_CODE_42" for
                            // eventId "42".
                            if (applySavedCategoryState(eventId!!)) {
                                val savedDrawsCategoryCode = getSavedSubEventCode("SUB_EVENT_CODE_" + eventId!!)
                                val savedDrawsCategoryCodeCode = getSavedEntriesCategoryCode("CAT_CODE_" + eventId!!)
                                // The stored value must be a Boolean, or this cast throws.
                                val savedIsQualifier = getSavedEntriesIsQualifier("ENTRIES_ISQUALIFIER_" + eventId!!) as Boolean
                                // XD, MD and WD sub-event codes are doubles events
                                isDoubles = savedDrawsCategoryCode.toString().equals("XD", true) || savedDrawsCategoryCode.toString().equals("MD", true) || savedDrawsCategoryCode.toString().equals("WD", true)
                                // Requests brackets for the restored category using the activity's
                                // eventId; the spinner stays on until the observer handles the
                                // result.
                                bracketViewModel?.callBracketsService(false,eventId,savedDrawsCategoryCode.toString(),savedDrawsCategoryCodeCode.toString(),isDoubles,savedIsQualifier,"")
                                progressBar?.visibility = View.VISIBLE
                            } else {
                                // With no saved category, an empty list hides the spinner and
                                // shows the empty view, while a non-empty list leaves the
                                // categories visible.
                                if (subEventsList!!.isNullOrEmpty()) {
                                    progressBar?.visibility = View.GONE
                                    emptyView?.visibility = View.VISIBLE
                                } else {
                                    emptyView?.visibility = View.GONE
                                }
                            }
                        } else {
                            // Handle error case
                            Toast.makeText(
                                this@DrawsActivity,
                                getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            ).show()
                            // Hidden on an error so the screen does not look like it is still
                            // loading.
                            progressBar?.visibility = View.GONE
                        }
                    }
                    is EntriesViewModel.EntriesUIState.Error -> {
                        Toast.makeText(
                            this@DrawsActivity,
                            event.message,
                            Toast.LENGTH_LONG
                        ).show()
                        progressBar?.visibility = View.GONE
                    }
                    is EntriesViewModel.EntriesUIState.Empty -> {
                    }
                }
            }
        }




        // The sub-events LiveData is handled separately by DrawsDataObserver, alongside the flow
        // collected above.
        entriesViewModel.observeEventEntriesSubEventsList().observe(this, DrawsDataObserver(this))

        val window = this.window

        // This flag is needed for the status and navigation bar colors set below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = this.getResources().getColor(R.color.colorPrimary)
        window.navigationBarColor = this.getResources().getColor(R.color.colorPrimary)
        // Tapping the categories option is handled by DrawsRefreshClickListener.
        categoriesOption?.setOnClickListener(DrawsRefreshClickListener(this))

        // Starts the load whose states reach the collector above; onCreate sends nothing else to
        // this model.
        entriesViewModel.callEventsBracketsSubEventsList(true, eventId!!, "")


        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                val savedDrawsCategoryLabel =
                    PreferenceUtils.getDrawsCategoryLabel("CAT_LABEL_" + eventId, applicationContext)
            }
        })


    }

    /**
     * Returns true when a saved category is applied (list hidden, spinner shown, label restored)
     * and false when the list should be chosen from.
     */
    fun applySavedCategoryState(eventId: String): Boolean {
        var isProgressBarVisible: Boolean

        // No saved event for this id: show the category list
        if (PreferenceUtils.getDrawsUserPreferredEventId(this, eventId).isNullOrEmpty()) {
            categoriesAdapter?.notifyDataSetChanged()
            categoriesLayout?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            isProgressBarVisible = false
        } else {
            // Apply saved category state
            categoriesLayout?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            // Looks up the same view that drawsLabel holds and sets the label saved under
            // "CAT_LABEL_" plus the id.
            val savedDrawsCategoryLabel = findViewById<TextView>(R.id.draws_label)
            savedDrawsCategoryLabel?.text = PreferenceUtils.getDrawsCategoryLabel("CAT_LABEL_$eventId", this)
            isProgressBarVisible = true
        }

        return isProgressBarVisible
    }


    /**
     * Creates a fresh adapter on each call, so repeated loads replace the list contents;
     * subEventsList must be non-null by then.
     */
    fun setupCategoriesRecycler() {
        categoriesAdapter = EntriesCategoriesAdapter(this, this)
        categoriesAdapter?.setData(subEventsList!!, colorCode, true)
        layoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = categoriesAdapter

    }

    /**
     * The position indexes subEventsList. Every preference key is a prefix plus the intent's
     * eventId, the id the restore path in onCreate reads them back with.
     */
    override fun onEntriesCategoriesTapped(position: Int) {
        categoriesLayout?.visibility = View.GONE
        // Once this id is saved, later loads for the event take the restore branch in onCreate.
        PreferenceUtils.saveDrawsUserPreferredEventId(eventId!!)
        PreferenceUtils.saveDrawsCategoryCode("CAT_CODE_" + eventId,
            subEventsList?.get(position)?.categoryCode)

        PreferenceUtils.saveDrawsCategoryLabel(
            "CAT_LABEL_" + eventId,
            subEventsList?.get(position)?.eventType
        )
        PreferenceUtils.saveDrawsSubEventCode(
            "SUB_EVENT_CODE_" + eventId,
            subEventsList?.get(position)?.subEventCode
        )
        // The tapped item's isQualifier must be non-null, or the !! throws before the request is
        // made.
        PreferenceUtils.saveDrawsUserPreferredIsQualifier(
            "ENTRIES_ISQUALIFIER_" + eventId,
            subEventsList?.get(position)?.isQualifier!!
        )


        // Qualifier state is also stored as 1 or 0 under its own "CAT_ISQUALIFIER_" key, besides
        // the Boolean above.
        if (subEventsList?.get(position)?.isQualifier == true) {
            PreferenceUtils.saveDrawsIsQualifier(
                "CAT_ISQUALIFIER_" + eventId, 1
            )
        } else {
            PreferenceUtils.saveDrawsIsQualifier(
                "CAT_ISQUALIFIER_" + eventId, 0
            )
        }

        val subEventCode = subEventsList?.get(position)?.subEventCode
        val categoryCode = subEventsList?.get(position)?.categoryCode
        val isQualifier = subEventsList?.get(position)?.isQualifier

        // XD, MD and WD sub-event codes are doubles events
        isDoubles = subEventCode.equals("XD",true) || subEventCode.equals("MD",true) || subEventCode.equals("WD",true)
        // Unlike the restore path, this passes the tapped sub-event's own eventId rather than the
        // activity's.
        bracketViewModel?.callBracketsService(false,
            subEventsList?.get(position)?.eventId,
            subEventsList?.get(position)?.subEventCode,
            subEventsList?.get(position)?.categoryCode,
            isDoubles,
            isQualifier!!,
            "")


        // Shows the tapped category's eventType, the same value saved as its label.
        drawsLabel?.text = subEventsList?.get(position)?.eventType

        // Apply progress state
        progressBar?.visibility = View.VISIBLE
    }



    /**
     * These getters return Any, so callers convert the results with toString or a Boolean cast.
     */
    fun getSavedSubEventCode(key: String): Any {
        return PreferenceUtils.getDrawsSubEventCode(key, this)
    }

    private fun getSavedEntriesCategoryCode(key: String): Any {
        return PreferenceUtils.getDrawsCategoryCode(key, this)
    }

    private fun getSavedEntriesIsQualifier(key: String): Any {
        return PreferenceUtils.getDrawsUserPrefferedisQualifier(key, this)
    }

    /**
     * Tags crash reports with this screen and its event id each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        Firebase.crashlytics.setCustomKeys {
            key(
                "ACTIVITY_NAME",
                "Draws Activity"
            )
            key(
                "EVENT_ID",
                eventId!!
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything super saved, including fragment and view state, so
        // recreation rebuilds from the intent and preferences.
        outState.clear()
    }

}
