/*
 * Shows the team draws for one event, themed with a colour passed in the intent. On start it asks
 * the entries view model for the event's sub-event categories and collects the result from a flow.
 * If a category was chosen earlier, it restores that choice from preferences and requests brackets
 * at once; otherwise it shows the category list. A tap on a category saves the choice under keys
 * built from the event id, then requests brackets for it. Bracket results and the refresh tap go
 * to observer and listener objects that get this activity, so the fields they touch are public.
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
import androidx.appcompat.app.AppCompatActivity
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

import app.draws.listeners.DrawsLoadedObserver
import app.draws.listeners.TeamsDrawsDataObserver
import app.draws.listeners.TeamsDrawsRefreshClickListener

import kotlinx.coroutines.flow.collect

/**
 * Team Draws Activity
 */
class TeamsDrawsActivity : AppCompatActivity(), OnCategoriesTapped {
    lateinit var viewPager: ViewPager
    var viewPagerAdapter: BaseViewPagerAdapter? = null
    var tabLayout: TabLayout? = null
    var categoriesAdapter: EntriesCategoriesAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    var categoriesLayout: ConstraintLayout? = null
    var emptyView: ConstraintLayout? = null
    var progressBar: ProgressBar? = null
    private var categoriesOption: LinearLayout? = null
    private var categoriesRecycler: RecyclerView? = null
    private var categoriesLabel: TextView? = null
    private var colorCode: String? = null
    var isQualifierItem: Boolean = false
    var eventId: String? = ""
    /**
     * True for the doubles codes MD, WD and XD and false otherwise; it is set both when a saved
     * choice is restored and when a category is tapped.
     */
    var isDoublesCategory = false

    var intentColorCode: String? = null
    var intentDocumentCode: String? = null
    var intentEventID: String? = null
    /**
     * Full category list from the last successful result; the adapter shows it in order, so a
     * tapped position indexes straight into it.
     */
    var subEvents: ArrayList<EntriesSubEventsCustomList>? = null
    private var mainEntriesSubEventsList: ArrayList<EntriesSubEventsCustomList>? = null
    private var qualEntriesSubEventsList: ArrayList<EntriesSubEventsCustomList>? = null
    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * activity; the factory gets the application.
     */
    val entriesViewModel: EntriesViewModel by viewModels {
        EntriesViewModelFactory(application)
    }
    /**
     * Stays null until onCreate assigns it, which is why every use goes through a safe call.
     */
    var bracketViewModel: BracketViewModel? = null
    var mainDrawsListData: ArrayList<BracketsColumnData>? = null
    var qualifyingDrawsListData: ArrayList<BracketsColumnData>? = null

    companion object {
        //Default values
        const val defaultZero = 0
    }

    val MAIN_SCREEN: String = "Main Draws Screen"
    val QUALIFYING_SCREEN: String = "Qualifying Draws Screen"

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_draws_activity)
        // Fetched first because the colour setup and the bracket observer below both need it.
        bracketViewModel = ViewModelProviders.of(this)[BracketViewModel::class.java]
        isQualifierItem = intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
        // This id is the suffix of every preference key read and written here, so restore and tap
        // agree only while it is the same id.
        eventId = intent.getStringExtra("eventId")
        colorCode = intent.getStringExtra("colorCode")
        bracketViewModel?.setColorCode(colorCode!!)
        categoriesLabel = findViewById(R.id.tvTeamsCategoriesLabel)
        val drawsLabel = findViewById<TextView>(R.id.draws_label)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        categoriesRecycler = findViewById(R.id.rvTeamsCategories)
        val entriesListSwipeRefreshLayout =
            findViewById<SwipeRefreshLayout>(R.id.entriesListSwipeRefreshLayout)
        categoriesLayout = findViewById(R.id.layoutCategories)
        viewPagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        tabLayout = findViewById(R.id.tabLayout_entries)
        categoriesOption = findViewById(R.id.categoriesOption)
        progressBar?.visibility = View.VISIBLE
        emptyView = findViewById(R.id.emptyView)
        val emptyViewEntries = findViewById<ConstraintLayout>(R.id.emptyViewEntries)
        // Color.parseColor needs a string such as "#RRGGBB" or "#AARRGGBB", and it throws on
        // anything else.
        categoriesLabel?.setTextColor(Color.parseColor(colorCode))
        val drawable = categoriesLabel?.compoundDrawables
        // compoundDrawables is ordered left, top, right, bottom, so index 2 tints the right-hand
        // icon.
        drawable?.get(2)?.setTint(Color.parseColor(colorCode))
        tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
        // The first colour is for unselected tabs, the second for the selected tab.
        tabLayout?.setTabTextColors(
            Color.parseColor("#fffffF"), Color.parseColor(colorCode)
        )
        // Shared global flag, set before any bracket request starts, so code that reads it during
        // this screen's requests sees true.
        GlobalConstants.isTeamsBrackets = true
        // LiveData observation tied to this activity's lifecycle; the observer is handed the
        // activity so it can update the screen when brackets arrive.
        bracketViewModel?.observeBracketsAPI()
            ?.observe(this@TeamsDrawsActivity, DrawsLoadedObserver(this))

        // launchWhenStarted suspends collection while the activity is stopped and resumes it when
        // it is started again.
        lifecycleScope.launchWhenStarted {
            entriesViewModel.observeEventEntriesSubList().collect { result ->
                when (result) {
                    is EntriesViewModel.EntriesUIState.Success<*> -> {
                        (result.data as EntriesSubEventCustomModel).apply {
                            when (this.isErrorOccurred) {
                                false -> {
                                    subEvents = this.dataList
                                    mainEntriesSubEventsList = this.mainDrawList
                                    qualEntriesSubEventsList = this.qualDrawList
                                    // Must run before isEventSelected, which calls
                                    // notifyDataSetChanged on the adapter; before the first
                                    // success the adapter is still null and that call does
                                    // nothing.
                                    setupCategoriesList()
                                    categoriesLayout?.visibility = View.VISIBLE
                                    // isEventSelected also sets the visibility of the categories
                                    // layout and the progress bar, so the visibility set just
                                    // above can be undone here.
                                    when (isEventSelected(eventId!!)) {
                                        true -> {
                                            var subCategoryCode =
                                                getSavedSubEventCode("SUB_EVENT_CODE_${eventId!!}")
                                            var categoryCode = getSavedEntriesCategoryCode(
                                                "CAT_CODE_${eventId!!}"
                                            )
                                            var isQualifier = getSavedEntriesIsQualifier(
                                                "ENTRIES_ISQUALIFIER_${eventId!!}"
                                            ) as Boolean
                                            // The match ignores case, as on a tap. "MD", "WD"
                                            // and "XD" mark doubles, and every other code counts
                                            // as singles.
                                            when (subCategoryCode.toString().uppercase()) {
                                                "MD", "WD", "XD" -> {
                                                    isDoublesCategory = true
                                                }
                                                else -> {
                                                    isDoublesCategory = false
                                                }
                                            }
                                            // Restores the saved choice without a tap, using the
                                            // intent's event id and the saved sub-event code as a
                                            // string; for example, a saved "md" becomes "MD" and
                                            // marks the category as doubles.
                                            bracketViewModel?.callTeamsBracketsService(
                                                false, eventId, subCategoryCode.toString()
                                            )
                                            // Set again after isEventSelected so the bar stays
                                            // visible until the bracket result arrives.
                                            progressBar?.visibility = View.VISIBLE
                                        }
                                        false -> {
                                            // With no saved choice, an empty category list swaps
                                            // the spinner for the empty view; a non-empty one
                                            // leaves the list showing.
                                            if (subEvents!!.isEmpty()) {
                                                progressBar?.visibility = View.GONE
                                                emptyView?.visibility = View.VISIBLE
                                            } else {
                                                emptyView?.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                                // The result arrived but reports an error, so only a toast is
                                // shown and loading stops.
                                true -> {
                                    Toast.makeText(this@TeamsDrawsActivity,
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG).show()
                                    progressBar?.visibility = View.GONE
                                }
                            }
                        }
                    }
                    is EntriesViewModel.EntriesUIState.Error -> {
                        result.apply {
                            // Shows the message carried by the Error state as it stands.
                            Toast.makeText(this@TeamsDrawsActivity, this.message,
                                Toast.LENGTH_LONG).show()
                        }
                        progressBar?.visibility = View.GONE
                    }
                    is EntriesViewModel.EntriesUIState.Loading -> {
                    }
                    is EntriesViewModel.EntriesUIState.Empty -> {
                    }
                }
            }
        }

        // A second, LiveData-based source, handled by an observer object that gets this activity.
        entriesViewModel.observeEventEntriesSubEventsList()
            .observe(this, TeamsDrawsDataObserver(this))
        val window = this.window
        // statusBarColor and navigationBarColor only take effect while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
        // The listener receives this activity so a tap on the options row can act on its state.
        categoriesOption?.setOnClickListener(TeamsDrawsRefreshClickListener(this))
        // The first request is sent last, after the flow collector and the observers are attached;
        // the first argument is true and the third is an empty string.
        entriesViewModel.callEventsBracketsSubEventsList(true, eventId!!, "")
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val name = PreferenceUtils.getDrawsCategoryLabel(
                    "CAT_LABEL_${eventId}", applicationContext
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
    //endregion onCreate

    override fun onResume() {
        super.onResume()
        // Set on each resume so any crash report from this screen carries the event id.
        Firebase.crashlytics.setCustomKeys {
            key("ACTIVITY_NAME", "Draws Activity")
            key("EVENT_ID", eventId!!)
        }
    }

    /**
     * Check whether any event has selected earlier or not
     */
    fun isEventSelected(eventId: String): Boolean {
        // A stored preferred id that is null or empty means no category was chosen for this event
        // yet, which gives false and shows the picker; otherwise the picker is hidden and the
        // saved label is shown.
        return if (PreferenceUtils.getDrawsUserPreferredEventId(this, eventId).isNullOrEmpty()) {
            categoriesAdapter?.notifyDataSetChanged()
            categoriesLayout?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            false
        } else {
            categoriesLayout?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            val categoryLabel =
                findViewById<TextView>(R.id.tvTeamsCategoriesLabel)
            // The label is read from the CAT_LABEL_ key, the same key the tap handler writes with
            // the item's eventType.
            categoryLabel?.text = PreferenceUtils.getDrawsCategoryLabel("CAT_LABEL_$eventId", this)
            true

        }
    }

    /**
     * Sets up teams entries categories list
     */
    fun setupCategoriesList() {
        // A new adapter is built on every successful result; the activity is passed both as
        // context and as the OnCategoriesTapped callback, so taps come back to
        // onEntriesCategoriesTapped.
        categoriesAdapter = EntriesCategoriesAdapter(
            this@TeamsDrawsActivity, this@TeamsDrawsActivity
        )
        categoriesAdapter?.setData(subEvents!!, colorCode, true)
        layoutManager = LinearLayoutManager(this@TeamsDrawsActivity)
        categoriesRecycler?.layoutManager = layoutManager
        categoriesRecycler?.adapter = categoriesAdapter
    }

    /**
     * Clearing after super discards everything super wrote, so a recreated activity gets an empty
     * bundle and rebuilds its state from the intent and preferences.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.clear()
    }

    /**
     * Get Selected sub event code
     * @param subEventCode Key to get saved Sub Event Code
     */
    fun getSavedSubEventCode(subEventCode: String): Any {
        // Returns Any; the caller turns it into a string with toString before matching and
        // requesting.
        return PreferenceUtils.getDrawsSubEventCode(subEventCode, this)
    }

    /**
     * Get saved category code
     * @param key Key to get saved category code
     */
    private fun getSavedEntriesCategoryCode(key: String): Any {
        return PreferenceUtils.getDrawsCategoryCode(key, this)
    }

    /**
     * Get saved qualifier flag
     * @param key Key to get saved qualifier flag
     */
    private fun getSavedEntriesIsQualifier(key: String): Any {
        return PreferenceUtils.getDrawsUserPrefferedisQualifier(key, this)
    }

    /**
     * Entries Categories Tap listener
     */
    override fun onEntriesCategoriesTapped(position: Int) {
        // The keys written here must keep the same prefixes read in onCreate (CAT_CODE_,
        // CAT_LABEL_, SUB_EVENT_CODE_, ENTRIES_ISQUALIFIER_). They are built from the intent's
        // eventId, the id onCreate reads them back with.
        categoriesLayout?.visibility = View.GONE
        // Saving this id makes isEventSelected return true on the next start for the same event,
        // which triggers the restore path in onCreate.
        PreferenceUtils.saveDrawsUserPreferredEventId(
            eventId!!
        )
        PreferenceUtils.saveDrawsCategoryCode(
            "CAT_CODE_${eventId}",
            subEvents?.get(position)?.categoryCode
        )
        PreferenceUtils.saveDrawsCategoryLabel(
            "CAT_LABEL_${eventId}",
            subEvents?.get(position)?.eventType
        )
        PreferenceUtils.saveDrawsSubEventCode(
            "SUB_EVENT_CODE_${eventId}",
            subEvents?.get(position)?.subEventCode
        )

        PreferenceUtils.saveDrawsUserPreferredIsQualifier(
            "ENTRIES_ISQUALIFIER_${eventId}",
            subEvents?.get(position)?.isQualifier!!
        )

    // Writes a second copy of the qualifier flag as 1 or 0 under a CAT_ISQUALIFIER_ key; onCreate
    // reads only the boolean ENTRIES_ISQUALIFIER_ copy.
    if (subEvents?.get(position)?.isQualifier==true){
        PreferenceUtils.saveDrawsIsQualifier(
            "CAT_ISQUALIFIER_${eventId}", 1
        )
        }else{
        PreferenceUtils.saveDrawsIsQualifier(
            "CAT_ISQUALIFIER_${eventId}", 0
        )
        }
        val subCategoryCode =  subEvents?.get(position)?.subEventCode
    val categoryCode =  subEvents?.get(position)?.categoryCode
    val isQualifer =  subEvents?.get(position)?.isQualifier
        // The compare ignores case, so "xd" counts as doubles; a null code fails all three matches
        // and counts as singles.
        if (subCategoryCode.equals("XD", true) || subCategoryCode.equals("MD", true) || subCategoryCode.equals(
                "WD", true
            )
        ) {
            isDoublesCategory = true
        } else {
            isDoublesCategory = false
        }
        // This request uses the tapped item's own eventId, while the restore path in onCreate uses
        // the intent's eventId.
        bracketViewModel?.callTeamsBracketsService(
            false, subEvents?.get(position)?.eventId, subEvents?.get(position)?.subEventCode
        )
        // Shows the same eventType that was saved as the category label, so the text matches what
        // a later restore displays.
        categoriesLabel?.text = subEvents?.get(position)?.eventType
        progressBar?.visibility = View.VISIBLE
    }
}
