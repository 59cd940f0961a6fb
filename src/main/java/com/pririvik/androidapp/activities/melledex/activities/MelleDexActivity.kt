package com.pririvik.androidapp.activities.melledex.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.TeamCategoriesAdapter
import com.pririvik.androidapp.activities.melledex.dto.SubEventsData
import com.pririvik.androidapp.activities.melledex.fragments.MelleDexFragment
import com.pririvik.androidapp.activities.melledex.interfaces.OnCategoriesTapped
import com.pririvik.androidapp.activities.melledex.viewmodels.MelleDexViewModel
import com.pririvik.androidapp.utils.BaseViewPagerAdapter
import com.pririvik.androidapp.utils.PreferenceUtils
import app.melledex.callbacks.MelleDexObserver
import app.melledex.callbacks.MelleDexToggleListener

/**
 * Lists the sub-event categories of one event. Tapping one saves the choice for that event and
 * loads its standings into a single MelleDexFragment page.
 */
class MelleDexActivity : AppCompatActivity(), OnCategoriesTapped {

    var viewModel : MelleDexViewModel? = null;
    var progressBar : ProgressBar? = null;

    var categoriesOption : ConstraintLayout? = null;

    var standingLabels : TextView? = null;
    var subEventsLabel : TextView? = null;
    var subEventsHeader : View? = null;

    var tabLayout : TabLayout? = null;
    var viewPager : ViewPager? = null;
    var pagerAdapter : BaseViewPagerAdapter? = null;

    var categoriesLayout : View? = null;
    var categoriesList : androidx.recyclerview.widget.RecyclerView? = null;

    var categoriesAdapter: TeamCategoriesAdapter? = null;

    /**
     * onStandingsCategoriesTapped reads this list by position, so the position it is given must be
     * a valid index into it.
     */
    var subEvents = ArrayList<SubEventsData>();

    var eventId : String? = null;

    var colorCode: String? = null;

    var emptyView : androidx.constraintlayout.widget.ConstraintLayout ?= null;

    /**
     * Each stored preference key is one of these prefixes joined directly to the sub-event's
     * eventId, so every event keeps its own choice. For example, eventId "42" gives
     * "GROUPS_EVENT_ID42".
     */
    val eventIdKey = "GROUPS_EVENT_ID";
    val subEventCodeKey = "GROUPS_SUB_EVENT_CODE";
    val ageCategoryKey = "GROUPS_AGE_CATEGORY";
    val categoryCodeKey = "GROUPS_CATEGORY_CODE";

    val categoryLabelKey = "GROUPS_STANDING_CATEGORY_LABEL";
    val teamApiKey = "GROUPS_STANDING_TEAMAPI";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.group_standings_activity);

        setStatusBarColor();

        viewModel = ViewModelProviders.of(this)[MelleDexViewModel::class.java];

        // When there is no intent, eventId and colorCode stay null.
        if(intent != null) {
            eventId = intent.getStringExtra("eventId");
            colorCode = intent.getStringExtra("colorCode");
        }

        progressBar = findViewById(R.id.progress_bar);
        categoriesOption = findViewById(R.id.categoriesOption);

        standingLabels = findViewById(R.id.tvGroupStandingLabels);
        subEventsLabel = findViewById(R.id.tv_group_standings_subevents_label);
        subEventsHeader = findViewById(R.id.groups_standing_subevents_header_layout);

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);

        pagerAdapter = BaseViewPagerAdapter(supportFragmentManager);

        categoriesLayout = findViewById(R.id.layoutCategories);
        categoriesList = findViewById(R.id.rvStandingsCategories);
        categoriesList?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);

        // colorCode has to be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parseColor throws IllegalArgumentException.
        tabLayout?.setSelectedTabIndicatorColor(Color.parseColor(colorCode));
        // The first argument is the unselected tab text colour (white) and the second is the
        // selected one, which uses the event colour.
        tabLayout?.setTabTextColors(
            Color.parseColor("#fffffF"),
            Color.parseColor(colorCode)
        );
        subEventsLabel?.setTextColor(Color.parseColor(colorCode));
        // compoundDrawables is ordered start, top, end, bottom, so index 2 is the drawable after
        // the label. The safe call skips the tint when there is none.
        subEventsLabel?.compoundDrawables?.get(2)?.setTint(Color.parseColor(colorCode));

        emptyView = findViewById(R.id.emptyViewEntries);

        HashMap<String, String?>().put("event_id", eventId);

        // The observer is attached before the sub-event request goes out, so its result is
        // delivered to MelleDexObserver.
        viewModel?.observeGroupStandingSubEvents()
            ?.observe(this, MelleDexObserver(this@MelleDexActivity))

        // Tapping the categories option goes to MelleDexToggleListener, which holds this activity.
        categoriesOption?.setOnClickListener(
            MelleDexToggleListener(this@MelleDexActivity)
        );

        // The spinner appears just before the first request; the true argument is passed through
        // to the view model as is.
        progressBar?.visibility = View.VISIBLE;
        viewModel?.callGroupsStandingSubEventsList(true, eventId);

    }

    /**
     * The category list is always hidden first. Beyond that, nothing happens while subEvents is
     * empty; a non-empty list still needs position to be in range.
     */
    override fun onStandingsCategoriesTapped(position: Int){
        categoriesLayout?.visibility = View.GONE;

        if(subEvents.size > ZERO) {

            // All six fields of the chosen sub-event are saved under keys built from its own
            // eventId. That may differ from the activity's eventId field.
            PreferenceUtils.saveUserPreferredGroupStandingEventId(
                eventIdKey + subEvents[position].eventId,
                subEvents[position].eventId
            );

            PreferenceUtils.saveUserPreferredGroupStandingSubEventCode(
                subEventCodeKey + subEvents[position].eventId,
                subEvents[position].subEventCode
            );

            PreferenceUtils.saveUserPreferredGroupStandingAgeCategory(
                ageCategoryKey + subEvents[position].eventId,
                subEvents[position].ageCategory
            );

            PreferenceUtils.saveUserPreferredGroupStandingCategoryCode(
                categoryCodeKey + subEvents[position].eventId,
                subEvents[position].categoryCode
            );

            PreferenceUtils.saveUserPreferredGroupStandingCategoryLabel(
                categoryLabelKey + subEvents[position].eventId,
                subEvents[position].label
            );

            PreferenceUtils.saveUserPreferredGroupStandingTeamAPI(
                teamApiKey + subEvents[position].eventId,
                subEvents[position].teamAPI
            );

            // After the first tap the pager already holds a fragment, so page 0 is reused and
            // asked to reload. Before that, the else branch creates it. For example, the first tap
            // on "U15" creates page 0, and a later tap on "U17" reloads that same page.
            if(pagerAdapter?.count!! > ZERO){
                val fragment = pagerAdapter?.getItem(ZERO) as MelleDexFragment;
                // Team sub-events use the team group service, and all others use the plain group
                // list service.
                if(subEvents[position].teamAPI == true){
                    // Each !! throws NullPointerException if that field of the sub-event is null,
                    // so the tap fails before any service call.
                    fragment.callGetTeamGroupService(
                        subEvents[position].eventId!!,
                        subEvents[position].subEventCode!!,
                        subEvents[position].ageCategory!!,
                        subEvents[position].categoryCode!!);
                } else {
                    fragment.callGroupListService(
                        subEvents[position].eventId!!,
                        subEvents[position].subEventCode!!,
                        subEvents[position].ageCategory!!,
                        subEvents[position].categoryCode!!);
                }
            } else {
                // The new fragment gets its parameters through the arguments bundle, which also
                // carries the activity's colorCode.
                val fragment = MelleDexFragment();

                val bundle = Bundle();
                bundle.putString("eventId", subEvents[position].eventId);
                bundle.putString("subEventCode", subEvents[position].subEventCode);
                bundle.putString("ageCategory", subEvents[position].ageCategory);
                bundle.putString("categoryCode", subEvents[position].categoryCode);
                bundle.putBoolean("teamAPI", subEvents[position].teamAPI);
                bundle.putString("colorCode", colorCode);

                fragment.arguments = bundle;

                // The sub-event label becomes the page title that setupWithViewPager shows on the
                // tab.
                pagerAdapter?.addFragment(fragment, subEvents[position].label);

                // The pager adapter is attached and linked to the tabs only once the first page
                // exists.
                viewPager?.adapter = pagerAdapter;
                tabLayout?.setupWithViewPager(viewPager);
            }

            // The header shows the chosen label in both branches.
            subEventsLabel?.text = subEvents[position].label;
        }

    }

    /**
     * The flag lets the window draw the bar backgrounds, and both bars then use colorPrimary.
     */
    fun setStatusBarColor() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    companion object {
        const val ZERO = 0;
    }

}
