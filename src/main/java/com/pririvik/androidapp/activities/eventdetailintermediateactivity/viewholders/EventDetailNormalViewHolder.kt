/*
 * Row holder that resolves the label, chevron and divider views once at creation. An id absent
 * from the layout yields null, which fails only when that field is used.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class EventDetailNormalViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvLabel = view.findViewById<TextView>(R.id.tvIntermediateNormal)
    val ivChevron = view.findViewById<ImageView>(R.id.ivChevron)
    val divider = view.findViewById<View>(R.id.tvLabelLine)
}
