/*
 * Keeps the five views this row type exposes. It has no read-time, read-more or chevron fields, so
 * binding code shared with other holders cannot assume them.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class SinglePhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var tvContentType = view.findViewById<TextView>(R.id.latest_tvLabelCategory)
    var tvPublishedTime = view.findViewById<TextView>(R.id.latest_tvPublishTime)
    var tvTitle = view.findViewById<TextView>(R.id.single_tvTitleContent)
    var ivBackgroundImage = view.findViewById<ImageView>(R.id.single_ivImageContent)
    var rvPlayers = itemView.findViewById<RecyclerView>(R.id.rvPlayers)
}
