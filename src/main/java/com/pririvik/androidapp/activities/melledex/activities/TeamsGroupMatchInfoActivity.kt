/*
 * Shows the result of one team match inside a group. onCreate reads the ids, date, country codes
 * and games-won counts from the launching intent, binds the score header and a vertical
 * player-scores list, registers TeamsGroupMatchInfoObserver on EventsViewModel, and then requests
 * the event details. setData fills the two header flags and names from the country codes, using
 * getCountryFlagUrl and getCountryName, which both first turn a code into an index in the
 * CountriesModel list. logMatchIds writes each distinct match id from the live games of
 * eventDetailsModel and from a recent-matches list to the debug log. The observer and the close
 * listener receive this activity and share its public fields.
 */
package com.pririvik.androidapp.activities.melledex.activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.melledex.callbacks.TeamsGroupMatchInfoCloseListener
import app.melledex.callbacks.TeamsGroupMatchInfoObserver
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventsdetail.EventsViewModel
import com.pririvik.androidapp.activities.eventsdetail.adapters.TeamsEventDetailMatchInfoAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.eventdetailsdto.EventDetails
import com.pririvik.androidapp.activities.eventsdetail.models.EventsDetailCustomModel
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel
import com.pririvik.androidapp.utils.CountriesModel

class TeamsGroupMatchInfoActivity : AppCompatActivity() {


    var noScheduleMessage: TextView? = null
    var eventId: String? = null
    var colorCode: String? = null
    var viewModel: EventsViewModel? = null
    var progressBar: ProgressBar? = null
    var teamMatchId: String? = null
    var firstScoreView: TextView? = null
    var firstFlag: ImageView? = null
    var secondFlag: ImageView? = null
    var firstTeamName: TextView? = null
    var secondTeamName: TextView? = null
    var secondScoreView: TextView? = null
    var statusView: TextView? = null
    var playerScoresList: RecyclerView? = null
    var clickTarget: TextView? = null
    var scheduleView: TextView? = null
    var matchDate: String? = null
    var firstPlayerCountryCode: String? = null
    var secondPlayerCountryCode: String? = null
    var isQualifier: Boolean = false
    /**
     * These start as empty strings, and the checks in onCreate overwrite them only when the extra
     * exists, so a missing extra leaves "" rather than null.
     */
    var secondTeamGamesWon: String? = ""
    var firstTeamGamesWon: String? = ""
    /**
     * Both fields are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutManager: LinearLayoutManager
    var eventDetailsModel: EventsDetailCustomModel? = null
    lateinit var adapter: TeamsEventDetailMatchInfoAdapter
    var eventDetails: EventDetails? = null
    var recentMatches: ArrayList<RecentMatchesModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_teams_group_match_info)

        // initialize viewModel
        viewModel = ViewModelProviders.of(this).get(EventsViewModel::class.java)
        setStatusBarColor()

        // This screen reads "eventID" and "teamMatchID", spelled differently from the keys in the
        // other melledex screens, so callers must use these exact spellings.
        if (intent != null) {
            colorCode = intent.getStringExtra("colorCode")
            eventId = intent.getStringExtra("eventID")
            matchDate = intent.getStringExtra("matchDate")
            teamMatchId = intent.getStringExtra("teamMatchID")
            intent.getBooleanExtra("isQualifier", true)
            // isQualifier defaults to true when the caller omits it, and it is forwarded unchanged
            // to callTeamsGroupEventDetails at the end of onCreate.
            isQualifier = intent.getBooleanExtra("isQualifier", true)
            // The key is spelled "firsPlayerCountryCode", and callers must send the first country
            // code under that name for the first flag and name to resolve.
            if (intent.getStringExtra("firsPlayerCountryCode") != null) {
                firstPlayerCountryCode = intent.getStringExtra("firsPlayerCountryCode")
            }
            if (intent.getStringExtra("secondPlayerCountryCode") != null) {
                secondPlayerCountryCode = intent.getStringExtra("secondPlayerCountryCode")
            }
            if (intent.getStringExtra("firstTeamGamesWon") != null) {
                firstTeamGamesWon = intent.getStringExtra("firstTeamGamesWon")
            }
            if (intent.getStringExtra("secondTeamGamesWon") != null) {
                secondTeamGamesWon = intent.getStringExtra("secondTeamGamesWon")
            }
        }
        // The observer is registered before the request at the end of onCreate, so a listener
        // exists when the response arrives.
        viewModel?.observeEventsListService()?.observe(this, TeamsGroupMatchInfoObserver(this))
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        progressBar = findViewById(R.id.progressBar)
        TeamsEventDetailMatchInfoAdapter(this, eventId)

        scheduleView = findViewById(R.id.tv_schedule)
        firstScoreView = findViewById(R.id.tvFirstPlayerSetScore)
        firstFlag = findViewById(R.id.ivFirstPlayerFlag)
        secondFlag = findViewById(R.id.ivSecondPlayerFlag)
        firstTeamName = findViewById(R.id.tvFirstPlayerName)
        secondTeamName = findViewById(R.id.tvSecondPlayerName)
        secondScoreView = findViewById(R.id.tvSecondPlayerSetScore)
        statusView = findViewById(R.id.tvTime)
        playerScoresList = findViewById(R.id.rv_player_scores_list)
        playerScoresList?.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        noScheduleMessage = findViewById(R.id.tvNoScheduleAvailable)
        clickTarget = findViewById(R.id.ivGroupDetailsClose)
        // This tints the start compound drawable, index 0 of the four, with colorCode; if that
        // slot is empty the element is null and the tint is skipped. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, so the intent must carry a valid
        // color such as "#RRGGBB".
        clickTarget?.compoundDrawables?.get(0)?.setTint(Color.parseColor(colorCode))
        clickTarget?.setOnClickListener(TeamsGroupMatchInfoCloseListener(this))
        // Of the flags passed here, only isQualifier comes from the intent; the three true values
        // are fixed.
        viewModel?.callTeamsGroupEventDetails(eventId, teamMatchId, matchDate, true, isQualifier, true)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    fun setStatusBarColor() {
        //Code to set status bar and navigation bar color
        val window: Window = this.window
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }


    /**
     * firstFlag and secondFlag are forced with !!, so this must run after onCreate has bound them.
     * An unknown country code gives an empty flag URL and "-" as the name.
     */
    fun setData() {
        Glide.with(applicationContext).load(getCountryFlagUrl(firstPlayerCountryCode)).into(firstFlag!!)
        Glide.with(applicationContext).load(getCountryFlagUrl(secondPlayerCountryCode)).into(secondFlag!!)
        firstTeamName?.text = getCountryName(firstPlayerCountryCode)
        secondTeamName?.text = getCountryName(secondPlayerCountryCode)
    }

    /**
     * Reads countryName from the entry at the resolved index. getOrNull also yields "-" when the
     * index is past the end of the list or the list itself is null.
     */
    fun getCountryName(countryCode: String?): String {
        val index = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        val countryData = CountriesModel.getCountryDataList()
        // an unknown country code gives index -1, shown as "-"
        return countryData?.getOrNull(index)?.countryName ?: "-"
    }

    /**
     * A known code returns that entry's completeFlagURL, and an index of -1 returns "". Because of
     * get and !!, any other index must lie inside a non-null country list whose entry has a
     * non-null URL.
     */
    fun getCountryFlagUrl(countryCode: String?): String {
        val index = CountriesModel.getCountryIndexFromCountryCode(countryCode)
        var coutryFlagUrl = ""
        coutryFlagUrl = if (index != -1) {
            val countryData = CountriesModel.getCountryDataList()
            countryData?.get(index)?.completeFlagURL!!
        } else {
            ""
        }
        return coutryFlagUrl
    }

    /**
     * Logs each match id once under the tag APPSYNC_MID, live games first and then the
     * recentMatches argument, with liveList serving as the set of ids already seen. For live ids
     * A, B, A and recent ids B, C, it logs A, B and C. Both lists are forced with !!, so
     * eventDetailsModel must hold a live games list and recentMatches must be non-null.
     */
    fun logMatchIds(recentMatches: ArrayList<RecentMatchesModel>?) {
        val liveMatchesList = eventDetailsModel?.liveGamesList
        val liveList = mutableMapOf<String, String?>()
        for (liveMatch in 0 until liveMatchesList!!.size) {
            if (!liveList.containsKey(liveMatchesList[liveMatch].matchId)){
                Log.d("APPSYNC_MID",liveMatchesList[liveMatch].matchId)
            }
            // A null id is never stored, so it passes the containsKey check every time it appears.
            liveMatchesList[liveMatch].matchId?.let { liveList[it] = it }
        }

        for (scoreMatch in 0 until recentMatches!!.size) {
            if (!liveList.containsKey(recentMatches[scoreMatch].matchID)){
                Log.d("APPSYNC_MID",recentMatches[scoreMatch].matchID)
            }
            recentMatches[scoreMatch].matchID?.let { liveList[it] = it }
        }
    }

    companion object {
        const val defaultCode = 0
    }

}
