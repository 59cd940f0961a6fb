/*
 * Shows the individual matches of one team match. onCreate reads the event id, team match id and
 * color code from the launching intent, binds a swipe-to-refresh layout and a vertical list, and
 * asks MelleDexViewModel for the matches. Results arrive through IndividualMatchesObserver and
 * pull-to-refresh goes through IndividualMatchesRefreshListener. Both are built with this
 * activity, so the public view and id fields must be assigned before either runs.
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
import app.melledex.callbacks.IndividualMatchesObserver
import app.melledex.callbacks.IndividualMatchesRefreshListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsAdapter
import com.pririvik.androidapp.activities.melledex.viewmodels.MelleDexViewModel

class IndividualMatcheslActivity : AppCompatActivity() {


    var viewModel: MelleDexViewModel? = null
    var eventId: String? = null
    var colorCode: String? = null
    var teamMatchId: String? = null
    var progressBar: ProgressBar? = null
    var adapter: GroupDetailsAdapter? = null
    var matchesList: RecyclerView? = null
    var countriesNames: TextView? = null
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.individual_matches_activity)
        // initialize viewModel
        viewModel = ViewModelProviders.of(this).get(MelleDexViewModel::class.java)
        setStatusBarColor()

        // A missing extra leaves its field null; eventId and teamMatchId are forced with !! in the
        // request below, so launching without them throws a NullPointerException.
        colorCode = intent.getStringExtra("colorCode")
        eventId = intent.getStringExtra("eventId")
        teamMatchId = intent.getStringExtra("teamMatchId")
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        progressBar = findViewById(R.id.progressBar)
        adapter = GroupDetailsAdapter(this)

        matchesList?.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)
        countriesNames = findViewById(R.id.countriesNames)

        matchesList = findViewById(R.id.individualMatchesList)
        matchesList?.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)

        var bodyParams = HashMap<String, String?>()
        bodyParams["event_id"] = eventId
        // The observer is registered first, so a listener is already in place when the result of
        // the request on the next line arrives.
        viewModel?.observeGroupTeamSubMatches()?.observe(this, IndividualMatchesObserver(this))
        viewModel?.callGroupTeamMatchesIndividual(eventId!!, teamMatchId!!, false, null, null)

        // The refresh listener is given only this activity, so any ids it needs must come from
        // this activity's fields.
        swipeRefreshLayout?.setOnRefreshListener(IndividualMatchesRefreshListener(this))
    }

    /**
     * Paints the status bar and the navigation bar with colorPrimary. The flag is added first
     * because Android applies statusBarColor and navigationBarColor only when the window draws the
     * system bar backgrounds itself.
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
