/*
 * Holds the label and logo views of one sponsor row, looked up once when the holder is created so
 * binding only sets their content.
 */
package com.pririvik.androidapp.activities.playerprofile.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class SponsorViewHolder(view: View):RecyclerView.ViewHolder(view) {
    val tvSponsorLabel: TextView = view.findViewById(R.id.tvSponsorLabel)
    val ivSponsorImage: ImageView = view.findViewById(R.id.ivSponsorLogo)
}
