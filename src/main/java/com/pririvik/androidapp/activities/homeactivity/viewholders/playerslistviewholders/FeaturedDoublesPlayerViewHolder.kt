/*
 * Caches the views of a featured doubles row: two player images, one flag with a country name,
 * rank, ranking number, first and last name, and total points. All lookups run once when the
 * holder is built, so binding only writes to these fields.
 */
package com.pririvik.androidapp.activities.homeactivity.viewholders.playerslistviewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pririvik.androidapp.R

class FeaturedDoublesPlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivPlayerImage=view.findViewById<ImageView>(R.id.ivPlayerImage)
    /**
     * This second image is what sets the doubles layout apart from the single featured row.
     */
    val ivSecondPlayerImage=view.findViewById<ImageView>(R.id.ivSecondPlayerImage)
    val ivCountryFlag=view.findViewById<ImageView>(R.id.ivCountryFlag)
    val tvCountryName=view.findViewById<TextView>(R.id.tvCountryName)
    val tvPlayerRank=view.findViewById<TextView>(R.id.tvPlayerRank)
    val tvPlayerRankingNumber=view.findViewById<TextView>(R.id.tvPlayerRankingNumber)
    val tvFirstName=view.findViewById<TextView>(R.id.tvFirstName)
    val tvLastName=view.findViewById<TextView>(R.id.tvLastName)
    val tvTotalPoints=view.findViewById<TextView>(R.id.tvTotalPoints)
}
