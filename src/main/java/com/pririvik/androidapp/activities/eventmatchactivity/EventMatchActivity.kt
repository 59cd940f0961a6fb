/*
 * Runs a match detail screen: a list of match rows, a DASH live video player, and live score
 * updates pushed over an AppSync GraphQL subscription. onCreate reads the match id, event id,
 * double flag and colour from the launching intent, registers view-model observers and player
 * listeners, then requests match data for the event id. onResume subscribes again when
 * shouldSubscribe is set and the match is live, and restarts playback when streamUrl is set;
 * onPause stops playback and cancels every stored subscription call. Each subscription response is
 * posted to the UI thread, where updateScoreObjectFromAppSync rewrites score, serve, winner and
 * head-to-head rows inside matchesList by index and then posts an adapter refresh. The index
 * fields and the per-team stat strings are shared state that persists from one update to the next.
 */
package com.pririvik.androidapp.activities.eventmatchactivity

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazonaws.amplify.generated.graphql.OnCreateMatchUpdatesSubscription
import com.amazonaws.mobileconnectors.appsync.AppSyncSubscriptionCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.gson.JsonArray
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventmatchactivity.adapters.EventMatchAdapter
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.HeadToHeadTableComponent
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchResponseObject
import com.pririvik.androidapp.activities.eventmatchactivity.dto.custom.MatchesCustomModel
import com.pririvik.androidapp.activities.homeactivity.VideosViewModel
import com.pririvik.androidapp.activities.homeactivity.dto.latestvideodto.VideosDataModel
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.models.GameScoreModel
import com.pririvik.androidapp.utils.ClientFactory
import com.pririvik.androidapp.utils.GlobalObjects
import com.pririvik.androidapp.utils.GlobalUtils

import app.match.listeners.AdapterRefreshRunnable
import app.match.listeners.CloseMatchClickListener
import app.match.listeners.LiveVideoClickListener
import app.match.listeners.MatchResponseObserver
import app.match.listeners.VideosLoadedObserver
import app.match.listeners.VideosRefreshObserver

class EventMatchActivity : AppCompatActivity(), IAdapterClicked {

    /**
     * Width of the default display in pixels, measured once in onCreate.
     */
    var screenWidth: Int = 0
    var playButton: ImageView? = null
    /**
     * onResume only starts playback while this is non-empty.
     */
    var streamUrl: String = ""
    var colorCode: String? = null
    var headToHeadCompleteLabel: String? = ""
    /**
     * Positions in matchesList where populateHeadToHeadRows writes the header row (this one) and
     * the first of eight stat rows (the next one). Both start at DEFAULT_INDEX and are replaced
     * from matchResponse when a match-stats update arrives.
     */
    var headToHeadLabelIndex: Int? = DEFAULT_INDEX
    var firstIndexOfItem: Int? = DEFAULT_INDEX
    /**
     * The sixteen stat strings below are display text that starts as "-". They keep their values
     * across updates, so a stat that one update leaves out still shows the last value received.
     */
    var totalPointsForFirstTeam: String = "-"
    var wonOnOwnServeForFirstTeam: String = "-"
    var lostOnOwnServeForFirstTeam: String = "-"
    var wonOnOpponentServeForFirstTeam: String = "-"
    var lostOnOpponentServeForFirstTeam: String = "-"
    var longestPointStreakForFirstTeam: String = "-"
    var biggestLeadForFirstTeam: String = "-"
    var greatestDeficitOvercomeForFirstTeam: String = "-"
    var totalPointsForSecondTeam: String = "-"
    var wonOnOwnServeForSecondTeam: String = "-"
    var lostOnOwnServeForSecondTeam: String = "-"
    var wonOnOpponentServeForSecondTeam: String = "-"
    var lostOnOpponentServeForSecondTeam: String = "-"
    var longestPointStreakForSecondTeam: String = "-"
    var biggestLeadForSecondTeam: String = "-"
    var greatestDeficitOvercomeForSecondTeam: String = "-"
    val activityTag = "EventMatchActivity"
    /**
     * Rows behind the adapter. Score updates change existing entries by position and never add or
     * remove entries.
     */
    var matchesList: ArrayList<MatchesCustomModel>? = null
    var videosList: ArrayList<VideosDataModel>? = null
    var matchResponse: MatchResponseObject? = null
    var eventMatchAdapter: EventMatchAdapter? = null
    lateinit var matchesViewModel: MatchesViewModel
    lateinit var videosViewModel: VideosViewModel
    var progressBar: ProgressBar? = null
    var closeTextView: TextView? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * onResume subscribes only while this is true and matchResponse reports a live game.
     */
    var shouldSubscribe: Boolean = false

    lateinit var recyclerView: RecyclerView
    var exoPlayerView: PlayerView? = null
    var playerV2: ExoPlayer? = null
    var ivFullScreen: ImageView? = null
    var simpleExoPlayer: SimpleExoPlayer? = null

    var headerLayout: ConstraintLayout? = null
    var matchConstraintLayout: ConstraintLayout? = null

    /**
     * Holds the most recently created call. The list below collects every call so that onPause can
     * cancel each one.
     */
    var subscriptionCall: AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>? = null
    var subscriptionCalls: ArrayList<AppSyncSubscriptionCall<OnCreateMatchUpdatesSubscription.Data>>? = null

    var isFullScreen: Boolean = false

    var eventId: String? = ""
    var matchId: String? = ""
    var isDoubleItem: Boolean? = false
    /**
     * Positions in matchesList of the two team rows that score updates write to, so the list needs
     * at least four entries before any update arrives.
     */
    var firstTeamIndex: Int = 2
    var secondTeamIndex: Int = 3

    /**
     * Compared with the id of each score and head-to-head entry to decide which payload entry
     * belongs to the row at firstTeamIndex.
     */
    var firstTeamId: String = ""
    var appSyncTag = "APPSYNC_"

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Order matters here: the observers are registered before callMatchVideoService runs, so the
     * service result reaches MatchResponseObserver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_match_detail)

        matchesViewModel = ViewModelProviders.of(this).get(MatchesViewModel::class.java)
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel::class.java)
        subscriptionCalls = ArrayList()

        recyclerView = findViewById(R.id.rvMatchDetail)
        closeTextView = findViewById(R.id.tvClose)
        progressBar = findViewById(R.id.progressBar)
        exoPlayerView = findViewById(2131362190)
        ivFullScreen = findViewById(2131362211)
        headerLayout = findViewById(R.id.headerLayout)
        playButton = findViewById(R.id.exo_play)
        matchConstraintLayout = findViewById(R.id.matchConstraintLayout)

        // One player instance serves the whole life of the screen. It is stopped in onPause and
        // onStop and released in onDestroy.
        playerV2 = ExoPlayer.Builder(this).build()

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        GlobalUtils.dpToPx(screenWidth)

        progressBar?.progressDrawable?.setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_IN)

        closeTextView?.setOnClickListener(CloseMatchClickListener(this))
        playButton?.setOnClickListener(LiveVideoClickListener(this))

        matchesViewModel.observeLiveVideosAPI().observe(this, VideosRefreshObserver(this))
        videosViewModel.observeVideoFeed().observe(this, VideosLoadedObserver(this))
        matchesViewModel.observeMatchesService().observe(this, MatchResponseObserver(this))

        val intent = intent
        // Each extra is copied only when present, so a missing extra leaves the field at its
        // declared default.
        if (intent.getStringExtra("MATCH_ID") != null) {
            matchId = intent.getStringExtra("MATCH_ID")
        }
        if (intent.getStringExtra("EVENT_ID") != null) {
            eventId = intent.getStringExtra("EVENT_ID")
        }
        // The flag is copied only when the extra is true, so an absent extra and an explicit false
        // both leave isDoubleItem false.
        if (intent.getBooleanExtra("IS_DOUBLE_ITEM", false)) {
            isDoubleItem = intent.getBooleanExtra("IS_DOUBLE_ITEM", false)
        }
        if (intent.getStringExtra("colorCode") != null) {
            colorCode = intent.getStringExtra("colorCode")
        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // colorCode must be a valid colour string such as "#FF0000".
        if (!colorCode.isNullOrEmpty()) {
            matchesViewModel.setColor(colorCode!!)
            closeTextView?.setTextColor(Color.parseColor(colorCode))
        }

        setStatusBarColor()
        // The listeners are attached here, once, before any call to startExoPlayer can play media.
        exoPlayerListener()

        progressBar?.visibility = View.VISIBLE

        // The request carries the event id as a one-element JSON array. Its result comes back
        // through the MatchResponseObserver registered above.
        val jsonArray = JsonArray()
        jsonArray.add(eventId)
        matchesViewModel.callMatchVideoService(jsonArray)
    }

    override fun onResume() {
        super.onResume()
        // onPause cancels the subscriptions, so each resume opens a new one. Each call to
        // subscribeToMatchUpdates adds another entry to subscriptionCalls.
        if (shouldSubscribe) {
            if (matchResponse?.isGameLive == true) {
                subscribeToMatchUpdates(eventId, matchId)
            }
        }
        // onPause stopped the player, so playback is rebuilt from the stream URL with a new media
        // source.
        if (!streamUrl.isNullOrEmpty()) {
            startExoPlayer(streamUrl)
        }
    }

    override fun onPause() {
        super.onPause()
        playerV2?.stop()

        // Each cancel runs in its own try block, so an exception from one call does not stop the
        // remaining calls from being cancelled.
        subscriptionCalls?.let {
            val callCount = it.size
            for (i in 0 until callCount) {
                try {
                    subscriptionCalls?.get(i)?.cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        simpleExoPlayer?.stop()
    }

    override fun onStop() {
        super.onStop()
        playerV2?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // release frees the player's resources, so playerV2 cannot be used after this point.
        playerV2?.release()
    }

    override fun onBackPressed() {
        // While in full screen, Back leaves full screen instead of closing the screen. It returns
        // to portrait, gives the player view a width default of 0 (which fills its constraints)
        // and a height of 210dp converted to pixels, restores the full-screen icon and shows the
        // header again.
        if (isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // Restore the player view to its inline size
            val constraintSet = ConstraintSet()
            constraintSet.clone(matchConstraintLayout)
            constraintSet.constrainDefaultWidth(2131362190, 0)
            constraintSet.constrainHeight(2131362190, GlobalUtils.dpToPx(210))
            constraintSet.applyTo(matchConstraintLayout)

            ivFullScreen?.setImageDrawable(resources.getDrawable(R.drawable.ic_fullscreen_24))
            isFullScreen = false
            headerLayout?.visibility = View.VISIBLE
        } else {
            super.onBackPressed()
        }
    }

    fun setStatusBarColor() {
        val window = window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the status and navigation bar colours
        // to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    /**
     * Registers the player's state and error listeners once; the player keeps them for the life of
     * the screen, so resumes and stream restarts add none.
     */
    fun exoPlayerListener() {
        onPlayerStateChanged()
        playerV2?.addListener(object : Player.Listener {

            override fun onPlayerError(error: PlaybackException) {
                // Casts to ExoPlaybackException so that the handler can switch on its type.
                this@EventMatchActivity.onPlayerError(error as ExoPlaybackException)
            }
        })
    }

    /**
     * Every listed error type only logs the message. After any error the spinner is hidden and the
     * header is shown, which returns the screen to its layout without video.
     */
    fun onPlayerError(error: ExoPlaybackException) {
        when (error.type) {
            ExoPlaybackException.TYPE_SOURCE -> Log.d("Video Player Error: ", error.localizedMessage)
            ExoPlaybackException.TYPE_RENDERER -> Log.d("Video Player Error: ", error.localizedMessage)
            ExoPlaybackException.TYPE_UNEXPECTED -> Log.d("Video Player Error: ", error.localizedMessage)
            ExoPlaybackException.TYPE_REMOTE -> Log.d("Video Player Error: ", error.localizedMessage)
        }
        progressBar?.visibility = View.GONE
        headerLayout?.visibility = View.VISIBLE
    }

    fun onPlayerStateChanged() {
        // Maps playback states to the spinner. STATE_ENDED is not handled, so the views keep
        // whatever state they had before.
        playerV2!!.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // The idle state is treated as an unavailable stream: the spinner is hidden,
                    // the header is shown again and, while the screen is in the foreground, the
                    // region message appears.
                    Player.STATE_IDLE -> {
                        progressBar?.visibility = View.GONE
                        headerLayout?.visibility = View.VISIBLE
                        // stop() in onPause and onStop moves the player to STATE_IDLE. This check
                        // keeps the region message from appearing while the user is leaving the
                        // screen.
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            Toast.makeText(
                                this@EventMatchActivity,
                                "Live stream is currently not available in your region.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    Player.STATE_BUFFERING -> {
                        progressBar?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        progressBar?.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Builds seven score cells for the entry at index (0 or 1), comparing each position with the
     * other entry. Example: entry 0 has [11, 9] and entry 1 has [7, 11, 5]. With index 0, cell 0
     * is "11" and marked winner (11 > 7), cell 1 is "9" and not winner, and cells 2 to 6 are "-".
     * A tie never sets winner. A null scoreList gives an empty list. Both entries and their score
     * lists must be non-null, because the !! operators throw otherwise.
     */
    fun buildGameScores(
        scoreList: List<OnCreateMatchUpdatesSubscription.Score>?, index: Int
    ): ArrayList<GameScoreModel> {
        val gameScoreModelList: ArrayList<GameScoreModel> = arrayListOf()

        for (i in 0 until 7) {
            if (scoreList != null) {
                val scoreListSize: Int? = scoreList[index]?.scoreList()?.size

                val gameScoreModel = GameScoreModel()
                when {
                    i < scoreListSize!! -> {
                        // The other team is entry 1 when index is 0 and entry 0 for any other
                        // index.
                        val anotherIndex: Int = if (index == 0) {
                            1
                        } else {
                            0
                        }

                        // When the other team has no score at this position, this team's score
                        // counts as the winner by default.
                        if (scoreList[anotherIndex]!!.scoreList()!!.size > i) {
                            if (scoreList[index]?.scoreList()?.get(i)!! > scoreList[anotherIndex]?.scoreList()?.get(
                                    i
                                )!!
                            ) {
                                gameScoreModel.winner = true
                            }
                        } else {
                            gameScoreModel.winner = true
                        }

                        gameScoreModel.score = scoreList[index]?.scoreList()?.get(i).toString()
                        Log.d(appSyncTag, scoreList[index]?.scoreList()?.get(i).toString())
                    }
                    else -> {
                        gameScoreModel.score = "-"
                    }
                }
                gameScoreModelList.add(gameScoreModel)
            }
        }

        return gameScoreModelList
    }

    /**
     * Overwrites rows in place with set(), never add(). It writes the header at
     * headToHeadLabelIndex and eight stat rows at firstIndexOfItem through firstIndexOfItem + 7.
     * Example: firstIndexOfItem 10 fills rows 10 to 17. Those positions must already exist, or set
     * throws IndexOutOfBoundsException. A null list writes nothing. Each stat row takes the
     * current colorCode.
     */
    fun populateHeadToHeadRows(matchesList: ArrayList<MatchesCustomModel>?) {
        val matchesCustomModelHeader = MatchesCustomModel()

        matchesCustomModelHeader.isHeadToHeadHeaderComponent = true
        matchesCustomModelHeader.totalGamesLabel = headToHeadCompleteLabel

        matchesList?.set(headToHeadLabelIndex!!, matchesCustomModelHeader)

        // totalPoints COMPONENT
        val headToHeadTableComponentModel1 = HeadToHeadTableComponent()
        headToHeadTableComponentModel1.label = "Total points"
        headToHeadTableComponentModel1.firstTeamScore = totalPointsForFirstTeam
        headToHeadTableComponentModel1.secondTeamScore = totalPointsForSecondTeam

        val matchesCustomModel1 = MatchesCustomModel()
        matchesCustomModel1.headToHead17dpTableComponent = true
        matchesCustomModel1.headToHeadTableComponent = headToHeadTableComponentModel1
        matchesCustomModel1.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!!, matchesCustomModel1)

        // Won on own serve
        val headToHeadTableComponentModel2 = HeadToHeadTableComponent()
        headToHeadTableComponentModel2.label = "Won on own serve"
        headToHeadTableComponentModel2.firstTeamScore = wonOnOwnServeForFirstTeam
        headToHeadTableComponentModel2.secondTeamScore = wonOnOwnServeForSecondTeam

        val matchesCustomModel2 = MatchesCustomModel()
        matchesCustomModel2.headToHead17dpTableComponent = true
        matchesCustomModel2.headToHeadTableComponent = headToHeadTableComponentModel2
        matchesCustomModel2.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 1, matchesCustomModel2)

        // Lost on own serve
        val headToHeadTableComponentModel3 = HeadToHeadTableComponent()
        headToHeadTableComponentModel3.label = "Lost on own serve"
        headToHeadTableComponentModel3.firstTeamScore = lostOnOwnServeForFirstTeam
        headToHeadTableComponentModel3.secondTeamScore = lostOnOwnServeForSecondTeam

        val matchesCustomModel3 = MatchesCustomModel()
        matchesCustomModel3.headToHead17dpTableComponent = true
        matchesCustomModel3.headToHeadTableComponent = headToHeadTableComponentModel3
        matchesCustomModel3.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 2, matchesCustomModel3)

        // Won on opponent serve
        val headToHeadTableComponentModel4 = HeadToHeadTableComponent()
        headToHeadTableComponentModel4.label = "Won on opponent serve"
        headToHeadTableComponentModel4.firstTeamScore = wonOnOpponentServeForFirstTeam
        headToHeadTableComponentModel4.secondTeamScore = wonOnOpponentServeForSecondTeam

        val matchesCustomModel4 = MatchesCustomModel()
        matchesCustomModel4.headToHead17dpTableComponent = true
        matchesCustomModel4.headToHeadTableComponent = headToHeadTableComponentModel4
        matchesCustomModel4.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 3, matchesCustomModel4)

        // Lost on opponent serve
        val headToHeadTableComponentModel5 = HeadToHeadTableComponent()
        headToHeadTableComponentModel5.label = "Lost on opponent serve"
        headToHeadTableComponentModel5.firstTeamScore = lostOnOpponentServeForFirstTeam
        headToHeadTableComponentModel5.secondTeamScore = lostOnOpponentServeForSecondTeam

        val matchesCustomModel5 = MatchesCustomModel()
        matchesCustomModel5.headToHead17dpTableComponent = true
        matchesCustomModel5.headToHeadTableComponent = headToHeadTableComponentModel5
        matchesCustomModel5.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 4, matchesCustomModel5)

        // Longest point streak
        val headToHeadTableComponentModel6 = HeadToHeadTableComponent()
        headToHeadTableComponentModel6.label = "Longest point streak"
        headToHeadTableComponentModel6.firstTeamScore = longestPointStreakForFirstTeam
        headToHeadTableComponentModel6.secondTeamScore = longestPointStreakForSecondTeam

        val matchesCustomModel6 = MatchesCustomModel()
        matchesCustomModel6.headToHead17dpTableComponent = true
        matchesCustomModel6.headToHeadTableComponent = headToHeadTableComponentModel6
        matchesCustomModel6.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 5, matchesCustomModel6)

        // Biggest Lead
        val headToHeadTableComponentModel7 = HeadToHeadTableComponent()
        headToHeadTableComponentModel7.label = "Biggest lead"
        headToHeadTableComponentModel7.firstTeamScore = biggestLeadForFirstTeam
        headToHeadTableComponentModel7.secondTeamScore = biggestLeadForSecondTeam

        val matchesCustomModel7 = MatchesCustomModel()
        matchesCustomModel7.headToHead17dpTableComponent = true
        matchesCustomModel7.headToHeadTableComponent = headToHeadTableComponentModel7
        matchesCustomModel7.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 6, matchesCustomModel7)

        // Greatest Deficit Overcome
        val headToHeadTableComponentModel8 = HeadToHeadTableComponent()
        headToHeadTableComponentModel8.label = "Greatest deficit overcome"
        headToHeadTableComponentModel8.firstTeamScore = greatestDeficitOvercomeForFirstTeam
        headToHeadTableComponentModel8.secondTeamScore = greatestDeficitOvercomeForSecondTeam

        val matchesCustomModel8 = MatchesCustomModel()
        matchesCustomModel8.headToHead17dpTableComponent = true
        matchesCustomModel8.headToHeadTableComponent = headToHeadTableComponentModel8
        matchesCustomModel8.colorCode = colorCode

        matchesList?.set(firstIndexOfItem!! + 7, matchesCustomModel8)
    }

    /**
     * A null uri does nothing. Any exception thrown while building or starting the source shows
     * the region message. Errors that happen later during playback arrive through the player
     * listeners instead.
     */
    fun startExoPlayer(uri: String?) {
        try {
            uri?.let {
                // A manifest format suffix is appended to the stream URL, and the result is played
                // as DASH over HTTP.
                val videoUri = Uri.parse(it + "(format=mpd-time-csf)")

                // Attaches the shared player to the view before media is set. Repeated calls reuse
                // the same player and listeners.
                exoPlayerView?.player = playerV2

                val dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

                val dashMediaSource: MediaSource = DashMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(videoUri))

                // Prepare the player with the source.
                playerV2?.setMediaSource(dashMediaSource)
                // prepare must come after setMediaSource. play then starts playback once the
                // player is ready.
                playerV2?.prepare()
                playerV2?.play()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this,
                "Live stream is currently not available in your region.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Opens one subscription for the two given ids through the shared AppSync client. The callback
     * can run on a non-UI thread, so each response is posted to the UI thread before it touches
     * rows.
     */
    fun subscribeToMatchUpdates(matchUpdateId: String?, oddId: String?) {
        val subscriptionCallBack = object : AppSyncSubscriptionCall.Callback<OnCreateMatchUpdatesSubscription.Data> {
            override fun onCompleted() {
                Log.d(appSyncTag, "Completed")
            }

            override fun onFailure(e: ApolloException) {
                Log.d(appSyncTag, "Failure: " + e.stackTrace)
            }

            override fun onResponse(response: Response<OnCreateMatchUpdatesSubscription.Data>) {
                Log.d(appSyncTag, "Response")
                Log.d(appSyncTag, response.data().toString())
                runOnUiThread { updateScoreObjectFromAppSync(response.data()) }
            }
        }

        val subscription = OnCreateMatchUpdatesSubscription(matchUpdateId, oddId)
        subscriptionCall = ClientFactory.getInstance(applicationContext).subscribe(subscription)
        subscriptionCall?.execute(subscriptionCallBack)
        // The call is stored so that onPause can cancel it.
        subscriptionCalls?.add(subscriptionCall!!)
    }

    /**
     * Runs on the UI thread and mutates matchesList in place. When scoreList entry 0 has
     * firstTeamId, entry 0 feeds the row at firstTeamIndex and entry 1 feeds the row at
     * secondTeamIndex. Otherwise the mapping is swapped. A payload with no scores takes the
     * swapped branch and yields empty score lists and null totals.
     */
    private fun updateScoreObjectFromAppSync(data: OnCreateMatchUpdatesSubscription.Data?) {
        val onCreateMatchUpdatesSubscription = data?.onCreateMatchUpdates()
        val matchesList = this.matchesList
        var gameScores1: ArrayList<GameScoreModel>
        var gameScores2: ArrayList<GameScoreModel>
        var totalPoints1: String?
        var totalPoints2: String?
        val scoreList = onCreateMatchUpdatesSubscription?.score()
        var decideMatchCompleted = false

        val updateServe = onCreateMatchUpdatesSubscription?.updateServe()

        if (firstTeamId == scoreList?.get(0)?.id()) {
            gameScores1 = buildGameScores(scoreList, 0)
            gameScores2 = buildGameScores(scoreList, 1)
            totalPoints1 = scoreList?.get(0)?.gamesWon()?.toString()
            totalPoints2 = scoreList?.get(1)?.gamesWon()?.toString()

            val serving0Index = scoreList?.get(0)?.isServing()
            val serving1Index = scoreList?.get(1)?.isServing()

            // Serve flags change only when the update says so. Both are cleared first, so a team
            // that stopped serving loses its flag, and then each team whose entry reports serving
            // is marked.
            if (updateServe == true) {
                // At the start always make team values false
                matchesList?.get(firstTeamIndex)?.serving = false
                matchesList?.get(secondTeamIndex)?.serving = false

                if (serving0Index == true) {
                    matchesList?.get(firstTeamIndex)?.serving = true
                }
                if (serving1Index == true) {
                    matchesList?.get(secondTeamIndex)?.serving = true
                }
            }
        } else {
            gameScores1 = buildGameScores(scoreList, 1)
            gameScores2 = buildGameScores(scoreList, 0)
            totalPoints1 = scoreList?.get(1)?.gamesWon()?.toString()
            totalPoints2 = scoreList?.get(0)?.gamesWon()?.toString()

            val serving1Index = scoreList?.get(1)?.isServing()
            val serving0Index = scoreList?.get(0)?.isServing()

            if (updateServe == true) {
                // At the start always make team values false
                matchesList?.get(firstTeamIndex)?.serving = false
                matchesList?.get(secondTeamIndex)?.serving = false

                if (serving1Index == true) {
                    matchesList?.get(firstTeamIndex)?.serving = true
                }
                if (serving0Index == true) {
                    matchesList?.get(secondTeamIndex)?.serving = true
                }
            }
        }

        // Stat positions come from the last match response. Head-to-head entries are paired by
        // checking whether entry 0 belongs to firstTeamId; otherwise entry 1, or null when absent,
        // is taken as the first team's.
        if (onCreateMatchUpdatesSubscription?.isMatchStats() == true) {
            firstIndexOfItem = matchResponse?.matchStatsFirstItemIndexForAppSync
            headToHeadLabelIndex = matchResponse?.headToHeadHeaderIndexForAppSync

            val headToHeadList = onCreateMatchUpdatesSubscription.headToHead()
            var headToHeadModel1: OnCreateMatchUpdatesSubscription.HeadToHead? = null
            var headToHeadModel2: OnCreateMatchUpdatesSubscription.HeadToHead? = null

            if (headToHeadList != null && headToHeadList.size >= 1) {
                for (headToHeadModel in headToHeadList.indices) {
                    if (headToHeadList[0]?.id().equals(firstTeamId)) {
                        headToHeadModel1 = headToHeadList[0]
                        headToHeadModel2 = headToHeadList.getOrNull(1)
                    } else {
                        headToHeadModel1 = headToHeadList.getOrNull(1)
                        headToHeadModel2 = headToHeadList[0]
                    }
                }

                // The header label is built from the first team's game list, or empty when that
                // list is missing or empty.
                headToHeadCompleteLabel =
                    if (headToHeadModel1?.game()?.isNotEmpty() == true) {
                        GlobalObjects.generateGameTitleForMatchStats(
                            headToHeadModel1.game()
                        )
                    } else {
                        ""
                    }

                // Each stat is only replaced when the first team's value is present
                if (headToHeadModel1?.totalPoints() != null) {
                    totalPointsForFirstTeam = headToHeadModel1.totalPoints().toString()
                    totalPointsForSecondTeam = headToHeadModel2?.totalPoints()?.toString() ?: "-"
                }

                if (headToHeadModel1?.wonOnOwnServe() != null) {
                    wonOnOwnServeForFirstTeam = headToHeadModel1.wonOnOwnServe().toString()
                    wonOnOwnServeForSecondTeam = headToHeadModel2?.wonOnOwnServe()?.toString() ?: "-"
                }

                if (headToHeadModel1?.lostOnOwnServe() != null) {
                    lostOnOwnServeForFirstTeam = headToHeadModel1.lostOnOwnServe().toString()
                    lostOnOwnServeForSecondTeam = headToHeadModel2?.lostOnOwnServe()?.toString() ?: "-"
                }

                if (headToHeadModel1?.wonOnOpponentServe() != null) {
                    wonOnOpponentServeForFirstTeam =
                        headToHeadModel1.wonOnOpponentServe().toString()
                    wonOnOpponentServeForSecondTeam =
                        headToHeadModel2?.wonOnOpponentServe()?.toString() ?: "-"
                }

                if (headToHeadModel1?.lostOnOpponentServe() != null) {
                    lostOnOpponentServeForFirstTeam =
                        headToHeadModel1.lostOnOpponentServe().toString()
                    lostOnOpponentServeForSecondTeam =
                        headToHeadModel2?.lostOnOpponentServe()?.toString() ?: "-"
                }

                if (headToHeadModel1?.longestPointStreak() != null) {
                    longestPointStreakForFirstTeam =
                        headToHeadModel1.longestPointStreak().toString()
                    longestPointStreakForSecondTeam =
                        headToHeadModel2?.longestPointStreak()?.toString() ?: "-"
                }

                if (headToHeadModel1?.biggestLead() != null) {
                    biggestLeadForFirstTeam = headToHeadModel1.biggestLead().toString()
                    biggestLeadForSecondTeam = headToHeadModel2?.biggestLead()?.toString() ?: "-"
                }

                if (headToHeadModel1?.greatestDeficitOvercome() != null) {
                    greatestDeficitOvercomeForFirstTeam =
                        headToHeadModel1.greatestDeficitOvercome().toString()
                    greatestDeficitOvercomeForSecondTeam =
                        headToHeadModel2?.greatestDeficitOvercome()?.toString() ?: "-"
                }
            }

            populateHeadToHeadRows(matchesList)
        } else if (firstIndexOfItem!! > 1) {
            populateHeadToHeadRows(matchesList)
        }

        // Scores and totals replace the previous values on both team rows every time an update
        // arrives.
        matchesList?.get(firstTeamIndex)?.scoresArrayList = gameScores1
        matchesList?.get(firstTeamIndex)?.totalPoints = totalPoints1
        matchesList?.get(secondTeamIndex)?.scoresArrayList = gameScores2
        matchesList?.get(secondTeamIndex)?.totalPoints = totalPoints2

        // Winner flags follow the totals. Example: "2" against "1" marks the first row; "1"
        // against "1" clears both rows. When either total is null or empty, the previous flags
        // stay.
        if (!totalPoints1.isNullOrEmpty() && !totalPoints2.isNullOrEmpty()) {
            if (totalPoints1.toInt() > totalPoints2.toInt()) {
                matchesList?.get(firstTeamIndex)?.winner = true
                matchesList?.get(secondTeamIndex)?.winner = false
            } else if (totalPoints2.toInt() > totalPoints1.toInt()) {
                matchesList?.get(secondTeamIndex)?.winner = true
                matchesList?.get(firstTeamIndex)?.winner = false
            } else {
                matchesList?.get(firstTeamIndex)?.winner = false
                matchesList?.get(secondTeamIndex)?.winner = false
            }
        }

        val matchStatus = onCreateMatchUpdatesSubscription?.matchStatus()

        if (matchStatus != null) {
            // A case-insensitive "Completed" status triggers the same match data request that
            // onCreate makes, for the same event id.
            decideMatchCompleted = matchStatus.equals("Completed", true)
        }

        if (decideMatchCompleted) {
            val jsonArray = JsonArray()
            jsonArray.add(eventId)
            matchesViewModel.callMatchVideoService(jsonArray)
        }

        // This method already runs on the UI thread, so runOnUiThread runs the refresh at once,
        // after every row change above.
        runOnUiThread(AdapterRefreshRunnable(this@EventMatchActivity))
    }

    /**
     * These four IAdapterClicked callbacks are deliberately empty, so this screen ignores these
     * adapter events.
     */
    override fun displayAlertDialog(position: Int) {}

    override fun itemPosition(position: Int) {}

    override fun onBackButtonTapped() {}

    override fun scrollToSecondPosition() {}
}
