/*
 * Holds a match-state filter row's checkbox and label, looked up once through this row's own ids,
 * which differ from the other filter rows.
 */
package com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class GalveRexMatchStateViewHolder (eventView: View) :
    RecyclerView.ViewHolder(eventView) {
    val cbGalveRex: CheckBox = eventView.findViewById(R.id.cb_matchState)
    val tvFilterLabel: TextView = eventView.findViewById(R.id.tvMatchState_FilterLabel)
}
