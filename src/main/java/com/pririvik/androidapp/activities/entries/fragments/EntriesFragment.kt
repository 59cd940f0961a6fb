/*
 * Shows a vertical list of NormalPlayersData entries taken from the fragment arguments under
 * "dataList". onCreate reads the list, onCreateView only looks up the RecyclerView, and onResume
 * builds a new EntriesAdapter and attaches it. The global flag
 * GlobalConstants._isFromPlayerProfile lets one resume skip that rebuild.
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
import com.pririvik.androidapp.activities.entries.adapters.EntriesAdapter
import com.pririvik.androidapp.activities.eventsdetail.dto.entriesDTO.NormalPlayersData
import com.pririvik.androidapp.utils.GlobalConstants

class EntriesFragment() : Fragment() {
    lateinit var rvEntriesList : RecyclerView
    var players: ArrayList<NormalPlayersData>? = null
    lateinit var adapter : EntriesAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = this.arguments
        if (bundle != null) {
            // The list is read only when the key is present; otherwise players stays null.
            if(bundle.getSerializable("dataList") != null)
                players = bundle.getSerializable("dataList") as ArrayList<NormalPlayersData>?

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_entries, container, false)
        rvEntriesList = view.findViewById(R.id.rventriesList)



        return view
    }

    override fun onResume() {
        super.onResume()
        // When the flag is true, it is cleared and the current adapter is kept, so only the single
        // resume after a player profile skips the rebuild and later resumes rebuild again.
        if(GlobalConstants._isFromPlayerProfile == true)
            GlobalConstants._isFromPlayerProfile = false
        else {
            //reload page when come back
            adapter = EntriesAdapter(requireContext())
            // By this point players must already hold the list from the arguments.
            adapter.setData(players!!)
            rvEntriesList.adapter = adapter
            rvEntriesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter.notifyDataSetChanged()
        }
    }

}
