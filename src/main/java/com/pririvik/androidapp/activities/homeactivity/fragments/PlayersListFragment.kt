/*
 * Shows a paged list of players for the chosen category, with country filtering, text search and
 * pull-to-refresh. onCreateView binds the views, hands the HomeViewModel feeds to observer objects
 * tied to the view lifecycle, and asks for the category list. A scroll listener asks for the next
 * page of 200 when the last row is fully visible. onActivityResult applies or clears the country
 * filter sent back by another screen. Shared fields such as playersListResponse,
 * filteredPlayerList, nextPage, pageCount, isLoading, isSearchActive and isSearchApiInProgress
 * link these paths, so changing how one path sets them changes the others.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersCategoriesAdapter
import com.pririvik.androidapp.activities.homeactivity.adapters.PlayersListRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.playerscategoriesdto.PlayersCategoriesData
import com.pririvik.androidapp.activities.homeactivity.dto.playerslistdto.PlayersListData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped
import com.pririvik.androidapp.activities.homeactivity.models.FilterSelectedItemsModel
import com.pririvik.androidapp.utils.PreferenceUtils
import app.home.observers.ClearFiltersClickListener
import app.home.observers.FilterClickListener
import app.home.observers.PlayersListObserver
import app.home.observers.PlayersListObserver2
import app.home.observers.PlayersListPageObserver
import app.home.observers.PlayersListRefreshListener
import app.home.observers.PlayersResponseObserver
import app.home.observers.PlayersSearchResetClickListener
import app.home.observers.ResetClickListener
import app.home.observers.SearchFocusChangeListener
import app.home.observers.UserPreferenceClickListener

/**
 * Acts as the adapter click listener, the category-tap listener and the SearchView query and close
 * listener. Most adapter callbacks are left empty here.
 */
class PlayersListFragment : Fragment(), IAdapterClicked,
    OnCategoriesTapped, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    private lateinit var rvPlayersList: RecyclerView
    lateinit var rvPlayerCategories: RecyclerView
    var playerCategoryAdapter: PlayersCategoriesAdapter? = null
    var playersListAdapter: PlayersListRecyclerAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    var playerCategoryLabel: TextView? = null
    private var filterText: TextView? = null
    var userPreference: TextView? = null
    var categoriesLabelLayout: ConstraintLayout? = null
    var playersListResponse: ArrayList<PlayersListData>? = null
    private var searchedPlayersList: ArrayList<PlayersListData>? = null
    /**
     * Matched against resultCode, not requestCode, in onActivityResult. Together with
     * clearFiltersResultCode it picks the branch that runs.
     */
    val filterResultCode: Int = 1002
    private val clearFiltersResultCode: Int = 1003
    var playersCategoryResponse: ArrayList<PlayersCategoriesData?>? = null
    /**
     * Keys are country codes. filterPlayerList keeps a row only when one of its country codes is a
     * key here.
     */
    var filterSelectedMap: HashMap<String, FilterSelectedItemsModel?>? = null
    private var filteredContinent: ArrayList<String>? = null
    var filteredCountryCodes: HashMap<String, FilterSelectedItemsModel>? = null
    /**
     * Rebuilt in place by filterPlayerList and never replaced, so adapters handed this list see
     * later contents.
     */
    val filteredPlayerList = ArrayList<PlayersListData>()
    var filteredResultsLabel: ConstraintLayout? = null
    private var removeFilterIcon: ImageView? = null
    private var filteredCountries: TextView? = null
    /**
     * Page size sent with every players-list request. trimList also cuts playersListResponse back
     * to this many rows.
     */
    private val pagingList: Int = 200
    var homeViewModel: HomeViewModel? = null
    /**
     * Counts automatic requests from loadNextPageOnScroll. onResume sets it to 0 and trimList sets
     * it to 1.
     */
    var pageCount = 0
    /**
     * While true, the scroll listener sends no page request. Both page-request paths here set it
     * to true.
     */
    var isLoading = false
    /**
     * Page number of the last page asked for. Each request first adds one, so after trimList sets
     * 1 the next request asks for page 2.
     */
    var nextPage: Int? = 1
    var tvSearchIcon: SearchView? = null
    /**
     * filterPlayerList sets this to true and the clear-filters result sets it to false. In
     * practice it marks that a country filter is applied.
     */
    var isSearchActive: Boolean = false
    var homeActivity: HomeActivity? = null
    var sponsorHeaderLayout: ConstraintLayout? = null
    var apiResultProgress: ProgressBar? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Set when a search is submitted. While true, onScrolled returns at once, so paging cannot mix
     * with search results.
     */
    var isSearchApiInProgress: Boolean = false
    private var isScrolling : Boolean = false
    private var totalItemcount: Int = 0
    private var pagination_currentItems: Int = 0
    private var pagination_scrolledOutItems: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the activity.
        // It must exist before onCreateView subscribes to its feeds.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        nextPage = 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null Intent skips both branches, so a result with no data changes nothing.
        data?.let {
            when (resultCode) {
                /* On apply and reset filter result*/
                filterResultCode -> {
                    // Runs before the new filter is read. Paging restarts at page 1 with at most
                    // 200 cached rows.
                    trimList()
                    this.filterSelectedMap = data.getSerializableExtra("filteredDataMap") as HashMap<String, FilterSelectedItemsModel?>? /*Receiving filter selected items*/
                    this.filteredContinent = data.getSerializableExtra("filteredContinent") as ArrayList<String>
                    this.filteredCountryCodes = data.getSerializableExtra("filteredCountriesCodes") as HashMap<String, FilterSelectedItemsModel>

                    // A non-null but empty map counts as no filter and restores the full list.
                    if (filterSelectedMap != null && filterSelectedMap?.isNotEmpty()!!) {
                        filterPlayerList(false)
                        filteredResultsLabel?.visibility = View.VISIBLE
                        // A filter can leave only a few rows. This may fetch more pages to give
                        // the filter more rows to match.
                        loadNextPageOnScroll(filteredPlayerList)
                    } else {
                        /*If no filter countries are selected*/
                        playersListResponse?.let { markFeaturedItems(it); showCompleteList(it) }
                        filteredResultsLabel?.visibility = View.GONE
                    }
                }

                /* On clear filter result*/
                clearFiltersResultCode -> {
                    // Hides the filter label and restores the unfiltered list. trimList then
                    // resets paging after the list is shown.
                    filteredResultsLabel?.visibility = View.GONE
                    filteredCountryCodes?.clear()
                    isSearchActive = false
                    playersListResponse?.let { markFeaturedItems(it); showCompleteList(it) }
                    trimList()
                }
            }

        }
    }

    fun loadNextPageOnScroll(responseList: ArrayList<PlayersListData>) {
        // Requests only while a filter is applied, the given list has at most 5 rows and pageCount
        // is at most 10. Example: after trimList, pageCount is 1 and nextPage is 1, so one call
        // asks for page 2 and leaves pageCount at 2.
        if (isSearchActive && responseList.size <= 5 && pageCount <= 10) {
            isLoading = true
            val code = getUserPreferredCategoryCode()
            this.nextPage = nextPage!! + 1
            homeViewModel?.callPlayersListService(true, pagingList, nextPage, code, true)
            pageCount++
            apiResultProgress?.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_players_list, container, false)

        rvPlayersList = view.findViewById(R.id.rvPlayerList)
        rvPlayerCategories = view.findViewById(R.id.rvPlayerCategories)
        playerCategoryLabel = view.findViewById(R.id.tvPlayerCategoriesLabel)
        categoriesLabelLayout = view.findViewById(R.id.layoutCategories)
        apiResultProgress = view.findViewById(R.id.progressBar)
        filterText = view.findViewById(R.id.tvFilter)
        userPreference = view.findViewById(R.id.tvUserPreference)
        tvSearchIcon = view.findViewById(R.id.searchView)
        filteredResultsLabel = view.findViewById(R.id.layoutFilteredResults)
        removeFilterIcon = view.findViewById(R.id.tvRemoveFilters)
        filteredCountries = view.findViewById(R.id.tvFilteredCountries)
        sponsorHeaderLayout = view.findViewById(R.id.layoutSponsorHeader)
        swipeRefreshLayout = view.findViewById(R.id.playersListSwipeRefreshLayout)

        tvSearchIcon?.setOnQueryTextListener(this)
        tvSearchIcon?.setOnCloseListener(this)

        /*Setting search view is not focusable on initial stage*/
        tvSearchIcon?.setFocusable(false);

        /*Setting orange color to the categories label right drawable*/
        playerCategoryLabel?.compoundDrawables?.getOrNull(2)
            ?.setTint(resources.getColor(R.color.Orange_Color))

        var searchCloseButton =
            tvSearchIcon?.findViewById<View>(R.id.search_close_btn)
        // Replacing the close button's click listener takes over SearchView's own clear action.
        searchCloseButton?.setOnClickListener(PlayersSearchResetClickListener(this))

        playersListAdapter = PlayersListRecyclerAdapter(requireActivity())
        rvPlayersList.adapter = playersListAdapter
        // homeActivity is set in onAttach, which runs before onCreateView, so it is available
        // here.
        layoutManager = LinearLayoutManager(homeActivity)
        rvPlayersList.layoutManager = layoutManager

        /*Requesting to call Azure service country list*/
        homeViewModel?.callAzureCountryListService()

        homeActivity?.removeStaticData()

        // Using viewLifecycleOwner drops these subscriptions when the view is destroyed. A
        // recreated view therefore does not get duplicate observers.
        homeViewModel?.observePlayersCategoriesFeed()
            ?.observe(viewLifecycleOwner, PlayersResponseObserver(this))

        homeViewModel?.observePlayerListFeed()
            ?.observe(viewLifecycleOwner, PlayersListObserver2(this))

        homeViewModel?.observePlayerListFeedForPage2AndAbove()
            ?.observe(viewLifecycleOwner, PlayersListPageObserver(this))

        homeViewModel?.observePlayersSearchFeed()
            ?.observe(viewLifecycleOwner, PlayersListObserver(this))

        swipeRefreshLayout?.setOnRefreshListener(PlayersListRefreshListener(this))

        playerCategoryLabel?.setOnClickListener(ResetClickListener(this)
        )

        filterText?.setOnClickListener(FilterClickListener(this))

        userPreference?.setOnClickListener(UserPreferenceClickListener)

        removeFilterIcon?.setOnClickListener(ClearFiltersClickListener(this))

        tvSearchIcon?.setOnQueryTextFocusChangeListener(SearchFocusChangeListener)



        // Infinite scroll. It reads the layoutManager field on every event, so it follows the
        // manager that showCompleteList swaps in.
        rvPlayersList.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This compares against the AbsListView touch-scroll constant. isScrolling is only
                // stored here and cleared below.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Paging pauses while a submitted search is in progress. applySearchText lifts the
                // pause when the text is cleared.
                if (isSearchApiInProgress){
                    return
                }
                pagination_currentItems = layoutManager!!.childCount
                totalItemcount = layoutManager!!.itemCount
                pagination_scrolledOutItems = layoutManager!!.findFirstVisibleItemPosition()
                if (recyclerView.adapter!!.itemCount != 0){
                    val lastItemPosition = layoutManager?.findLastCompletelyVisibleItemPosition()
                    // findLastCompletelyVisibleItemPosition returns -1 when no row is fully on
                    // screen. In that case no request is made.
                    if (lastItemPosition != -1){
                        if (lastItemPosition != null && lastItemPosition == recyclerView.adapter!!.itemCount - 1){
                            Log.d("RV_FETCH_DATA",totalItemcount.toString())
                            isScrolling = false
                            // Example: with 200 rows and nextPage at 1, showing row 199 in full
                            // asks for page 2 once. Later scroll events are ignored while
                            // isLoading stays true.
                            if (!isLoading) {
                                nextPage = nextPage!! + 1
                                val code = getUserPreferredCategoryCode()
                                homeViewModel?.callPlayersListService(true, pagingList, nextPage, code, true)
                                apiResultProgress?.visibility = View.VISIBLE
                                isLoading = true
                            }
                        }
                    }
                }
            }
        })

        val obj = JsonObject()
        // Sent last, after the observers are attached, with an empty JSON body.
        homeViewModel?.callPlayersCategoriesService(obj)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the country-code map taken from the filter result.
        filteredCountryCodes?.clear()
    }

    /**
     * Saves the tapped category's label and code as the user preference. It then reloads page 1
     * for that code. Later page and search requests read the code back through
     * getUserPreferredCategoryCode.
     */
    override fun onPlayerCategoryTapped(position: Int) {
        categoriesLabelLayout?.visibility = View.GONE
        PreferenceUtils.saveUserPreferredPlayersCategoryLabel(playersCategoryResponse?.get(position)?.label)
        PreferenceUtils.saveUserPreferredPlayersCategoryCode(playersCategoryResponse?.get(position)?.code)
        playerCategoryLabel?.text = playersCategoryResponse?.get(position)?.label
        homeViewModel?.callPlayersListService(false, pagingList, 1, playersCategoryResponse?.get(position)?.code!!, false)
        apiResultProgress?.visibility = View.VISIBLE
    }

    override fun displayAlertDialog(position: Int) {
        /*No need to implement to this fragment*/
    }

    override fun itemPosition(position: Int) {
        /*No need to implement to this fragment*/
    }

    override fun scrollToSecondPosition() {
        /*No need to scroll for this recycler view*/
    }

    override fun onBackButtonTapped() {
        /*No need to implement to this fragment*/
    }

    /**
     * Returning true tells SearchView the close event is handled, so its default
     * clear-and-collapse step does not run.
     */
    override fun onClose(): Boolean {
        Log.d("OnSearchClosed", "Closed")
        return true
    }

    /**
     * Builds a new adapter and layout manager each time instead of updating the old adapter.
     * Scroll position therefore starts again from the top.
     */
    fun showCompleteList(completeList: ArrayList<PlayersListData>) {
        playersListAdapter = PlayersListRecyclerAdapter(requireActivity())
        rvPlayersList.adapter = playersListAdapter
        layoutManager = LinearLayoutManager(homeActivity)
        rvPlayersList.layoutManager = layoutManager
        playersListAdapter?.setDataList(completeList)
    }

    /*Filtering by selected countries*/
    fun filterPlayerList(isSearch: Boolean) {
        // Clears the shared list first, so each call starts from the full cached response.
        filteredPlayerList.clear()
        val countryNames = StringBuffer()
        isSearchActive = true
        playersListResponse?.let {
            if (it.size >= 1) {
                // Element 0 is always kept first, whatever its country. The duplicate checks below
                // stop it from being added again when the loop reaches it.
                filteredPlayerList.add(it[0])
                for (i in 0 until it.size) {
                    // A row with more than one data entry matches when either of its first two
                    // country codes is selected. Other rows are tested on their first entry only.
                    if (it[i].data != null && it[i].data?.size!! > 1) {
                        if ((filterSelectedMap?.containsKey(it[i].data!![0]?.countryCode) == true || filterSelectedMap?.containsKey(
                                it[i].data!![1]?.countryCode
                            ) == true) && !filteredPlayerList.contains(it[i])
                        ) {
                            filteredPlayerList.add(it[i])
                        }
                    } else {
                        if (filterSelectedMap != null && filterSelectedMap?.containsKey(it[i].data?.get(0)?.countryCode) == true) {
                            if (filteredPlayerList.contains(it[i])) {
                                continue
                            }
                            filteredPlayerList.add(it[i])
                        }
                    }
                }
                // Re-marks positions 1 to 5 of the filtered list as featured.
                markFeaturedItems(filteredPlayerList)

                // During a search the current adapter just gets the new data. Otherwise
                // showCompleteList rebuilds the adapter.
                if (isSearch) {
                    playersListAdapter?.setDataList(filteredPlayerList)
                } else {
                    showCompleteList(filteredPlayerList)
                }
            }
        }

        // Joins the continent names with ", " and ends with a space. Example: ["Asia", "Europe"]
        // becomes "Asia, Europe ".
        for (i in 0 until filteredContinent?.size!!) {
            if (i == filteredContinent?.size!! - 1) {
                countryNames.append(filteredContinent?.get(i) + " ")
            } else {
                countryNames.append(filteredContinent?.get(i) + ", ")
            }
        }
        filteredCountries?.text = countryNames.toString()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting stops scroll paging until the search text is cleared.
        isSearchApiInProgress = true
        val userPreferredCode: String = getUserPreferredCategoryCode()

        val jsonObject = JsonObject()
        jsonObject.addProperty("category", "SEN")
        jsonObject.addProperty("text", query)
        // The subEvent key is added only when a category code is known, so an empty code sends
        // category and text only.
        if (userPreferredCode.isNotEmpty()) {
            jsonObject.addProperty("subEvent", userPreferredCode)
        }
        homeViewModel?.callPlayersSearchService(jsonObject)
        apiResultProgress?.visibility = View.VISIBLE
        applySearchText(query)
        return true
    }

    /**
     * Every change is passed on, but only empty text has an effect in applySearchText.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        applySearchText(newText)
        return true
    }



    /*Restores the list when the search text is cleared*/
    private fun applySearchText(textToSearch: String?): Boolean {
        textToSearch?.lowercase()
        // A null text never equals "", so it leaves the list unchanged. Only empty text restores
        // the list.
        if (textToSearch.equals("")) {
            sponsorHeaderLayout?.visibility = View.GONE
            // the cleared search no longer holds back paging
            isSearchApiInProgress = false
            resetList()
        }
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stores the host activity as HomeActivity. Later code uses it for the layout manager,
        // preferences and hiding the keyboard.
        homeActivity = activity as HomeActivity?
    }

    fun resetList() {
        // With a filter applied the filtered rows come back. Otherwise the full response is shown.
        // When the response is null, the header and keyboard are left untouched too.
        if (isSearchActive) {
            showCompleteList(filteredPlayerList)
            sponsorHeaderLayout?.visibility = View.GONE
            homeActivity?.let { it.hideKeyboard(it) }
        } else {
            playersListResponse?.let { showCompleteList(it)
                sponsorHeaderLayout?.visibility = View.GONE
                homeActivity?.let { it.hideKeyboard(it) }
            }
        }
    }

    fun markFeaturedItems(playersListResponse: ArrayList<PlayersListData>) {
        // Marks positions 1 to 5 as featured and leaves position 0 alone. Doubles rows get the
        // double flag and other rows get the single flag. Example: for 4 rows only positions 1, 2
        // and 3 are marked.
        for (i in 1 until 6) {
            if (i <= (playersListResponse.size - 1)) {
                if (playersListResponse[i].isDoublesPlayersSameCountry == true || playersListResponse[i].isDoublesPlayersDifferentCountry == true) {
                    playersListResponse[i].isFeaturedDoubleItem = true
                } else {
                    playersListResponse[i].isFeaturedItem = true
                }
            }
        }
        /*Unmarking featured items beyond the first five*/
        for (i in 1 until playersListResponse.size) {
            // Positions 6 and up lose their flag, so a list that has been filtered or trimmed
            // keeps at most five featured rows.
            if (i >= 6) {
                if (playersListResponse[i].isDoublesPlayersSameCountry == true || playersListResponse[i].isDoublesPlayersDifferentCountry == true) {
                    playersListResponse[i].isFeaturedDoubleItem = false
                } else {
                    playersListResponse[i].isFeaturedItem = false
                }
            }
        }
    }

    fun getUserPreferredCategoryCode(): String {
        // Uses the stored preference when it is not empty. Otherwise it uses the first loaded
        // category's code. With neither, it returns the stored value as it is.
        return if (PreferenceUtils.getUserPreferredPlayersCategoryCode(homeActivity)
                .isNullOrEmpty()
        ) {
            if (playersCategoryResponse != null && playersCategoryResponse!!.size >= 1) {
                playersCategoryResponse?.get(0)?.code!!
            } else {
                PreferenceUtils.getUserPreferredPlayersCategoryCode(homeActivity)
            }
        } else {
            PreferenceUtils.getUserPreferredPlayersCategoryCode(homeActivity)
        }
    }

    override fun onResume() {
        super.onResume()
        homeActivity?.let { it.hideKeyboard(it) }
        // Resets the counter that caps automatic page requests and takes focus off the search
        // view.
        pageCount = 0
        tvSearchIcon?.clearFocus()
    }

    fun trimList() {
        nextPage = 1
        this.pageCount = 1
        /*Trim list only if it has 200 items*/
        if (playersListResponse != null) {
            if (playersListResponse!!.size >= 200) {
                // Keeps rows 0 to 199. Example: 450 rows lose indexes 200 to 449. At exactly 200
                // rows the sublist is empty, so nothing is removed.
                playersListResponse!!.subList(this.pagingList, playersListResponse!!.size).clear()
            }
        }
    }

    companion object {
        const val INITIAL_COUNT = 0
    }
}
