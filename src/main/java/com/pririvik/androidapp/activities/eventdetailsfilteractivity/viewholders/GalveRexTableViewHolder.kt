/*
 * Holds a filter row with a normal-view checkbox and its label, both found once when the holder is
 * created for a RecyclerView.
 */
package com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class GalveRexTableViewHolder(eventView: View) : RecyclerView.ViewHolder(eventView) {
    val cbNormalView : CheckBox = eventView.findViewById(R.id.cbNormalView)
    val tvFilterLabel : TextView = eventView.findViewById(R.id.tvFilterLabel)
}
