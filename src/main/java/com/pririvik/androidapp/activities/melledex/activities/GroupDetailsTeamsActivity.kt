/*
 * Shows one group's details for team events, using the same group_details_activity layout as
 * GroupDetailsActivity but backed by TeamsMelleDexViewModel. onCreate copies the group's codes
 * from the intent and registers a GroupDetailsTeamsObserver for the loaded data. It then looks up
 * the views and wires the skipTextAction text to a GroupDetailsTeamsBackClickListener before
 * requesting the group. Every callback object receives this activity, so it can reach the public
 * fields. The action text is made visible only at the very end of onCreate, after its click
 * listener is in place.
 */
package com.pririvik.androidapp.activities.melledex.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.GroupDetailsTeamsAdapter
import com.pririvik.androidapp.activities.melledex.viewmodels.TeamsMelleDexViewModel
import app.melledex.callbacks.GroupDetailsTeamsBackClickListener
import app.melledex.callbacks.GroupDetailsTeamsObserver
import app.melledex.callbacks.GroupDetailsTeamsRefreshListener

class GroupDetailsTeamsActivity : AppCompatActivity() {

    /**
     * Copied from intent extras in onCreate; each is null if the launcher left that extra out.
     */
    var eventId : String? = null;
    var colorCode : String? = null;
    var categoryCode : String? = null;
    var ageCategory : String? = null;
    var subEventCode : String? = null;
    var groupCode : String? = null;

    var viewModel : TeamsMelleDexViewModel? = null;
    var progressBar : ProgressBar? = null;

    var adapter : GroupDetailsTeamsAdapter? = null;

    var recyclerView : androidx.recyclerview.widget.RecyclerView? = null;
    var groupTitle : TextView? = null;

    var isTeamEvent : Boolean = false;

    var swipeRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null;

    /**
     * This is the skipTextAction view from the shared layout, and only this screen shows it.
     */
    var actionText : TextView? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.group_details_activity);

        viewModel = ViewModelProviders.of(this)[TeamsMelleDexViewModel::class.java]

        setStatusBarColor()

        colorCode = intent.getStringExtra("colorCode");
        eventId = intent.getStringExtra("eventId");
        subEventCode = intent.getStringExtra("subEventCode");
        categoryCode = intent.getStringExtra("categoryCode");
        ageCategory = intent.getStringExtra("ageCategory");
        groupCode = intent.getStringExtra("groupCode");

        // A null or unknown code makes every comparison false, so the flag becomes true. "MT"
        // gives false and "XD" gives true.
        isTeamEvent = !subEventCode.equals("MS")
                && !subEventCode.equals("WS")
                && !subEventCode.equals("MT")
                && !subEventCode.equals("WT");

        // Registering with the activity as lifecycle owner means updates stop when it is
        // destroyed, and the observer is in place before the load below starts.
        viewModel?.observeGroupDetailsV2()
            ?.observe(this, GroupDetailsTeamsObserver(this@GroupDetailsTeamsActivity))

        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        progressBar = findViewById(R.id.progressBar);
        adapter = GroupDetailsTeamsAdapter(this);

        recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);

        groupTitle = findViewById(R.id.groupTitle);

        recyclerView = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.matchesList);

        // This gives the matches list a vertical linear layout in top-to-bottom order.
        recyclerView?.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this, androidx.recyclerview.widget.RecyclerView.VERTICAL, false);

        actionText = this.findViewById(R.id.skipTextAction);

        // The back listener gets the activity itself, so it can act on the screen directly.
        actionText?.setOnClickListener(
            GroupDetailsTeamsBackClickListener(this@GroupDetailsTeamsActivity)
        );

        HashMap<String, String?>().put("event_id", eventId);

        // This passes the same six-argument request as the non-team screen, but to the teams view
        // model.
        viewModel?.callGroupDetails(eventId, subEventCode, ageCategory, categoryCode, groupCode, false);

        swipeRefresh?.setOnRefreshListener(
                GroupDetailsTeamsRefreshListener(this@GroupDetailsTeamsActivity)
        );

        actionText?.visibility = View.VISIBLE;

    }

    /**
     * The flag lets the window draw its own bar backgrounds, without which the two colour
     * assignments below would have no effect.
     */
    fun setStatusBarColor() {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.colorPrimary)
        window.navigationBarColor = resources.getColor(R.color.colorPrimary)
    }

    companion object {
        const val ZERO = 0
    }

}
