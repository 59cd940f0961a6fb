package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

/**
 * Header of one past match: its title and, below it, the round and venue line.
 */
class PastHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    val tvSubtitle = view.findViewById<TextView>(R.id.tvSubtitle)
}
