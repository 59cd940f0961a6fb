/*
 * Displays the team bracket columns in a swipeable pager, with all data supplied by the host
 * TeamsDrawsActivity. onViewCreated copies the event id and colour from the activity and reads
 * qualifier, screen-name and double-request flags from the arguments. It then chooses the
 * qualifying or main column list and sizes the columns before handing them to a
 * TeamsBracketsViewPagerAdapter. During swipes, onPageScrolled resizes neighbouring column
 * fragments located by getBracketsFragment, and lastPosition keeps each resize to one run per
 * transition.
 */
package com.pririvik.androidapp.activities.bracketsactivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.TeamsBracketsColomnFragment;
import com.pririvik.androidapp.activities.bracketsactivity.adapters.TeamsBracketsViewPagerAdapter;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData;
import com.pririvik.androidapp.activities.draws.TeamsDrawsActivity;
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel;
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped;
import com.pririvik.androidapp.utils.GlobalConstants;

import java.util.ArrayList;
import java.util.List;

public class TeamsDrawsFragment extends Fragment implements ViewPager.OnPageChangeListener, OnCategoriesTapped {
    public ViewPager viewPager;
    public TeamsBracketsViewPagerAdapter pagerAdapter;
    /**
     * Index of the column last resized; starts at 0 and stops onPageScrolled from repeating the
     * resize on every scroll callback of one swipe.
     */
    public int lastPosition;
    /**
     * Pixel sizes filled in by applyDimensions; the column being left is shrunk to shrinkHeight /
     * 1.9.
     */
    public int shrinkHeight;
    public int expandHeight;

    public TabLayout tabLayout;
    public ProgressBar progressBar;
    public ArrayList<BracketsColumnData> columnDataList;
    public TextView categoriesLabel, noDataLabel;
    public ConstraintLayout categoriesLayout;
    public BracketViewModel bracketViewModel = null;
    /**
     * Filled from the "isDoubleRequest" argument; applyDimensions unboxes it to pick between the
     * two dimension sets.
     */
    public Boolean isDoubleRequestInProgress = false;
    public String eventId = "";
    public boolean isQualifierItem = false;
    /**
     * Holds "TRUE" or "FALSE" to match isQualifierItem once onViewCreated finishes.
     */
    public String qualifierFlag = "FALSE";
    public String colorCode = "";
    /**
     * Set in onAttach by casting the host; hosting this fragment in another activity type makes
     * the cast throw ClassCastException.
     */
    public TeamsDrawsActivity teamsDrawsActivity = null;
    /**
     * Decides between qualifying and main columns; empty unless the arguments carry a value.
     */
    public String screenName="";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Because onAttach precedes onViewCreated, teamsDrawsActivity is ready when the intent
        // getters are called there.
        teamsDrawsActivity = (TeamsDrawsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brackts, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the colour set on it below is kept per fragment.
        bracketViewModel = ViewModelProviders.of(TeamsDrawsFragment.this).get(BracketViewModel.class);
        HomeViewModel homeViewModel = ViewModelProviders.of(TeamsDrawsFragment.this).get(HomeViewModel.class);

        viewPager = view.findViewById(R.id.container);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        progressBar = view.findViewById(R.id.progressBar);

        // Bound while the pager has no adapter; TabLayout listens for the adapter being set later
        // and creates the tabs then.
        tabLayout.setupWithViewPager(viewPager);

        categoriesLayout = view.findViewById(R.id.layoutBracketCategories);
        RecyclerView rvCategories = view.findViewById(R.id.rvPlayerCategories);
        categoriesLabel = view.findViewById(R.id.tvPlayerCategoriesLabel);
        TextView tVClose = view.findViewById(R.id.tvClose);
        noDataLabel = view.findViewById(R.id.tvNoDataAvailable);
        Bundle bundle = getArguments();
        // eventId keeps its empty-string default when the activity has no event id.
        if (teamsDrawsActivity.getIntentEventID() != null) {
            eventId = teamsDrawsActivity.getIntentEventID();
        }

        if (bundle != null) {
            isQualifierItem = bundle.getBoolean(GlobalConstants.IS_QUALIFIER_ITEM, false);
        }
        // The view model only receives a colour when the activity provides one.
        if (teamsDrawsActivity.getIntentColorCode() != null) {
            colorCode = teamsDrawsActivity.getIntentColorCode();
            if (colorCode == null || colorCode.equals(null))
                colorCode = "#ff7f00";
            bracketViewModel.setColorCode(colorCode);
        }



        if (bundle != null) {
            // A present arguments bundle must hold "screenName", since a missing key gives null
            // and the equals call below needs a value.
            screenName = bundle.getString("screenName");
            String label = bundle.getString("label");
            ;
        }
        if (bundle != null) {

            // Absent key reads as false.
            isDoubleRequestInProgress = bundle.getBoolean("isDoubleRequest");
        }
        // Either list may be null; that case skips the adapter and shows the no-data label.
        if (screenName.equals(teamsDrawsActivity.getQUALIFYING_SCREEN())) {
            columnDataList = teamsDrawsActivity.getQualifyingDrawsListData();
        }
        else{
            columnDataList = teamsDrawsActivity.getMainDrawsListData();
        }
        // Must follow the read of "isDoubleRequest", or the default false would select the single
        // dimension set.
        applyDimensions();
        GreaterThanLollipop();
        applyDimensions();
        if (columnDataList != null) {
            pagerAdapter = new TeamsBracketsViewPagerAdapter(getChildFragmentManager(), columnDataList);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            viewPager.setClipToPadding(false);
            // For 5 columns the limit is 4, keeping all columns created so any can be looked up by
            // section number; ViewPager treats values under 1 as 1.
            int i = columnDataList.size() - 1;
            viewPager.setOffscreenPageLimit(i);
            viewPager.addOnPageChangeListener(this);

        }

        // Nothing is loaded here, so the progress bar is hidden right after setup.
        progressBar.setVisibility(View.GONE);


        // A null or empty list shows the no-data label.
        if(columnDataList!=null && !columnDataList.isEmpty()){
            noDataLabel.setVisibility(View.GONE);
        }
        else{
            noDataLabel.setVisibility(View.VISIBLE);
        }

        if (isQualifierItem)
            qualifierFlag = "TRUE";
        else
            qualifierFlag = "FALSE";

    }


    public int getCurrentFragmentNumber() {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        Log.d("POSITION_OFFER", String.valueOf(positionOffset));

        // Once the drag passes 90% toward the next page, the transition is handled once: leaving
        // column 2 at offset 0.92 sets lastPosition to 3 and brings column 2 to shrinkHeight if
        // its first item differs. Column 3 then goes to shrinkHeight, and column 2 drops to the
        // reduced height with the flag true.
        if (positionOffset > 0.9) {

            if (position + 1 != lastPosition) {
                lastPosition = position + 1;


                // Only the first item's height is checked to tell whether the column is already
                // shrunk.
                if (((BracketsCustomDataSet) getBracketsFragment(position).getColomnList().get(0)).getHeight() != shrinkHeight) {
                    getBracketsFragment(position).shrinkView(shrinkHeight, false);
                }

                getBracketsFragment(position + 1).shrinkView(shrinkHeight, false);
                // Truncated to int: 150 gives 78, 190 gives 100.
                int reducedHeight = (int) (shrinkHeight / 1.9);
                getBracketsFragment(position).shrinkView(reducedHeight, true);

            }
        } else if (position != lastPosition) {
            // Runs when the offset is at most 0.9 and the position changed, for example on
            // dragging back; the following column grows to expandHeight and the current one
            // returns to shrinkHeight.
            lastPosition = position;
            int currentBracketSize = getBracketsFragment(position + 1).getCurrentBracketSize();
            int preveouBracketsSize = getBracketsFragment(position + 1).getPreviousBracketSize();

            getBracketsFragment(position + 1).expandHeight(expandHeight);

            getBracketsFragment(position).shrinkView(this.shrinkHeight, false);

        }

    }


    /**
     * Returns the team column fragment whose section number matches; without a match the last team
     * column fragment encountered is returned, and null when there are none.
     */
    public TeamsBracketsColomnFragment getBracketsFragment(int columnNumber) {
        TeamsBracketsColomnFragment bracketsFragment = null;
        if (getChildFragmentManager() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null)
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof TeamsBracketsColomnFragment) {
                        bracketsFragment = (TeamsBracketsColomnFragment) fragment;
                        if (bracketsFragment.getSectionNumber() == columnNumber) {

                            return bracketsFragment;
                        }
                    }
                }
        }
        return bracketsFragment;

    }


    @Override
    public void onPageSelected(int position) {
        Log.d("RV_BRACNETS", "MATCH_PARENT");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 200);


            Log.d("STATE_VP", "idle");

        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            Log.d("STATE_VP", "Dragging");
        }

        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            Log.d("STATE_VP", "Settling");
        }
    }


    @Override
    public void onPlayerCategoryTapped(int position) {
        categoriesLayout.setVisibility(View.GONE);
        throw new NullPointerException();
    }


    /**
     * Picks the double or single dimension pair and truncates the float pixel values to int.
     */
    public final void applyDimensions() {
        if (isDoubleRequestInProgress) {
            shrinkHeight = (int) getResources().getDimension(R.dimen.shrink_value_double);
            expandHeight = (int) getResources().getDimension(R.dimen.expand_value_double);
        } else {
            shrinkHeight = (int) getResources().getDimension(R.dimen.shrink_value);
            expandHeight = (int) getResources().getDimension(R.dimen.expand_value);
        }
    }


    /**
     * Mirrors a scroll offset onto neighbouring columns, each told its own index: page 0 updates
     * column 1 only, page 3 updates columns 2 and 4.
     */
    public void sendScrollDataToActivity(int scrollX, int scrollY) {

        int currentFragment = viewPager.getCurrentItem();
        if (currentFragment == 0)
            getBracketsFragment(currentFragment + 1).scrollOtherFragmentsViews(scrollX, scrollY, currentFragment + 1);
        else if (currentFragment >= 1) {
            getBracketsFragment(currentFragment - 1).scrollOtherFragmentsViews(scrollX, scrollY, currentFragment - 1);
            getBracketsFragment(currentFragment + 1).scrollOtherFragmentsViews(scrollX, scrollY, currentFragment + 1);
        }

    }

    public Boolean getIsDoubleRequestInProgress() {
        return isDoubleRequestInProgress;
    }


    /**
     * Sets the activity window's status and navigation bars to black; the system-bar-backgrounds
     * flag is needed for the colours to show, and these setters exist from API 21.
     */
    public void GreaterThanLollipop() {
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.Black_Color));
        window.setNavigationBarColor(getResources().getColor(R.color.Black_Color));
    }
}
