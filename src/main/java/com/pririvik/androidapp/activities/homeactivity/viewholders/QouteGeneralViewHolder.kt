/*
 * Caches a quote row's author name, quote text and a nested players RecyclerView. The holder finds
 * them once and sets no adapter or layout manager on the list.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class QouteGeneralViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var authorName: TextView
    var tvTitle: TextView

    var rvPlayers: RecyclerView

    init {
        authorName = itemView.findViewById(R.id.generalQuote_tvSourceName)
        tvTitle = itemView.findViewById(R.id.generalQuote_tvQuote)
        rvPlayers = itemView.findViewById(R.id.rvPlayers)
    }
}
