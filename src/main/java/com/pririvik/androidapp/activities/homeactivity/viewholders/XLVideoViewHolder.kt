/*
 * Caches the views of this video row, found once when the holder is built so each rebind only
 * updates their contents.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class XLVideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tvContentType = view.findViewById<TextView>(R.id.latest_tvLabelCategory)
    var tvPublishedTime = view.findViewById<TextView>(R.id.latest_tvPublishTime)
    var tvReadTime = view.findViewById<TextView>(R.id.latest_tvReadTime)
    /**
     * Unlike the news holders, the read-more area is kept as a plain View and tvReadMore is a
     * separate TextView under latest_tvReadMore, so click handling and label text go on different
     * fields.
     */
    var readMoreLayout = view.findViewById<View>(R.id.videoLong_ReadMoreLayout)
    var tvReadMore = view.findViewById<TextView>(R.id.latest_tvReadMore)

    var tvTitle = view.findViewById<TextView>(R.id.videoLongform_tvTitle)

    var ivBackgroundImage = view.findViewById<ImageView>(R.id.ivLatestImage)
    var tvContent = view.findViewById<TextView>(R.id.videoLongform_tvTitleDescription)
    var rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
    var ivChevron = view.findViewById<ImageView>(R.id.latest_ivLabelChevron)
}
