/*
 * Shows a vertical list of TeamsDatum entries passed in the arguments under "dataList", together
 * with an "eventId" string that is handed to EntriesTeamsAdapter. The adapter is built once in
 * onCreateView, so the list is rebuilt only when the view is recreated, and onResume does nothing
 * beyond the superclass.
 */
package com.pririvik.androidapp.activities.entries.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.entries.adapters.EntriesTeamsAdapter
import com.pririvik.androidapp.activities.entries.model.entriesparticipantsmodel.TeamsDatum

class EntriesTeamsFragment () : Fragment() {
    lateinit var rvEntriesList : RecyclerView
    var teams: ArrayList<TeamsDatum>? = null
    lateinit var adapter : EntriesTeamsAdapter
    var eventId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // eventId is read only when a list is present; without "dataList", teams stays null
            // and eventId stays the empty string.
            if(bundle.getSerializable("dataList") != null) {
                teams = bundle.getSerializable("dataList") as ArrayList<TeamsDatum>?

                eventId = bundle.getString("eventId") as String
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_entries, container, false)

        rvEntriesList = view.findViewById(R.id.rventriesList)

        adapter = EntriesTeamsAdapter(requireContext())
        // Both the data and the event id are set before the adapter is attached, so the first
        // layout already sees them.
        adapter.setData(teams!!)
        adapter.setEventId(eventId)
        rvEntriesList.adapter = adapter
        rvEntriesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter.notifyDataSetChanged()



        return view
    }

    override fun onResume() {
        super.onResume()

    }

}
