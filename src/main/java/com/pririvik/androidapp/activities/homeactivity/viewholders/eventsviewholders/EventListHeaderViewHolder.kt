/*
 * Caches the header text view of a list header row once, when the holder is built.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.eventsviewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EventListHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The explicit non-null type adds a null check, so a layout without this id fails when the
     * holder is built.
     */
    val tvHeaderText: TextView =view.findViewById<TextView>(R.id.tvHeaderText)
}
