/*
 * Shows a list of players with paging, text search and a country filter, driven by a shared
 * HomeViewModel. onCreate builds a set of ids from the session's saved favorites, binds the views,
 * registers observers and click listeners that receive this activity, and requests page 1. A
 * RecyclerView scroll listener asks for each later page when the last row is fully visible, and
 * isLoadingNextPage blocks repeat requests. displayPlayers hands a list and the id map to the
 * adapter and must run before onScrolled reads linearLayoutManager. The search and filter
 * callbacks either narrow allFavoritePlayers or restore it through displayPlayers.
 */
package com.pririvik.androidapp.activities.favoriteplayeractivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.JsonObject
import com.pririvik.androidapp.GlobalApplication
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.favoriteplayeractivity.adapters.FavoritePlayersListAdapter
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.favoriteplayerdto.MelvoZoData
import com.pririvik.androidapp.activities.homeactivity.listeners.OnCategoriesTapped
import com.pririvik.androidapp.activities.homeactivity.models.FilterSelectedItemsModel
import com.pririvik.androidapp.activities.playerprofile.dto.MelvoZo
import com.pririvik.androidapp.language.LocaleHelper
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.UserSessionPreference

import app.melvozo.listeners.ApplyFilterClickListener
import app.melvozo.listeners.BackClickListener
import app.melvozo.listeners.MelvoZoClickListener
import app.melvozo.listeners.FavoritePlayersObserver
import app.melvozo.listeners.LoadMoreObserver
import app.melvozo.listeners.PlayersListObserver
import app.melvozo.listeners.ProfileEditAccessObserver
import app.melvozo.listeners.RefreshListener
import app.melvozo.listeners.SaveFavoritesClickListener
import app.melvozo.listeners.SaveResponseObserver
import app.melvozo.listeners.SearchFocusChangeListener
import app.melvozo.listeners.SearchToggleClickListener

import java.util.Locale

class MelvoZoActivity : AppCompatActivity(), SearchView.OnQueryTextListener,
    OnCategoriesTapped {
    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow, so the keyboard is hidden with
         * no extra flags.
         */
        const val NO_OP_FLAG = 0
    }

    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var homeViewModel: HomeViewModel? = null

    lateinit var rvPlayersList: RecyclerView
    lateinit var linearLayoutManager: LinearLayoutManager
    var adapter: FavoritePlayersListAdapter? = null
    var saveTextView: TextView? = null

    var cancelTextView: TextView? = null
    var userPreferenceTextView: TextView? = null

    /**
     * onActivityResult compares this against the result code, not the request code, before it
     * reads the filter map.
     */
    val FILTER_REQUEST_CODE = 1002
    var categoriesLabel: TextView? = null
    var categoriesLayout: ConstraintLayout? = null
    var progressBar: ProgressBar? = null

    /**
     * Full list used to restore the screen after an empty query or a cleared filter, and the
     * source that country filtering narrows.
     */
    var allFavoritePlayers: ArrayList<MelvoZoData>? = null
    var cachedPlayers: ArrayList<MelvoZoData>? = null
    var selectedFilters: HashMap<String, FilterSelectedItemsModel>? = null
    var searchView: SearchView? = null
    var filteredResultsLayout: ConstraintLayout? = null
    var removeFiltersIcon: ImageView? = null
    var filteredCountriesText: TextView? = null
    var favoritePlayersMap: HashMap<String, MelvoZoData>? = null
    var melvoZoIdList: ArrayList<String>? = null

    var melvoZoHeaderLayout: ConstraintLayout? = null
    var playersListLayout: ConstraintLayout? = null
    var sponsorHeaderLayout: ConstraintLayout? = null

    /**
     * Keys and values are both the ittfid string of each saved favorite, so duplicate ids collapse
     * into one entry; the map goes to the adapter with every list shown.
     */
    var melvoZoIds: HashMap<String, String>? = null


    var totalItemCount = 0
    /**
     * Set to true when a next page is requested; while it is true, onScrolled sends no further
     * page requests.
     */
    var isLoadingNextPage: Boolean = false
    /**
     * Starts at 1 to match the first request in onCreate, and each extra page raises it by one
     * before the call.
     */
    var currentPageNumber: Int? =1
    var pageCounter = 0

    private var pagination_currentItems = 0
    private var pagination_scrolledOutItems = 0
    private var isScrolling = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_players_list)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        homeViewModel?.callAzureCountryListService()


        val favoritePlayers = UserSessionPreference.getInstance().usersFavoritePlayers
        melvoZoIds = HashMap()

        // A null or empty favorites list leaves melvoZoIds as an empty map rather than null, so
        // the adapter always gets a map.
        if (favoritePlayers?.isNotEmpty() == true) {
            for (melvoZo: MelvoZo in favoritePlayers) {
                melvoZoIds?.put(melvoZo.ittfid.toString(), melvoZo.ittfid.toString())
            }
        }

        adapter = FavoritePlayersListAdapter(this@MelvoZoActivity)
        rvPlayersList = findViewById(R.id.rvPlayerList)
        val playerCategoriesRecyclerView: RecyclerView = findViewById(R.id.rvPlayerCategories)

        categoriesLabel = findViewById(R.id.tvPlayerCategoriesLabel)
        categoriesLayout = findViewById(R.id.layoutCategories)

        progressBar = findViewById(R.id.progressBar)

        val filterTextView: TextView? = findViewById(R.id.tvFilter)
        cancelTextView = findViewById(R.id.tvCancel)
        saveTextView = findViewById(R.id.tvSave)
        userPreferenceTextView = findViewById(R.id.tvUserPreference)

        searchView = findViewById(R.id.searchView)
        filteredResultsLayout = findViewById(R.id.layoutFilteredResults)
        removeFiltersIcon = findViewById(R.id.tvRemoveFilters)
        filteredCountriesText = findViewById(R.id.tvFilteredCountries)
        sponsorHeaderLayout = findViewById((R.id.layoutSponsorHeader))
        melvoZoHeaderLayout = findViewById(R.id.layoutMelvoZoHeader)
        playersListLayout = findViewById(R.id.layoutPlayersList)

        swipeRefreshLayout = findViewById(R.id.playersListSwipeRefreshLayout)

        sponsorHeaderLayout?.setVisibility(View.GONE)
        searchView?.setOnQueryTextListener(this)
        // Clearing focus and making the view unfocusable keeps the search box from taking focus
        // and opening the keyboard at launch.
        searchView?.clearFocus()
        searchView?.setFocusable(false)

        swipeRefreshLayout?.setOnRefreshListener(
            RefreshListener(this)
        )

        // The header stays visible and the list layout stays hidden at start, and the progress bar
        // is shown while the first request is pending.
        melvoZoHeaderLayout?.setVisibility(View.VISIBLE)
        playersListLayout?.setVisibility(View.GONE)

        progressBar?.progressDrawable?.setColorFilter(
            Color.YELLOW, PorterDuff.Mode.SRC_IN
        )
        progressBar?.visibility = View.VISIBLE

        // Each observer receives this activity, so results from the matching HomeViewModel call
        // can reach the screen; registration comes before the first service call below.
        homeViewModel?.observeMelvoZo()
            ?.observe(this, FavoritePlayersObserver(this))
        homeViewModel?.observeMelvoZoForPage2AndAbove()
            ?.observe(this, LoadMoreObserver(this))
        homeViewModel?.observeMelvoZoResponse()?.observe(this, SaveResponseObserver(this))
        homeViewModel?.observePJUpdateProfileService()
            ?.observe(this, ProfileEditAccessObserver(this))

        homeViewModel?.observePlayersSearchFeed()?.observe(
            this, PlayersListObserver(
                this
            ))

        categoriesLabel?.setOnClickListener(SearchToggleClickListener(this))
        saveTextView?.setOnClickListener(SaveFavoritesClickListener(this))
        userPreferenceTextView?.setOnClickListener(MelvoZoClickListener.INSTANCE)
        cancelTextView?.setOnClickListener(BackClickListener(this))
        removeFiltersIcon?.setOnClickListener(ApplyFilterClickListener(this))
        searchView?.setOnQueryTextFocusChangeListener(SearchFocusChangeListener(this))
        setStatusBarColor()
        // First request, for page 1; later pages come from the scroll listener with different
        // arguments.
        homeViewModel?.callMelvoZoService(false, 2000, 1, true)
        hideKeyboard(this)

        // Requests the next page once the last item is fully visible
        rvPlayersList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val activity  = this@MelvoZoActivity
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    activity.isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Reads the LinearLayoutManager that displayPlayers assigns; because it is
                // lateinit, scroll callbacks before the first displayPlayers call would throw.
                activity.pagination_currentItems = activity.linearLayoutManager.childCount
                activity.totalItemCount = activity.linearLayoutManager.itemCount
                activity.pagination_scrolledOutItems = activity.linearLayoutManager.findFirstVisibleItemPosition()
                if (recyclerView.adapter!!.itemCount != 0) {
                    var lastVisibleItem = activity.linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    if (lastVisibleItem != -1) {
                        // Example: with 20 rows, the request fires only when row 19, the last
                        // index, is completely on screen; a value of -1 means no row is fully
                        // visible, so nothing is requested.
                        if (lastVisibleItem == recyclerView.adapter!!.itemCount - 1) {
                            Log.d("RV_FETCH_DATA", activity.totalItemCount.toString())
                            activity.isScrolling = false
                            if (!activity.isLoadingNextPage) {
                                // The page number rises before the call, so the first scroll to
                                // the bottom asks for page 2.
                                activity.currentPageNumber = activity.currentPageNumber!! + 1
                                activity.homeViewModel?.callMelvoZoService(true, 400, activity.currentPageNumber!!, false)
                                activity.progressBar?.visibility = View.VISIBLE
                                activity.isLoadingNextPage = true
                            }
                        }
                    }
                }
            }
        })
    }

    fun displayPlayers(playerList: ArrayList<MelvoZoData>?) {

        // Each call builds a new LinearLayoutManager and reattaches the adapter, so a new list is
        // laid out from the top, and linearLayoutManager is first set here.
        adapter?.setData(playerList, melvoZoIds)
        linearLayoutManager = LinearLayoutManager(this)
        rvPlayersList.layoutManager = linearLayoutManager
        rvPlayersList.adapter = adapter
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The query goes to the search service as a JSON object with a single "text" property, and
        // the progress bar is shown until results arrive.
        val jObject = JsonObject()
        jObject.addProperty("text", query)
        homeViewModel?.callPlayersSearchService(jObject)
        progressBar?.visibility = View.VISIBLE
        return true
    }

    /**
     * Only an empty query does anything here: it restores allFavoritePlayers. Non-empty text waits
     * for submit, and null text matches neither case, so it is ignored.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        var newText = newText
        if (newText != null) {
            newText = newText.lowercase(Locale.ROOT)
        }
        if (newText == "") {
            if (allFavoritePlayers != null) {
                displayPlayers(allFavoritePlayers!!)
            }
        }
        return true
    }

    override fun attachBaseContext(newBase: Context?) {
        // The device locale, as a string, goes to LocaleHelper.onAttach, and the context it
        // returns becomes the base, so resources this activity loads come from that context.
        super.attachBaseContext(
            LocaleHelper.onAttach(
                newBase,
                GlobalUtils.getDeviceLocale(GlobalApplication.appContext).toString()
            )
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        if (view != null && (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) && view is EditText) {
            val name = view.javaClass.name
            // Focused EditText views whose class names start with "android.webkit." are skipped.
            if (!name.startsWith("android.webkit.")) {
                val scrCoords = IntArray(2)
                view.getLocationOnScreen(scrCoords)
                // Converts the raw screen point into the EditText's parent coordinates. Example:
                // with left 10, a screen x of 10 and rawX 300, x is 300, which lies outside a
                // right edge of 200, so the keyboard is hidden.
                val x = ev.rawX + view.left - scrCoords[0]
                val y = ev.rawY + view.top - scrCoords[1]
                if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
                    hideKeyboard(this)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes a touch.
        return super.dispatchTouchEvent(ev)
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == FILTER_REQUEST_CODE) {
            // The extra is cast without checks to a map keyed by country code; a null or empty map
            // falls through to showing the full list and hiding the filter banner.
            selectedFilters = data.getSerializableExtra("filteredDataMap") as HashMap<String, FilterSelectedItemsModel>?
            if (selectedFilters != null && !selectedFilters!!.isEmpty()) {
                val filteredList = ArrayList<MelvoZoData>()
                val stringBuffer = StringBuffer()
                for (i in 0 until (allFavoritePlayers?.size ?: 0)) {
                    val isMatched = (selectedFilters != null
                            && selectedFilters!!.containsKey(allFavoritePlayers?.get(i)?.countryCode))
                    if (isMatched) {
                        filteredList.add(allFavoritePlayers?.get(i)!!)
                    }
                }
                if (selectedFilters != null) {
                    val selectedEntry: Map<String, FilterSelectedItemsModel?> = selectedFilters as HashMap<String, FilterSelectedItemsModel?>
                    var count = 0
                    // Joins the keys with ", " and leaves no separator after the last one.
                    // Example: keys IN and FR give "IN, FR", with order following the HashMap's
                    // iteration order.
                    for ((key) in selectedEntry) {
                        ++count
                        if (selectedEntry.size == count) {
                            stringBuffer.append(key)
                        } else {
                            stringBuffer.append("$key, ")
                        }
                    }
                }
                displayPlayers(filteredList)
                filteredCountriesText?.text = stringBuffer.toString()
                filteredResultsLayout?.visibility = View.VISIBLE
            } else {
                if (allFavoritePlayers != null) {
                    displayPlayers(allFavoritePlayers!!)
                }
                filteredResultsLayout?.visibility = View.GONE
            }
        }
    }

    override fun onPlayerCategoryTapped(position: Int) {
    }

    fun setStatusBarColor() {
        val window = window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for the status and navigation bar colors
        // below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    fun hideKeyboard(activity: Activity?) {
        // Uses the decor view's window token, so the keyboard is hidden whichever view in the
        // window holds focus.
        if (activity != null && activity.window != null && activity.window.decorView != null) {
            val imm = activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                activity.window.decorView.windowToken,
                NO_OP_FLAG
            )
        }
    }
}
