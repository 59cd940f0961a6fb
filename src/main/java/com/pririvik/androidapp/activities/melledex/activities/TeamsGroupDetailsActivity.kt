/*
 * Shows the team matches of one group within a sub-event. onCreate reads the event id, sub-event
 * code, group code and color code from the launching intent, and binds the swipe-to-refresh
 * layout, the group title, a vertical match list and a close control. It then asks
 * TeamsMelleDexViewModel for the group's matches. Results, refreshes and close taps are handled by
 * TeamsGroupDetailsObserver, TeamsGroupDetailsRefreshListener and TeamsGroupDetailsCloseListener,
 * each constructed with this activity, so all three depend on the public fields that onCreate
 * assigns.
 */
package com.pririvik.androidapp.activities.melledex.activities

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.melledex.callbacks.TeamsGroupDetailsCloseListener
import app.melledex.callbacks.TeamsGroupDetailsObserver
import app.melledex.callbacks.TeamsGroupDetailsRefreshListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsTeamsAdapter
import com.pririvik.androidapp.activities.melledex.viewmodels.TeamsMelleDexViewModel

class TeamsGroupDetailsActivity : AppCompatActivity() {

    /**
     * Each field stays null until onCreate sets it. The three callbacks receive this activity
     * rather than these values, so the public fields are the only way state reaches them.
     */
    var viewModel: TeamsMelleDexViewModel? = null
    var eventId: String? = null
    var colorCode: String? = null
    var subEventCode: String? = null
    var groupCode: String? = null
    var progressBar: ProgressBar? = null
    var adapter: GroupDetailsTeamsAdapter? = null
    var matchesList: RecyclerView? = null
    var groupTitle: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var clickTarget: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.teams_group_details_activity)
        // initialize viewModel
        viewModel = ViewModelProviders.of(this).get(TeamsMelleDexViewModel::class.java)
        setStatusBarColor()
        // eventId, subEventCode and groupCode are later forced with !!, so each must be present as
        // a string extra, or onCreate throws a NullPointerException.
        colorCode = intent.getStringExtra("colorCode")
        eventId = intent.getStringExtra("eventId")
        subEventCode = intent.getStringExtra("subEventCode")
        groupCode = intent.getStringExtra("groupCode")
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        progressBar = findViewById(R.id.progressBar)
        adapter = GroupDetailsTeamsAdapter(this)

        matchesList?.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        groupTitle = findViewById(R.id.groupTitle)

        matchesList = findViewById(R.id.matchesList)
        matchesList?.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        clickTarget = findViewById(R.id.ivGroupDetailsClose)
        clickTarget?.setOnClickListener(TeamsGroupDetailsCloseListener(this))

        var bodyParams = HashMap<String, String?>()
        bodyParams["event_id"] = eventId
        // The request goes out before the observer below is attached, the reverse of
        // IndividualMatcheslActivity. Its result therefore reaches TeamsGroupDetailsObserver only
        // if the observed holder keeps the latest value for subscribers that arrive later.
        viewModel?.callGroupTeamMatches(eventId!!,subEventCode!!,groupCode!!, false)
        viewModel?.observeGroupTeamMatches()?.observe(this, TeamsGroupDetailsObserver(this))

        swipeRefreshLayout?.setOnRefreshListener(TeamsGroupDetailsRefreshListener(this))
    }

    /**
     * Applies colorPrimary to both system bars. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
     * before the colors, because without it the window ignores statusBarColor and
     * navigationBarColor.
     */
    fun setStatusBarColor() {
        //Code to set status bar and navigation bar color
        val window: Window = this.window
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    companion object {
        const val defaultCode = 0
    }

}
