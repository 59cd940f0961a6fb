/*
 * Shows a vertical list of videos whose source is chosen by the launch intent's "bundle" extra:
 * the live list kept in GlobalObjects, a category request sent through VideosViewModel, or the
 * saved favorites. Search filters favorites locally but sends other lists back to the server with
 * the query, and results come back through the LiveData observers registered in onCreate. AppSync
 * subscriptions are opened for each entry in the live videos map, and a match update whose status
 * is no longer live triggers a score bug request. All subscriptions are cancelled in onDestroy. A
 * tapped live video opens a login prompt, and startLoginFlow then hands the ids to HomeActivity
 * through GlobalConstants.
 */
package com.pririvik.androidapp.activities.homeactivity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.AllVideosFocusListener
import app.async.AllVideosObserver
import app.async.LiveMatchObserver
import app.async.LoginDialogListener
import app.async.SearchClearListener
import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.MatchesViewModel
import com.pririvik.androidapp.activities.homeactivity.adapters.AllVideosAdapter
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IOnLiveVideoTapped
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalConstants
import com.pririvik.androidapp.utils.GlobalObjects

class AllVideosActivity : AppCompatActivity(), SearchView.OnQueryTextListener,
    SearchView.OnCloseListener, IOnLiveVideoTapped {

    lateinit var videosViewModel: VideosViewModel
    lateinit var homeViewModel: HomeViewModel
    /**
     * Filled from the intent in onCreate and sent again with every server search, so a search
     * stays inside the same category, event and match.
     */
    var contentType: String? = null
    var eventId: String? = null
    var matchId: String? = null
    var categoryId: String? = null
    var favoriteVideosList: List<VideosModel>? = null
    var liveVideosList: List<VideosModel>? = null
    /**
     * True only when the screen opened on FAVORITES; it makes search filter the local list instead
     * of calling the server.
     */
    var showingFavorites: Boolean = false
    /**
     * refreshVideos shows only the videosList of the first element here.
     */
    var videosDataList: ArrayList<VideosDataModel>? = null
    /**
     * Set to true on a server search and back to false when the query becomes empty.
     */
    var isSearching: Boolean? = false

    var videoItems: ArrayList<VideosDataModel>?= ArrayList()
    lateinit var allVideosAdapter: AllVideosAdapter
    var recyclerView: RecyclerView?= null
    var progressBar: ProgressBar?= null
    var searchView: SearchView?= null
    /**
     * Holds only the most recently opened call, while subscriptionCalls keeps every call so
     * onDestroy can cancel all of them.
     */
    var subscriptionCall: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? = null
    private val subscriptionCalls = ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>()
    lateinit var matchesViewModel: MatchesViewModel
    var subscribeEnabled = true
    var logTag = "APPSYNC_VIDEOS_"

    companion object{
        const val defaultFlag = 0
    }

    /**
     * Builds a new adapter and layout manager on every call instead of updating the old ones, so
     * each refresh replaces the whole list; allVideosAdapter stays uninitialised until the first
     * call.
     */
    fun showVideos(videos: List<VideosModel>?) {
        allVideosAdapter = AllVideosAdapter(this, this)
        allVideosAdapter.setData(videos)
        val layoutManager = LinearLayoutManager(this)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.setAdapter(allVideosAdapter)
    }


    /**
     * Does nothing when MatchId is null, and each call opens a separate subscription, so calling
     * twice for one match gives two live streams.
     */
    fun subscribeToMatchUpdates(EventID: String, MatchId: String?) {
        if (MatchId != null) {
            val callback = object : AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
                override fun onCompleted() {
                    Log.d(logTag, "Completed")
                }

                override fun onFailure(e: ApolloException) {
                    e.message?.let { Log.e(logTag, it) }
                    Log.d(logTag, "Failure: " + e.stackTrace)
                }

                override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                    Log.d(logTag, "Response")
                    // data() may be null; updateScoreObjectFromAppSync then returns early.
                    updateScoreObjectFromAppSync(response.data())
                }
            }
            val subscription = OnCreateMatchUpdatesSubscription(EventID, MatchId)
            subscriptionCall = ClientFactory.getInstance(this).subscribe(subscription)
            // Stored before execute so the call can be cancelled in onDestroy even if no response
            // ever arrives.
            subscriptionCall?.let { subscriptionCalls.add(it) }
            subscriptionCall?.execute(callback)
        }

    }

    // A match that is no longer live triggers a fresh score bug request
    private fun updateScoreObjectFromAppSync(data: OnCreateMatchUpdatesSubscription.Data?) {
        // The elvis return stops on a null payload, a null update or a null status, so only a real
        // status reaches the check below.
        var matchStatus = data?.onCreateMatchUpdates()?.matchStatus() ?: return

        // The comparison ignores case, so "LIVE" and "Live" both count as live; any other status,
        // such as "completed", requests the score bug with true.
        if(!matchStatus.equals("live", true)){
            homeViewModel.callScoreBugService(true)
        }
    }


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_videos)
        // ViewModelProvider(this) scopes all three view models to this activity, so they survive
        // configuration changes but not finishing.
        videosViewModel = ViewModelProvider(this).get(VideosViewModel::class.java)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        matchesViewModel = ViewModelProvider(this).get(MatchesViewModel::class.java)
        recyclerView = findViewById(R.id.rvVideoItems)
        progressBar = findViewById(R.id.progressBar)
        searchView = findViewById(R.id.searchView)
        searchView?.setOnQueryTextListener(this)
        searchView?.setOnCloseListener(this)
        searchView?.setFocusable(false)
        // Clearing the query restores the unfiltered list from the last fetched data.
        searchView?.findViewById<View>(R.id.search_close_btn)?.setOnClickListener(SearchClearListener(this))
        val intent = intent
        // Comparing with true treats a missing bundle or a missing key as false.
        val isLiveVideoItem = intent.getBundleExtra("bundle")?.getBoolean("isLiveVideoItem") == true
        if (isLiveVideoItem) {
            liveVideosList = GlobalObjects.getLiveVideosList()
            // The live list is already in memory, so it is shown at once and the progress bar is
            // hidden because no request is made.
            showVideos(liveVideosList)
            progressBar?.visibility = View.GONE
            findViewById<TextView>(R.id.tvVideo).text = "Live Now"
        } else {
            if (intent.getBundleExtra("bundle")?.getString("categoryId") != null) {
                categoryId = intent.getBundleExtra("bundle")?.getString("categoryId")
                var categoryName = intent.getBundleExtra("bundle")?.getString("categoryName")
                contentType = intent.getBundleExtra("bundle")?.getString("type")
                eventId = intent.getBundleExtra("bundle")?.getString("eventId")
                matchId = intent.getBundleExtra("bundle")?.getString("matchId")

                var swipeMap = HashMap<String, String>()
                if (!eventId.isNullOrEmpty()) {
                    swipeMap["event_id"] = eventId!!
                }
                if (!matchId.isNullOrEmpty()) {
                    swipeMap["match_id"] = matchId!!
                }

                // The mode string depends on contentType; String?.equals returns false for null,
                // so a missing type falls through to "onlyCategoryId". The progress bar stays up
                // until the feed observer receives the result.
                videosViewModel.callVideosListService(true, 100, 1, false,
                    true,
                    if(contentType.equals("Events")) {
                        "categoryIdFromEventsScreen"
                    }else if(contentType.equals("Matches")){
                        "categoryIdFromMatchesScreen"
                    }else{
                        "onlyCategoryId"
                    },
                    eventId, matchId, categoryId, "", false)
            } else {
                val category = intent.getBundleExtra("bundle")?.getString("category") as String
                // Only FAVORITES fills the list here; any other category name shows nothing on
                // this path.
                if (category.contentEquals("FAVORITES")) {
                    favoriteVideosList = GlobalObjects.favoriteVideosList
                    showVideos(favoriteVideosList)
                    progressBar?.visibility = View.GONE
                    showingFavorites = true
                }
            }
        }


        videosViewModel.observeVideoFeed().observe(this, AllVideosObserver(this))
        // The score bug reply redraws rows in place; the isInitialized guard covers replies that
        // arrive before showVideos has created the adapter.
        homeViewModel.observeScoreBugAPI().observe(this) {
            if (::allVideosAdapter.isInitialized) {
                allVideosAdapter.notifyDataSetChanged()
            }
        }
        // A match that ended changes the live videos: the score bug reply asks for them again.
        homeViewModel.observeScoreBugAPI().observe(this, LiveMatchObserver(this))
        // Only redraws when the screen opened in live mode, since liveVideosList stays null on the
        // other paths.
        matchesViewModel.observeLiveVideosAPI().observe(this) {
            if (liveVideosList != null) {
                liveVideosList = GlobalObjects.getLiveVideosList()
                showVideos(liveVideosList)
            }
        }


        searchView?.setOnQueryTextFocusChangeListener(AllVideosFocusListener.INSTANCE)

        //region Subscription
        if ("true".equals("true", true)) {
            val liveVideosHashMap = GlobalObjects.liveVideosHashMap

            if (liveVideosHashMap != null) {
                if (!liveVideosHashMap?.isEmpty()!!) {
                    // One subscription per map entry, each keyed by that entry's event and match
                    // id.
                    for ((_, value) in liveVideosHashMap) {
                        subscribeToMatchUpdates(value.eventId.toString(), value.matchId)
                    }
                }
            }
        }
        //endregion
    }

    /**
     * Restores the unfiltered view: favorites come from the local list, and other screens reuse
     * the first element of videosDataList.
     */
    fun refreshVideos() {
        if (showingFavorites) {
            showVideos(favoriteVideosList)
        } else {
            if(videosDataList != null) {
                // An empty result shows a toast and leaves the current list on screen.
                if(videosDataList?.size!! > 0){
                    showVideos(videosDataList?.get(0)?.videosList)
                }else{
                    Toast.makeText(this, "No videos found.", Toast.LENGTH_SHORT).show()
                }
                hideKeyboard(this)
            }
        }
    }

    fun hideKeyboard(activity: Activity?) {
        // Every part of the chain must exist, because the decor view's window token is what the
        // keyboard is hidden from.
        if (activity != null && activity?.window != null && activity.window.decorView != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (showingFavorites) {
            val list = ArrayList<VideosModel>()
            if (favoriteVideosList != null) {
                for (v in favoriteVideosList!!) {
                    // Matching ignores case and looks for a substring, so the query "goal" matches
                    // the title "Late Goal".
                    if (v.title?.toLowerCase()?.contains(query!!.toLowerCase()) == true) {
                        list.add(v)
                    }
                }
                if (list.isEmpty()) {
                    Toast.makeText(this, "No videos found.", Toast.LENGTH_SHORT).show()
                } else {
                    showVideos(list)
                }
            }
        } else {
            isSearching = true
            progressBar?.visibility = View.VISIBLE
            // The request mode adds "WithSearch" to the same three cases used in onCreate, and the
            // filtered result arrives through the video feed observer.
            videosViewModel.callVideosListService(true, 100, 1, false,
                true,
                if(contentType.equals("Events")) {
                    "categoryIdFromEventsScreenWithSearch"
                }else if(contentType.equals("Matches")){
                    "categoryIdFromMatchesScreenWithSearch"
                }else{
                    "categoryIdWithSearch"
                },
                eventId, matchId, categoryId, query, false)
            // An empty submission still sends the request above but then restores the unfiltered
            // list straight away.
            if (query == "") {
                isSearching = false
                refreshVideos()
            }
        }
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Clearing the text restores the unfiltered list without waiting for a submit.
        if (newText == "") {
            isSearching = false
            refreshVideos()
        }
        return true
    }

    override fun onClose(): Boolean {
        Log.d("OnSearchClosed","Closed")
        // Returning true tells SearchView that the close was handled here, so its default clearing
        // and collapsing are skipped.
        return true
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Cancels every subscription opened by subscribeToMatchUpdates and empties the list, so no
        // callback reaches a destroyed activity.
        subscriptionCalls.forEach { it.cancel() }
        subscriptionCalls.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        searchView?.clearFocus()
        // Favorites may have changed on another screen, so the list is reloaded from GlobalObjects
        // each time the screen returns.
        if (showingFavorites && GlobalObjects.favoriteVideosList != null) {
            favoriteVideosList = GlobalObjects.favoriteVideosList
            showVideos(GlobalObjects.favoriteVideosList)
        }
    }

    override fun onLiveVideoItemTapped(
        position: Int,
        matchId: String?,
        isDoubleItem: Boolean,
        colorCode: String?,
        eventId: String?,
        streamingUrl: String?
    ) {

        // The dialog's OK button hands every tap detail to LoginDialogListener, and null strings
        // are replaced with empty strings.
        val builder = AlertDialog.Builder(this, -1)
        builder.setMessage("You need to login to view live video.")
            .setCancelable(true)
            .setPositiveButton(
                getString(R.string.ok_button),
                LoginDialogListener(
                    streamingUrl ?: "", eventId ?: "", this, position,
                    matchId ?: "", isDoubleItem, colorCode ?: ""
                )
            )
        val alert = builder.create()
        alert.show()


    }

    fun startLoginFlow(position: Int, matchId: String?, isDoubleItem: Boolean,
                      colorCode: String?, eventId: String?){
        // These values are written to GlobalConstants before HomeActivity starts, so they are
        // available when it handles the login route.
        GlobalConstants.IS_DOUBLE_ITEM = isDoubleItem
        GlobalConstants.LOGIN_EVENT_ID = eventId
        GlobalConstants.LOGIN_MATCH_ID = matchId
        val intent = Intent(this, HomeActivity::class.java)
        // CLEAR_TOP removes the activities above an existing HomeActivity in the task, including
        // this one, and the route extra asks HomeActivity to open login.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("NAVIGATION_ROUTE", "ROUTE_TO_LOGIN")
        startActivity(intent)
    }
}
