/*
 * Caches the header text view of a filter list section, so the adapter can bind it without
 * repeating the lookup.
 */
package com.pririvik.androidapp.activities.eventdetailsfilteractivity.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class GalveRexHeaderViewHolder(eventView: View) : RecyclerView.ViewHolder(eventView) {
    val tvFilterHeader: TextView = eventView.findViewById(R.id.tvFilterHeader)
}
