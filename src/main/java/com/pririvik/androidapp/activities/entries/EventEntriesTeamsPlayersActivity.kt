/*
 * Shows one team's entry list for an event, with a picker for the event's categories (sub-events).
 * onCreate binds the views and reads the team from the intent bundle, which sets the theme colour
 * and eventId. It then starts two collectors that take the activity itself and asks the view model
 * for the sub-event list. Tapping a category saves the choice in PreferenceUtils under keys built
 * as a prefix plus the sub-event's eventId, then requests the team's players. The public fields,
 * getters and fill methods let the collector and listener objects read that state and fill the two
 * lists.
 */
package com.pririvik.androidapp.activities.entries

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.adapters.EntriesCategoriesAdapter
import com.pririvik.androidapp.activities.entries.adapters.EntriesTeamsPlayersRecyclerAdapter
import com.pririvik.androidapp.activities.entries.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.entries.model.EntriesSubEventsCustomList
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsDatum
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsPlayersDatum
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.CountriesModel
import com.pririvik.androidapp.utils.PreferenceUtils

import app.entries.collectors.EventEntriesPlayersFinishListener
import app.entries.collectors.EventEntriesPlayersRefreshListener
import app.entries.collectors.EventEntriesSubListCollector
import app.entries.collectors.TeamsPlayersListCollector

    /**
     * Implements OnCategoriesTapped, so a tap in the categories list comes back as a position into
     * subEvents.
     */
    class EventEntriesTeamsPlayersActivity : AppCompatActivity(), OnCategoriesTapped {
    private lateinit var teamsPlayersRecyclerView: RecyclerView
    private lateinit var countryFlagImage: ImageView
    private lateinit var countryNameText: TextView
    private lateinit var categoriesLabel: TextView
    private lateinit var closeTextView: TextView
    private var categoriesAdapter: EntriesCategoriesAdapter? = null
    private var teamsPlayersAdapter: EntriesTeamsPlayersRecyclerAdapter? = null
    /**
     * One field shared by both lists; each fill method assigns a new LinearLayoutManager, so each
     * RecyclerView still gets its own instance.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var categoriesLayout: ConstraintLayout? = null
    var emptyView: ConstraintLayout? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    /**
     * Stays empty unless the bundle carries a team. It is then the team's colorCode, or the orange
     * colour resource read as a string when colorCode is null or empty.
     */
    private var themeColor: String? = ""
    /**
     * Read from the intent bundle; its teamId must be non-null when a category is tapped, because
     * onEntriesCategoriesTapped unwraps it with !!.
     */
    var selectedTeam: TeamsDatum? = null
    val viewModel: EntriesTeamsViewModel by viewModels<EntriesTeamsViewModel> {
        EntriesTeamsViewModelFactory(application)
    }
    /**
     * Rows of the category picker; fillEntriesCategoriesAdapter unwraps it with !!, and a tapped
     * position indexes straight into it.
     */
    var subEvents: ArrayList<EntriesSubEventsCustomList>? = null

    private lateinit var categoriesRecyclerView: RecyclerView
    // Filled by EventEntriesSubListCollector, crosswise: qualifyingSubEvents holds the main draw
    // rows and mainSubEvents the qualifying ones (see onEntriesCategoriesTapped).
    var qualifyingSubEvents: ArrayList<EntriesSubEventsCustomList>? = null
    var mainSubEvents: ArrayList<EntriesSubEventsCustomList>? = null
    /**
     * Recomputed on every category tap, then both saved and sent with the players request.
     */
    private var isBothDrawsAvailable: Boolean = false
    /**
     * Compared with a tab's text in TabChangeListener to tell which draw's tab is being left.
     */
    private val mainDrawLabel = "Main Draw"
    /**
     * Each preference key is one of these prefixes plus an event id, for example "SUB_EVENT_CODE_"
     * + "42" gives "SUB_EVENT_CODE_42".
     */
    private val categoryLabelPrefix = "CAT_LABEL_"
    val subEventCodePrefix = "SUB_EVENT_CODE_"
    val isQualifierPrefix = "ENTRIES_ISQUALIFIER_"
    val categoryCodePrefix = "CAT_CODE_"

    val bothDrawsPrefix = "BOTH_DRAWS_"
    private val categoryIsQualifierPrefix = "CAT_ISQUALIFIER_"
    /**
     * Set only when a team is in the bundle; if the eventId extra is then missing, the string
     * template stores the text "null", not an empty string.
     */
    var eventId: String = ""

    companion object {
        const val defaultValue: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entries_teams_players)


        categoriesLabel = findViewById<TextView>(R.id.tv_player_team_category)
        closeTextView = findViewById(R.id.tvClose)
        countryFlagImage = findViewById(R.id.imageView_country_flag)
        countryNameText = findViewById<TextView>(R.id.textview_country_name)
        teamsPlayersRecyclerView = findViewById(R.id.rvEntriesTeamsPlayersList)
        progressBar = findViewById(R.id.progressBar)
        swipeRefreshLayout = findViewById(R.id.entriesListSwipeRefreshLayout)
        // The spinner stays on until checkUserPreferredCategory finds no saved category or
        // fillEntriesTeamsPlayersParticipantsAdapter shows participants.
        progressBar?.visibility = View.VISIBLE
        categoriesRecyclerView = findViewById<RecyclerView>(R.id.rvEntriesCategories)
        categoriesLayout = findViewById<ConstraintLayout>(R.id.layoutCategories)
        emptyView = findViewById(R.id.emptyView)
        var adapter: BaseViewPagerAdapter = BaseViewPagerAdapter(this.supportFragmentManager)
        val categoriesOption = findViewById<LinearLayout>(R.id.categoriesOption)
        categoriesLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        // Each collector runs in its own lifecycle coroutine: it starts once the activity reaches
        // STARTED, is suspended below it, and is cancelled on destroy.
        lifecycleScope.launchWhenStarted {

            EventEntriesSubListCollector(this@EventEntriesTeamsPlayersActivity).collect()
        }
        lifecycleScope.launchWhenStarted {

            TeamsPlayersListCollector(this@EventEntriesTeamsPlayersActivity).collect()
        }
        // Without a team extra, selectedTeam stays null, themeColor stays empty and eventId stays
        // empty, and none of the colours below are applied.
        if (intent.getBundleExtra("bundle")?.getSerializable("team") != null) {

            selectedTeam =
                (intent.getBundleExtra("bundle")?.getSerializable("team")) as TeamsDatum
           if(selectedTeam?.colorCode.isNullOrEmpty()){
               themeColor = resources.getString(R.color.Orange_Color)
           }
            else
           {
               themeColor = selectedTeam?.colorCode
           }
            // Color.parseColor throws IllegalArgumentException unless the string is a #RRGGBB or
            // #AARRGGBB value or a supported colour name, so colorCode must be in one of those
            // forms.
            categoriesLabel.setTextColor(Color.parseColor(themeColor))
            closeTextView.setTextColor(Color.parseColor(themeColor))
            categoriesLabel.compoundDrawables?.getOrNull(2)?.setTint(Color.parseColor(themeColor))
            eventId = "${intent.getStringExtra("eventId")}"
        }
        val window = window

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the status and navigation bar colours
        // set next to take effect.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = this@EventEntriesTeamsPlayersActivity.resources.getColor(R.color.colorPrimary)
            navigationBarColor = this@EventEntriesTeamsPlayersActivity.resources.getColor(R.color.colorPrimary)
        }
        // The lookup gives -1 when the code is not in the country list; the flag URL is then an
        // empty string.
        val countryIndex = CountriesModel.getCountryIndexFromCountryCode(selectedTeam?.countryCode)
        val completeFlagURL = if(countryIndex != -1) CountriesModel.countryDataList?.get(countryIndex)?.completeFlagURL!! else ""
        completeFlagURL?.let {
            Glide.with(this).load(it).into(countryFlagImage)
        }
        countryNameText.text = selectedTeam?.name
        // Closing and pull-to-refresh are handled by listener objects that hold the activity.
        closeTextView.setOnClickListener(EventEntriesPlayersFinishListener(this@EventEntriesTeamsPlayersActivity))
        // The sub-event request goes out after both collectors are launched; the activity reads no
        // return value from it.
        viewModel.callEventsEntriesSubEventsList(true, eventId, "")
        swipeRefreshLayout?.setOnRefreshListener(EventEntriesPlayersRefreshListener(this@EventEntriesTeamsPlayersActivity))
    }
    /**
     * Needs subEvents to hold a row at position whose isQualifier, eventId, subEventCode and
     * categoryCode are non-null, and selectedTeam.teamId non-null, because each is unwrapped with
     * !!. It saves seven preference values, then requests that team's players.
     */
    override fun onEntriesCategoriesTapped(position: Int) {
        categoriesLayout?.visibility = View.GONE
        if (subEvents?.get(position)?.isQualifier == true) {
            // Both-draws is true only when the tapped sub-event code also appears in the other
            // draw: qualifyingSubEvents holds the main draw rows, mainSubEvents the qualifying ones.
            isBothDrawsAvailable = qualifyingSubEvents?.any { it.subEventCode == subEvents?.get(position)?.subEventCode } == true
        } else {
            // Example: a main-draw row with code "MS" marks both draws available only when a row
            // in mainSubEvents also has code "MS".
            isBothDrawsAvailable = mainSubEvents?.any { it.subEventCode == subEvents?.get(position)?.subEventCode } == true
        }

        // The event id is saved without a prefix. The other values are keyed by prefix plus that
        // event id, such as "CAT_CODE_" + eventId, so the getters below can find them.
        PreferenceUtils.saveUserPreferredEventId(subEvents?.get(position)?.eventId)
        PreferenceUtils.saveUserPreferredEntriesCategoryLabel(
            categoryLabelPrefix +
                    subEvents?.get(position)?.eventId, subEvents?.get(position)?.eventType)
        PreferenceUtils.saveUserPreferredEntriesSubEventCode(
            subEventCodePrefix + subEvents?.get(position)?.eventId,
            subEvents?.get(position)?.subEventCode
        )
        PreferenceUtils.saveUserPreferredEntriesisQualifier(
            isQualifierPrefix + subEvents?.get(position)?.eventId,
            subEvents?.get(position)?.isQualifier!!
        )
        PreferenceUtils.saveUserPreferredEntriesCategoryCode(
            categoryCodePrefix + subEvents?.get(
                position
            )?.eventId,
            subEvents?.get(position)?.categoryCode
        )
        PreferenceUtils.saveisDataAvailableForBothDraws(
            bothDrawsPrefix + subEvents?.get(position)?.eventId,
            isBothDrawsAvailable
        )

        // The qualifier state is stored twice: as a Boolean under ENTRIES_ISQUALIFIER_ and as 1 or
        // 0 under CAT_ISQUALIFIER_.
        if (subEvents?.get(position)?.isQualifier == true) {
            PreferenceUtils.saveEntryCategoryIsQualified(
                categoryIsQualifierPrefix + subEvents?.get(
                    position
                )?.eventId, 1
            )
        } else {
            PreferenceUtils.saveEntryCategoryIsQualified(
                categoryIsQualifierPrefix + subEvents?.get(
                    position
                )?.eventId, 0
            )
        }

        subEvents?.get(position)?.subEventCode
        var headers: HashMap<String, String?> = HashMap()
        // Arguments in order: event id, qualifier flag, sub-event code, category code, the
        // both-draws flag and the team id.
        viewModel.callEventsEntriesTeamsPlayersList(
            true,
            subEvents?.get(position)?.eventId!!,
            subEvents?.get(position)?.isQualifier!!,
            subEvents?.get(position)?.subEventCode!!,
            subEvents?.get(position)?.categoryCode!!,
        isBothDrawsAvailable,
        selectedTeam?.teamId!!)
        // The label shows eventType, the same value saved under the CAT_LABEL_ key that
        // checkUserPreferredCategory reads back.
        categoriesLabel.text = subEvents?.get(position)?.eventType
        progressBar?.visibility = View.VISIBLE

    }

    // Shows the category list when no event is saved under the key; otherwise shows the saved category name.
    fun checkUserPreferredCategory(key: String): Boolean {
        // Returns false and opens the picker when nothing is saved for key. Otherwise it returns
        // true, keeps the spinner on and restores the label text.
        val userPreferredEventId = PreferenceUtils.getUserPreferredEventId(this, key)
        var isCategorySaved = true
        if (userPreferredEventId.isNullOrEmpty()) {
            categoriesAdapter?.notifyDataSetChanged()
            categoriesLayout?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            val params: HashMap<String, String> = HashMap()
            isCategorySaved = false
        } else {
            categoriesLayout?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            // The saved name is found only if key is the event id used when the category was
            // tapped, since the label was saved under CAT_LABEL_ plus that id.
            categoriesLabel.text =
                PreferenceUtils.getUserPreferredEntriesCategoryName(categoryLabelPrefix + key, this)
        }
        return isCategorySaved
    }

    /**
     * Builds a fresh adapter on each call, so any earlier picker state is dropped; subEvents must
     * be non-null here.
     */
    fun fillEntriesCategoriesAdapter() {
        categoriesAdapter = EntriesCategoriesAdapter(this, this)
        categoriesAdapter?.setData(subEvents!!, themeColor, false)
        layoutManager = LinearLayoutManager(this)
        categoriesRecyclerView.layoutManager = layoutManager
        categoriesRecyclerView.adapter = categoriesAdapter
    }

    /**
     * participants must be non-null. Hiding the progress bar here ends the spinner started by a
     * tap or by checkUserPreferredCategory.
     */
    fun fillEntriesTeamsPlayersParticipantsAdapter(participants: ArrayList<TeamsPlayersDatum>?) {
        teamsPlayersAdapter = EntriesTeamsPlayersRecyclerAdapter(this)
        teamsPlayersAdapter?.setData(participants!!, themeColor!!)
        teamsPlayersRecyclerView.adapter = teamsPlayersAdapter
        layoutManager = LinearLayoutManager(this)
        teamsPlayersRecyclerView.layoutManager = layoutManager
        progressBar?.visibility = View.GONE
    }

    /**
     * The getters below take the full key, prefix included (for example categoryCodePrefix +
     * eventId), and read back what onEntriesCategoriesTapped saved.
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

    /**
     * Despite the name, this returns the saved sub-event code, not the category code.
     */
    fun getUserSelectedCategory(key: String): String {
        return PreferenceUtils.getUserPreferredEntriesSubEventCode(key, this)
    }

    private fun reportViewEventForMainOrQualifying(screenName: String, subEventCode: String?) {
        val params: HashMap<String, String> = HashMap()
    }

    /**
     * When the Main Draw tab is unselected it reports the qualifying screen name, and for any
     * other tab label the main one. Both cases read the sub-event code saved under
     * subEventCodePrefix + eventId through the application context.
     */
    private inner class TabChangeListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            Log.d("Unselected", "")
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            Log.d("Unselected", "")
            if ("${tab.text}" == mainDrawLabel) {
                reportViewEventForMainOrQualifying(
                    "Qualifying Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodePrefix + eventId, GlobalApplication.appContext
                    )
                )
            } else {
                reportViewEventForMainOrQualifying(
                    "Main Entry Lists",
                    PreferenceUtils.getUserPreferredEntriesSubEventCode(
                        subEventCodePrefix + eventId, GlobalApplication.appContext
                    )
                )
            }


        }

        override fun onTabSelected(tab: TabLayout.Tab) {

        }

    }


}
