/*
 * RecyclerView holder that resolves the header TextView once at construction, so each bind reuses
 * it instead of searching the view tree.
 */
package com.pririvik.androidapp.activities.eventdetailintermediateactivity.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class EventDetailHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvIntermediateHeader = view.findViewById<TextView>(R.id.tvIntermediateHeader)
}
