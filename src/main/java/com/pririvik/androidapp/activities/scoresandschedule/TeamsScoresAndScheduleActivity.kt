/*
 * Shows a team event's schedule and results in a pager of TeamsScheduleAndResultsFragment pages.
 * When the intent marks a qualifier item there are two tabs, "Group Stage" and "Main Stage";
 * otherwise there is a single "Main Draw" page and the tab strip is hidden. onCreate reads
 * EventsData from the intent's "bundle" extra and paints the tabs, filter text and back button in
 * its event type colour. setDatesList fills a dates list whose taps come back through
 * onCalendarItemTapped and go on to the visible page. toggle slides redLayout in or out and locks
 * or unlocks the screen behind it, while isExpanded records which state is shown.
 */
package com.pririvik.androidapp.activities.scoresandschedule

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.TeamsScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.ViewTouch
import app.aldavik.listeners.TeamsCloseClickListener
import app.aldavik.listeners.TeamsFilterClickListener

class TeamsScoresAndScheduleActivity : AppCompatActivity(), OnCalendarItemSelected {
    lateinit var viewPager: CustomViewPager
    var pagerAdapter: BaseViewPagerAdapter? = null
    var tabLayout: TabLayout? = null
    var progressBar: ProgressBar? = null
    private var isQualifierItem = false
    private var backButton: ImageView? = null
    var colorCode: String? = ""
    var eventsIntentData: EventsData? = null
    var tvFilter: TextView? = null
    var isEntriesDataAvailable: Boolean? = null
    var isBracketsDataAvailable: Boolean? = null
    private var datesList: RecyclerView? = null
    private var datesAdapter: DateAdapter? = null
    var redLayout: View? = null
    var parent: ViewGroup? = null

    var mainLayout: ConstraintLayout? = null
    /**
     * True while redLayout is hidden and the screen takes touches, false while the panel is open;
     * toggle flips it and onBackPressed reads it.
     */
    var isExpanded = true

    override fun onBackPressed() {
        // Back closes an open panel first, so the activity only finishes when the panel is already
        // hidden.
        if (isExpanded != true) {
            toggle()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCalendarItemTapped(position: Int) {
        val fragments = supportFragmentManager.fragments
        // The pager adapter marks only its primary page, the one in view, as menu visible.
        val fragment = fragments.filterIsInstance<TeamsScheduleAndResultsFragment>()
            .firstOrNull { it.isMenuVisible }
        // If no page is menu visible, the tap is dropped.
        fragment?.calendarItemTapped(position)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_and_schedule_activity)

        isQualifierItem = intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
        val bundle = intent.getBundleExtra("bundle")
        // The extra is read once to test it and again to keep it; without it eventsIntentData
        // stays null and colorCode keeps its initial value.
        if (bundle?.getSerializable("data") != null) {
            eventsIntentData = bundle!!.getSerializable("data") as EventsData?
            colorCode = eventsIntentData?.eventType?.colorCode
        }
        backButton = findViewById(R.id.ivBack)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        tabLayout = findViewById(R.id.tabLayout)
        val categoryOption: LinearLayout? = findViewById(R.id.categoriesOption)
        progressBar?.setVisibility(View.VISIBLE)
        val emptyView: ConstraintLayout? = findViewById(R.id.emptyView)
        val emptyViewEntries: ConstraintLayout? = findViewById(R.id.emptyViewEntries)
        tvFilter = findViewById(R.id.tvFilter)
        datesList = findViewById(R.id.datesList)
        datesList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // The selected tab's indicator and text take the event colour, and unselected tab text
        // takes the fixed colour literal.
        tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
        tabLayout?.setTabTextColors(Color.parseColor("#fffffF"), Color.parseColor(colorCode))

        tvFilter?.isEnabled = false
        tvFilter?.setTextColor(Color.parseColor(colorCode))
        redLayout = findViewById(R.id.redLayout)
        parent = findViewById(R.id.parent)
        mainLayout = findViewById(R.id.main)
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.d("test", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> CURRENT TAB SELECTED: " +
                        tabLayout!!.selectedTabPosition)
                // The position goes into shared GlobalConstants state, and CURRENT_DRAW is
                // one-based, so tab 0 gives draw 1 and tab 1 gives draw 2.
                GlobalConstants.currentSchedTabSelected = tabLayout!!.selectedTabPosition
                GlobalConstants.CURRENT_DRAW = tabLayout!!.selectedTabPosition + 1

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                Log.d("test", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> CURRENT TAB UNSELECTED: " +
                        tabLayout!!.selectedTabPosition)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                Log.d("test", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> CURRENT TAB RESELECTED: " +
                        tabLayout!!.selectedTabPosition)
            }
        })

        val colorStateList = ColorStateList.valueOf(Color.parseColor(colorCode))
        backButton?.setBackgroundTintList(colorStateList)

        // This adapter replaces the one made earlier in onCreate before any page is added, so the
        // pages below go only into this instance.
        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        if (isQualifierItem) {
            val tabFragmentOne = TeamsScheduleAndResultsFragment()
            val tabFragmentTwo = TeamsScheduleAndResultsFragment()
            isEntriesDataAvailable = intent.getBooleanExtra("isEntriesDataAvailable", false)
            isBracketsDataAvailable = intent.getBooleanExtra("isBracketsDataAvailable", false)
            val isScoreBugItem = intent.getBooleanExtra(GlobalConstants.IS_SCORE_BUG_ITEM,false)

            var args = Bundle()
            // Only the first qualifier page gets IS_QUALIFIER_ITEM set to true, while the second
            // page's arguments carry just the score bug flag.
            args.putBoolean(GlobalConstants.IS_QUALIFIER_ITEM, true)
            args.putBoolean(GlobalConstants.IS_SCORE_BUG_ITEM, isScoreBugItem)
            tabFragmentOne.arguments = args

            var args2 = Bundle()
            args2.putBoolean(GlobalConstants.IS_SCORE_BUG_ITEM, isScoreBugItem)
            tabFragmentTwo.arguments = args2

            pagerAdapter?.addFragment(tabFragmentOne, "Group Stage")
            pagerAdapter?.addFragment(tabFragmentTwo, "Main Stage")
            tabLayout?.setVisibility(View.VISIBLE)
            progressBar?.setVisibility(View.GONE)
        } else {
            val tabFragmentOne = TeamsScheduleAndResultsFragment()
            isEntriesDataAvailable = intent.getBooleanExtra("isEntriesDataAvailable", false)
            isBracketsDataAvailable = intent.getBooleanExtra("isBracketsDataAvailable", false)
            val isScoreBugItem = intent.getBooleanExtra(GlobalConstants.IS_SCORE_BUG_ITEM,false)
            var args = Bundle()
            args.putBoolean(GlobalConstants.IS_QUALIFIER_ITEM, false)
            args.putBoolean(GlobalConstants.IS_SCORE_BUG_ITEM,isScoreBugItem)
            args.putString("screenName", "Main Schedule Results Screen")
            tabFragmentOne.arguments = args

            // The non-qualifier page also carries a screen name, and with one page the tab strip
            // is hidden, so viewPager.currentItem stays 0.
            pagerAdapter?.addFragment(tabFragmentOne, "Main Draw")
            tabLayout?.setVisibility(View.GONE)
            progressBar?.setVisibility(View.GONE)

        }

        viewPager.setAdapter(pagerAdapter)

        // setupWithViewPager builds the tabs from the adapter's titles, so it must run after
        // setAdapter has attached the filled adapter.
        tabLayout?.setupWithViewPager(viewPager)
        //Change background color of Software notification bar
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // getColor without a theme is the deprecated Resources overload, and both system bars take
        // the primary colour.
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)

        backButton?.setOnClickListener(TeamsCloseClickListener(this))
        tvFilter?.setOnClickListener(TeamsFilterClickListener(this))
        // Blur behind is set after the listeners, and setFlags with the same flag as its mask
        // changes only that one bit.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )
    }

    override fun onResume() {
        super.onResume()
        // The empty default keeps the non-null assertion in the key block from throwing when the
        // intent had no event or no event id.
        var eventId: String? = ""
        if (eventsIntentData?.eventId != null)
            eventId = eventsIntentData?.eventId
        Firebase.crashlytics.setCustomKeys{
            key("ACTIVITY_NAME", "Scores&Schedule")
            key("EVENT_ID", eventId!!)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super drops everything the framework saved, fragment state included, so
        // on recreation onCreate builds fresh pages instead of restoring old ones.
        outState.clear()
    }

    fun setDatesList(list: ArrayList<EventsDates>?) {

        // Each call builds a new adapter, passing this activity as both context and
        // OnCalendarItemSelected listener so that date taps reach onCalendarItemTapped.
        datesAdapter = DateAdapter(this,this)
        datesAdapter?.setData(list, colorCode)
        datesList?.adapter = datesAdapter

    }

    fun toggle() {
        // A 300 ms slide from the bottom, targeted only at redLayout, so the other views change
        // without animation.
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        transition.addTarget(R.id.redLayout)

        // beginDelayedTransition must come before the visibility change below so that the change
        // is animated, and parent must have been found in onCreate or the assertion throws.
        TransitionManager.beginDelayedTransition(parent!!, transition)

        if(isExpanded) {
            redLayout?.visibility = View.VISIBLE
            // Opening the panel disables touch across mainLayout, stops swiping between pages and
            // calls the current page with true.
            ViewTouch.enableDisableViewGroup(mainLayout, false)
            viewPager.setPagingEnabled(false)
            val selectedIndex = viewPager.currentItem
            // The cast holds because onCreate adds only TeamsScheduleAndResultsFragment pages, and
            // currentItem picks the page that is in view.
            val fragment = pagerAdapter?.getItem(selectedIndex) as TeamsScheduleAndResultsFragment
            fragment.disableEnableTouch(true)
            isExpanded = false
        } else {
            redLayout?.visibility = View.GONE
            // Closing reverses each step of the open branch, with mainLayout also made clickable
            // again before its children are re-enabled.
            mainLayout?.isClickable = true
            ViewTouch.enableDisableViewGroup(mainLayout, true)
            viewPager.setPagingEnabled(true)
            val selectedIndex = viewPager.currentItem
            val fragment = pagerAdapter?.getItem(selectedIndex) as TeamsScheduleAndResultsFragment
            fragment.disableEnableTouch(false)
            isExpanded = true
        }

    }


}
