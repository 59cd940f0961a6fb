/*
 * Shows a player's recent matches as a vertical list inside a tab. The list arrives in the
 * fragment's arguments under the key "dataList" and is read in onResume, not onCreateView. So a
 * new PlayerRecentMatchesTabAdapter and LinearLayoutManager are built and attached to the
 * RecyclerView every time the fragment resumes. The host activity, captured in onAttach, supplies
 * the context for both the adapter and the layout manager. The fragment passes itself to the
 * adapter as its IAdapterClicked listener, but each of its callbacks here does nothing.
 */
package com.pririvik.androidapp.activities.playerprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerRecentMatchesTabAdapter
import com.pririvik.androidapp.activities.playerprofile.models.RecentMatchesModel

class SingleDoubleTabFragment : Fragment() , IAdapterClicked {

    private var recyclerView: RecyclerView? = null
    private var matchesList: ArrayList<RecentMatchesModel>? = null
    private var playerProfileActivity: PlayerProfileActivity? = null

    lateinit var linearLayoutManager: LinearLayoutManager



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast accepts a null activity but throws if the host is any other activity type, so
        // this fragment may only be attached to PlayerProfileActivity.
        playerProfileActivity = activity as PlayerProfileActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_stats_tab_fragment, container, false)
        val textViewLabel = rootView.findViewById<TextView>(R.id.tvLabel)

        recyclerView = rootView.findViewById(R.id.rvComponent)
        recyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER;

        return rootView
    }

    override fun onResume() {
        super.onResume()
        // If no list was supplied, the RecyclerView keeps no adapter and stays empty. A supplied
        // value must be an ArrayList or the cast below throws; the element type is not checked at
        // that point.
        val dataList = arguments?.getSerializable("dataList")
        if (dataList != null) {
            dataList as ArrayList<RecentMatchesModel>
            matchesList = dataList

            val adapter = PlayerRecentMatchesTabAdapter(
                playerProfileActivity?.applicationContext!!,
                this,
                ""
            )
            adapter.setData(matchesList!!)


            linearLayoutManager = LinearLayoutManager(
                playerProfileActivity
            );
            recyclerView?.adapter = adapter
            recyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER;
            recyclerView?.layoutManager = linearLayoutManager

        }
    }

    override fun itemPosition(position: Int) {

    }

    override fun displayAlertDialog(position: Int) {

    }

    override fun scrollToSecondPosition() {

    }

    override fun onBackButtonTapped() {
    }

}
