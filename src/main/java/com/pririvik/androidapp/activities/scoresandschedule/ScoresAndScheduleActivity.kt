/*
 * Shows the schedule and results for one event. onCreate reads the event and flags from the
 * launching intent and tints the controls with the event's colour. It then fills a pager with one
 * ScheduleAndResultsFragment, or two tabbed ones in qualifier mode. A bottom panel, redLayout,
 * holds the dates list and slides in and out through toggle. While the panel is open, the main
 * layout, pager swiping and the current page's touch handling are switched off, and back closes
 * the panel before leaving. The activity passes itself as the OnCalendarItemSelected to the
 * DateAdapter it builds, and hands tapped positions to the visible page.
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
import com.pririvik.androidapp.activities.eventsdetail.ScheduleAndResultsFragment
import com.pririvik.androidapp.activities.eventsdetail.listeners.OnCalendarItemSelected
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDates
import com.pririvik.androidapp.activities.homeactivity.dto.eventsdto.EventsData
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.ViewTouch
import app.aldavik.listeners.ScoresCloseClickListener
import app.aldavik.listeners.ScoresFilterClickListener

class ScoresAndScheduleActivity : AppCompatActivity(), OnCalendarItemSelected {

    lateinit var viewPager: CustomViewPager
    private var pagerAdapter: BaseViewPagerAdapter? = null
    private var tabLayout: TabLayout? = null
    private var progressBar: ProgressBar? = null
    private var isQualifier = false

    private var backImage: ImageView? = null
    /**
     * Stays empty unless the intent bundle carries "data", in which case it takes the event type's
     * colour string.
     */
    private var colorCode:String? = ""
    var eventsIntentData: EventsData? = null
    var tvFilter: TextView? = null

    /**
     * Null until onCreate reads the matching intent extras, which default to false.
     */
    var isEntriesDataAvailable: Boolean? = null
    var isBracketsDataAvailable: Boolean? = null

    /**
     * Starts true, so the dates panel is hidden on launch; only toggle flips it.
     */
    private var panelClosed: Boolean = true
    private var datesList: RecyclerView? = null
    private var dateAdapter: DateAdapter? = null

    var redLayout: View? = null
    var parent: ViewGroup? = null

    var mainLayout: ConstraintLayout? = null

    override fun onBackPressed() {
        // An open panel takes the back press, so the first back only slides the panel away and
        // restores touch.
        if(!panelClosed) {
            toggle()
        } else
            super.onBackPressed()
    }

    /**
     * The pager adapter marks only its primary page as menu visible, so that page gets the tap.
     */
    override fun onCalendarItemTapped(position : Int) {
        val fragment = supportFragmentManager.fragments
            .filterIsInstance<ScheduleAndResultsFragment>()
            .firstOrNull { it.isMenuVisible } ?: return
        fragment.calendarItemTapped(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_and_schedule_activity)

        isQualifier = intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM, false)
        // Only a bundle with a non-null "data" entry sets the event and its colour; otherwise both
        // keep their defaults.
        intent.getBundleExtra("bundle")?.let {
            if(it.getSerializable("data") != null) {
                eventsIntentData = it.getSerializable("data") as EventsData
                colorCode = eventsIntentData?.eventType?.colorCode
            }
        }

        // An event whose id is the string "2603" is forced into qualifier mode whatever the intent
        // flag said. A null event compares as false here.
        if (eventsIntentData?.eventId.equals("2603")) {
            isQualifier = true
        }

        backImage = findViewById(R.id.ivBack)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)
        tabLayout = findViewById(2131363260)
        val categoriesOption: LinearLayout = findViewById(R.id.categoriesOption)

        progressBar?.visibility = View.VISIBLE

        val emptyView: ConstraintLayout = findViewById(R.id.emptyView)
        val emptyViewEntries: ConstraintLayout = findViewById(R.id.emptyViewEntries)

        tvFilter = findViewById(R.id.tvFilter)
        datesList = findViewById(R.id.datesList)
        datesList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode))
        // Unselected tab labels are drawn white, and the selected label uses the event colour.
        tabLayout?.setTabTextColors(
            Color.parseColor("#fffffF"),
            Color.parseColor(colorCode)
        )

        // The filter starts disabled here; nothing in this method turns it back on.
        tvFilter?.isEnabled = false
        tvFilter?.setTextColor(Color.parseColor(colorCode))

        redLayout = findViewById(R.id.redLayout)
        parent = findViewById(R.id.parent)

        mainLayout = findViewById(R.id.mainLayout) as ConstraintLayout

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabLayout: TabLayout.Tab?) {
                Log.d("test", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> CURRENT TAB SELECTED: ${this@ScoresAndScheduleActivity.tabLayout!!.selectedTabPosition}")
                // Tab positions are written to shared GlobalConstants fields. CURRENT_DRAW is
                // one-based, so tab 0 ("Qualifying Draw" in qualifier mode) gives 1 and tab 1
                // gives 2.
                GlobalConstants.currentSchedTabSelected = this@ScoresAndScheduleActivity.tabLayout!!.selectedTabPosition
                GlobalConstants.CURRENT_DRAW = this@ScoresAndScheduleActivity.tabLayout!!.selectedTabPosition+1
            }
            override fun onTabUnselected(tabLayout: TabLayout.Tab?) {
                Log.d("test", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> CURRENT TAB UNSELECTED: ${this@ScoresAndScheduleActivity.tabLayout!!.selectedTabPosition}")

            }
            override fun onTabReselected(tabLayout: TabLayout.Tab?) {
                Log.d("test", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> CURRENT TAB RESELECTED: ${this@ScoresAndScheduleActivity.tabLayout!!.selectedTabPosition}")
            }
        })

        val color = Color.parseColor(colorCode)
        backImage?.backgroundTintList = ColorStateList.valueOf(color)
        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager)

        // In qualifier mode, only the first page's arguments set IS_QUALIFIER_ITEM to true. The
        // second page gets just the score-bug flag, and the tab row is shown for switching.
        if (isQualifier) {
            val fragment = ScheduleAndResultsFragment()
            val fragment1 = ScheduleAndResultsFragment()
            isEntriesDataAvailable = intent.getBooleanExtra("isEntriesDataAvailable", false)
            isBracketsDataAvailable = intent.getBooleanExtra("isBracketsDataAvailable", false)
            val scoreBugData = intent.getBooleanExtra(GlobalConstants.IS_SCORE_BUG_ITEM, false)
            val bundle = Bundle()
            bundle.putBoolean(GlobalConstants.IS_QUALIFIER_ITEM, true)
            bundle.putBoolean(GlobalConstants.IS_SCORE_BUG_ITEM,scoreBugData)
            fragment.arguments = bundle

            val bundle1 = Bundle()
            val scoreBugExists = intent.getBooleanExtra(GlobalConstants.IS_SCORE_BUG_ITEM, false)
            bundle1.putBoolean(GlobalConstants.IS_SCORE_BUG_ITEM,scoreBugExists)
            fragment1.arguments = bundle1

            pagerAdapter?.addFragment(fragment, "Qualifying Draw")
            pagerAdapter?.addFragment(fragment1, "Main Draw")
            tabLayout?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        } else {
            val fragment = ScheduleAndResultsFragment()
            isEntriesDataAvailable = intent.getBooleanExtra("isEntriesDataAvailable", false)
            isBracketsDataAvailable = intent.getBooleanExtra("isBracketsDataAvailable", false)
            val scoreBugData = intent.getBooleanExtra(GlobalConstants.IS_SCORE_BUG_ITEM, false)
            val bundle = Bundle()
            bundle.putBoolean(GlobalConstants.IS_QUALIFIER_ITEM, false)
            bundle.putBoolean(GlobalConstants.IS_SCORE_BUG_ITEM,scoreBugData)
            // The single-page branch also names the screen for the fragment and hides the tab row,
            // since there is only one draw.
            bundle.putString("screenName","Main Schedule Results Screen")
            fragment.arguments = bundle
            pagerAdapter?.addFragment(fragment, "Main Draw")
            tabLayout?.visibility = View.GONE
            progressBar?.visibility = View.GONE
        }

        viewPager.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's titles, so the fragments must be
        // added before this call.
        tabLayout?.setupWithViewPager(viewPager)

        val window = window
        // This flag lets the window paint the system bars, which the status and navigation bar
        // colours below depend on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        // update the navigation bar color
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)

        backImage?.setOnClickListener(ScoresCloseClickListener(this))
        tvFilter?.setOnClickListener(ScoresFilterClickListener(this))
        window.setFlags(
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )
    }

    override fun onResume() {
        super.onResume()
        (eventsIntentData?.eventId ?: "").let {
            Firebase.crashlytics.setCustomKeys {
                key("ACTIVITY_NAME", "Scores&Schedule")
                key("EVENT_ID", it)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing after super throws away what the superclass stored, fragment state included. A
        // recreated activity therefore rebuilds its pager from scratch in onCreate.
        outState.clear()
    }

    fun setDatesList(datesList: ArrayList<EventsDates>?) {
        // Each call builds a new adapter with the current colour and swaps it into the list,
        // replacing any earlier one.
        dateAdapter = DateAdapter(this, this)
        dateAdapter?.setData(datesList, colorCode)
        this.datesList?.adapter = dateAdapter
    }

    /**
     * Opening and closing share one 300 ms slide from the bottom, aimed only at redLayout.
     * beginDelayedTransition must run before the visibility change so that the change is animated.
     */
    fun toggle() {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        transition.addTarget(R.id.redLayout)

        TransitionManager.beginDelayedTransition(parent!!, transition)
        if (panelClosed) {
            redLayout?.visibility = View.VISIBLE
            // With the panel open, the main layout and pager swiping are disabled. The page at the
            // pager's current index is told to block its own touches, and panelClosed then records
            // the new state.
            ViewTouch.enableDisableViewGroup(mainLayout, false)
            viewPager.setPagingEnabled(false)
            val currentItem: Int = viewPager.currentItem
            (pagerAdapter?.getItem(currentItem) as ScheduleAndResultsFragment).disableEnableTouch(true)
            panelClosed = false
        } else {
            redLayout?.visibility = View.GONE
            // Closing reverses each step of opening, so the page, the pager and the main layout
            // take touches again.
            mainLayout?.isClickable = true
            ViewTouch.enableDisableViewGroup(mainLayout, true);
            viewPager.setPagingEnabled(true)
            val currentItem: Int = viewPager.currentItem
            (pagerAdapter?.getItem(currentItem) as ScheduleAndResultsFragment).disableEnableTouch(false)
            panelClosed = true
        }
    }

    companion object {
        const val initialValue = 0
    }

}
