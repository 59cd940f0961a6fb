/*
 * Shows a list of videos in a RecyclerView and keeps it current from several LiveData streams and
 * AppSync match-update subscriptions. onCreate starts the first load: the favorite videos list
 * when a user session is active, otherwise the first page of all videos. onCreateView wires the
 * views and registers observers from app.home.observers, each of which is handed this fragment.
 * Search asks VideosViewModel for a "search" list on submit, and clearing the query rebuilds the
 * list from allVideos. A subscription is opened for each entry in GlobalObjects.liveVideosHashMap;
 * onPause cancels and clears them, and onResume opens them again whenever the list is empty.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.MatchesViewModel
import com.pririvik.androidapp.activities.eventsdetail.models.eventlivevideomodel.LiveVideosData
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.adapters.VideosRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.UserSessionPreference

import app.home.observers.ClearSearchClickListener
import app.home.observers.LatestFeedObserver2
import app.home.observers.LatestFeedObserver3
import app.home.observers.LoginDialogClickListener
import app.home.observers.SearchFocusChangeListener
import app.home.observers.VideoMatchesObserver
import app.home.observers.VideoRefreshListener
import app.home.observers.VideoRefreshObserver
import app.home.observers.VideosMainObserver
import app.home.observers.VideosObserver
import app.home.observers.VideosRefreshObserver

/**
 * Several of the listener callbacks below are implemented with empty bodies.
 */
class VideoFragment : Fragment(), View.OnClickListener, IAdapterClicked, SearchView.OnQueryTextListener,
    SearchView.OnCloseListener,IOnLiveVideoTapped {

    var progressBar: ProgressBar? = null
    lateinit var videosViewModel: VideosViewModel
    private var btnRefresh: Button? = null
    var layoutNoInternet: ConstraintLayout? = null
    lateinit var recyclerView: RecyclerView
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var layoutSearchHeader: View? = null
    var searchView: SearchView? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    var isScrolling = false
    lateinit var latestRecyclerAdapter: LatestRecyclerAdapter
    lateinit var videosRecyclerAdapter: VideosRecyclerAdapter
    lateinit var homeViewModel: HomeViewModel
    var latestDataTypes: ArrayList<LatestDataType>? = null
    lateinit var matchesViewModel: MatchesViewModel
    var noVideosTextView: TextView? = null
    var homeActivity: HomeActivity? = null
    /**
     * onCreate sets this to true on both of its paths, so the load branches in onResume run only
     * after other code resets it to false.
     */
    internal var initialLoadDone = false
    /**
     * Created in onCreate, so any add made before that is skipped by the safe call. It holds every
     * call opened by subscribeToMatch until onPause cancels and clears it, and onResume uses its
     * emptiness to decide whether to subscribe again.
     */
    private var subscriptions: ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>? = null
    /**
     * Only the most recent call is kept here; each new subscription overwrites it, while the full
     * set lives in subscriptions.
     */
    private var subscriptionCall: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? = null

    companion object {
        internal const val INITIAL_POSITION = 0
    }
    /**
     * Runs from the subscription callback for each update that AppSync delivers.
     */
    private fun updateScoreObjectFromAppSync(response: OnCreateMatchUpdatesSubscription.Data?) {
        val status = response?.onCreateMatchUpdates()?.matchStatus()
        // The status is compared ignoring case. Any value other than "live", such as a finished
        // match, asks for a fresh score bug. A null response or status is ignored.
        if(status != null && !status.equals("live",true))
            homeViewModel.callScoreBugService(true)
    }
    /**
     * handleSearchText hands this list to a new adapter when the query is emptied, so it has to
     * keep the unfiltered videos.
     */
    var allVideos : ArrayList<VideosDataModel>? = ArrayList()
    var videosList: ArrayList<VideosDataModel>? = ArrayList()

    /**
     * The "as HomeActivity?" cast throws ClassCastException if the host is a different non-null
     * activity type, so this fragment can only be attached to HomeActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        homeActivity = activity as HomeActivity?
    }



    /**
     * Requests page 1 of up to 100 items of type "all" with no event, match, category or search
     * filter. Unlike the refresh button, it passes false for both the refresh flag and the
     * video-request flag.
     */
    fun loadVideos() {
        videosViewModel.callVideosListService(
            isRefreshRequired = false,
            totalItems = 100,
            pageNumber = 1,
            isNewPageLoaded = false,
            isVideoRequest = false,
            type = "all",
            eventId = "",
            matchId = "",
            categoryid = "",
            searchText = "",
            isCalledFromVideosView = true
        )
    }
    var pageNumber :  Int?= 1
    /**
     * Set to true when a query is submitted and back to false when the query text becomes empty.
     */
    var isSearching : Boolean? = false
    private var logTag = "APPSYNC_VIDEOS_"
    /**
     * A null matchId is skipped without subscribing. Each call is added to subscriptions so that
     * onPause can cancel it.
     */
    fun subscribeToMatch(eventId: String, matchId: String?) {
        if (matchId != null) {
            val callback = object :
                AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
                override fun onFailure(e: ApolloException) {
                    e.message?.let { Log.e(logTag, it) }
                    Log.d(logTag, "Failure: " + e.stackTrace)
                }

                override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                    Log.d(logTag, "Response")
                    updateScoreObjectFromAppSync(response.data())
                }

                override fun onCompleted() {
                    Log.d(logTag, "Completed")
                }
            }
            val onCreateMatchUpdatesSubscription =
                OnCreateMatchUpdatesSubscription(eventId, matchId)
            // The client comes from ClientFactory for the host activity, which is null until
            // onAttach has run.
            subscriptionCall =
                ClientFactory.getInstance(homeActivity)
                    .subscribe(onCreateMatchUpdatesSubscription)
            subscriptionCall?.execute(callback)
            subscriptions?.add(subscriptionCall!!)
        }
    }

    /**
     * Each cancel runs inside its own try block, so one failing call does not stop the rest from
     * being cancelled. The list is left in place here; onPause clears it afterwards.
     */
    fun cancelSubscriptions() {
        subscriptions?.let {
            for (i in it.indices) {
                try {
                    subscriptions?.get(i)?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    internal  var isFirstLoad = true
    /**
     * The ViewModels are scoped to this fragment through ViewModelProvider(this), so they are not
     * shared with the activity or with sibling fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        matchesViewModel = ViewModelProvider(this).get(MatchesViewModel::class.java)
        videosViewModel = ViewModelProvider(this).get(VideosViewModel::class.java)
        subscriptions = ArrayList()
        val status = UserSessionPreference.getInstance().isSessionActive()
        if(status){
            progressBar?.visibility = View.VISIBLE
            videosViewModel.callGetFavoriteVideosList()
            initialLoadDone = true
        }else{
            loadVideos()
            initialLoadDone =true
        }

        val eventMatches: LinkedHashMap<String, LiveVideosData>? = GlobalObjects.liveVideosHashMap
        // A null or empty live-video map ends onCreate with no subscriptions, and onResume then
        // checks the map again.
        if (eventMatches == null || eventMatches.isEmpty()) {
            return
        }
        // Only the values are used. For example, two live matches in the map open two
        // subscriptions.
        for ((_, value) in eventMatches) {
            subscribeToMatch(value.eventId.toString(), value.matchId)
        }
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed, even though the fragment and its ViewModels stay alive.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_videos, container, false)
        layoutSearchHeader = rootView.findViewById(R.id.layoutSearchHeader)
        recyclerView = rootView.findViewById(R.id.rvVideoItems)
        layoutNoInternet = rootView.findViewById(R.id.layoutNoInternet)
        swipeRefreshLayout = rootView.findViewById(R.id.latestSwipeRefreshLayout)
        progressBar = rootView.findViewById(R.id.progressBar)
        btnRefresh = rootView.findViewById(R.id.btnRefresh)
        searchView = rootView.findViewById(R.id.searchView)
        noVideosTextView = rootView.findViewById(R.id.tvNoVideosAvailable)

        btnRefresh?.setOnClickListener(this)
        searchView?.setOnQueryTextListener(this)
        searchView?.setOnCloseListener(this)
        // Together with clearFocus in onResume, this keeps the search field from taking focus when
        // the screen appears.
        searchView?.isFocusable = false
        // The close button gets its own listener, which replaces the SearchView's default clear
        // action.
        searchView?.findViewById<View>(R.id.search_close_btn)?.setOnClickListener(ClearSearchClickListener(this))
        swipeRefreshLayout?.setOnRefreshListener(VideoRefreshListener(this))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The AbsListView constant SCROLL_STATE_TOUCH_SCROLL has the same value, 1, as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this matches the start of a finger drag.
                // Nothing in this class sets isScrolling back to false.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            }

        })
        
        // Two ViewModels are each observed for a first-page feed and a page-two-and-above feed,
        // and each stream has its own observer class.
        videosViewModel.observeFavoriteVideosListResponse().observe(viewLifecycleOwner, VideoRefreshObserver(this) )
        homeViewModel.observeVideosFeed().observe(viewLifecycleOwner, LatestFeedObserver3(this))
        videosViewModel.observeVideoFeed().observe(viewLifecycleOwner, VideosObserver(this))
        homeViewModel.observeVideoFeedForPage2AndAbove().observe(viewLifecycleOwner, LatestFeedObserver2(this))
        videosViewModel.observeVideoFeedForPage2AndAbove().observe(viewLifecycleOwner, VideosMainObserver(this))
        homeViewModel.observeScoreBugAPI().observe(viewLifecycleOwner, VideoMatchesObserver(this))
        matchesViewModel.observeLiveVideosAPI().observe(viewLifecycleOwner,VideosRefreshObserver(this))
        searchView?.setOnQueryTextFocusChangeListener(SearchFocusChangeListener.INSTANCE)
        homeActivity?.removeStaticData()
        return rootView

    }

    /**
     * The positional arguments follow the same order as the named ones in loadVideos.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // Reloads the full list as the Latest tab's refresh button reloads its feed.
            R.id.btnRefresh -> videosViewModel.callVideosListService(true, 100, 1,
                false, true, "all", "", "", "", "", true)
        }
    }

    override fun itemPosition(position: Int) {
    }

    override fun onBackButtonTapped() {
    }

    override fun scrollToSecondPosition() {
    }

    /**
     * Returning true tells SearchView that the close has been handled, so it skips its default
     * clearing and collapsing.
     */
    override fun onClose(): Boolean {
        Log.d("OnSearchClosed","Closed")
        return true
    }

    //Set Data In Recycler View
    fun setupRecyclerView(list: ArrayList<VideosDataModel>?) {
        videosRecyclerAdapter = VideosRecyclerAdapter(requireActivity(), "Videos", "", "")
        videosRecyclerAdapter.setFragmentName("VIDEO_FRAGMENT")
        videosRecyclerAdapter.setData(list)
        linearLayoutManager = LinearLayoutManager(homeActivity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = videosRecyclerAdapter
    }

    /**
     * Returning true stops SearchView from running its default submit action. The call to
     * handleSearchText only has an effect when the submitted text is empty.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        isSearching = true
        progressBar?.visibility = View.VISIBLE
        videosViewModel.callVideosListService(
            isRefreshRequired = true,
            totalItems = 100,
            pageNumber = 1,
            isNewPageLoaded = false,
            isVideoRequest = true,
            type = "search",
            eventId = "",
            matchId = "",
            categoryid = "",
            searchText = query,
            isCalledFromVideosView = true
        )
        handleSearchText(query)
        return true
    }

    /**
     * A non-empty change sends no request, so searching happens only on submit. Clearing the text
     * restores the full list.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        handleSearchText(newText)
        return true
    }



    /**
     * Only the exact empty string matches here, so a null text leaves the list unchanged. The
     * method always returns true.
     */
    private fun handleSearchText(newText: String?): Boolean {
        if (newText == "") {
            isSearching = false

            if (allVideos!=null) {

                setupRecyclerView(allVideos)

                homeActivity?.hideKeyboard(homeActivity!!)

            }
        }
        return true
    }

    /**
     * onPause clears subscriptions, so every resume after a pause subscribes again. On the first
     * resume, the calls opened in onCreate already fill the list, so no duplicates are created.
     */
    override fun onResume() {
        super.onResume()
        searchView?.clearFocus()
        // This branch clears the global refresh flag but leaves initialLoadDone as it is. Later
        // resumes therefore fetch favorites again only if other code sets the flag again.
        if (!initialLoadDone && UserSessionPreference.getInstance().isSessionActive() && GlobalConstants.IS_FAVORITE_VIDEO_API_REFRESH_REQUIRED) {
            progressBar?.visibility = View.VISIBLE
            videosViewModel.callGetFavoriteVideosList()
            GlobalConstants.IS_FAVORITE_VIDEO_API_REFRESH_REQUIRED = false
        }else if(!initialLoadDone){
            loadVideos()
            initialLoadDone = true
        }
        if (subscriptions?.isEmpty() == true) {
            val eventMatches: LinkedHashMap<String, LiveVideosData>? = GlobalObjects.liveVideosHashMap
            if (eventMatches != null) {
                for ((_, value) in eventMatches) {
                    subscribeToMatch(value.eventId.toString(), value.matchId)
                }
            }
        }
    }

    override fun displayAlertDialog(position: Int) {
    }
    /**
     * Shows a cancelable, dark-themed prompt to log in. All of the tapped item's data is handed to
     * LoginDialogClickListener, which runs when OK is pressed.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    override fun onLiveVideoItemTapped(position: Int, matchId: String?, isDoubleItem: Boolean, colorCode: String?, eventId: String?,streamingUrl : String?) {
        val builder = AlertDialog.Builder(homeActivity,AlertDialog.THEME_DEVICE_DEFAULT_DARK)
            builder.setMessage("You need to login to view live video.")
                    .setCancelable(true)
                    .setPositiveButton(
                        getString(R.string.ok_button),
                        LoginDialogClickListener(streamingUrl, eventId, this, position, matchId, isDoubleItem, colorCode)
                    )
        builder.create().show()
    }

    /**
     * Cancelling before clearing matters: clearing first would drop the calls without stopping
     * them, and the empty list lets onResume subscribe again.
     */
    override fun onPause() {
        super.onPause()
        cancelSubscriptions()
        subscriptions?.clear()
    }

}
