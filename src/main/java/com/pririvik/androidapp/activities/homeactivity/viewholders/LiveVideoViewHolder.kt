/*
 * Keeps the title and thumbnail views of a live video item. Both are looked up once, as the holder
 * is built.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

/**
 * A ViewHolder to hold a live video item.
 */
class LiveVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val videoTitle: TextView= itemView.findViewById(R.id.videoTitle)
    val videoThumbnail: ImageView = itemView.findViewById(R.id.videoThumbnail)
}
