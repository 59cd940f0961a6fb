/*
 * Shows one set of bracket columns in a swipeable pager, taking its data from the host
 * DrawsActivity instead of loading it. onViewCreated copies event, document and colour values from
 * the activity and flags from the arguments bundle. It then picks the qualifying or main column
 * list by screen name, sizes the columns and builds a BracketsViewPagerAdapter over them. While
 * the user swipes, onPageScrolled finds neighbouring column fragments through getBracketsFragment
 * and shrinks or expands them. lastPosition makes each resize run once per transition.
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
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment;
import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsViewPagerAdapter;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData;
import com.pririvik.androidapp.activities.draws.DrawsActivity;
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel;
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped;
import com.pririvik.androidapp.utils.GlobalConstants;

import java.util.ArrayList;
import java.util.List;

public class DrawsFragment extends Fragment implements ViewPager.OnPageChangeListener, OnCategoriesTapped {
    public ViewPager viewPager;
    public BracketsViewPagerAdapter pagerAdapter;
    /**
     * Column index the last resize was applied for; onPageScrolled compares against it so the
     * resize calls run once per swipe, not on every scroll frame. Starts at 0.
     */
    public int lastPosition;
    /**
     * Pixel heights set by applyDimensions; shrinkHeight also gives the reduced height
     * shrinkHeight / 1.9 used for the column being left.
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
     * Read from the "isDoubleRequest" argument and unboxed in applyDimensions to choose the double
     * dimension set.
     */
    public Boolean isDoubleRequestInProgress = false;
    public String eventId = "";
    public String documentCode = "";
    public boolean isQualifierItem = false;
    /**
     * "TRUE" or "FALSE" copy of isQualifierItem, set at the end of onViewCreated.
     */
    public String qualifierFlag = "FALSE";
    public String colorCode = "";
    /**
     * Host activity cast in onAttach; any other host type makes that cast throw
     * ClassCastException.
     */
    public DrawsActivity drawsActivity = null;
/**
 * Compared with the activity's qualifying-screen name to choose which column list to show; stays
 * empty unless the arguments supply it.
 */
public String screenName="";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onViewCreated, so drawsActivity is already set when onViewCreated
        // reads the intent values from it.
        drawsActivity = (DrawsActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_brackts, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so the colour stored on it below belongs to
        // this fragment rather than to the activity.
        bracketViewModel = ViewModelProviders.of(DrawsFragment.this).get(BracketViewModel.class);
        HomeViewModel homeViewModel = ViewModelProviders.of(DrawsFragment.this).get(HomeViewModel.class);

        viewPager = view.findViewById(R.id.container);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        progressBar = view.findViewById(R.id.progressBar);

        // Tabs are bound before the adapter exists; TabLayout watches the pager for adapter
        // changes and fills in the tabs once setAdapter runs below.
        tabLayout.setupWithViewPager(viewPager);

        categoriesLayout = view.findViewById(R.id.layoutBracketCategories);
        RecyclerView rvCategories = view.findViewById(R.id.rvPlayerCategories);
        categoriesLabel = view.findViewById(R.id.tvPlayerCategoriesLabel);
        TextView tVClose = view.findViewById(R.id.tvClose);
        noDataLabel = view.findViewById(R.id.tvNoDataAvailable);
        Bundle bundle = getArguments();
        // Intent values are copied only when present, so eventId and documentCode stay empty
        // strings instead of null.
        if (drawsActivity.getIntentEventID() != null) {
            eventId = drawsActivity.getIntentEventID();
        }

        if (drawsActivity.getIntentDocumentCode() != null) {
            documentCode = drawsActivity.getIntentDocumentCode();
        }
        if (bundle != null) {
            isQualifierItem = bundle.getBoolean(GlobalConstants.IS_QUALIFIER_ITEM, false);
        }
        // setColorCode is called only when the activity supplies a colour.
        if (drawsActivity.getIntentColorCode() != null) {
            colorCode = drawsActivity.getIntentColorCode();
            if (colorCode == null || colorCode.equals(null))
                colorCode = "#ff7f00";
            bracketViewModel.setColorCode(colorCode);
        }



        if (bundle != null) {
            // When arguments exist they need a "screenName" entry, because the comparison below
            // calls equals on screenName and a missing key yields null.
            screenName = bundle.getString("screenName");
            String label = bundle.getString("label");
            ;
        }
        if (bundle != null) {

            // getBoolean returns false when the key is absent.
            isDoubleRequestInProgress = bundle.getBoolean("isDoubleRequest");
        }
        // Both lists come already loaded from the activity; either may be null, which the checks
        // below handle by skipping the adapter and showing the no-data label.
        if (screenName.equals(drawsActivity.getQUALIFYING_SCREEN())) {
            columnDataList = drawsActivity.getQualifyingDrawsListData();
        }
        else{
            columnDataList = drawsActivity.getMainDrawsListData();
        }
        // applyDimensions has to run after the isDoubleRequest flag is read; before that the flag
        // is still false and the single dimension set would be picked.
        applyDimensions();
        GreaterThanLollipop();
        applyDimensions();
        if (columnDataList != null) {
            pagerAdapter = new BracketsViewPagerAdapter(getChildFragmentManager(), columnDataList);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            viewPager.setClipToPadding(false);
            // With 4 columns the limit is 3, so every column page stays created and
            // getBracketsFragment can reach any of them; ViewPager raises values below 1 to 1.
            int i = columnDataList.size() - 1;
            viewPager.setOffscreenPageLimit(i);
            viewPager.addOnPageChangeListener(this);

        }

        // The data is already in memory, so the progress bar is hidden at once whether or not
        // columns exist.
        progressBar.setVisibility(View.GONE);


        // The no-data label shows when the list is null or has no columns.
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

        // A drag past 90% toward the next page counts as reaching it: leaving column 0 at offset
        // 0.95 sets lastPosition to 1 and shrinks column 0 to shrinkHeight unless its first item
        // already has it. Column 1 is then shrunk to shrinkHeight, and column 0 again to the
        // reduced height with the flag true.
        if (positionOffset > 0.9) {

            if (position + 1 != lastPosition) {
                lastPosition = position + 1;


                // The first item's height serves as the marker for whether the column is already
                // at shrinkHeight.
                if (((BracketsCustomDataSet) getBracketsFragment(position).getColomnList().get(0)).getHeight() != shrinkHeight) {
                    getBracketsFragment(position).shrinkView(shrinkHeight, false);
                }

                getBracketsFragment(position + 1).shrinkView(shrinkHeight, false);
                // Integer truncation: a shrinkHeight of 190 gives 100, and 200 gives 105.
                int reducedHeight = (int) (shrinkHeight / 1.9);
                getBracketsFragment(position).shrinkView(reducedHeight, true);

            }
        } else if (position != lastPosition) {
            // Reached when the offset is 0.9 or less and the position differs from lastPosition,
            // as after dragging back; the next column expands to expandHeight and the current one
            // returns to shrinkHeight.
            lastPosition = position;
            int currentBracketSize = getBracketsFragment(position + 1).getCurrentBracketSize();
            int preveouBracketsSize = getBracketsFragment(position + 1).getPreviousBracketSize();

            getBracketsFragment(position + 1).expandHeight(expandHeight);

            getBracketsFragment(position).shrinkView(this.shrinkHeight, false);

        }

    }

    /**
     * Passes the current column's scroll offset to its neighbours with their own index so they
     * scroll in step: on page 0 only column 1 gets it, on page 2 columns 1 and 3 do.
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

    /**
     * Scans the child fragments for the column whose section number equals columnNumber; with no
     * match it returns the last column fragment seen, or null if there is none.
     */
    public BracketsColomnFragment getBracketsFragment(int columnNumber) {
        BracketsColomnFragment bracketsFragment = null;
        if (getChildFragmentManager() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null)
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof BracketsColomnFragment) {
                        bracketsFragment = (BracketsColomnFragment) fragment;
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
     * Converts the chosen dimension resources to pixels, truncating the float to int; the double
     * set applies when isDoubleRequestInProgress is true.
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


    public Boolean getIsDoubleRequestInProgress() {
        return isDoubleRequestInProgress;
    }


    /**
     * Colours the host window's status and navigation bars black, which changes the whole activity
     * window; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for these colours to apply, and both
     * setters exist from API 21.
     */
    public void GreaterThanLollipop() {
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.Black_Color));
        window.setNavigationBarColor(getResources().getColor(R.color.Black_Color));
    }
}
