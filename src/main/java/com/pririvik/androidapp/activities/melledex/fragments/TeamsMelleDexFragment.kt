/*
 * Shows group standings for one event using TeamsMelleDexViewModel, with the same lifecycle order
 * as MelleDexFragment. onCreate reads keys from the arguments, onCreateView subscribes the
 * observers and sets the refresh listener, and onViewCreated sends the first request.
 * callGetTeamGroupService takes non-null keys and always requests when the view model exists.
 * callGroupListService accepts nullable keys, stores them even when null, and requests only when
 * all four are present.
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
import app.melledex.callbacks2.TeamsMelleDexAdapterObserver
import app.melledex.callbacks2.TeamsMelleDexListObserver
import app.melledex.callbacks2.TeamsMelleDexRefreshListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.melledex.adapters.TeamsGroupsAdapterV2
import com.pririvik.androidapp.activities.melledex.viewmodels.TeamsMelleDexViewModel

/**
 * Same flow as MelleDexFragment, but it uses TeamsGroupsAdapterV2 and
 * TeamsMelleDexViewModel. teamApi picks the request for the first load and for swipe
 * refresh.
 */
class TeamsMelleDexFragment : Fragment() {

    /**
     * These fields are internal, so same-module code can reach them, such as the observers and
     * refresh listener that are handed this fragment.
     */
    internal var recyclerView: RecyclerView? = null
    internal var adapter: TeamsGroupsAdapterV2? = null
    internal var eventId: String? = null
    internal var subEventCode: String? = null
    internal var ageCategory: String? = null
    internal var categoryCode: String? = null
    internal var viewModel: TeamsMelleDexViewModel? = null
    /**
     * The default is false, so without a "teamAPI" argument the first load asks for the group
     * list.
     */
    internal var teamApi = false
    internal var progressBar: ProgressBar? = null
    /**
     * onCreate may overwrite this empty default with null when "colorCode" is missing from the
     * arguments.
     */
    internal var colorCode: String? = ""
    internal var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Stores the keys, shows the progress bar, then asks for team groups. Nothing is requested
     * while viewModel is null.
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
     * The keys are stored even when some are null, so the fields always mirror the latest call.
     * The spinner is shown before the null checks, so it appears even when no request is sent.
     */
    fun callGroupListService(
        eventId: String?,
        subEventCode: String?,
        ageCategory: String?,
        categoryCode: String?
    ) {
        this.eventId = eventId
        this.subEventCode = subEventCode
        this.ageCategory = ageCategory
        this.categoryCode = categoryCode
        progressBar?.visibility = View.VISIBLE
        // All four keys must be non-null for a request. For example, a null ageCategory skips the
        // call entirely.
        if (eventId != null) {
            if (subEventCode != null) {
                if (ageCategory != null) {
                    if (categoryCode != null) {
                        viewModel?.callGroupList(eventId, subEventCode, ageCategory, categoryCode, false)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance and its streams remain across
        // view recreation.
        viewModel =
            ViewModelProviders.of(this).get(TeamsMelleDexViewModel::class.java)
        // Arguments are read only when "eventId" is set. The remaining keys may still be null, and
        // "teamAPI" defaults to false.
        if (arguments != null && arguments?.getString("eventId") != null) {
            eventId = arguments?.getString("eventId")
            subEventCode = arguments?.getString("subEventCode")
            ageCategory = arguments?.getString("ageCategory")
            categoryCode = arguments?.getString("categoryCode")
            teamApi = arguments?.getBoolean("teamAPI") ?: false
            colorCode = arguments?.getString("colorCode")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.group_standings_fragment, container, false)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        recyclerView = view.findViewById(R.id.group_standings_list)
        progressBar = view.findViewById(R.id.progress_bar)

        // A new adapter is built each time the view is created, so it never outlives its view.
        adapter = TeamsGroupsAdapterV2(requireContext())
        recyclerView?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // Tied to viewLifecycleOwner, so the subscription ends with this view and a recreated view
        // gets only its own observer.
        viewModel?.observeTeamGroups()?.observe(viewLifecycleOwner, TeamsMelleDexAdapterObserver(this))

        viewModel?.observeGroupDetails()?.observe(viewLifecycleOwner, TeamsMelleDexListObserver(this))

        // The listener receives this fragment, so it can read the stored keys and teamApi.
        swipeRefreshLayout?.setOnRefreshListener(TeamsMelleDexRefreshListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has set the views and observers. The !! calls require all four
        // keys from the arguments.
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
