/*
 * Caches the views of a medium video row: the category, publish time, duration, title, content,
 * background image, chevron, a nested players list and a read-more area with its own label. All
 * views are found once, in init.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class MVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvContentType: TextView
    var tvPublishedTime: TextView
    var videoDuration: TextView
    var tvContent: TextView
    /**
     * This field is typed as a plain View, so the read-more area can be any view class. Unlike in
     * the news holders, the read-more text is a separate TextView declared next.
     */
    var readMoreLayout: View
    var tvReadMore: TextView
    var tvTitle: TextView
    var ivBackgroundImage: ImageView
    var rvPlayers: RecyclerView
    var ivChevron: ImageView

    init {
        tvContentType = itemView.findViewById(R.id.latest_tvLabelCategory)
        tvPublishedTime = itemView.findViewById(R.id.latest_tvPublishTime)
        videoDuration = itemView.findViewById(R.id.videoMedium_tvVideoLength)
        tvContent = itemView.findViewById(R.id.medium_tvTitleDescriptionContent)
        readMoreLayout = itemView.findViewById(R.id.videoMedium_ReadMoreLayout)
        tvReadMore = itemView.findViewById(R.id.latest_tvReadMore)
        tvTitle = itemView.findViewById(R.id.videoMedium_tvTitle)
        ivBackgroundImage = itemView.findViewById(R.id.ivLatestImage)
        rvPlayers = itemView.findViewById(R.id.rvPlayers)
        ivChevron = itemView.findViewById(R.id.latest_ivLabelChevron)
    }
}
