/*
 * Holds direct references to the row views for this holder's layout, found once at construction so
 * binding a recycled row only sets values.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class SNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tvContentType = view.findViewById<TextView>(R.id.latest_tvLabelCategory)
    var tvPublishedTime = view.findViewById<TextView>(R.id.latest_tvPublishTime)
    var tvReadTime = view.findViewById<TextView>(R.id.latest_tvReadTime)
    var tvReadMore = view.findViewById<ConstraintLayout>(R.id.readMoreLayout)

    var tvTitle = view.findViewById<TextView>(R.id.small_tvTitle)
    /**
     * Looked up through itemView, which is the same view passed to the constructor, so it resolves
     * the same way as the view-based lookups.
     */
    var rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
    var ivChevron = view.findViewById<ImageView>(R.id.latest_ivLabelChevron)
}
