/*
 * Shows a ticket info panel and routes its buy button to a FragmentTicketInfoBuyListener holding
 * this fragment. The framework calls onAttach before onCreateView, so ticketInfoActivity is set
 * before the listener exists.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ticketinfo.listeners.FragmentTicketInfoBuyListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoGenericActivity

class FragmentTicketInfo : Fragment() {
    lateinit var fragmentView: View
    companion object {
        const val defaultCode = 0
    }

    var ticketInfoActivity: TicketInfoGenericActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is a nullable cast: a missing activity gives null, but a host of any other type
        // throws ClassCastException.
        ticketInfoActivity = getActivity() as TicketInfoGenericActivity?;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.ticket_info_bangkok_fragment, container, false)
        fragmentView.apply {
            // Inside apply, this is the view, so the qualified this is needed to pass the fragment
            // itself.
            findViewById<Button>(R.id.btnBuyTickets).setOnClickListener(FragmentTicketInfoBuyListener(this@FragmentTicketInfo))
        }

        return fragmentView
    }
}
