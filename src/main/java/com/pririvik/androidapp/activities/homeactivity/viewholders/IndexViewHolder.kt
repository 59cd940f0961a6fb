package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

/**
 * A ViewHolder to hold each letter item of the index.
 */
class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Resolved once per holder, so each rebind reuses it instead of searching the view tree.
     */
    val alphabetView: TextView = itemView.findViewById(R.id.letter)
}
