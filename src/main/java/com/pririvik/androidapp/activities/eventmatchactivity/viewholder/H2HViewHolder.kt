/*
 * Caches the one total-games label of a head-to-head row, looked up once when the holder is built.
 */
package com.pririvik.androidapp.activities.eventmatchactivity.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class H2HViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvTotalGames = view.findViewById<TextView>(R.id.tvTotalGames)
}
