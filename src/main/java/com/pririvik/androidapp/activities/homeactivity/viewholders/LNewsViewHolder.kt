/*
 * Caches the views of a large news row: the category, publish time and read time labels, title,
 * content, background image, chevron, a nested players list and a read-more container. It matches
 * MNewsViewHolder except for the large_ title and content ids.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class LNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvContentType: TextView
    var tvPublishedTime: TextView
    var tvReadTime: TextView
    /**
     * Despite its tv prefix, this field is the read-more ConstraintLayout, not a TextView, so text
     * setters cannot be called on it.
     */
    var tvReadMore: ConstraintLayout
    var tvTitle: TextView
    var ivBackgroundImage: ImageView
    var tvContent: TextView
    var rvPlayers: RecyclerView
    var ivChevron: ImageView

    init {
        tvContentType = itemView.findViewById(R.id.latest_tvLabelCategory)
        tvPublishedTime = itemView.findViewById(R.id.latest_tvPublishTime)
        tvReadTime = itemView.findViewById(R.id.latest_tvReadTime)
        tvReadMore = itemView.findViewById(R.id.readMoreLayout)
        tvTitle = itemView.findViewById(R.id.large_tvTitle)
        ivBackgroundImage = itemView.findViewById(R.id.ivLatestImage)
        tvContent = itemView.findViewById(R.id.large_tvTitleDescriptionContent)
        rvPlayers = itemView.findViewById(R.id.rvPlayers)
        ivChevron = itemView.findViewById(R.id.latest_ivLabelChevron)
    }
}
