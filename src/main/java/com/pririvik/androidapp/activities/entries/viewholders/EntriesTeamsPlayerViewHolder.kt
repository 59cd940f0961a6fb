/*
 * Caches one player row's image, rank, name and total points views, so an adapter can bind rows
 * without repeating the lookups done when the holder is created.
 */
package com.pririvik.androidapp.activities.entries.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class EntriesTeamsPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivPlayerImage = itemView.findViewById<ImageView>(R.id.ivPlayerImage)
    val tvPlayerRank = itemView.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerName = itemView.findViewById<TextView>(R.id.tvPlayerName)
    val tvTotalPoints = itemView.findViewById<TextView>(R.id.tvTotalPoints)
}
