/*
 * Caches the views of a featured single-player row: player image, flag, country name, rank,
 * ranking number, first and last name, and total points. Each is looked up once when the holder is
 * built, and an adapter fills them on every bind.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class FeaturedPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivPlayerImage=view.findViewById<ImageView>(R.id.ivPlayerImage)
    val ivCountryFlag=view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvCountryName=view.findViewById<TextView>(R.id.tvCountryName)
    val tvPlayerRank=view.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerRankingNumber=view.findViewById<TextView>(R.id.tvPlayerRankingNumber)
    val tvFirstName=view.findViewById<TextView>(R.id.tvFirstName)
    val tvLastName=view.findViewById<TextView>(R.id.tvLastName)
    val tvTotalPoints=view.findViewById<TextView>(R.id.tvTotalPoints)
}
