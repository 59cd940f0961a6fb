package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * To hold the default view.
 */
class DefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
