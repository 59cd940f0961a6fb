/*
 * Shows group standings for one event, whose id and accent colour come from the launching intent.
 * onCreate binds the views, tints the tab strip and header with that colour, subscribes to the
 * view model's sub-event data and asks it to load the sub-event list. When a category row is
 * tapped, the chosen sub-event is saved to preferences under keys scoped to its event id. That
 * sub-event then either reloads the existing first page or becomes the first page of the pager.
 * The tap handler reads subEventsList and pagerAdapter, so both must be set before categories can
 * be tapped.
 */
package com.pririvik.androidapp.activities.melledex.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.TeamCategoriesAdapter
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import com.pririvik.androidapp.activities.melledex.fragments.TeamsMelleDexFragment
import com.pririvik.androidapp.activities.melledex.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.melledex.viewmodels.TeamsMelleDexViewModel
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.PreferenceUtils
import app.melledex.callbacks.TeamsMelleDexCloseListener
import app.melledex.callbacks.TeamsMelleDexDataObserver
import app.melledex.callbacks.TeamsMelleDexToggleListener
import java.util.HashMap

class TeamsMelleDexActivity : AppCompatActivity() , OnCategoriesTapped {

    companion object {
        /**
         * Same value as View.VISIBLE, so assigning it to a view's visibility shows that view.
         */
        const val VISIBLE = 0
    }

    var viewModel: TeamsMelleDexViewModel? = null
    var progressBar: ProgressBar? = null
    var categoriesOptionLayout: ConstraintLayout? = null
    var groupStandingLabels: TextView? = null
    var subEventsLabel: TextView? = null
    var subEventsHeader: View? = null
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    /**
     * This activity adds a page only while the adapter is empty, so it gives the adapter at most
     * one page.
     */
    var pagerAdapter: BaseViewPagerAdapter? = null

    var categoriesLayout: View? = null
    var categoriesRecycler: RecyclerView? = null
    var categoriesAdapter: TeamCategoriesAdapter? = null

    var eventId: String? = null
    var colorCode: String? = null
    var emptyView : ConstraintLayout? = null
    var titleText : TextView? = null
    var categoriesLabel : TextView? = null
    /**
     * The tap handler indexes this list by the tapped row position; while it is empty, a tap only
     * hides the categories panel.
     */
    var subEventsList = ArrayList<SubEventsData>()

    // Key prefixes for the per-event stored category preferences
    val eventIdKeyPrefix = "GROUPS_EVENT_ID"
    val subEventCodeKeyPrefix = "GROUPS_SUB_EVENT_CODE"
    val ageCategoryKeyPrefix = "GROUPS_AGE_CATEGORY"
    val categoryCodeKeyPrefix = "GROUPS_CATEGORY_CODE"
    val categoryLabelKeyPrefix = "GROUPS_STANDING_CATEGORY_LABEL"
    val teamApiKeyPrefix = "GROUPS_STANDING_TEAMAPI"


    /**
     * The intent must carry a colorCode that Color.parseColor accepts, because the tinting below
     * parses it with no fallback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.group_standings_teams_activity)
        setStatusBarColor()
        viewModel = ViewModelProviders.of(this).get(TeamsMelleDexViewModel::class.java)
        if (intent != null) {
            eventId = intent.getStringExtra("eventId")
            colorCode = intent.getStringExtra("colorCode")
        }
        progressBar = findViewById(R.id.progress_bar)
        categoriesOptionLayout = findViewById(R.id.categoriesOption)
        groupStandingLabels= findViewById(R.id.tvGroupStandingLabels)
        groupStandingLabels = findViewById(R.id.tvGroupStandingLabels)
        subEventsLabel = findViewById(R.id.tv_group_standings_subevents_label)
        subEventsHeader = findViewById(R.id.groups_standing_subevents_header_layout)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.tabViewpager)
        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        categoriesLayout = findViewById(R.id.layoutCategories)
        categoriesRecycler = findViewById(R.id.rvStandingsCategories)
        categoriesRecycler?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
        // The first colour is for unselected tab text and the second, the event colour, is for the
        // selected tab.
        tabLayout?.setTabTextColors(Color.parseColor("#fffffF"), Color.parseColor(colorCode))
        subEventsLabel?.setTextColor(Color.parseColor(colorCode))
        // Index 2 of compoundDrawables is the end (right) drawable, which gets the same tint as
        // the label text.
        subEventsLabel?.compoundDrawables?.get(2)?.setTint(Color.parseColor(colorCode))
        emptyView = findViewById(R.id.emptyViewEntries)
        titleText = findViewById(R.id.textView4)
        categoriesLabel=findViewById(2131363382)

        val params = HashMap<String, String?>()
        params["event_id"] = eventId
        val subEventList = viewModel?.observeGroupStandingSubEvents()
        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is active.
        subEventList?.observe(this,
            TeamsMelleDexDataObserver(this)
        )
        // The option row and the label get separate listeners, which open and close the categories
        // panel.
        categoriesOptionLayout?.setOnClickListener(TeamsMelleDexToggleListener(this))

        categoriesLabel?.setOnClickListener(TeamsMelleDexCloseListener(this))

        progressBar?.visibility = VISIBLE
        // The spinner is shown before the sub-event request is started.
        viewModel?.callGroupsStandingSubEventsList(true, eventId)

        titleText?.text = "Group Standings"

    }

    /**
     * The position must be a valid index into subEventsList; the guard below only rejects an empty
     * list.
     */
    override fun onStandingsCategoriesTapped(position: Int) {
        categoriesLayout?.visibility = View.GONE
        if (subEventsList.size > 0) {
            val categoriesData = subEventsList[position]
            // Every key is a prefix plus the event id, so each event keeps its own choice; for
            // event id 42 the first key is GROUPS_EVENT_ID42.
            PreferenceUtils.saveUserPreferredGroupStandingEventId(eventIdKeyPrefix + categoriesData.eventId, categoriesData.eventId)
            PreferenceUtils.saveUserPreferredGroupStandingSubEventCode(subEventCodeKeyPrefix +categoriesData.eventId, categoriesData.subEventCode)
            PreferenceUtils.saveUserPreferredGroupStandingAgeCategory(ageCategoryKeyPrefix + categoriesData.eventId, categoriesData.ageCategory)
            PreferenceUtils.saveUserPreferredGroupStandingCategoryCode(categoryCodeKeyPrefix + categoriesData.eventId, categoriesData.categoryCode)
            PreferenceUtils.saveUserPreferredGroupStandingCategoryLabel(categoryLabelKeyPrefix + categoriesData.eventId, categoriesData.label)
            // teamAPI must be non-null here and in the bundle below, or the !! throws.
            PreferenceUtils.saveUserPreferredGroupStandingTeamAPI(teamApiKeyPrefix + categoriesData.eventId, categoriesData.teamAPI!!)

            // On the first tap the count is 0, so a page is created; on later taps the count is 1,
            // and that page is reloaded in place.
            if (pagerAdapter!!.count > 0) {
                // Page 0 must be a TeamsMelleDexFragment, or this cast throws.
                var teamsMelleDexFragment = pagerAdapter!!.getItem(0) as TeamsMelleDexFragment
                var teamApi : Boolean = subEventsList.get(position).teamAPI == true
                // Team-API sub-events use the team group service, which needs all four ids to be
                // non-null; the others use the group list service, which accepts nullable ids.
                if(teamApi){
                    teamsMelleDexFragment.callGetTeamGroupService(categoriesData.eventId!!, categoriesData.subEventCode!!, categoriesData.ageCategory!!, categoriesData.categoryCode!!)
                }else{
                    teamsMelleDexFragment.callGroupListService(categoriesData.eventId, categoriesData.subEventCode, categoriesData.ageCategory, categoriesData.categoryCode)

                }

            } else {
                // The new page gets its query and colour as arguments, which it can read when it
                // is created.
                val fragment = TeamsMelleDexFragment()
                val bundle = Bundle()
                bundle.putString("eventId", categoriesData.eventId)
                bundle.putString("subEventCode", categoriesData.subEventCode)
                bundle.putString("ageCategory", categoriesData.ageCategory)
                bundle.putString("categoryCode", categoriesData.categoryCode)
                bundle.putBoolean("teamAPI",categoriesData.teamAPI!!)
                bundle.putString("colorCode", colorCode)
                fragment.arguments = bundle
                pagerAdapter?.addFragment(fragment, categoriesData.label)
                // The adapter is attached only after its first page exists, and setupWithViewPager
                // then builds the tabs from the page titles.
                viewPager?.adapter = pagerAdapter
                tabLayout?.setupWithViewPager(viewPager)
            }
            // The header always shows the label of the latest choice, whichever branch ran.
            subEventsLabel?.text = categoriesData.label
        }
    }
    fun setStatusBarColor() {
        val window: Window = window
        // This flag is needed for the status and navigation bar colours set below to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

}
