/*
 * Builds the general ticket panel and connects its buy button to a TicketInfoGeneralBuyListener
 * constructed with this fragment. The host is cached in onAttach, which runs before onCreateView,
 * and fragmentView holds the inflated root once onCreateView returns.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ticketinfo.listeners.TicketInfoGeneralBuyListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

class TicketInfoGeneral : Fragment() {
    lateinit var fragmentView: View
    companion object {
        const val defaultCode = 0
    }

    var ticketInfoActivity: TicketInfoActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This yields null when there is no activity, but throws ClassCastException if the host is
        // not a TicketInfoActivity.
        ticketInfoActivity = getActivity() as TicketInfoActivity?;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.ticket_info_general_fragment, container, false)
        // apply rebinds this to the view, and the listener needs the fragment, hence the label.
        fragmentView.apply {
            findViewById<Button>(R.id.btnBuyTickets).setOnClickListener(TicketInfoGeneralBuyListener(this@TicketInfoGeneral))
        }

        return fragmentView
    }
}
