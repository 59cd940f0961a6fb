/*
 * Caches the title, background image and content views of a celebration row so that binding code
 * can set them without repeated lookups. All three are looked up once, in the init block, when the
 * holder is created.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class CelebrationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var tvTitle: TextView
    var ivBackgroundImage: ImageView
    var tvContent: TextView

    init {
        tvTitle = itemView.findViewById(R.id.celebration_tvChampion)
        ivBackgroundImage = itemView.findViewById(R.id.celebration_ivImageContent)
        tvContent = itemView.findViewById(R.id.celebration_tvEventTitle)
    }
}
