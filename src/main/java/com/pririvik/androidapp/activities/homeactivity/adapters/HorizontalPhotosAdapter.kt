/*
 * Shows up to three photo thumbnails from a LatestDataType. Glide loads each photo's slug into the
 * row, and every row gets a click listener built with this adapter.
 */
package com.pririvik.androidapp.activities.homeactivity.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pririvik.androidapp.R
import com.pririvik.androidapp.activities.homeactivity.dto.LatestDataType
import com.pririvik.androidapp.activities.homeactivity.dto.Photo
import com.pririvik.androidapp.activities.homeactivity.viewholders.HorizontalPhotoViewHolder
import app.adapter.listeners.PhotoGalleryClickListener

class HorizontalPhotosAdapter(val context: Context) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setData supplies a photo list. setData(null), or data without photos,
     * leaves it null, and getItemCount would then throw on !!.
     */
    var photos : List<Photo>? = null
    var dataType : LatestDataType? = null
    var currentContext:Context?=context

    // shows at most three photos
    override fun getItemCount(): Int {
        return  if (photos!!.size > 3) 3 else
        photos!!.size
    }

    /**
     * Positions stay below three because of getItemCount, so with five photos only indices 0 to 2
     * are loaded.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val viewHolder = holder as HorizontalPhotoViewHolder
        Glide.with(currentContext!!)
            .load(photos?.get(position)?.slug)
            .into(viewHolder.ivPhoto)

        viewHolder.itemView.setOnClickListener(
            PhotoGalleryClickListener(this)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gallery_photos_item, parent, false)
        return HorizontalPhotoViewHolder(view)

    }

    fun setData(dataSet: LatestDataType?) {
        dataType = dataSet
        photos = dataSet?.data?.photos
    }
}
