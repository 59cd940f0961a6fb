/*
 * Caches the category label, publish time, title and background image views of a highlight video
 * row. All four are looked up once in init.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class HighlightVideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvContentType: TextView
    var tvPublishedTime: TextView
    var tvTitle: TextView
    var ivBackgroundImage: ImageView

    init {
        tvContentType = itemView.findViewById(R.id.latest_tvLabelCategory)
        tvPublishedTime = itemView.findViewById(R.id.latest_tvPublishTime)
        // The title uses an id specific to highlight videos. The other three fields use ids shared
        // with the news and medium video holders.
        tvTitle = itemView.findViewById(R.id.videoHighlight_tvTitleDescription)
        ivBackgroundImage = itemView.findViewById(R.id.ivLatestImage)
    }
}
