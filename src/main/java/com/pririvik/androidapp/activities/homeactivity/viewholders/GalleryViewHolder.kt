/*
 * Holds the views of a gallery row: the category, publish time, photo count and title labels, a
 * nested players list, a ViewPager and three photo slots. Every field is looked up once, when the
 * holder is built.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.pririvik.androidapp.R

class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var rvPlayers: RecyclerView = itemView.findViewById(R.id.rvPlayers)
    var tvContentType: TextView = itemView.findViewById(R.id.latest_tvLabelCategory)
    var tvPublishedTime: TextView = itemView.findViewById(R.id.latest_tvPublishTime)
    var tvTotalPhotos: TextView = itemView.findViewById(R.id.tvTotalPhotos)
    var tvTitle: TextView = itemView.findViewById(R.id.latestGallery_tvTitle)
    /**
     * These fields use explicit casts, so each id must resolve to a view of that class or a
     * subclass. Otherwise construction throws.
     */
    var galleryViewPager: ViewPager =itemView.findViewById(R.id.galleryViewpager) as ViewPager
var mainLayout=itemView.findViewById(R.id.mainLayout) as FrameLayout
    var leftPhoto=itemView.findViewById(R.id.leftPhoto) as ImageView
    var centerPhoto=itemView.findViewById(R.id.centerPhoto) as ImageView
    var rightPhoto=itemView.findViewById(R.id.rightPhoto) as ImageView

}
