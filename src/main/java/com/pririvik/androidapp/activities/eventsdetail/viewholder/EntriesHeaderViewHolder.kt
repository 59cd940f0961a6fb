/*
 * Looks up the single header text view once, so rebinding a recycled row skips the id search.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EntriesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tvHeader = view.findViewById<TextView>(R.id.tvEntriesHeader)
}
