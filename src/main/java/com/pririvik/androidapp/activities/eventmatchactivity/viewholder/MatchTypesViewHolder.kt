/*
 * Caches the match-type label, using the same tvLabelMatchType id as both match header holders.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class MatchTypesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val matchType = view.findViewById<TextView>(R.id.tvLabelMatchType)
}
