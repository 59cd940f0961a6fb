/*
 * Caches the views of this news row: the shared label, time and read-more ids, plus a title, image
 * and description under layout-specific ids.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class XLNewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tvContentType = view.findViewById<TextView>(R.id.latest_tvLabelCategory)
    var tvPublishedTime = view.findViewById<TextView>(R.id.latest_tvPublishTime)
    var tvReadTime = view.findViewById<TextView>(R.id.latest_tvReadTime)
    var tvReadMore = view.findViewById<ConstraintLayout>(R.id.readMoreLayout)

    var tvTitle = view.findViewById<TextView>(R.id.extraLarge_tvTitle)

    /**
     * Uses ivLatestImage, the same id XLVideoViewHolder reads, so both layouts must contain a view
     * with that id for the field to be set.
     */
    var ivBackgroundImage = view.findViewById<ImageView>(R.id.ivLatestImage)
    var tvContent = view.findViewById<TextView>(R.id.extraLarge_tvTitleDescriptionContent)
    var rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
    var ivChevron = view.findViewById<ImageView>(R.id.latest_ivLabelChevron)
}
