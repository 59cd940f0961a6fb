/*
 * Presents the premium ticket panel and wires its buy button to a TicketInfoPremiumBuyListener
 * given this fragment. ticketInfoActivity is assigned in onAttach, before onCreateView; reading
 * the lateinit fragmentView before onCreateView throws UninitializedPropertyAccessException.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ticketinfo.listeners.TicketInfoPremiumBuyListener
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.eventdetailintermediateactivity.TicketInfoActivity

class TicketInfoPremium : Fragment() {
    lateinit var fragmentView: View
    companion object {
        const val defaultCode = 0
    }

    var ticketInfoActivity: TicketInfoActivity? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a TicketInfoActivity makes this cast throw ClassCastException.
        ticketInfoActivity = getActivity() as TicketInfoActivity?;
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.ticket_info_premium_fragment, container, false)
        fragmentView.apply {
            // this@TicketInfoPremium passes the fragment, since this inside apply is the view.
            findViewById<Button>(R.id.btnBuyTickets).setOnClickListener(TicketInfoPremiumBuyListener(this@TicketInfoPremium))
        }

        return fragmentView
    }
}
