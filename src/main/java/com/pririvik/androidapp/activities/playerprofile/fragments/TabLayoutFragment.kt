/*
 * Shows a player's stats as a grid inside a tab, inflating the same layout as the recent-matches
 * tab. The stats list comes from the fragment's arguments under "dataList" and is bound in
 * onResume. Each resume creates a fresh PlayerStatsTabAdapter and GridLayoutManager and attaches
 * them to the RecyclerView. The host PlayerProfileActivity, captured in onAttach, supplies the
 * adapter's context, and the fragment registers itself as the adapter's IAdapterClicked listener
 * with empty callbacks.
 */
package com.pririvik.androidapp.activities.playerprofile.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.listeners.IAdapterClicked
import com.pririvik.androidapp.activities.playerprofile.PlayerProfileActivity
import com.pririvik.androidapp.activities.playerprofile.adapters.PlayerStatsTabAdapter
import com.pririvik.androidapp.activities.playerprofile.models.PlayerStatsCustomModel

class TabLayoutFragment : Fragment(), IAdapterClicked {

    private var recyclerView: RecyclerView? = null
    private var statsList: ArrayList<PlayerStatsCustomModel>? = null
    private var playerProfileActivity: PlayerProfileActivity? = null
    private val spanCount = 1
    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        val dataList = arguments?.getSerializable("dataList")
        if (dataList != null) {
            dataList as ArrayList<PlayerStatsCustomModel>
            statsList = dataList

            // Throws if the fragment is not attached to a PlayerProfileActivity when it resumes,
            // because the activity reference is forced non-null here.
            val adapter = PlayerStatsTabAdapter(
                playerProfileActivity?.applicationContext!!,
                this
            )
            adapter.setData(statsList!!)

            // The grid has 99 spans and every item claims 33 of them, so each row holds three
            // items: items 0 to 2 fill the first row and item 3 starts the second.
            val gridLayoutManager = GridLayoutManager(activity, 99)

            gridLayoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        adapter.getItemViewType(position)
                        return 33
                    }
                }

            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = gridLayoutManager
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
