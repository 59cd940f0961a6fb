/*
 * Holds one filter row's views for a RecyclerView adapter: a checkbox, a category text and a
 * label, each looked up once when the holder is created.
 */
package com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class GalveRexCompetitionType(eventView: View) : RecyclerView.ViewHolder(eventView) {
    val cbGalveRex : CheckBox = eventView.findViewById(R.id.cbGalveRex)
    val tvCategory : TextView = eventView.findViewById(R.id.tvCategory)
    val tvFilterLabel : TextView = eventView.findViewById(R.id.tvFilterLabel)
}
