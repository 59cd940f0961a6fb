/*
 * Caches the gallery row's caption text, background image, nested players list and author-name
 * text, found by id once so GalleryRecyclerAdapter can bind them on every reuse.
 */
package com.pririvik.androidapp.activities.gallerydetailactivity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririvik.androidapp.R

class GalleryViewHolder(view: View) : RecyclerView.ViewHolder(view){
    var tvTitle = view.findViewById<TextView>(R.id.single_tvTitleContent)
    var ivBackgroundImage = view.findViewById<ImageView>(R.id.single_ivImageContent)
    var rvPlayers = view.findViewById<RecyclerView>(R.id.rvPlayers)
    var tvAuthorName = view.findViewById<TextView>(R.id.single_tvAuthorName)

}
