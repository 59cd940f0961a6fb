/*
 * Keeps the photo image and its parent ConstraintLayout for a horizontal photo item. Both are
 * found once, when the holder is created.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class HorizontalPhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val ivPhoto: ImageView = itemView.findViewById(R.id.photo)

    val layoutParent: ConstraintLayout = itemView.findViewById(R.id.layoutParent)




}
