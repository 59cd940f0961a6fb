/*
 * Holds the header row view of the entries list, looking up its title TextView once per holder.
 */
package com.pririvik.androidapp.activities.entries.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EntriesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvEntriesHeader = itemView.findViewById<TextView>(R.id.header_entries)
}
