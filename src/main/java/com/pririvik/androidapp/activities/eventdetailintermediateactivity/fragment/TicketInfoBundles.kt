/*
 * Inflates the bundles ticket panel and hands its buy button to a TicketInfoBundlesBuyListener
 * that receives this fragment. onAttach keeps the host as a TicketInfoActivity, and the lifecycle
 * runs it before onCreateView builds the view.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ticketinfo.listeners.TicketInfoBundlesBuyListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

class TicketInfoBundles : Fragment() {
    lateinit var fragmentView: View
    companion object {
        const val defaultCode = 0
    }

    var ticketInfoActivity: TicketInfoActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a TicketInfoActivity; any other type throws ClassCastException here.
        ticketInfoActivity = getActivity() as TicketInfoActivity?;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.ticket_info_bundles_fragment, container, false)
        // The qualified this is needed because plain this inside apply refers to the inflated
        // view.
        fragmentView.apply {
            findViewById<Button>(R.id.btnBuyTickets).setOnClickListener(TicketInfoBundlesBuyListener(this@TicketInfoBundles))
        }

        return fragmentView
    }
}
