/*
 * Caches the rank, first name, last name and flag views of a single-player entry row, found by id
 * once when the holder is created.
 */
package com.pririvik.androidapp.activities.eventsdetail.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EntriesPlayersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Uses the same ids as the same-country doubles holder, minus the second player's name.
     */
    val tvPlayerRank = view.findViewById<TextView>(R.id.tvEntriesPlayerRank)
    val tvPlayerFirstName = view.findViewById<TextView>(R.id.tvPlayerFirstName)
    val tvPlayerLastName = view.findViewById<TextView>(R.id.tvPlayerLastName)
    val ivPlayerCountry = view.findViewById<ImageView>(R.id.ivPlayerCountry)
}
