/*
 * Shows a draw's brackets as swipeable columns in a ViewPager, with a panel for picking the player
 * category whose draw is shown. onCreate reads the event id, document code and qualifier flag from
 * the intent and asks HomeViewModel for the event's categories. The categories observer picks the
 * stored category, or else the first one, and asks BracketViewModel for that category's brackets.
 * The brackets observer then rebuilds the pager from the returned columns. While the user swipes,
 * the page-change callbacks shrink and expand neighbouring column fragments, and the fragments
 * call sendScrollDataToActivity to keep their neighbours scrolled in step.
 */
package com.pririvik.androidapp.activities.bracketsactivity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pririvik.androidapp.GlobalApplication;
import com.pririvik.androidapp.R;
import com.pririvik.androidapp.activities.bracketsactivity.Fragment.BracketsColomnFragment;
import com.pririvik.androidapp.activities.bracketsactivity.adapters.BracketsViewPagerAdapter;
import com.pririvik.androidapp.activities.bracketsactivity.model.BracketsCustomDataSet;
import com.pririvik.androidapp.activities.bracketsactivity.model.dto.BracketsColumnData;
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel;
import com.pririvik.androidapp.activities.homeactivity.adapters.EventsCategoriesAdapter;
import com.pririvik.androidapp.activities.homeactivity.dto.eventcategoriesdto.EventCategoriesData;
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped;
import com.pririvik.androidapp.utils.GlobalConstants;
import com.pririvik.androidapp.utils.PreferenceUtils;

import java.util.ArrayList;

public class BracketsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener , OnCategoriesTapped {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private BracketsViewPagerAdapter bracketsViewPagerAdapter;
    /**
     * Columns of the latest bracket response; the pager adapter is rebuilt from this list each
     * time a response arrives.
     */
    private ArrayList<BracketsColumnData> bracketsColumnData;
    private HomeViewModel homeViewModel = null;
    private BracketViewModel bracketViewModel = null;
    private ConstraintLayout layoutBracketCategories;
    private TextView tvClose;
    private RecyclerView rvBracketCategories;
    private ProgressBar progressBar;
    private EventsCategoriesAdapter eventsCategoriesAdapter;
    private ArrayList<EventCategoriesData> bracketsListCategories;
    private LinearLayoutManager linearLayoutManager;
    private TextView tvPlayerCategoriesLabel;
    private TextView tvNoDataAvailable;
    /**
     * Holds the label, not the code, of the first category when no stored category exists.
     */
    private String fallbackFilterCode = "";
    /**
     * True when the selected category code is XD, MD or WD; it chooses which dimension pair
     * updateBracketsHeight loads and is passed to the bracket request.
     */
    private Boolean isDoubleRequestInProgress = false;
    private String eventIdFromBundle = "";
    private String documentCodeFromBundle = "";
    private boolean isQualifierItem = false;
    /**
     * String form of isQualifierItem ("TRUE" or "FALSE"), passed with the event id to every
     * PreferenceUtils call and to the categories adapter.
     */
    private String isQualifierData = "FALSE";
    /**
     * The intent of this screen carries no event colour, so the draws screens' fallback colour
     * tints the categories and the bracket cells.
     */
    private String colorCode = "#ff7f00";


    /**
     * Compared with SCROLL_STATE_SETTLING in onPageScrolled to choose between resizing columns and
     * only tracking the target page.
     */
    private int  mCurrentPagerState;
    /**
     * Page index that onPageScrolled last handled, so each resize runs once per threshold crossing
     * rather than on every scroll frame.
     */
    private int mNextSelectedScreen;
    /**
     * Column heights in pixels, loaded from dimension resources by updateBracketsHeight.
     */
    private int shrinkValue;
    private int expandValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_brackts);
        // Both view models are scoped to this activity, so their LiveData survive configuration
        // changes together with it.
        bracketViewModel=ViewModelProviders.of(this).get(BracketViewModel.class);
        homeViewModel=ViewModelProviders.of(this).get(HomeViewModel.class);
        bracketViewModel.setColorCode(colorCode);
        // Observers are registered before the categories request; LiveData delivers values only
        // once the activity is started, after onCreate has set isQualifierData.
        initObservers();
        getIntentData();
        // At this point isDoubleRequestInProgress is still false, so the single-match dimensions
        // load; the brackets observer reloads them once the category is known.
        updateBracketsHeight();
        GreaterThanLollipop();
        initViews();
        onClickListener();
        homeViewModel.callEventsCategoriesService(eventIdFromBundle,isQualifierItem, documentCodeFromBundle);

        if(isQualifierItem) {
            isQualifierData = "TRUE";
        }
        else {
            isQualifierData = "FALSE";
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if(intent!=null && intent.getStringExtra("eventId")!=null) {
            eventIdFromBundle = intent.getStringExtra("eventId");
        }
        if(intent!=null && intent.getStringExtra("documentCode")!=null) {
            documentCodeFromBundle = intent.getStringExtra("documentCode");
        }
        if(intent!=null) {
            isQualifierItem = intent.getBooleanExtra(GlobalConstants.IS_QUALIFIER_ITEM,false);
        }

    }

    private void updateBracketsHeight() {
        if(isDoubleRequestInProgress) {
            shrinkValue = (int) GlobalApplication.Companion.getAppContext().getResources().getDimension(R.dimen.shrink_value_double);
            expandValue = (int) GlobalApplication.Companion.getAppContext().getResources().getDimension(R.dimen.expand_value_double);
        } else {
            shrinkValue = (int) GlobalApplication.Companion.getAppContext().getResources().getDimension(R.dimen.shrink_value);
            expandValue = (int) GlobalApplication.Companion.getAppContext().getResources().getDimension(R.dimen.expand_value);
        }
    }

    private void onClickListener() {
        tvPlayerCategoriesLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventsCategoriesAdapter != null) {
                    eventsCategoriesAdapter.notifyDataSetChanged();
                }
                layoutBracketCategories.setVisibility(View.VISIBLE);
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initObservers() {
        // The adapter is created before checkUserPreferredCategory runs, because that method calls
        // notifyDataSetChanged on it.
        homeViewModel.observeEventCategoriesFeed().observe(this,bracketsArrayList -> {


            bracketsListCategories=bracketsArrayList.getEventsCategoriesList();
            eventsCategoriesAdapter = new EventsCategoriesAdapter(this, this);
            String userSelectedCategory;
            // A stored, non-empty category name means the user has chosen before for this event
            // and qualifier flag, so the stored code and age group are reused.
            if (checkUserPreferredCategory()) {

                userSelectedCategory=getUserSelectedCategory();
                String categoryAgeGroup = getCategoryAgeGroup();
                tvPlayerCategoriesLabel.setText(PreferenceUtils.getUserPreferredEventsCategoryName(this,eventIdFromBundle,isQualifierData));
                // XD, MD and WD mark doubles categories; for example, code MD sets the flag to
                // true, so the double-height dimensions are used when the brackets arrive.
                if(userSelectedCategory.equals("XD") || userSelectedCategory.equals("MD") || userSelectedCategory.equals("WD")) {
                    isDoubleRequestInProgress = true;
                } else {
                    isDoubleRequestInProgress = false;
                }
                bracketViewModel.callBracketsService(false,eventIdFromBundle,userSelectedCategory,categoryAgeGroup,isDoubleRequestInProgress,isQualifierItem, documentCodeFromBundle);
                progressBar.setVisibility(View.VISIBLE);

            } else {
                // With no stored category, the first category in the list becomes the default and
                // is saved so the next visit takes the stored branch. If the list is null or
                // empty, the bracket request still goes out with empty code and age group.
                String fallbackCategoryCode = "";
                String fallbackCategoryAgeGroup = "";

                if(bracketsListCategories!=null && bracketsListCategories.size()>=1) {
                    fallbackCategoryCode = bracketsListCategories.get(0).getCode();
                    fallbackFilterCode = bracketsListCategories.get(0).getLabel();
                    PreferenceUtils.saveUserPreferredEventsCategoryLabel(bracketsListCategories.get(0).getLabel(),eventIdFromBundle,isQualifierData);
                    PreferenceUtils.saveUserPreferredEventsCategoryCode(bracketsListCategories.get(0).getCode(),eventIdFromBundle,isQualifierData);
                    PreferenceUtils.saveUserPreferredEventsCategoryAgeGroup(bracketsListCategories.get(0).getAgeCategory(),eventIdFromBundle,isQualifierData);
                }

                if(bracketsListCategories!=null && bracketsListCategories.size()>=1)
                    fallbackCategoryAgeGroup = bracketsListCategories.get(0).getAgeCategory();
                if(bracketsListCategories!=null && bracketsListCategories.size()>=1) {
                    String fallbackCategoryName = bracketsListCategories.get(0).getLabel();
                    tvPlayerCategoriesLabel.setText(fallbackCategoryName);
                }
                if(fallbackCategoryCode.equals("XD") || fallbackCategoryCode.equals("MD") || fallbackCategoryCode.equals("WD")) {
                    isDoubleRequestInProgress = true;
                } else {
                    isDoubleRequestInProgress = false;
                }
                bracketViewModel.callBracketsService(false,eventIdFromBundle,fallbackCategoryCode,fallbackCategoryAgeGroup,isDoubleRequestInProgress,isQualifierItem, documentCodeFromBundle);
                progressBar.setVisibility(View.VISIBLE);
                // checkUserPreferredCategory showed the picker panel in this branch; it is hidden
                // again here because a default was picked automatically.
                layoutBracketCategories.setVisibility(View.GONE);
            }
            fillPlayersCategoriesAdapter();
        });

        // Each bracket response recomputes the heights, because the doubles flag may have changed
        // since the last request, and then replaces the pager adapter.
        bracketViewModel.observeBracketsAPI().observe(this,bracketsArrayList -> {
            bracketsColumnData=bracketsArrayList.getMainDrawList();
            updateBracketsHeight();
            initViewPagerAdapter();
            progressBar.setVisibility(View.GONE);

            if(bracketsArrayList.getMainDrawList().isEmpty()) {
                tvNoDataAvailable.setVisibility(View.VISIBLE);
            } else {
                tvNoDataAvailable.setVisibility(View.GONE);
            }

        });

    }

    /**
     * Returns the stored category code. When none is stored, it uses the first category's code;
     * with an empty or null list it returns the stored value, which is null in that case.
     */
    private String getUserSelectedCategory() {
        String userSelectedCategory;
        if (PreferenceUtils.getUserPreferredEventsCategoryCode(this,eventIdFromBundle,isQualifierData) == null) {
            if(bracketsListCategories!=null && bracketsListCategories.size()>=1) {
                userSelectedCategory = bracketsListCategories.get(0).getCode();
            } else {
                userSelectedCategory=PreferenceUtils.getUserPreferredEventsCategoryCode(this,eventIdFromBundle,isQualifierData);
            }
        } else {
            userSelectedCategory = PreferenceUtils.getUserPreferredEventsCategoryCode(this,eventIdFromBundle,isQualifierData);
        }
        return userSelectedCategory;
    }

    /**
     * Follows the same rule as getUserSelectedCategory, applied to the age group.
     */
    private String getCategoryAgeGroup() {
        String categoryAgeGroup;
        if (PreferenceUtils.getUserPreferredEventsCategoryAgeGroup(this,eventIdFromBundle,isQualifierData) == null) {
            if(bracketsListCategories!=null && bracketsListCategories.size()>=1) {
                categoryAgeGroup = bracketsListCategories.get(0).getAgeCategory();
            } else {
                categoryAgeGroup=PreferenceUtils.getUserPreferredEventsCategoryAgeGroup(this,eventIdFromBundle,isQualifierData);
            }
        } else {
            categoryAgeGroup = PreferenceUtils.getUserPreferredEventsCategoryAgeGroup(this,eventIdFromBundle,isQualifierData);
        }
        return categoryAgeGroup;
    }

    private void initViewPagerAdapter() {
        bracketsViewPagerAdapter=new BracketsViewPagerAdapter(getSupportFragmentManager(),bracketsColumnData);
        viewPager.setAdapter(bracketsViewPagerAdapter);
        // Each new adapter restarts the pager at the first column.
        viewPager.setCurrentItem(0);
        viewPager.setClipToPadding(false);
        // Keeping every other column alive lets getBracketsFragment find any section's fragment
        // while the user scrolls. Five columns give a limit of 4; zero columns give -1, which
        // ViewPager replaces with its default of 1.
        viewPager.setOffscreenPageLimit(bracketsColumnData.size()-1);
        // Removing before adding keeps exactly one registration of this listener, even though the
        // adapter is rebuilt on every response.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
    }

    private void initViews() {

        viewPager=findViewById(R.id.container);
        tabLayout=findViewById(R.id.tabs);
        progressBar=findViewById(R.id.progressBar);
        // Binds the tabs to the pager once; tab titles then follow whatever adapter is set later.
        tabLayout.setupWithViewPager(viewPager);
        layoutBracketCategories=findViewById(R.id.layoutBracketCategories);
        rvBracketCategories=findViewById(R.id.rvPlayerCategories);
        tvPlayerCategoriesLabel=findViewById(R.id.tvPlayerCategoriesLabel);
        tvClose=findViewById(R.id.tvClose);
        tvNoDataAvailable=findViewById(R.id.tvNoDataAvailable);
    }

    /**
     * A new LinearLayoutManager and adapter binding are set on each categories response; setData
     * is skipped when the list is null.
     */
    private void fillPlayersCategoriesAdapter() {
        if (bracketsListCategories != null)
            eventsCategoriesAdapter.setData(bracketsListCategories,eventIdFromBundle,isQualifierData,colorCode);

        linearLayoutManager=new LinearLayoutManager(this);
        rvBracketCategories.setLayoutManager(linearLayoutManager);
        rvBracketCategories.setAdapter(eventsCategoriesAdapter);

    }

    /**
     * Besides the check, this toggles the picker panel: it is hidden when a stored name exists and
     * shown otherwise.
     */
    private Boolean checkUserPreferredCategory() {
        if ((PreferenceUtils.getUserPreferredEventsCategoryName(this,eventIdFromBundle,isQualifierData) != null) && !(PreferenceUtils.getUserPreferredEventsCategoryName(this,eventIdFromBundle,isQualifierData).isEmpty())) {
            eventsCategoriesAdapter.notifyDataSetChanged();
            layoutBracketCategories.setVisibility(View.GONE);
            return true;
        }
        else {
            layoutBracketCategories.setVisibility(View.VISIBLE);
            return false;
        }
    }


    /**
     * Resizes columns while the pager is not settling. Past 90% of the way to the next page, the
     * current column is shrunk to shrinkValue and then to shrinkValue/1.9 with the flag set, and
     * the next column is shrunk to shrinkValue. Below that point, the next column is expanded and
     * the current one shrunk.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCurrentPagerState != ViewPager.SCROLL_STATE_SETTLING) {
            Log.d("POSITION_OFFER",String.valueOf(positionOffset));
            if (positionOffset > 0.9) {
                final int nextSelectedScreen = position + 1;

                if (nextSelectedScreen != mNextSelectedScreen) {
                    mNextSelectedScreen = nextSelectedScreen;
                    // The first cell's height tells whether this column already has the shrunk
                    // height, which avoids a redundant first shrink.
                    BracketsCustomDataSet bracketsCustomDataSet= (BracketsCustomDataSet) getBracketsFragment(position).getColomnList().get(0);

                    if(bracketsCustomDataSet.getHeight()!=shrinkValue) {
                        getBracketsFragment(position).shrinkView(shrinkValue,false);
                    }

                    getBracketsFragment(nextSelectedScreen).shrinkView(shrinkValue,false);
                    // The integer cast truncates; for example, a shrinkValue of 190 gives 100.
                    int reducedShrinkValue = (int)(shrinkValue/1.9);
                    getBracketsFragment(position).shrinkView(reducedShrinkValue,true);
                }
            } else {

                if (position != mNextSelectedScreen) {
                    mNextSelectedScreen = position;
                    int nextSelectedScreen = position + 1;
                    int currentBracketHeight = getBracketsFragment(nextSelectedScreen).getCurrentBracketSize();
                    int previousBracketSize = getBracketsFragment(nextSelectedScreen).getPreviousBracketSize();
                    getBracketsFragment(nextSelectedScreen).expandHeight(expandValue);
                    getBracketsFragment(position).shrinkView(shrinkValue,false);
                }
            }
        } else {

            // While settling, only the target page is tracked, using a 0.7 offset threshold
            // instead of 0.9.
            if (positionOffset > 0.7) {
                final int nextSelectedScreen = position + 1;

                if (nextSelectedScreen != mNextSelectedScreen) {
                    mNextSelectedScreen = nextSelectedScreen;
                }
            } else {

                if (position != mNextSelectedScreen) {
                    mNextSelectedScreen = position;
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("RV_BRACNETS", "MATCH_PARENT");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only logs the state changes; the runnable posted here has an empty body.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            },200);
            Log.d("STATE_VP", "idle");
        }
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            Log.d("STATE_VP", "Dragging");
        }
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            Log.d("STATE_VP", "Settling");
        }
    }

    // Returns the fragment with the given section number, or the last bracket fragment found otherwise
    public BracketsColomnFragment getBracketsFragment(int sectionNumber) {
        BracketsColomnFragment bracketsColomnFragment = null;
        if ((getSupportFragmentManager() != null) && (getSupportFragmentManager().getFragments() != null)) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof BracketsColomnFragment) {
                    bracketsColomnFragment = (BracketsColomnFragment) fragment;
                    if (bracketsColomnFragment.getSectionNumber() == sectionNumber) {
                        break;
                    }
                }
            }
        }
        // Returns null when the fragment manager holds no BracketsColomnFragment.
        return bracketsColomnFragment;
    }

    /**
     * Paints the status and navigation bars black; setStatusBarColor and setNavigationBarColor
     * exist only from API 21 (Lollipop), hence the version check.
     */
    public void GreaterThanLollipop(){
        int currentApiVersion = Build.VERSION.SDK_INT;
        if(currentApiVersion >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.Black_Color));
            window.setNavigationBarColor(getResources().getColor(R.color.Black_Color));
        }}


    /**
     * Called by the categories adapter with the tapped row's index. The label, code and age group
     * are saved under this event and qualifier flag, so they are restored on the next visit, and
     * the brackets for that category are requested.
     */
    @Override
    public void onPlayerCategoryTapped(int selectedCategoryItem) {
        layoutBracketCategories.setVisibility(View.GONE);
        tvPlayerCategoriesLabel.setText(bracketsListCategories.get(selectedCategoryItem).getLabel());
        PreferenceUtils.saveUserPreferredEventsCategoryLabel(bracketsListCategories.get(selectedCategoryItem).getLabel(),eventIdFromBundle,isQualifierData);
        PreferenceUtils.saveUserPreferredEventsCategoryCode(bracketsListCategories.get(selectedCategoryItem).getCode(),eventIdFromBundle,isQualifierData);
        PreferenceUtils.saveUserPreferredEventsCategoryAgeGroup(bracketsListCategories.get(selectedCategoryItem).getAgeCategory(),eventIdFromBundle,isQualifierData);

        String userSelectedCategoryCode = bracketsListCategories.get(selectedCategoryItem).getCode();
        String userSelectedCategoryAgeGroup = bracketsListCategories.get(selectedCategoryItem).getAgeCategory();

        // The same doubles rule as in the categories observer, so the next bracket response loads
        // the matching height dimensions.
        if(userSelectedCategoryCode.equals("XD") || userSelectedCategoryCode.equals("MD") || userSelectedCategoryCode.equals("WD")) {
            isDoubleRequestInProgress = true;
        } else {
            isDoubleRequestInProgress = false;
        }
        bracketViewModel.callBracketsService(false,eventIdFromBundle,userSelectedCategoryCode,userSelectedCategoryAgeGroup,isDoubleRequestInProgress,isQualifierItem, documentCodeFromBundle);
        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Lets callers learn which height dimensions the current bracket request uses.
     */
    public Boolean getIsDoubleRequestInProgress() {
        return isDoubleRequestInProgress;
    }


    /**
     * Mirrors a scroll to neighbouring columns. On page 0 only page 1 is moved. On page 2, pages 1
     * and 3 are each passed their own section number.
     */
    public void sendScrollDataToActivity(int xScroll, int yScroll) {
        // On page 0, only the next column follows. On page n of 1 or more, columns n-1 and n+1
        // follow. On the last page, section n+1 matches no fragment, so getBracketsFragment
        // returns the last bracket fragment it found instead.
        int currentFragment = viewPager.getCurrentItem();
        if(currentFragment == 0) {
            currentFragment = currentFragment + 1;
            getBracketsFragment(currentFragment).scrollOtherFragmentsViews(xScroll, yScroll, currentFragment);
        } else if(currentFragment >= 1) {
            getBracketsFragment(currentFragment-1).scrollOtherFragmentsViews(xScroll, yScroll, currentFragment-1);
            currentFragment = currentFragment + 1;
            getBracketsFragment(currentFragment).scrollOtherFragmentsViews(xScroll, yScroll, currentFragment);
        }
    }

    /**
     * Returns the pager's current index, which is the same number the column fragments use as
     * their section number.
     */
    public int getCurrentFragmentNumber() {
        return viewPager.getCurrentItem();
    }

}
