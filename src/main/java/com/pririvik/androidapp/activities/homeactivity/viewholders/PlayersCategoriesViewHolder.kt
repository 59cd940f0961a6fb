/*
 * Keeps a filter row's title, code label and tick image. All three are looked up once, when the
 * holder is constructed, so a missing id fails there rather than at bind time.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

/**
 * A ViewHolder to hold each filter item.
 */
class PlayersCategoriesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvFilterTitle: TextView = itemView.findViewById(R.id.tvFilterTitle)
    val ivTick: ImageView = itemView.findViewById(R.id.ivTick)
    val tvFilterCode: TextView = itemView.findViewById(R.id.tvFilterCode)
}
