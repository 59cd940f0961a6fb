/*
 * Shows group standings for one event in a vertical list, loaded through MelleDexViewModel by
 * either a team-groups request or a group-list request. onCreate gets the view model and reads the
 * request keys from the fragment arguments. onCreateView inflates the layout and subscribes two
 * observers to the view model's streams, each built with this fragment. It also sets a
 * swipe-refresh listener, also built with this fragment. onViewCreated then shows the progress bar
 * and sends the first request. The two public call methods store new keys in the fields before
 * sending a request, so the fields always hold the keys of the latest request.
 */
package com.pririvik.androidapp.activities.melledex.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.melledex.callbacks2.MelleDexAdapterObserver
import app.melledex.callbacks2.MelleDexListObserver
import app.melledex.callbacks2.MelleDexRefreshListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.TeamsGroupsAdapter
import com.pririvik.androidapp.activities.melledex.viewmodels.MelleDexViewModel

class MelleDexFragment : Fragment() {

    /**
     * These fields are internal, so same-module code can read and set them, such as the observers
     * and refresh listener that receive this fragment.
     */
    internal var recyclerView: RecyclerView? = null
    internal var adapter: TeamsGroupsAdapter? = null
    internal var eventId: String? = null
    internal var subEventCode: String? = null
    internal var ageCategory: String? = null
    internal var categoryCode: String? = null
    internal var viewModel: MelleDexViewModel? = null
    /**
     * When true, onViewCreated sends callGetTeamGroups, and when false it sends callGroupList. It
     * stays false unless the arguments set "teamAPI".
     */
    internal var teamApi = false
    internal var progressBar: ProgressBar? = null
    /**
     * Starts as an empty string, but onCreate replaces it with getString("colorCode"), which is
     * null when that key is absent.
     */
    internal var colorCode: String? = ""
    internal var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Saves the four keys before requesting, so the fields match the data about to arrive. If
     * viewModel is still null, the fields change but no request is sent.
     */
    fun callGetTeamGroupService(
        eventId: String,
        subEventCode: String,
        ageCategory: String,
        categoryCode: String
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode
        progressBar?.visibility = View.VISIBLE
        viewModel?.callGetTeamGroups(eventId, subEventCode, ageCategory, categoryCode, false)
    }

    /**
     * Same as callGetTeamGroupService, but it asks the view model for the group list.
     */
    fun callGroupListService(
        eventId: String,
        subEventCode: String,
        ageCategory: String,
        categoryCode: String
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode
        progressBar?.visibility = View.VISIBLE
        viewModel?.callGroupList(eventId, subEventCode, ageCategory, categoryCode, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it and its streams outlive view
        // recreation.
        viewModel = ViewModelProviders.of(this).get(MelleDexViewModel::class.java)
        // The other keys are read only when "eventId" is present, and each may still be null.
        // getBoolean returns false for a missing "teamAPI".
        if (arguments != null && arguments?.getString("eventId") != null) {
            eventId = arguments?.getString("eventId")
            subEventCode = arguments?.getString("subEventCode")
            ageCategory = arguments?.getString("ageCategory")
            categoryCode = arguments?.getString("categoryCode")
            teamApi = arguments?.getBoolean("teamAPI") ?: false
            colorCode = arguments?.getString("colorCode")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.group_standings_fragment, container, false)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.group_standings_list)
        progressBar = view.findViewById(R.id.progress_bar)

        adapter = TeamsGroupsAdapter(requireContext())
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Using viewLifecycleOwner removes these observers when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel?.observeTeamGroups()?.observe(viewLifecycleOwner, MelleDexAdapterObserver(this))

        viewModel?.observeGroupDetails()?.observe(viewLifecycleOwner, MelleDexListObserver(this))

        swipeRefreshLayout?.setOnRefreshListener(MelleDexRefreshListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the observers and progress bar exist before the first
        // response. The four keys must have come from the arguments, or the !! calls throw.
        progressBar?.visibility = View.VISIBLE
        if (teamApi) {
            viewModel?.callGetTeamGroups(eventId!!, subEventCode!!, ageCategory!!, categoryCode!!, false)
        } else {
            viewModel?.callGroupList(eventId!!, subEventCode!!, ageCategory!!, categoryCode!!, false)
        }
    }

    companion object {

        const val ZERO_VALUE = 0
    }

}
