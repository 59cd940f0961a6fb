/*
 * Shows a paged home feed in a vertical list and a horizontal score-bug strip, and keeps the strip
 * current through AppSync match-update subscriptions. onCreate gets the fragment-scoped view
 * models and creates the subscription list; onCreateView binds the views and registers LiveData
 * observers, built with this fragment, that fill the adapters. A scroll listener asks for the next
 * page once the last row is visible. Each subscription response is posted to the UI thread and
 * passed to updateScoreObjectFromAppSync. That method either patches games-won counts in
 * scoreBugDataList in place or asks for a fresh score-bug fetch. The fields paginationInProgress,
 * isScoreBugServiceInProgress and refreshPending are set here before a request and act as guards
 * against repeating it.
 */
package com.pririvik.androidapp.activities.homeactivity.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonArray
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.MatchesViewModel
import com.pririvik.androidapp.activities.homeactivity.HomeActivity
import com.pririvik.androidapp.activities.homeactivity.HomeViewModel
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.adapters.LatestRecyclerAdapter
import com.pririvik.androidapp.activities.homeactivity.adapters.ScoreBugAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.dto.ScoreBugListModel
import com.pririvik.androidapp.activities.homeactivity.dto.scorebugdto.ScoreBugData
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped
import com.pririvik.androidapp.activities.homeactivity.listeners.IScoreBugAdapter
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalUtils
import com.pririvik.androidapp.utils.PreferenceUtils
import com.pririvik.androidapp.utils.UserSessionPreference
import app.home.observers.FavoriteVideosObserver
import app.home.observers.LatestAdapterRefreshRunnable
import app.home.observers.LatestDataObserver
import app.home.observers.LatestFeedObserver
import app.home.observers.LatestRefreshListener
import app.home.observers.LatestRefreshObserver
import app.home.observers.LiveVideosObserver
import app.home.observers.LoginClickListener
import app.home.observers.LoginFlowClickListener
import app.home.observers.ScoreBugObserver

class LatestFragment : Fragment(), IAdapterClicked, IScoreBugAdapter, View.OnClickListener,
    IOnLiveVideoTapped {

    var isFragmentReCreated: Boolean = false
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    lateinit var recyclerView: RecyclerView

    var latestRecyclerAdapter: LatestRecyclerAdapter? = null
    /**
     * Declared lateinit and read in the scroll listener, so it must be assigned before the first
     * scroll event or the read throws.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var homeViewModel: HomeViewModel
    private lateinit var videosViewModel: VideosViewModel
    var noInternetLayout: ConstraintLayout? = null
    private lateinit var logTag: String
    var loadingMore = false
    /**
     * Starts at 1 and is increased by one just before each next-page request; it is dereferenced
     * with !!, so it must never be set to null.
     */
    var pageNumber: Int? = 1
    var progressBar: ProgressBar? = null
    private var refreshButton: Button? = null
    var latestDataList: ArrayList<LatestDataType>? = null
    var scoreBugAdapter: ScoreBugAdapter? = null
    var scoreBugRecyclerView: RecyclerView? = null
    private var totalItemCount: Int = 0
    private var pagination_currentItems: Int = 0
    private var pagination_scrolledOutItems: Int = 0
    private var isScrolling: Boolean = false
    /**
     * Set to true when a next-page request is sent, so later scroll events do not send another one
     * while it is true.
     */
    var paginationInProgress: Boolean = false
    var homeActivity: HomeActivity? = null
    /**
     * Holds one entry per subscribeToMatchUpdates call, in call order, and cancelSubscriptionsFrom
     * cancels by index into it. It is null until onCreate, and the safe-call add skips
     * subscriptions made before then.
     */
    private var subscriptions: ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>? = null
    private var currentSubscription: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? = null
    /**
     * Searched by match id and mutated in place when a subscription update arrives, so the adapter
     * shows the new counts after a refresh.
     */
    var scoreBugDataList: List<ScoreBugData>? = null

    lateinit var matchesViewModel: MatchesViewModel
    /**
     * Once set, it stops further status-change updates from firing more score-bug refetches.
     */
    var isScoreBugServiceInProgress: Boolean = false
    var refreshPending: Boolean = false
    /**
     * Its size is the index from which onResume and status changes cancel subscriptions.
     */
    var matchesJsonArray: JsonArray? = null
    var scoreBugModels: ArrayList<ScoreBugListModel> =
        ArrayList<ScoreBugListModel>()

    init {
        logTag = "APPSYNC_"
    }

    companion object {
        /**
         * Cancelling from this index stops every subscription in the list.
         */
        const val INITIAL_INDEX = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity is cast to HomeActivity, so attaching to any other activity type
        // throws a ClassCastException.
        homeActivity = activity as HomeActivity?
    }

    override fun onPause() {
        super.onPause()
        // With position 0, cancelSubscriptionsFrom starts at index 0 and so cancels every active
        // subscription when the fragment leaves the foreground.
        cancelSubscriptionsFrom(INITIAL_INDEX)
    }


    override fun displayAlertDialog(position: Int) {

    }

    override fun onClick(v: View?) {
        when (v?.id){
            R.id.btnRefresh -> {
                // A manual refresh resets the saved scroll position and reloads page 1 with a
                // forced refresh, without marking it as a new page.
                GlobalUtils.setHomeScrolledPosition(0)
                homeViewModel.callHomeListService(
                    isRefreshRequired = true,
                    totalItems = GlobalConstants.totalItemsForAggregatedFeed,
                    pageNumber = 1,
                    isNewPageLoaded = false, isVideoRequest = false
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val isLoginActive: Boolean = UserSessionPreference.getInstance().isSessionActive()
        if (isLoginActive) {
            // The favorites list is only requested while a login session is active.
            videosViewModel.callGetFavoriteVideosList()
        }

        // Cancels subscriptions from the matches count onward before fetching the score bug
        // without a forced refresh. For example, with three matches, indices 2 and up are
        // cancelled.
        cancelSubscriptionsFrom(getMatchesArraySize())
        homeViewModel.callScoreBugService(isRefreshRequired = false)

    }

    private fun updateScoreObjectFromAppSync(data: OnCreateMatchUpdatesSubscription.Data?) {

        // The match is found by a linear search over scoreBugDataList. Kotlin's nullable String
        // equals treats two nulls as equal, so a null matchId matches the first entry whose own
        // match id is null.
        val matchId = data?.onCreateMatchUpdates()?.matchId()
        var itemIndex = -1
        if (scoreBugDataList != null) {
            for (index in 0 until scoreBugDataList!!.size) {
                var tempMatchId = scoreBugDataList?.get(index)?.matchDetails?.matchId
                if (tempMatchId.equals(matchId)) {
                    itemIndex = index
                    break
                }
            }
        }

        // The match is not in the score bug list. A non-live update triggers a polled refetch,
        // while a live one for an unknown match is ignored. A missing status is ignored too.
        if (itemIndex == -1) {
            val status = data?.onCreateMatchUpdates()?.matchStatus()
            if (status != null && !status.equals("live", true)) {
                homeViewModel.callScoreBugService(
                    isRefreshRequired = true
                )
                refreshPending = true
            }
        } else {
            // Marks that a status change already triggered a refetch, so the games-won patch below
            // is skipped for this update.
            var isStatusCalledForRemove = false
            //when scorebug status is "live" and the match status is no longer "live"
            if (scoreBugDataList?.get(itemIndex)?.matchDetails?.status != null &&
                scoreBugDataList?.get(itemIndex)?.matchDetails?.status.equals("live", true)
            ) {
                val matchStatus = data?.onCreateMatchUpdates()?.matchStatus()
                if (matchStatus != null && !matchStatus.equals("live", true)) {
                    // Skipped when a refetch is already under way, so a stream of updates for the
                    // same match sends only one request.
                    if (!isScoreBugServiceInProgress) {
                        cancelSubscriptionsFrom(getMatchesArraySize())
                        homeViewModel.callScoreBugService(
                            isRefreshRequired = true
                        )
                        isScoreBugServiceInProgress = true
                        isStatusCalledForRemove = true
                    }
                }
            }
            //when scorebug status is "upcoming" and the match status is no longer "upcoming"
            if (scoreBugDataList?.get(itemIndex)?.matchDetails?.status != null &&
                scoreBugDataList?.get(itemIndex)?.matchDetails?.status.equals("upcoming", true)
            ) {
                val matchStatus = data?.onCreateMatchUpdates()?.matchStatus()
                if (matchStatus != null && !matchStatus.equals("upcoming", true)) {
                    if (!isScoreBugServiceInProgress) {
                        cancelSubscriptionsFrom(getMatchesArraySize())
                        homeViewModel.callScoreBugService(
                            isRefreshRequired = true
                        )
                        isScoreBugServiceInProgress = true
                        refreshPending = true
                        isStatusCalledForRemove = true
                    }
                }
            }
            // The stored first score and the incoming first score may belong to different teams,
            // so the team ids are compared to align them. For example, stored teams [A, B] with
            // incoming [B: 2, A: 1] fail the match and take the else branch, giving A 1 and B 2.
            // Both branches read indices 0 and 1, so each list is expected to hold two scores.
            if (!isStatusCalledForRemove) {
                val subscriptionScoreList = data?.onCreateMatchUpdates()?.score()
                if (scoreBugDataList?.get(itemIndex)?.scores?.get(0)?.teamId?.equals(
                        subscriptionScoreList?.get(0)?.id()
                    ) == true
                ) {
                    val scoreBugFirstGameWon = subscriptionScoreList?.get(0)?.gamesWon()
                    val scoreBugSecondGameWon = subscriptionScoreList?.get(1)?.gamesWon()
                    scoreBugDataList?.get(itemIndex)?.scoreBugCustomModel?.firstTeamGamesWon =
                        scoreBugFirstGameWon?.toString()
                    scoreBugDataList?.get(itemIndex)?.scoreBugCustomModel?.secondTeamGamesWon =
                        scoreBugSecondGameWon?.toString()
                    scoreBugDataList?.get(itemIndex)?.scores?.get(0)?.let {
                        it.gameWon = scoreBugFirstGameWon?.toString()
                    }
                    scoreBugDataList?.get(itemIndex)?.scores?.get(1)?.let {
                        it.gameWon = scoreBugSecondGameWon?.toString()
                    }
                } else {
                    val scoreBugFirstGameWon = subscriptionScoreList?.get(1)?.gamesWon()
                    val scoreBugSecondGameWon = subscriptionScoreList?.get(0)?.gamesWon()
                    scoreBugDataList?.get(itemIndex)?.scoreBugCustomModel?.firstTeamGamesWon =
                        scoreBugFirstGameWon?.toString()
                    scoreBugDataList?.get(itemIndex)?.scoreBugCustomModel?.secondTeamGamesWon =
                        scoreBugSecondGameWon?.toString()
                    scoreBugDataList?.get(itemIndex)?.scores?.get(1)?.let {
                        it.gameWon = scoreBugFirstGameWon?.toString()
                    }
                    scoreBugDataList?.get(itemIndex)?.scores?.get(0)?.let {
                        it.gameWon = scoreBugSecondGameWon?.toString()
                    }
                }

            }

            // The adapter refresh is posted whenever the match was found, including after a
            // refetch was requested.
            ThreadUtils.runOnUiThread(LatestAdapterRefreshRunnable(this@LatestFragment))
        }
    }

    private fun getMatchesArraySize(): Int {
        // Returns 0 for a null or empty array, otherwise the array's size.
        return if (matchesJsonArray == null || matchesJsonArray!!.size() < 1) 0 else (matchesJsonArray!!.size())
    }

    /**
     * Creates a match-update subscription for one event and match through the ClientFactory
     * client, starts it with the callback below and appends it to subscriptions for later
     * cancellation.
     */
    fun subscribeToMatchUpdates(eventId: String?, matchId: String?) {
        val subscriptionWatcher =
            object : AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
                override fun onCompleted() {
                    Log.d(logTag, "Completed")
                }

                override fun onFailure(e: ApolloException) {
                    e.message?.let { Log.e(logTag, it) }
                    Log.d(logTag, "Failure: ${e.stackTrace}")
                }

                override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                    Log.d(logTag, "Response")
                    val data: OnCreateMatchUpdatesSubscription.Data? = response.data()
                    // The response is handed to the UI thread, so the list search, the mutation
                    // and the adapter refresh all run there.
                    ThreadUtils.runOnUiThread { updateScoreObjectFromAppSync(data) }
                }
            }

        currentSubscription =
            ClientFactory.getInstance(homeActivity).subscribe(
                OnCreateMatchUpdatesSubscription(
                    eventId,
                    matchId
                )
            )
        currentSubscription?.execute(subscriptionWatcher)
        // currentSubscription is forced non-null here, so the subscribe call must return a
        // subscription.
        subscriptions?.add(currentSubscription!!)
    }

    fun cancelSubscriptionsFrom(position: Int?) {
        //We need to cancel the last previous subscription as well.
        val pos = if (position!! > 0) position - 1 else position
        if (subscriptions != null) {
            for (i in pos until subscriptions?.size!!) {
                try {
                    // Cancelled entries stay in the list, and the isCanceled check skips them on
                    // later calls.
                    if (subscriptions?.get(i) != null && !subscriptions?.get(i)?.isCanceled!!)
                        subscriptions?.get(i)?.cancel()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun displayScoreBugLoginAlertDialog(
        position: Int,
        matchId: String?,
        isDoubleItem: Boolean,
        colorCode: String?,
        eventId: String?
    ) {
        // Shows a dark, cancelable login prompt. Its OK button passes the tapped item's position,
        // match, event and color details to LoginFlowClickListener.
        val alertDialogBuilder =
            AlertDialog.Builder(homeActivity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        alertDialogBuilder
            .setMessage("You need to login to view live video.")
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.ok_button),
                LoginFlowClickListener(
                    this, position, matchId,
                    isDoubleItem, colorCode, eventId
                )
            )


        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models are scoped to this fragment, so they survive configuration changes along
        // with it.
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        matchesViewModel = ViewModelProviders.of(this).get(MatchesViewModel::class.java)
        // The list is created here, so subscriptions made after onCreate are recorded and can be
        // cancelled.
        subscriptions = ArrayList()
        PreferenceUtils.setArticleLaunchFlag(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_latest, container, false)
        recyclerView = view.findViewById(R.id.rvLatestItems)
        noInternetLayout = view.findViewById(R.id.layoutNoInternet)
        swipeRefreshLayout = view.findViewById(R.id.latestSwipeRefreshLayout)
        progressBar = view.findViewById(R.id.progressBar)
        refreshButton = view.findViewById(R.id.btnRefresh)
        scoreBugRecyclerView = view.findViewById(R.id.scoreBugLayout)
        scoreBugRecyclerView?.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        refreshButton?.setOnClickListener(this)

        scoreBugAdapter = ScoreBugAdapter(
            this.requireContext(), this
        )

        swipeRefreshLayout?.setOnRefreshListener(LatestRefreshListener(this))
        // The observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // view is destroyed and are registered again on the next onCreateView.
        homeViewModel.observeScoreBugAPI().observe(viewLifecycleOwner, ScoreBugObserver(this))
        homeViewModel.observeCountriesFeed()
            .observe(viewLifecycleOwner, LatestRefreshObserver(this))
        matchesViewModel.observeLiveVideosAPI()
            .observe(viewLifecycleOwner, LiveVideosObserver(this))
        videosViewModel.observeFavoriteVideosListResponse()
            .observe(viewLifecycleOwner, FavoriteVideosObserver)
        homeViewModel.observeAggregatedFeed()
            .observe(viewLifecycleOwner, LatestDataObserver(this))
        homeViewModel.observeAggregatedFeedForPage2AndAbove()
            .observe(viewLifecycleOwner, LatestFeedObserver(this))

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                pagination_currentItems = linearLayoutManager.childCount
                totalItemCount = linearLayoutManager.itemCount
                pagination_scrolledOutItems = linearLayoutManager.findFirstVisibleItemPosition()
                // Reading adapter with !! requires an adapter to be set on the list before
                // scrolling starts.
                if (recyclerView.adapter!!.itemCount != 0) {
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                        // Paging starts only when the very last row is visible. For example, with
                        // 20 rows, last visible position 19 moves pageNumber from 1 to 2, shows
                        // the progress bar and blocks further requests.
                        if (lastVisibleItemPosition == recyclerView.adapter!!.itemCount - 1) {
                            Log.d("RV_FETCH_DATA", totalItemCount.toString())
                            isScrolling = false
                            if (!paginationInProgress) {
                                pageNumber = pageNumber!! + 1
                                homeViewModel.callHomeListService(
                                    isRefreshRequired = true,
                                    totalItems = GlobalConstants.totalItemsForAggregatedFeed,
                                    pageNumber = pageNumber,
                                    isNewPageLoaded = true, isVideoRequest = false
                                )
                                progressBar?.visibility = View.VISIBLE
                                paginationInProgress = true
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }
        })
        // Called last, after every view and observer above is set up.
        homeActivity?.removeStaticData()
        return view
    }

    override fun itemPosition(position: Int) {

    }

    override fun onBackButtonTapped() {
    }

    override fun scrollToSecondPosition() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The saved home scroll position is reset when the fragment is destroyed, so a new
        // instance starts at the top.
        GlobalUtils.setHomeScrolledPosition(0)
    }

    override fun onLiveVideoItemTapped(
        position: Int,
        matchId: String?,
        isDoubleItem: Boolean,
        colorCode: String?,
        eventId: String?,
        streamingUrl: String?
    ) {
        // Builds the same login prompt as the score-bug dialog, but its OK button goes to
        // LoginClickListener, which also receives the stream URL.
        val alertDialogBuilder =
            AlertDialog.Builder(homeActivity, AlertDialog.THEME_DEVICE_DEFAULT_DARK)
        alertDialogBuilder
            .setMessage("You need to login to view live video.")
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.ok_button),
                LoginClickListener(
                    streamingUrl,
                    eventId,
                    this, position, matchId,
                    isDoubleItem, colorCode
                )
            )


        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }


}
